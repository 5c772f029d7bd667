// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app calls.
// The stand-in's ads carry no video, so no video lifecycle callback is ever raised.
package com.google.android.gms.ads;

public class VideoController
{
	public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks)
	{
	}

	public abstract static class VideoLifecycleCallbacks
	{
		public void onVideoEnd()
		{
		}
	}
}
