/*
 * Declares a callback that receives a URL string when an item is clicked.
 */
package com.cyrarel.blackstonemanagement.ui.adapters;

interface ItemClickCallback {

    void itemClicked(String url);

}
