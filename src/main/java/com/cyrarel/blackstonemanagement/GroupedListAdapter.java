/*
 * Backs an ExpandableListView from a list of group names and a map from each name to a list of
 * child strings. Groups and children are found by position through groupNames and then by name in
 * childrenMap, so the two must agree. Row views are recycled through convertView. Group titles are
 * shown as plain text, and children are rendered from HTML markup.
 */
package com.cyrarel.blackstonemanagement;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public final class GroupedListAdapter extends BaseExpandableListAdapter
{
    public Activity activity;
    /**
     * Raw map from group name to a List of child strings. Every entry of groupNames needs a key
     * here, or getChild and getChildrenCount throw a NullPointerException.
     */
    public Map childrenMap;
    /**
     * Group order: entry i is group i, and its id is i as well.
     */
    public List groupNames;

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String group = (String) getGroup(groupPosition);
        TextView groupTextView;

        if (convertView == null) {
            convertView = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(2131558429, null);
        }
        groupTextView = (TextView) convertView.findViewById(2131362540);
        groupTextView.setTypeface(null, 1);
        groupTextView.setText(group);
        return convertView;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        List childrenInGroup = (List) childrenMap.get(groupNames.get(groupPosition));
        Object child = childrenInGroup.get(childPosition);
        return child;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String child = (String) getChild(groupPosition, childPosition);
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(2131558428, null);
        }
        ((TextView) convertView.findViewById(2131362540)).setText(Html.fromHtml(child));
        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        List childrenInGroup = (List) childrenMap.get(groupNames.get(groupPosition));
        return childrenInGroup.size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return groupNames.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

}
