/*
 * Sets up the launcher screen: onCreate builds one InterstitialHelper, registers this activity for
 * its callbacks, starts ad loading and listens for the splash loader's continue click, which asks
 * the helper for an interstitial. Back presses go to the helper first. onDestroy tears down the
 * full-screen native overlay before the activity's own teardown.
 */
package com.greenteaapps.photoframes;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.custom.nativeads.AdMobNativeFullScreenInterstitial;
import com.custom.nativeads.InterstitialHelper;
import com.custom.view.LoaderView;

/**
 * The launcher: the splash loader, with the native ad overlay above it that Continue asks for.
 */
public class MainActivity extends Activity implements InterstitialHelper.InterstitialHelperInterface, LoaderView.OnContinueClickListener
{
	InterstitialHelper interstitialHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		interstitialHelper = new InterstitialHelper(this);
		interstitialHelper.setInterstitialHelperInterface(this);
		interstitialHelper.LoadAllInterstititalsOnStart();

		((LoaderView) findViewById(R.id.loader_view)).setOnContinueClickListener(this);
	}

	@Override
	public void ContinueButtonClicked()
	{
		interstitialHelper.CallInterstitial(this, null);
	}

	@Override
	public void onBackPressed()
	{
		// The helper returns true when it used the press, such as to close a shown overlay; only
		// otherwise does the activity finish.
		if (!interstitialHelper.onBackPressed())
		{
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy()
	{
		((AdMobNativeFullScreenInterstitial) findViewById(R.id.native_fullscreen_interstitial)).onDestroy();
		super.onDestroy();
	}

	@Override
	public void ImageUseInterstitialFinished()
	{
	}

	@Override
	public void InterstitialClosed()
	{
	}

	@Override
	public void OnNativeOpened()
	{
		Log.i("MainActivity", "Native ad opened");
	}
}
