/*
 * Drives the full-screen native interstitial that sits in the host activity's layout. The first
 * load finds that view by id and installs a listener, and later loads reuse the same view.
 * CallInterstitial shows the ad when one is loaded and otherwise starts a new load. onBackPressed
 * closes a visible overlay and reports whether the back press was consumed.
 */
package com.custom.nativeads;

import android.app.Activity;
import android.util.Log;

import com.greenteaapps.photoframes.R;

public class InterstitialHelper
{
	public Activity activityInstance = null;

	AdMobNativeFullScreenInterstitial adMobNativeFullScreenInterstitial;


	InterstitialHelperInterface interstitialHelperInterface;

	public InterstitialHelper(Activity activity)
	{
		activityInstance = activity;
	}

	public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface)
	{
		this.interstitialHelperInterface = interstitialHelperInterface;
	}

	/**
	 * Starts the first load so an ad may be ready before CallInterstitial is used.
	 */
	public void LoadAllInterstititalsOnStart()
	{

		loadNativeFullScreenInterstitial();
	}

	/**
	 * Returns true only when a loaded ad was shown. Otherwise a reload starts and false comes
	 * back.
	 */
	public boolean CallInterstitial(Activity activity, String nativeAdID)
	{
		return CustomNativeInterstitialReadyAnPlayed();
	}


	public interface InterstitialHelperInterface
	{
		public void ImageUseInterstitialFinished();

		public void InterstitialClosed();

		public void OnNativeOpened();
	}



	/**
	 * Does nothing when no activity was given. The view lookup requires the activity's current
	 * layout to contain native_fullscreen_interstitial.
	 */
	private void loadNativeFullScreenInterstitial()
	{
		if (activityInstance != null)
		{
			if (adMobNativeFullScreenInterstitial == null)
			{
				adMobNativeFullScreenInterstitial = (AdMobNativeFullScreenInterstitial) activityInstance.findViewById(R.id.native_fullscreen_interstitial);
				adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial.AdMobNativeFullScreenInterface()
				{
					@Override
					public void onInterstitialClosed()
					{
						adMobNativeFullScreenInterstitial.CloseInterstititial();
						// Clearing the reference makes the next load look the view up again and
						// install a fresh listener.
						adMobNativeFullScreenInterstitial = null;

					}

					@Override
					public void onInterstitialLoaded()
					{

					}



					@Override
					public void onInterstitialFailedToLoad()
					{

					}

					@Override
					public void onInterstitalShown()
					{
						Log.e("AdMob NATIVE full Interstitial", "Native onInterstitalShown!!!");
					}

					@Override
					public void OnNativeOpened()
					{
						// Requires setInterstitialHelperInterface to have been called before an ad
						// is opened.
						interstitialHelperInterface.OnNativeOpened();
					}

				});
			}

			adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance, "ca-app-pub-0000000000000000/0000000000");
		}
	}


	/**
	 * For example, with the view found and adLoaded true it shows the ad and returns true; with no
	 * view or no loaded ad it calls loadNativeFullScreenInterstitial and returns false.
	 */
	private boolean CustomNativeInterstitialReadyAnPlayed()
	{
		boolean customNativeInterstitialPlayed = false;

		if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isNativeAdLoaded())
		{
			adMobNativeFullScreenInterstitial.ShowInterstitial();
			Log.e("AdMob NATIVE full Interstitial", "Native ShowInterstitial!!!");

			customNativeInterstitialPlayed = true;
		}
		else
		{
			loadNativeFullScreenInterstitial();

		}
		return customNativeInterstitialPlayed;
	}



	/**
	 * Returns true when a visible overlay was closed, so the caller can skip its own back
	 * handling.
	 */
	public boolean onBackPressed()
	{
		boolean processed = false;

		if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isVisible())
		{
			adMobNativeFullScreenInterstitial.CloseInterstititial();
			processed = true;
		}

		return processed;
	}



}
