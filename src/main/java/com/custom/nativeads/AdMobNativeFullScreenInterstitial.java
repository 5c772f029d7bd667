/*
 * Shows a Google Mobile Ads unified native ad as a full-screen overlay that stays hidden until
 * asked, and reports its progress to the listener given to setAdMobNativeFullScreenInterface.
 * LoadNativeAd builds an AdLoader. When an ad arrives, UnifiedAdLoadedListener stores it and
 * populateNativeUnifiedAdView binds its assets, sets adLoaded, notifies the listener and starts a
 * 59-minute timer whose runnable clears adLoaded. ShowInterstitial and CloseInterstititial toggle
 * the overlay's visibility and cancel that timer. The listener must be set before a load finishes
 * or an ad event arrives, because those callbacks invoke it directly.
 */
package com.custom.nativeads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.greenteaapps.photoframes.R;

public class AdMobNativeFullScreenInterstitial extends RelativeLayout
{
	Context context;
	private Activity activity;
	private String nativeAdID;
	AdLoader.Builder builder;
	AdLoader adLoader;

	TextView ad_headline;
	ImageView ad_icon;
	TextView ad_body;
	View ad_content_wrap;
	private View main_view_wrapper;

	AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;

	/**
	 * True from the moment an ad is bound into the view until the invalidation runnable fires;
	 * isNativeAdLoaded returns it.
	 */
	boolean adLoaded = false;
	public static long interstitialBlockTime			= 2000;

	/**
	 * One handler and one runnable instance are kept so removeCallbacks can cancel exactly the
	 * post made earlier; 1000*60*59 = 3,540,000 ms.
	 */
	Handler handlerForAdmobInvalidation = new Handler();
	Runnable runnableForAdmobInvalidation = new InvalidationRunnable();
	long timeForAdmobInvalidation = 1000*60*59; //59 min

	private UnifiedNativeAdView native_unified_ad_wrap;
	private UnifiedNativeAd nativeUnifiedAd;

	View dialog_x;
	TextView ad_call_to_action;
	MediaView mediaView;

	public AdMobNativeFullScreenInterstitial(Context context)
	{
		super(context);
		this.context = context;

		init();
	}

	public AdMobNativeFullScreenInterstitial(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		init();
	}

	public AdMobNativeFullScreenInterstitial(Context context, AttributeSet attrs,
											 int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		this.context = context;
		init();
	}


	// Marks a loaded ad as no longer usable once it has gone stale
	class InvalidationRunnable implements Runnable
	{
		@Override
		public void run()
		{
			adLoaded = false;
		}
	}

	/**
	 * Cancels any pending run before posting, so repeated binds leave a single timer counting from
	 * the latest ad.
	 */
	private void StartInvalidationHandler()
	{

		StopInvalidationHandler();

		handlerForAdmobInvalidation.postDelayed(runnableForAdmobInvalidation, timeForAdmobInvalidation);

	}

	private void StopInvalidationHandler()
	{
		handlerForAdmobInvalidation.removeCallbacks(runnableForAdmobInvalidation);
	}

	// Consumes touches so they don't reach the views underneath
	class ConsumeTouchListener implements OnTouchListener
	{

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent)
		{
			return true;
		}

	}

	public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface)
	{
		this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
	}

	/**
	 * Destroys the ad held from the last load first. A null activity then loads nothing, leaving
	 * the previous builder, loader and loaded state untouched.
	 */
	public void LoadNativeAd(Activity activity,
							 String nativeAdID)
	{
		destroyAds();

		if (activity != null)
		{
			this.activity = activity;
			this.nativeAdID = nativeAdID;
			 // The loader is tied to the given activity and ad unit id; both are kept in fields
			 // for later reloads.
			 builder = new AdLoader.Builder(this.activity, this.nativeAdID);
			builder.forUnifiedNativeAd(new UnifiedAdLoadedListener());

			// Video assets in the ad start muted.
			VideoOptions videoOptions = new VideoOptions.Builder()
					.setStartMuted(true)
					.build();

			NativeAdOptions adOptions = new NativeAdOptions.Builder()
					.setVideoOptions(videoOptions)
					.build();

			builder.withNativeAdOptions(adOptions);


			adLoader = builder.withAdListener(new InterstitialAdListener()).build();
			adLoader.loadAd(new AdRequest.Builder()
					.addTestDevice("99C3A374EED9101314A795D2ECBEBAC9")
					.build());

			// Cancels the previous ad's expiry timer; adLoaded keeps its current value until a new
			// ad binds or the flag is otherwise changed.
			StopInvalidationHandler();
		}
	}

	/**
	 * Attached to the tap-to-continue label in init.
	 */
	class CloseClickListener implements OnClickListener
	{

		@Override
		public void onClick(View arg0)
		{

			CloseInterstititial();

		}



	}

	/**
	 * Called by the loader when an ad arrives; the field must be stored first because
	 * populateNativeUnifiedAdView reads it.
	 */
	class UnifiedAdLoadedListener implements  UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
	{
		@Override
		public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd)
		{
			nativeUnifiedAd = unifiedNativeAd;
			populateNativeUnifiedAdView();
		}
	}

	/**
	 * Inflates the layout into this view and caches its children; the wrapper's touch listener
	 * returns true so touches never reach views under the overlay. setSelected(true) lets the text
	 * views scroll as marquees where the layout enables that. The overlay starts GONE.
	 */
	private void init()
	{

		View view = View.inflate(context, R.layout.native_fullscreen_interstitial, this);

		main_view_wrapper = view.findViewById(R.id.main_view_wrapper);
		main_view_wrapper.setOnTouchListener(new ConsumeTouchListener());

		native_unified_ad_wrap = (UnifiedNativeAdView) view.findViewById(R.id.native_unified_ad_wrap);

		ad_headline = (TextView) view.findViewById(R.id.ad_headline);
		ad_headline.setSelected(true);

		ad_body = (TextView) view.findViewById(R.id.ad_body);
		ad_body.setSelected(true);

		ad_call_to_action = (TextView) view.findViewById(R.id.ad_call_to_action);
		ad_call_to_action.setSelected(true);

		ad_icon = (ImageView) view.findViewById(R.id.ad_icon);

		mediaView = (MediaView) view.findViewById(R.id.media_view);

		ad_content_wrap = findViewById(R.id.ad_content_wrap);

		dialog_x = findViewById(R.id.tap_to_continue_label);
		dialog_x.setOnClickListener(new CloseClickListener());

		this.setVisibility(GONE);
	}

	/**
	 * Forwards failure and open events to the listener, and hides the overlay when the ad reports
	 * it closed.
	 */
	class InterstitialAdListener extends AdListener
	{

		@Override
		public void onAdFailedToLoad(int errorCode)
		{
			adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
		}

		@Override
		public void onAdClosed()
		{
			super.onAdClosed();
			CloseInterstititial();
		}

		@Override
		public void onAdLeftApplication()
		{
			super.onAdLeftApplication();

		}

		@Override
		public void onAdOpened()
		{
			super.onAdOpened();


			adMobNativeFullScreenInterface.OnNativeOpened();
		}

		@Override
		public void onAdLoaded()
		{
			super.onAdLoaded();

		}

	}


	class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks
	{
		@Override
		public void onVideoEnd()
		{
			super.onVideoEnd();
		}
	}




	public interface AdMobNativeFullScreenInterface
	{
		public void onInterstitialLoaded();

		public void OnNativeOpened();

		public void onInterstitalShown();

		public void onInterstitialFailedToLoad();

		public void onInterstitialClosed();



	}

	/**
	 * Stops the expiry timer and then destroys the held ad.
	 */
	public void onDestroy()
	{
		StopInvalidationHandler();
		destroyAds();
	}

	/**
	 * The field keeps pointing at the destroyed ad until the next ad arrives and replaces it.
	 */
	private void destroyAds()
	{
		if (nativeUnifiedAd != null)
		{
			nativeUnifiedAd.destroy();
		}
	}


	/**
	 * Registers each asset view with the UnifiedNativeAdView and fills in the text before calling
	 * setNativeAd, so the ad is attached only after every view has been assigned. When the ad has
	 * no icon, the icon view is hidden rather than left showing an earlier ad's image.
	 */
	private void populateNativeUnifiedAdView()
	{

		VideoController vc = nativeUnifiedAd.getVideoController();

		vc.setVideoLifecycleCallbacks(new VideoLifecycleListener());

		native_unified_ad_wrap.setHeadlineView(ad_headline);
		native_unified_ad_wrap.setBodyView(ad_body);
		native_unified_ad_wrap.setCallToActionView(ad_call_to_action);
		native_unified_ad_wrap.setIconView(ad_icon);
		native_unified_ad_wrap.setMediaView(mediaView);


		ad_headline.setText(nativeUnifiedAd.getHeadline());
		ad_body.setText(nativeUnifiedAd.getBody());
		ad_call_to_action.setText(nativeUnifiedAd.getCallToAction());


		NativeAd.Image icon = nativeUnifiedAd.getIcon();

		if (icon != null)
		{
			ad_icon.setImageDrawable(icon.getDrawable());
			ad_icon.setVisibility(VISIBLE);
		}
		else
		{
			ad_icon.setVisibility(GONE);
		}

		native_unified_ad_wrap.setNativeAd(nativeUnifiedAd);
		// adLoaded is set before the listener is notified, so a listener that checks
		// isNativeAdLoaded already sees true.
		adLoaded = true;
		adMobNativeFullScreenInterface.onInterstitialLoaded();
		StartInvalidationHandler();
	}

	public boolean isNativeAdLoaded()
	{
		return adLoaded;
	}

	/**
	 * Cancels the expiry timer, hides the label, notifies the listener through onInterstitalShown
	 * and hides the overlay.
	 */
	public void CloseInterstititial()
	{
		StopInvalidationHandler();
		dialog_x.setVisibility(GONE);
		adMobNativeFullScreenInterface.onInterstitalShown();
		this.setVisibility(GONE);
	}

	/**
	 * Cancels the expiry timer so the shown ad is not marked stale while visible. It then shows
	 * the close label and the overlay and logs a content-view event to Answers.
	 */
	public void ShowInterstitial()
	{

		StopInvalidationHandler();
		dialog_x.setVisibility(VISIBLE);
		adMobNativeFullScreenInterface.onInterstitalShown();
		this.setVisibility(VISIBLE);
		Answers.getInstance().logContentView(new ContentViewEvent()
				.putContentName("Interstitial Prikazan")
				.putContentType("Ads")
				.putContentId("NATIVE Int"));
		Log.e("!!!","ShowInter_adMobNativeFullScreenInterface.onInterstitalShown!!!");
	}

	public boolean isVisible()
	{
		return getVisibility() == VISIBLE;
	}

}
