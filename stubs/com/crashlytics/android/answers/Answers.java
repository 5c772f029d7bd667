// Stand-in for Crashlytics Answers, which no registry here serves: it writes each event to Logcat.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers
{
	private static final Answers instance = new Answers();

	public static Answers getInstance()
	{
		return instance;
	}

	public void logContentView(ContentViewEvent event)
	{
		Log.i("Answers", "ContentView name=" + event.contentName + " type=" + event.contentType + " id=" + event.contentId);
	}
}
