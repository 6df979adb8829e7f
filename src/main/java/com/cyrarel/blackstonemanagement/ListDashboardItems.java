/*
 * Holder with no setters for one dashboard entry: a string id, a title and a description kept as
 * CharSequence, which can carry styled text, and a drawable resource id. Nothing here reads the
 * two type constants.
 */
package com.cyrarel.blackstonemanagement;

public class ListDashboardItems
{
    public static final int TYPE_CARD = 0;
    public static final int TYPE_ITEM = 1;
    private String id;
    private CharSequence title;
    private CharSequence description;
    private int imageResId;

    public ListDashboardItems(String id, CharSequence title, CharSequence description,
                              int imageResId)
    {
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageResId = imageResId;
    }

    public CharSequence getDescription()
    {
        return description;
    }

    public String getId()
    {
        return this.id;
    }
    public int getImageResId()
    {
        return imageResId;
    }

    public CharSequence getTitle()
    {
        return title;
    }
}
