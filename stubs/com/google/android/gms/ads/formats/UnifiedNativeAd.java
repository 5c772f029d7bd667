// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app calls.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd
{
	private String headline;
	private String body;
	private String callToAction;
	private NativeAd.Image icon;
	private final VideoController videoController = new VideoController();
	private AdListener adListener;

	/** The ad's assets; icon may be null, as an ad's icon is optional. */
	public UnifiedNativeAd(String headline, String body, String callToAction, NativeAd.Image icon)
	{
		this.headline = headline;
		this.body = body;
		this.callToAction = callToAction;
		this.icon = icon;
	}

	/** Set by the AdLoader that serves this ad: clicks on its views are reported there. */
	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}

	// A user opens the ad, leaves the app for it and comes back.
	void onClick()
	{
		// Here all three run at once; the SDK raises closed only when the user returns.
		adListener.onAdOpened();
		adListener.onAdLeftApplication();
		adListener.onAdClosed();
	}

	public String getHeadline()
	{
		return headline;
	}

	public String getBody()
	{
		return body;
	}

	public String getCallToAction()
	{
		return callToAction;
	}

	public NativeAd.Image getIcon()
	{
		return icon;
	}

	public VideoController getVideoController()
	{
		return videoController;
	}

	/** Releases the ad's assets; a destroyed ad has none left. */
	public void destroy()
	{
		headline = null;
		body = null;
		callToAction = null;
		icon = null;
	}

	public interface OnUnifiedNativeAdLoadedListener
	{
		void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
	}
}
