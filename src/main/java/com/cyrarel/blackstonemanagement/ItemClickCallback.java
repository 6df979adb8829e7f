/*
 * Single-method callback; HorizontalImageListAdapter passes it the tapped entry's string.
 */
package com.cyrarel.blackstonemanagement;

interface ItemClickCallback{
    public void itemClicked(String path);
}
