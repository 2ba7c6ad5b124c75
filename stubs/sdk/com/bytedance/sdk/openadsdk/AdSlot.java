package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the TTAdSdk ad service's request: see TTAdSdk. Only what the placeholder ads show
 * is kept.
 */
public class AdSlot
{
	int m_rewardAmount;
	String m_rewardName;
	float m_expressWidth;
	float m_expressHeight;
	int m_imageHeight;

	public static class Builder
	{
		private final AdSlot m_slot = new AdSlot();

		/**
		 * This stub drops the code id, so every slot gets the same placeholder; the real builder
		 * keeps it to select the ad placement.
		 */
		public Builder setCodeId(String _id) { return this; }
		public Builder setSupportDeepLink(boolean _support) { return this; }
		public Builder setAdCount(int _count) { return this; }
		public Builder setImageAcceptedSize(int _width, int _height) { m_slot.m_imageHeight = _height; return this; }
		public Builder setExpressViewAcceptedSize(float _width, float _height) { m_slot.m_expressWidth = _width; m_slot.m_expressHeight = _height; return this; }
		public Builder setRewardName(String _name) { m_slot.m_rewardName = _name; return this; }
		public Builder setRewardAmount(int _amount) { m_slot.m_rewardAmount = _amount; return this; }
		public Builder setUserID(String _id) { return this; }
		public Builder setOrientation(int _orientation) { return this; }
		public Builder setMediaExtra(String _extra) { return this; }
		public AdSlot build() { return m_slot; }
	}
}
