package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the TTAdSdk ad service's express banner: see TTAdSdk. It renders a plain coloured
 * View of the slot's express size, or fails when a test set TTAdSdk.s_bRenderFail.
 */
public class TTNativeExpressAd
{
	public interface ExpressAdInteractionListener
	{
		void onAdClicked(View view, int type);
		void onAdShow(View view, int type);
		void onRenderFail(View view, String msg, int code);
		void onRenderSuccess(View view, float width, float height);
	}

	public static final int RENDER_FAIL = 2;

	private final Context m_context;
	private final AdSlot m_slot;
	private ExpressAdInteractionListener m_listener;

	TTNativeExpressAd(Context _context, AdSlot _slot)
	{
		m_context = _context;
		m_slot = _slot;
	}

	public int getInteractionType()
	{
		return TTInteractionAd.INTERACTION_TYPE_BROWSER;
	}

	public void setSlideIntervalTime(int _ms)
	{
		// one placeholder, nothing to rotate
	}

	public void setExpressInteractionListener(ExpressAdInteractionListener _listener)
	{
		m_listener = _listener;
	}

	public void render()
	{
		TTAdSdk.later(() -> {
			// a destroyed ad answers nothing
			if ( m_listener == null )
				return;
			if ( TTAdSdk.s_bRenderFail )
			{
				m_listener.onRenderFail(null, "render failed", RENDER_FAIL);
				return;
			}
			// an express height of 0 takes the height of the image
			float height = m_slot.m_expressHeight > 0 ? m_slot.m_expressHeight : m_slot.m_imageHeight;
			View view = new View(m_context);
			view.setBackgroundColor(Color.rgb(40, 90, 200));
			view.setMinimumHeight((int)(height * m_context.getResources().getDisplayMetrics().density));
			m_listener.onRenderSuccess(view, m_slot.m_expressWidth, height);
		});
	}

	public void destroy()
	{
		m_listener = null;
	}
}
