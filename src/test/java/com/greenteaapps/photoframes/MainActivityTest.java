/*
 * Drives MainActivity under Robolectric through its native ad flow: splash and continue, filling
 * the overlay's views, showing only a loaded ad, closing it, expiry and destroy. Each ad is queued
 * with AdLoader.queueAd before a load asks for it. A load answers through a post to the main
 * looper, so tests idle the looper before checking results, and they advance time with idleFor.
 */
package com.greenteaapps.photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.nativeads.AdMobNativeFullScreenInterstitial;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private AdMobNativeFullScreenInterstitial overlay;

	/**
	 * onCreate already starts one load, so an ad queued before launch is served on the next idle.
	 */
	private void launch()
	{
		create();
		controller.start().postCreate(null).resume().visible();
	}

	/**
	 * Stops after onCreate so a test can check the state before start and resume.
	 */
	private void create()
	{
		controller = Robolectric.buildActivity(MainActivity.class).create();
		activity = controller.get();
		overlay = activity.findViewById(R.id.native_fullscreen_interstitial);
	}

	/**
	 * The body is the headline plus " body" and the call to action is "Install"; a null icon gives
	 * an ad with no icon.
	 */
	private static UnifiedNativeAd queueAd(String headline, NativeAd.Image icon)
	{
		UnifiedNativeAd ad = new UnifiedNativeAd(headline, headline + " body", "Install", icon);
		AdLoader.queueAd(ad);
		return ad;
	}

	private static void idleFor(Duration duration)
	{
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	private static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean callInterstitial()
	{
		return activity.interstitialHelper.CallInterstitial(activity, null);
	}

	private TextView text(int id)
	{
		return activity.findViewById(id);
	}

	@Test
	public void startShowsSplashThenContinueAsksForAnAdAndClosesTheLoader()
	{
		create();
		View loader = activity.findViewById(R.id.loader_view);
		TextView continueText = text(R.id.continueTEXT);
		assertEquals(View.VISIBLE, loader.getVisibility());
		assertEquals(View.GONE, overlay.getVisibility());
		assertFalse(continueText.isEnabled());

		controller.start().postCreate(null).resume().visible();
		// The continue label is expected to be shown and enabled only after this much splash time.
		idleFor(Duration.ofSeconds(6));
		assertEquals(View.VISIBLE, continueText.getVisibility());
		assertTrue(continueText.isEnabled());

		// No ad was queued at launch, so that load failed; the ad queued after the click is
		// expected in the views after idle, while the overlay stays hidden.
		continueText.performClick();
		queueAd("After continue", null);
		idle();
		assertEquals(View.GONE, overlay.getVisibility());
		assertEquals("After continue", text(R.id.ad_headline).getText().toString());
		assertEquals(View.VISIBLE, loader.getVisibility());
		// The loader stays visible until 1.5 s after the click.
		idleFor(Duration.ofMillis(1500));
		assertEquals(View.GONE, loader.getVisibility());
	}

	@Test
	public void loadFillsTheAdViewsAndHidesAMissingIcon()
	{
		launch();
		ColorDrawable iconDrawable = new ColorDrawable(0xFF00FF00);
		UnifiedNativeAd first = queueAd("First", new NativeAd.Image(iconDrawable));
		activity.interstitialHelper.LoadAllInterstititalsOnStart();
		// The load only answers when the looper runs.
		assertFalse(overlay.isNativeAdLoaded());
		idle();
		assertTrue(overlay.isNativeAdLoaded());
		assertEquals("First", text(R.id.ad_headline).getText().toString());
		assertEquals("First body", text(R.id.ad_body).getText().toString());
		assertEquals("Install", text(R.id.ad_call_to_action).getText().toString());
		ImageView icon = activity.findViewById(R.id.ad_icon);
		assertEquals(View.VISIBLE, icon.getVisibility());
		assertSame(iconDrawable, icon.getDrawable());

		queueAd("Second", null);
		activity.interstitialHelper.LoadAllInterstititalsOnStart();
		idle();
		assertEquals("Second", text(R.id.ad_headline).getText().toString());
		// A second load replaces the first ad, whose destroy cleared its headline, and a null icon
		// hides the icon view.
		assertNull(first.getHeadline());
		assertEquals(View.GONE, icon.getVisibility());
	}

	@Test
	public void callInterstitialShowsOnlyALoadedAd()
	{
		launch();
		idle();
		// Launch's load found no queued ad, so nothing is shown.
		assertFalse(callInterstitial());
		assertEquals(View.GONE, overlay.getVisibility());

		queueAd("Shown", null);
		idle();
		assertTrue(overlay.isNativeAdLoaded());
		assertTrue(callInterstitial());
		assertEquals(View.VISIBLE, overlay.getVisibility());
		assertEquals(View.VISIBLE, text(R.id.tap_to_continue_label).getVisibility());
	}

	@Test
	public void overlayClosesOnTapToContinueAndOnBackPress()
	{
		queueAd("Closing", null);
		launch();
		idle();
		callInterstitial();
		text(R.id.tap_to_continue_label).performClick();
		assertEquals(View.GONE, overlay.getVisibility());

		callInterstitial();
		// The first back press is used to close the overlay; the second reaches
		// Activity.onBackPressed and finishes.
		activity.onBackPressed();
		assertEquals(View.GONE, overlay.getVisibility());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void clickOnTheAdOpensItAndItsCloseHidesTheOverlay()
	{
		queueAd("Opened", null);
		launch();
		idle();
		callInterstitial();
		// A click runs the ad's opened, left-application and closed callbacks in turn: one log
		// line shows OnNativeOpened ran once, and the close hides the overlay.
		text(R.id.ad_call_to_action).performClick();
		assertEquals(1, ShadowLog.getLogsForTag("MainActivity").size());
		assertEquals(View.GONE, overlay.getVisibility());
	}

	@Test
	public void loadedAdExpiresAfter59MinutesUnlessReloadedOrShown()
	{
		queueAd("Expiring", null);
		launch();
		idle();
		// Reloading at minute 30 restarts the clock: 30 minutes later the ad still counts as
		// loaded, and 59 minutes after the reload it no longer does.
		idleFor(Duration.ofMinutes(30));
		queueAd("Reloaded", null);
		activity.interstitialHelper.LoadAllInterstititalsOnStart();
		idle();
		idleFor(Duration.ofMinutes(30));
		assertTrue(overlay.isNativeAdLoaded());
		idleFor(Duration.ofMinutes(29));
		assertFalse(overlay.isNativeAdLoaded());

		queueAd("Shown", null);
		activity.interstitialHelper.LoadAllInterstititalsOnStart();
		idle();
		// Once shown, the ad stays loaded through 60 more minutes.
		callInterstitial();
		idleFor(Duration.ofMinutes(60));
		assertTrue(overlay.isNativeAdLoaded());
	}

	@Test
	public void onDestroyDestroysTheAdAndStopsItsExpiry()
	{
		UnifiedNativeAd ad = queueAd("Destroyed", null);
		launch();
		idle();
		controller.pause().stop().destroy();
		// Destroy released the ad's assets and stopped its expiry, so it still counts as loaded an
		// hour later.
		assertNull(ad.getHeadline());
		idleFor(Duration.ofMinutes(60));
		assertTrue(overlay.isNativeAdLoaded());
	}
}
