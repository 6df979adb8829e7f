/*
 * Mutable holder for one notification: numeric message and project ids defaulting to 0, and
 * project name, date, title, text and html strings defaulting to null.
 */
package com.cyrarel.blackstonemanagement;

public class NotificationItem
{
	/**
	 * String key names for the fields; nothing in this class reads them, and the setters take
	 * their values directly.
	 */
	public static final String FIELD_TEXT = "body", FIELD_TITLE = "title", FIELD_ID = "msgid",
			FIELD_HTML = "html", FIELD_PROJECT_ID = "projectid",
			FIELD_PROJECT_NAME = "projectname", FIELD_DATE = "datesent";
	private int notifId = 0;
	private int projectId = 0;
	private String projectName = null, dateTime = null, title = null, text = null,
			html = null;

	public NotificationItem()
	{
	}
	
	public String getDateTime()
	{
		return this.dateTime;
	}
	
	public String getHtml()
	{
		return this.html;
	}
	
	public int getNotifId()
	{
		return this.notifId;
	}
	
	public String getNotifText()
	{
		return this.text;
	}
	
	public String getNotifTitle()
	{
		return this.title;
	}
	
	public int getProjectId()
	{
		return this.projectId;
	}
	
	public String getProjectName()
	{
		return this.projectName;
	}
	
	public void setDateTime(String dateTime)
	{
		this.dateTime = dateTime;
	}
	
	public void setHtml(String html)
	{
		this.html = html;
	}
	
	public void setNotifId(int notifid)
	{
		this.notifId = notifid;
	}
	
	public void setNotifText(String text)
	{
		this.text = text;
	}
	
	public void setNotifTitle(String title)
	{
		this.title = title;
	}
	
	public void setProjectId(int projectid)
	{
		this.projectId = projectid;
	}
	
	public void setProjectName(String projectname)
	{
		this.projectName = projectname;
	}
}
