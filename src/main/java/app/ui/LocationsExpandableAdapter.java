/*
 * Expandable list adapter for LocationsActivity. groups holds the group keys, and childMap maps
 * each key to its child list, which sets how many child rows a group has. Row text comes instead
 * from detail lists on the LocationsActivity, picked by the child view type, so every child of one
 * type shows the same values. The child string itself is only logged. Every group row uses one
 * layout and shows its key in bold.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.LocationsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LocationsExpandableAdapter extends BaseExpandableListAdapter {
  public final LocationsActivity locationsActivity;
  public final Activity activity;
  public final Map childMap;
  public final List groups;

  public LocationsExpandableAdapter(LocationsActivity self, Activity activity, ArrayList groups, HashMap childMap) {
    this.locationsActivity = self;
    this.activity = activity;
    this.childMap = childMap;
    this.groups = groups;
  }

  /**
   * groupPos indexes groups and childPos indexes the list stored under that key; getChildView
   * casts the result to String, so children must be strings.
   */
  @Override
  public Object getChild(int groupPos, int childPos) {
    return ((List) childMap.get(groups.get(groupPos))).get(childPos);
  }

  @Override
  public long getChildId(int groupPos, int childPos) {
    return childPos;
  }

  /**
   * Gives each child a view type for row recycling. Children 0 to 2 of group 1 get type 1 and
   * children 0 to 2 of group 2 get type 2. Everything else gets type 0, for example child 3 of
   * group 1 or any child of group 0.
   */
  @Override
  public int getChildType(int groupPos, int childPos) {
    switch (groupPos) {
      case 0:
        return 0;
      case 1:
        if ( childPos >= 0 && childPos <= 2) {
          return 1;
        }
      case 2:
        if ( childPos >= 0 && childPos <= 2) {
          return 2;
        }
      default:
        return 0;
    }
  }

  /**
   * Must cover every value getChildType returns (0, 1 and 2), because recycled rows are handed
   * back per type.
   */
  @Override
  public int getChildTypeCount() {
    return 3;
  }

  /**
   * A row is inflated and tagged only when no view is passed in; a recycled view is reused as it
   * is. Types 0 and 2 share one layout and view ids but read different lists. Type 1 uses its own
   * layout and fills ten text fields from two lists.
   */
  @Override
  public View getChildView(int groupPos, int childPos,
      boolean isLastChild, View view, ViewGroup parent) {
    String child = (String) getChild(groupPos, childPos);

    LayoutInflater inflater = activity.getLayoutInflater();

    int type = getChildType(groupPos, childPos);
    if(view == null) {
      switch (type) {
        case 0:
          view = inflater.inflate(2131558640, null);
          view.setTag(type);
          break;
        case 1:
          view = inflater.inflate(2131558641, null);
          view.setTag(type);
          break;
        case 2:
          view = inflater.inflate(2131558640, null);
          view.setTag(type);
      }
    }


    // Each details list read here must hold at least five CharSequence entries, or get throws
    // IndexOutOfBoundsException or the cast fails.
    switch (type) {
      case 0: {
        TextView txtL1C1 = view.findViewById(2131362618);
        txtL1C1.setText((CharSequence) locationsActivity.groupOneDetails.get(0));
        TextView txtL1C2 = view.findViewById(2131362619);
        txtL1C2.setText((CharSequence) locationsActivity.groupOneDetails.get(1));
        TextView txtL1C3 = view.findViewById(2131362622);
        txtL1C3.setText((CharSequence) locationsActivity.groupOneDetails.get(2));
        TextView txtL1C4 = view.findViewById(2131362621);
        txtL1C4.setOnClickListener(new EmptyClickListener(0));
        txtL1C4.setText((CharSequence) locationsActivity.groupOneDetails.get(3));
        TextView txtL1C5 = view.findViewById(2131362620);
        txtL1C5.setText((CharSequence) locationsActivity.groupOneDetails.get(4));
        break;
      }
      // Returns straight away, so unlike types 0 and 2 the child string is never logged for this
      // type.
      case 1: {
        TextView txtL2C1 = view.findViewById(2131362628);
        txtL2C1.setText((CharSequence) locationsActivity.groupTwoDetails.get(0));
        TextView txtL2C2 = view.findViewById(2131362629);
        txtL2C2.setText((CharSequence) locationsActivity.groupTwoDetails.get(1));
        TextView txtL2C3 = view.findViewById(2131362632);
        txtL2C3.setText((CharSequence) locationsActivity.groupTwoDetails.get(2));
        TextView txtL2C4 = view.findViewById(2131362631);
        txtL2C4.setText((CharSequence) locationsActivity.groupTwoDetails.get(3));
        TextView txtL2C5 = view.findViewById(2131362630);
        txtL2C5.setText((CharSequence) locationsActivity.groupTwoDetails.get(4));

        TextView txtL2C6 = view.findViewById(2131362623);
        txtL2C6.setText((CharSequence) locationsActivity.groupTwoExtraDetails.get(0));
        TextView txtL2C7 = view.findViewById(2131362624);
        txtL2C7.setText((CharSequence) locationsActivity.groupTwoExtraDetails.get(1));
        TextView txtL2C8 = view.findViewById(2131362627);
        txtL2C8.setText((CharSequence) locationsActivity.groupTwoExtraDetails.get(2));
        TextView txtL2C9 = view.findViewById(2131362626);
        txtL2C9.setText((CharSequence) locationsActivity.groupTwoExtraDetails.get(3));
        TextView txtL2C10 = view.findViewById(2131362625);
        txtL2C10.setText((CharSequence) locationsActivity.groupTwoExtraDetails.get(4));
        return view;
      }
      case 2: {
        TextView txtL3C1 = view.findViewById(2131362618);
        txtL3C1.setText((CharSequence) locationsActivity.groupThreeDetails.get(0));
        TextView txtL3C2 = view.findViewById(2131362619);
        txtL3C2.setText((CharSequence) locationsActivity.groupThreeDetails.get(1));
        TextView txtL3C3 = view.findViewById(2131362622);
        txtL3C3.setText((CharSequence) locationsActivity.groupThreeDetails.get(2));
        TextView txtL3C4 = view.findViewById(2131362621);
        txtL3C4.setOnClickListener(new EmptyClickListener(1));
        txtL3C4.setText((CharSequence) locationsActivity.groupThreeDetails.get(3));
        TextView txtL3C5 = view.findViewById(2131362620);
        txtL3C5.setText((CharSequence) locationsActivity.groupThreeDetails.get(4));
        break;
      }
      default:
        return view;
    }
    Log.d("Locations", child);
    return view;
  }

  @Override
  public int getChildrenCount(int groupPos) {
    // childMap needs a list for every group key; a missing key yields null and a
    // NullPointerException on size().
    String key = (String) groups.get(groupPos);
    int size = ((List) childMap.get(key)).size();

    return size;
  }

  @Override
  public Object getGroup(int groupPos) {
    return groups.get(groupPos);
  }

  @Override
  public int getGroupCount() {
    return groups.size();
  }

  @Override
  public long getGroupId(int groupPos) {
    return groupPos;
  }

  /**
   * Group 2 falls to the default and gets type 0, as does every position from 4 up; only positions
   * 1 and 3 get types 1 and 2. getGroupView inflates the same layout for all three types.
   */
  @Override
  public int getGroupType(int groupPos) {
    switch (groupPos) {
      case 0:
        return 0;
      case 1:
        return 1;
      case 3:
        return 2;
      default:
        return 0;
    }
  }

  @Override
  public int getGroupTypeCount() {
    return 3;
  }

  @Override
  public View getGroupView(int groupPos, boolean isExpanded, View view,
      ViewGroup parent) {
    LayoutInflater inflt = activity.getLayoutInflater();
    String group = (String) groups.get(groupPos);

    int type = getGroupType(groupPos);
    if(view == null) {
      switch (type) {
        case 0:
        case 1:
        case 2:
            view = inflt.inflate(2131558429, null);
            break;
      }
    }

    switch (type) {
      case 0:
      case 1:
      case 2:
        TextView grpTxt = view.findViewById(2131362540);
        grpTxt.setTypeface(null, Typeface.BOLD);
        grpTxt.setText(group);
    }
    return view;
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

  @Override
  public boolean isChildSelectable(int groupPos, int childPos) {
    return false;
  }

}
