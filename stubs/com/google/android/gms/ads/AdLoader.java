// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app calls.
// No ad server exists here: loadAd serves the next ad that a caller queued with queueAd, or no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.LinkedList;
import java.util.Queue;

public class AdLoader
{
	private static final int ERROR_CODE_NO_FILL = 3;
	private static final Queue<UnifiedNativeAd> queuedAds = new LinkedList<>();

	private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedAdListener;
	private final AdListener adListener;

	private AdLoader(Builder builder)
	{
		unifiedAdListener = builder.unifiedAdListener;
		adListener = builder.adListener;
	}

	/** Queues the ad that a later loadAd serves; only a test's or a run's own call queues one. */
	public static void queueAd(UnifiedNativeAd ad)
	{
		queuedAds.add(ad);
	}

	/** Answers later on the main looper, as the real SDK does. */
	public void loadAd(AdRequest adRequest)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				UnifiedNativeAd ad = queuedAds.poll();
				if (ad == null)
				{
					adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
					return;
				}
				ad.setAdListener(adListener);
				unifiedAdListener.onUnifiedNativeAdLoaded(ad);
				adListener.onAdLoaded();
			}
		});
	}

	public static class Builder
	{
		private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedAdListener;
		private AdListener adListener;

		/**
		 * Ignores the ad unit ID, unlike the SDK, which requests ads for that unit.
		 */
		public Builder(Context context, String adUnitId)
		{
		}

		public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener)
		{
			unifiedAdListener = listener;
			return this;
		}

		public Builder withNativeAdOptions(NativeAdOptions nativeAdOptions)
		{
			return this;
		}

		public Builder withAdListener(AdListener listener)
		{
			adListener = listener;
			return this;
		}

		public AdLoader build()
		{
			return new AdLoader(this);
		}
	}
}
