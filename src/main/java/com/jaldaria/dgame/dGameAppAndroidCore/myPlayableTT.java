/*
 * Runs the game's ads through the TT ad SDK. Init sets up the SDK and the loader, then starts
 * loading a rewarded video, a full-screen video and a banner. Each load callback keeps its ad in a
 * field. The show methods play the held ad once, null the field and request a new one, and the
 * availability checks just test those fields for non-null. m_bShowing is set when a video starts
 * and cleared by that video's close callback, and it blocks any second show until then; music is
 * paused on show and resumed on close. Failed video loads and failed banner renders retry after a
 * delay through a Timer and a Handler.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class myPlayableTT extends myPlayable
{
	private String TAG = "TTAds";

	/**
	 * Created in Init; every request method calls through it, so none of them may run before Init.
	 */
	protected TTAdNative mTTAdNative;
	/**
	 * The live banner ad; requestBanner destroys it before loading a new one, so at most one
	 * exists at a time.
	 */
	protected TTNativeExpressAd mTTAd;
	/**
	 * Set by the full-screen load callback and nulled when shown, so non-null always means a
	 * loaded, unshown ad.
	 */
	protected TTFullScreenVideoAd mttFullVideoAd;
	/**
	 * Same life cycle as mttFullVideoAd, for the rewarded video.
	 */
	protected TTRewardVideoAd mttRewardVideoAd;
	protected TTInteractionAd mttInteractionAd;

	/**
	 * Built on the first requestBanner call and reused afterwards; holds at most the one rendered
	 * banner view.
	 */
	protected RelativeLayout mExpressContainer;

	/**
	 * Set by ShowAdInterstitial and ShowAdRewarded just before showing, and cleared only in the
	 * two video onAdClose callbacks.
	 */
	protected boolean m_bShowing;

	@Override
	public void Init(Activity _activity) {
		super.Init(_activity);

		// The SDK must be initialised before getAdManager is used below for permissions and for
		// the loader.
		TTAdSdk.init(_activity, new TTAdConfig.Builder()
				.appId(myConfig.TT_APP_ID)
				.useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
				.appName("HotFood")
				.titleBarTheme(1)
				.allowShowNotify(true) //是否允许sdk展示通知栏提示
				.allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
				.directDownloadNetworkType(4, 2, 3, 5) //允许直接下载的网络状态集合
				.supportMultiProcess(false)//是否支持多进程
				.build());
		TTAdSdk.getAdManager().requestPermissionIfNecessary(_activity);
		//创建TTAdNative对象,用于调用广告请求接口
		mTTAdNative = TTAdSdk.getAdManager().createAdNative(_activity);

		Log.i(TAG, "init sdk "+myConfig.TT_APP_ID);

		// Loads start as soon as the loader exists; each one returns early when its id in myConfig
		// is empty.
		requestRewardedVideo();
		requestFullscreenVideo();
		requestBanner();
	}

	@Override
	public boolean ShowBanner(boolean _show)
	{
		Log.i(TAG, "show banner "+_show);

		// The wish is kept even when no container exists yet, and onRenderSuccess applies it once
		// a banner is rendered.
		m_bShowBannerAd = _show;
		if ( mExpressContainer != null )
		{
			mExpressContainer.setVisibility(m_bShowBannerAd?View.VISIBLE:View.GONE);
		}
		return true;
	}

	@Override
	public void ShowAdInterstitial(int _type)
	{
		// While a video is on screen the call does nothing: it sends no game event and starts no
		// load.
		if ( m_bShowing )
			return;

		if ( mttFullVideoAd != null )
		{
			m_bShowing = true;
			dGameAppAndroidView.Instance.PauseMusic();
			mttFullVideoAd.showFullScreenVideoAd(m_activity);
			// Dropping the reference makes isInterstitialAvailable false, so the same ad can't be
			// shown twice.
			mttFullVideoAd = null;
		}
        else
        {
			// With nothing loaded the game gets the same event at once that the full-screen
			// onAdClose sends after a shown video.
			dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
        }

		// Runs on both branches, so a miss also starts a new load.
		requestFullscreenVideo();
	}

	@Override
	public void ShowAdRewarded(int _method)
	{
		if ( m_bShowing )
			return;

		if (mttRewardVideoAd != null)
		{
			m_bShowing = true;
			dGameAppAndroidView.Instance.PauseMusic();
			mttRewardVideoAd.showRewardVideoAd(m_activity);
			// For a shown rewarded ad the game event comes later from onVideoComplete, not from
			// onAdClose.
			mttRewardVideoAd = null;
		}
		else
		{
			dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
		}
		// The field is null at this point on both branches, so the held-ad guard in
		// requestRewardedVideo lets a new load start.
		requestRewardedVideo();
	}

	@Override
	public boolean	isInterstitialAvailable()
	{
		return mttFullVideoAd != null;
	}

	@Override
	public boolean	isRewardedAvailable()
	{
		return mttRewardVideoAd != null;
	}

	protected void requestRewardedVideo()
	{
		// An empty id turns rewarded ads off: nothing is loaded and no retry is scheduled.
		if ( myConfig.TT_REWARDED_ID.length() == 0 )
			return;

		// Only one ad is held at a time. Loads already in flight are not tracked, so this guard
		// checks only for a finished one.
		if ( isRewardedAvailable() )
			return;

		final AdSlot adSlot = new AdSlot.Builder()
		.setCodeId(myConfig.TT_REWARDED_ID)
		.setSupportDeepLink(true)
				.setAdCount(1) //请求广告数量
		.setImageAcceptedSize(1080, 1920)
				.setRewardName("gold") //奖励的名称
				.setRewardAmount(1)
		.setUserID("user123")
		.setOrientation(1)
		.setMediaExtra("media_extra")
		.build();

			Log.i(TAG, "requestingRewardedVideo " + myConfig.TT_REWARDED_ID);

		mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

			@Override
			public void onError(int code, String message)
			{
				Log.i(TAG, "requestRewardedVideo error " + message);

				// retry after a delay
				final Handler handler = new Handler()
				{
					@Override
					public void handleMessage(Message _msg)
					{
						requestRewardedVideo();
						super.handleMessage(_msg);
					}
				};
				// The Handler above has no explicit Looper, so it binds to the thread running this
				// callback. The Timer fires once on its own thread, which it then ends, and the
				// message hands the retry back to that thread. Each failure schedules one more
				// attempt 10000 ms (10 s) later, so retries go on until a load succeeds.
				Timer timer = new Timer();
				TimerTask task = new TimerTask(){
					public void run() {
						handler.sendMessage(new Message());
						timer.cancel();
					}
				};
				timer.schedule(task, 10000);
			}

			@Override
			public void onRewardVideoCached()
			{
				Log.i(TAG, "rewardVideoAd video cached");
			}

			@Override
			public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd)
			{
				Log.i(TAG, "rewardVideoAd loaded");
				// Storing the ad here is what makes isRewardedAvailable true and lets
				// ShowAdRewarded play it.
				mttRewardVideoAd = ttRewardVideoAd;

				//设置广告互动监听回调
				mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

					@Override
					public void onAdShow()
					{
						Log.i(TAG, "rewardVideoAd show");
					}

					@Override
					public void onAdVideoBarClick()
					{
						Log.i(TAG, "rewardVideoAd bar click");
					}

					@Override
					public void onAdClose()
					{
						// This is one of the two places the show guard is cleared. The music
						// paused in ShowAdRewarded resumes here.
						m_bShowing = false;
						dGameAppAndroidView.Instance.ResumeMusic();
						Log.i(TAG, "rewardVideoAd close");
					}

					//视频播放完成回调
					@Override
					public void onVideoComplete()
					{
						Log.i(TAG, "rewardVideoAd complete");
                        // The rewarded path sends the game event on completion, while the
                        // full-screen path sends it on close.
                        dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
					}
					@Override
					public void onVideoError() {
						Log.i(TAG, "rewardVideoAd error");
					}

					//奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
					@Override
					public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
							// The verification result is only logged; nothing is passed to the
							// game here.
							Log.i(TAG, "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
					}

					@Override
					public void onSkippedVideo() {
						Log.i(TAG, "rewardVideoAd skipped");
					}
				});

				// Every download callback is empty, so download progress for this ad is ignored.
				mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
					@Override
					public void onIdle() {

					}

					@Override
					public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

					}

					@Override
					public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

					}

					@Override
					public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

					}

					@Override
					public void onDownloadFinished(long totalBytes, String fileName, String appName) {

					}

					@Override
					public void onInstalled(String fileName, String appName) {

					}
				});
			}
		});
	}

	protected void requestInterstitial()
	{
		if ( myConfig.TT_INTERSTITIAL_ID.length() == 0 )
			return;

		// This tests mttFullVideoAd through isInterstitialAvailable, so the load is skipped
		// whenever a full-screen video is held.
		if ( isInterstitialAvailable() )
			return;

		final AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(myConfig.TT_INTERSTITIAL_ID)
				.setImageAcceptedSize(640, 320)
				.setSupportDeepLink(true)
				.setAdCount(1)
				.setUserID("user123")
				.setOrientation(1)
				.setMediaExtra("media_extra")
				.build();

			Log.i(TAG, "requestInterstitial " + myConfig.TT_INTERSTITIAL_ID);

		mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
			@Override
			public void onError(int code, String message)
			{
				// Retries through the same one-shot Timer and Handler pattern as the rewarded
				// load, with the same 10000 ms delay.
				Log.i(TAG, "requestInterstitial error code: " + code + "  message: " + message);

				// retry after a delay
				final Handler handler = new Handler()
				{
					@Override
					public void handleMessage(Message _msg)
					{
						requestInterstitial();
						super.handleMessage(_msg);
					}
				};
				Timer timer = new Timer();
				TimerTask task = new TimerTask(){
					public void run() {
						handler.sendMessage(new Message());
						timer.cancel();
					}
				};
				timer.schedule(task, 10000);
			}

			@Override
			public void onInteractionAdLoad(TTInteractionAd ttInteractionAd)
			{
				mttInteractionAd = ttInteractionAd;

				Log.i(TAG, "type:  " + mttInteractionAd.getInteractionType());

				mttInteractionAd.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
					@Override
					public void onAdClicked() {
						Log.i(TAG, "被点击");
					}

					@Override
					public void onAdShow() {
						Log.i(TAG, "被展示");
					}

					@Override
					public void onAdDismiss() {
						Log.i(TAG, "插屏广告消失");
                        // This interstitial tells the game when it is dismissed.
                        dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
					}
				});


				// The download listener is attached only when getInteractionType returns 4, and it
				// only logs.
				if (mttInteractionAd.getInteractionType() == 4) {
					//设置下载监听
					mttInteractionAd.setDownloadListener(new TTAppDownloadListener() {
						@Override
						public void onIdle() {
							Log.i(TAG, "点击开始下载");
						}

						@Override
						public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
							Log.i(TAG, "下载中");
						}

						@Override
						public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
							Log.i(TAG, "下载暂停");
						}

						@Override
						public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
							Log.i(TAG, "下载失败");
						}

						@Override
						public void onDownloadFinished(long totalBytes, String fileName, String appName) {
							Log.i(TAG, "下载完成");
						}

						@Override
						public void onInstalled(String fileName, String appName) {
							Log.i(TAG, "安装完成");
						}
					});
				}
			}
		});
	}

	/**
	 * Unlike the rewarded request there is no held-ad check, so each call starts a load and a
	 * later result replaces the held ad.
	 */
	protected void requestFullscreenVideo()
	{
		if ( myConfig.TT_FULLSCREENVIDEO_ID.length() == 0 )
			return;

		// This slot sets no ad count, reward or user fields, only the code id, deep links, image
		// size and orientation.
		final AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(myConfig.TT_FULLSCREENVIDEO_ID) //广告位id
				.setSupportDeepLink(true)
				.setImageAcceptedSize(1080, 1920)
				.setOrientation(1)
				.build();

		Log.i(TAG, "requestFullscreenVideo " + myConfig.TT_FULLSCREENVIDEO_ID);
		mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
			@Override
			public void onError(int code, String message)
			{
				// Retries every 10000 ms through the same Timer and Handler pattern until a load
				// succeeds.
				Log.i(TAG, "requestFullscreenVideo error " + message);

				// retry after a delay
				final Handler handler = new Handler()
				{
					@Override
					public void handleMessage(Message _msg)
					{
						requestFullscreenVideo();
						super.handleMessage(_msg);
					}
				};
				Timer timer = new Timer();
				TimerTask task = new TimerTask(){
					public void run() {
						handler.sendMessage(new Message());
						timer.cancel();
					}
				};
				timer.schedule(task, 10000);
			}

			@Override
			public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad)
			{
				Log.i(TAG, "FullVideoAd loaded");
				// A newer load overwrites any unshown ad held here.
				mttFullVideoAd = ad;

				mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener()
				{
					@Override
					public void onAdShow() {
						Log.i(TAG, "FullVideoAd show");
					}

					@Override
					public void onAdVideoBarClick()
					{
						Log.i(TAG, "FullVideoAd bar click");
					}

					@Override
					public void onAdClose()
					{
						// Clears the show guard and resumes the music paused in ShowAdInterstitial
						// before telling the game.
						m_bShowing = false;
						dGameAppAndroidView.Instance.ResumeMusic();
						Log.i(TAG, "FullVideoAd close");

                        dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
					}

					@Override
					public void onVideoComplete()
					{
						Log.i(TAG, "FullVideoAd complete");
					}

					@Override
					public void onSkippedVideo() {
						Log.i(TAG, "FullVideoAd skipped");
					}
				});
			}

			@Override
			public void onFullScreenVideoCached()
			{
				Log.i(TAG, "FullVideoAd video cached");
			}
		});
	}

	/**
	 * Each call tears down the old banner and starts again from an empty container. It is called
	 * from Init and again after a render failure.
	 */
	protected void requestBanner()
	{
		// With an empty id no container is built, so ShowBanner finds nothing to show or hide.
		if ( myConfig.TT_BANNER_ID.length() == 0 )
			return;

			if (mTTAd!=null)
			{
				mTTAd.destroy();
				mTTAd = null;
			}
			// MATCH_PARENT on both axes makes the container cover the content area, and
			// onRenderSuccess bottom-aligns the banner inside it.
			if (mExpressContainer==null)
			{
				mExpressContainer = new RelativeLayout(m_activity);
				final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				params.setMargins(0, 0, 0, 0);
				m_activity.addContentView(mExpressContainer,params);
			}

				// The width is given in dp, per the SDK comment, and one ad is requested.
				AdSlot adSlot = new AdSlot.Builder()
						.setCodeId(myConfig.TT_BANNER_ID)
						.setSupportDeepLink(true)
						.setExpressViewAcceptedSize(600, 0) //期望模板广告view的size,单位dp
						.setImageAcceptedSize(600,150)
						.setAdCount(1)
						.build();

			Log.i(TAG, "requestBanner " + myConfig.TT_BANNER_ID);

				// Clearing first means no stale banner stays on screen while the new one loads.
				mExpressContainer.removeAllViews();

			mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
				@Override
				public void onError(int code, String message)
				{
		            // A load error leaves the container empty and, unlike a render failure,
		            // schedules no retry.
		            Log.i(TAG, "banner load error : " + code + ", " + message);
					if (mExpressContainer!=null)
					{
						mExpressContainer.removeAllViews();
					}
				}

				@Override
				public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads)
				{
				// An empty result is ignored and the banner area stays empty.
				if (ads == null || ads.size() == 0) {
					return;
				}
				if (mExpressContainer!=null)
				{
					mExpressContainer.removeAllViews();
				}

				// Only the first ad is used, matching setAdCount(1); 30 * 1000 gives a slide
				// interval of 30000 ms.
				mTTAd = ads.get(0);
					mTTAd.setSlideIntervalTime(30*1000);
				// The listener is bound before render() so its render callbacks are in place.
				bindAdListener(mTTAd);
				mTTAd.render();
				}
			});
	}

	/**
	 * A render success puts the banner view on screen, and a render failure rebuilds the whole
	 * banner through requestBanner.
	 */
	private void bindAdListener(TTNativeExpressAd ad)
	{
		ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
			@Override
			public void onAdClicked(View view, int type) {
				Log.i(TAG, "banner广告被点击");
			}

			@Override
			public void onAdShow(View view, int type) {
				Log.i(TAG, "banner广告展示");
			}

			@Override
			public void onRenderFail(View view, String msg, int code)
			{
				Log.i(TAG, "banner onRenderFail " + msg + " code:"+code);

				// retry after a delay
				final Handler handler = new Handler()
				{
					@Override
					public void handleMessage(Message _msg)
					{
						requestBanner();
						super.handleMessage(_msg);
					}
				};
				Timer timer = new Timer();
				TimerTask task = new TimerTask(){
					public void run() {
						handler.sendMessage(new Message());
						timer.cancel();
					}
				};
				// This waits 5000 ms, half the video retry delay; requestBanner then destroys the
				// failed ad before loading again.
				timer.schedule(task, 5000);
			}


			@Override
			public void onRenderSuccess(View view, float width, float height)
			{
				Log.i(TAG, "banner渲染成功");
				if (mExpressContainer!=null)
				{
					mExpressContainer.removeAllViews();
					// The banner spans the full width at its own height and sits at the
					// container's bottom edge.
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					params.setMargins(0, 0, 0, 0);
					mExpressContainer.addView(view,params);
					// Visibility comes from m_bShowBannerAd, so a ShowBanner(false) made before
					// rendering keeps the new banner hidden.
					mExpressContainer.setVisibility(m_bShowBannerAd?View.VISIBLE:View.GONE);
				}
			}
		});

		if (ad.getInteractionType() == 4) {
		}
	}
}
