// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app calls.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class UnifiedNativeAdView extends FrameLayout
{
	private final Map<String, View> assetViews = new HashMap<>();

	public UnifiedNativeAdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setHeadlineView(View view)
	{
		assetViews.put("headline", view);
	}

	public void setBodyView(View view)
	{
		assetViews.put("body", view);
	}

	public void setCallToActionView(View view)
	{
		assetViews.put("callToAction", view);
	}

	public void setIconView(View view)
	{
		assetViews.put("icon", view);
	}

	public void setMediaView(MediaView view)
	{
		assetViews.put("media", view);
	}

	/** A click on any registered asset view opens the ad. */
	public void setNativeAd(final UnifiedNativeAd ad)
	{
		for (View view : assetViews.values())
		{
			view.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					ad.onClick();
				}
			});
		}
	}
}
