package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the TTAdSdk ad service's settings: see TTAdSdk. Only the app id is kept.
 */
public class TTAdConfig
{
	String m_appId;

	public static class Builder
	{
		private final TTAdConfig m_config = new TTAdConfig();

		public Builder appId(String _appId) { m_config.m_appId = _appId; return this; }
		/**
		 * These setters discard their values in this stub; the real builder keeps each one in the
		 * built config.
		 */
		public Builder useTextureView(boolean _use) { return this; }
		public Builder appName(String _name) { return this; }
		public Builder titleBarTheme(int _theme) { return this; }
		public Builder allowShowNotify(boolean _allow) { return this; }
		public Builder allowShowPageWhenScreenLock(boolean _allow) { return this; }
		public Builder directDownloadNetworkType(int... _types) { return this; }
		public Builder supportMultiProcess(boolean _support) { return this; }
		public TTAdConfig build() { return m_config; }
	}
}
