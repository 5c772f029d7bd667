package com.greenteaapps.photoframes.app;

import android.app.Application;
import android.graphics.Typeface;

public class PhotoEditorApplication extends Application
{
	// The app's text font, which LoaderView puts on its name and continue labels.
	public static Typeface FontDefault;

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Null until this runs; Android creates the Application before any activity.
		FontDefault = Typeface.DEFAULT;
	}
}
