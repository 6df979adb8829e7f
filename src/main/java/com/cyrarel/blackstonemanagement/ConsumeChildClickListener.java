/*
 * Swallows child clicks in an expandable list. Returning true reports each click as handled, so no
 * default child-click handling follows.
 */
package com.cyrarel.blackstonemanagement;

import android.view.View;
import android.widget.ExpandableListView;

public final class ConsumeChildClickListener implements ExpandableListView.OnChildClickListener
{
    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return true;
    }
}
