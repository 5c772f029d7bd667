/*
 * Shows a loader overlay with a timed sequence. The logo and app name fade in, the preloader fades
 * in and spins, and then the spinners hide and the continue button is enabled. A click on continue
 * notifies the OnContinueClickListener at once and hides the overlay 1500 ms later. The sequence
 * starts from init, so it begins as soon as the view is constructed.
 */
package com.custom.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.greenteaapps.photoframes.R;
import com.greenteaapps.photoframes.app.PhotoEditorApplication;

public class LoaderView extends RelativeLayout {

    Context context;
    private View continueButton;
    SpinKitView mSpinKitView;
    DisplayMetrics dm;

    private OnContinueClickListener onContinueClickListener = null;
    private boolean continueButtonshown = false;
    /**
     * Used only to post the delayed close after continue is clicked.
     */
    private Handler loaderHandler = new Handler();
    int waitTime = 7000;

    public LoaderView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public LoaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void setOnContinueClickListener( OnContinueClickListener onContinueClickListener)
    {
        this.onContinueClickListener = onContinueClickListener;
    }


    public void setWaitTime( int waitTime)
    {
        this.waitTime = waitTime;
    }

    /**
     * Inflates the layout into this view, applies the application's default font to the continue
     * and name texts, wires the continue click and starts the animation sequence.
     */
    private void init() {
        View view = View.inflate(context, R.layout.loader_view, this);


        continueButton = view.findViewById(R.id.continueTEXT);

        ((TextView)continueButton).setTypeface(PhotoEditorApplication.FontDefault);
        ((TextView)view.findViewById(R.id.appBrandingName)).setTypeface(PhotoEditorApplication.FontDefault);

        // The close is posted first, but the listener runs immediately, so it is notified while
        // the loader is still visible and the loader hides 1500 ms later.
        continueButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
// close logo
                loaderHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CloseLoader();
                    }
                },1500);


                if(onContinueClickListener != null)
                {
                    onContinueClickListener.ContinueButtonClicked();
                }
            }
        });



        // Stays disabled until the rotation in StartAnimSequence ends, so continue cannot be
        // clicked early.
        continueButton.setEnabled(false);

        // An empty listener makes the view clickable, so taps on the overlay are absorbed. During
        // construction the view has no parent yet, so getRootView resolves to this view.
        getRootView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mSpinKitView = (SpinKitView) this.findViewById(R.id.spin_kit);



        dm = context.getResources().getDisplayMetrics();
        StartAnimSequence();
    }

    private void CloseLoader()
    {
        this.setVisibility(GONE);
    }
    public void ShowLoader()
    {
        this.setVisibility(VISIBLE);

    }

    public void onPause()
    {

    }

/**
 * The timeline runs as follows. The logo fades in over 0–300 ms and the name over 300–600 ms. The
 * preloader wrapper fades in over 300–1300 ms. The image rotation runs 500 ms per turn and repeats
 * 10 times, so it makes 11 turns and ends about 5500 ms after it starts.
 */
void StartAnimSequence()
{
    final ImageView preloaderIMG = (ImageView)findViewById(R.id.preloaderIMG);


    final TextView continueText = (TextView)findViewById(R.id.continueTEXT);
    final ImageView appBrandingLogo = (ImageView)findViewById(R.id.appBrandingLogo);
    final TextView appBrandingName = (TextView)findViewById(R.id.appBrandingName);

    AlphaAnimation appBrandingLogoAlphaAnim = new AlphaAnimation(0.0f, 1.0f);
    AlphaAnimation appBrandingNameAlphaAnim = new AlphaAnimation(0.0f, 1.0f);

    appBrandingLogoAlphaAnim.setDuration(300);
    appBrandingNameAlphaAnim.setDuration(300);
    // The 300 ms offset makes the name fade in only after the logo has finished.
    appBrandingNameAlphaAnim.setStartOffset(300);

    // The views are made visible before their animations are attached, so the fades start from
    // alpha 0 instead of the views staying hidden.
    appBrandingLogo.setVisibility(View.VISIBLE);
    appBrandingName.setVisibility(View.VISIBLE);

    appBrandingLogo.setAnimation(appBrandingLogoAlphaAnim);
    appBrandingName.setAnimation(appBrandingNameAlphaAnim);

    appBrandingLogoAlphaAnim.start();
    appBrandingNameAlphaAnim.start();



    RelativeLayout preloaderWrapper = (RelativeLayout)findViewById(R.id.preloaderWrapper);
    AlphaAnimation preloaderWrapperAlphaAnim = new AlphaAnimation(0.0f,1.0f);
    preloaderWrapperAlphaAnim.setDuration(1000);

    preloaderWrapper.setVisibility(View.VISIBLE);
    preloaderWrapper.setAnimation(preloaderWrapperAlphaAnim);
    preloaderWrapperAlphaAnim.setStartOffset(300);

    preloaderWrapperAlphaAnim.start();


    // The pivot of 0.5, 0.5 relative to the image makes it spin about its own centre, and the
    // linear interpolator keeps the speed constant across turns.
    RotateAnimation rotatePreloaderImage = new RotateAnimation(0.0f,360.0f, Animation.RELATIVE_TO_SELF
            ,0.5f,Animation.RELATIVE_TO_SELF, 0.5f);


    rotatePreloaderImage.setInterpolator(new LinearInterpolator());
    rotatePreloaderImage.setDuration(500);
    rotatePreloaderImage.setRepeatCount(10);
    rotatePreloaderImage.setRepeatMode(Animation.RESTART);
    preloaderIMG.setAnimation(rotatePreloaderImage);
    // After the spinning finishes, hide the preloader and enable the continue button
    rotatePreloaderImage.setAnimationListener(new Animation.AnimationListener()
    {
        @Override
        public void onAnimationStart(Animation animation)
        {

        }

        // Runs once, after the last repeat. It hides both spinners and reveals and enables the
        // continue button, which is the only place the button becomes clickable.
        @Override
        public void onAnimationEnd(Animation animation)
        {
               preloaderIMG.setVisibility(View.INVISIBLE);
            mSpinKitView.setVisibility(View.INVISIBLE);
            continueText.setVisibility(View.VISIBLE);

            continueButton.setEnabled(true);


        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {

        }
    });

    // The listener is attached before start so the end callback cannot be missed.
    rotatePreloaderImage.start();

}



    /**
     * Implemented by the host to react when continue is pressed. It is called before the loader
     * hides.
     */
    public interface OnContinueClickListener
    {
        void ContinueButtonClicked() ;
    }




}
