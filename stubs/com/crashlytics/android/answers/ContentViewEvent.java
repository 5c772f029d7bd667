// Stand-in for Crashlytics Answers, which no registry here serves: the event that Answers logs.
package com.crashlytics.android.answers;

public class ContentViewEvent
{
	String contentName;
	String contentType;
	String contentId;

	public ContentViewEvent putContentName(String contentName)
	{
		this.contentName = contentName;
		return this;
	}

	public ContentViewEvent putContentType(String contentType)
	{
		this.contentType = contentType;
		return this;
	}

	public ContentViewEvent putContentId(String contentId)
	{
		this.contentId = contentId;
		return this;
	}
}
