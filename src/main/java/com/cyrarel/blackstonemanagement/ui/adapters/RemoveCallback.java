/*
 * Declares a callback that receives an int id of an item to remove.
 */
package com.cyrarel.blackstonemanagement.ui.adapters;

interface RemoveCallback {

    void onRemove(int websiteId);

}
