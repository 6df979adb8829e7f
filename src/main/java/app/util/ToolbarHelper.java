/*
 * Customises the activity's toolbar, looked up by a fixed view id. One method adds a tappable text
 * label. The other installs the toolbar as the action bar with an up button, a tinted navigation
 * icon and a separate bold title view in place of the built-in title.
 */
package app.util;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.base.ActivityRef;
import layout.ToolbarLayoutParams;
import app.listeners.ActionClickListener;
import themes.ThemeColors;
import app.ui.RunnableClickListener;

public abstract class ToolbarHelper {
   public static void addToolbarAction(ActivityRef activity, String text, Runnable action) {
      Toolbar toolbar = (Toolbar)activity.findViewById(2131363167);
      TextView label = new TextView(activity);
      label.setText(text);
      label.setTextSize(16.0F);
      label.setTextColor(ThemeColors.get(activity, 2131100467));
      // 16 dp is converted to pixels and rounded, so at density 2.0 the right margin is 32 px and
      // at 1.5 it is 24.
      int margin = Math.round(16 * activity.getResources().getDisplayMetrics().density);
      ToolbarLayoutParams params = new ToolbarLayoutParams(-2, -2, 8388613);
      params.setMargins(0, 0, margin, 0);
      label.setLayoutParams(params);
      toolbar.addView(label);
      label.setOnClickListener(new RunnableClickListener(action, 1));
   }

   public static void setupToolbarTitle(ActivityRef activity, String title) {
      Toolbar toolbar = (Toolbar)activity.findViewById(2131363167);
      activity.setActionToolbar(toolbar);
      activity.getActionBarRef().setHomeAsUpEnabled(true);
      toolbar.setNavigationOnClickListener(new ActionClickListener(27, activity));
      // The built-in title is hidden, and the TextView added below shows the title instead.
      activity.getActionBarRef().hideTitle();
      if (toolbar.getNavigationIcon() != null) {
         Drawable icon = toolbar.getNavigationIcon();
         int tint = ThemeColors.get(activity, 2131100467);
         PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
         // SRC_ATOP keeps the icon's shape and fills it with the theme colour.
         icon.setColorFilter(tint, mode);
      }

      TextView titleView = new TextView(activity);
      titleView.setText(title);
      titleView.setTextSize(18.0F);
      titleView.setTypeface((Typeface)null, 1);
      titleView.setTextColor(ThemeColors.get(activity, 17170443));
      titleView.setGravity(17);
      ToolbarLayoutParams params = new ToolbarLayoutParams(-2, -2, 17);
      titleView.setLayoutParams(params);
      // The title view is added only when the toolbar has exactly one child. A second call finds
      // two children and adds nothing, and labels added earlier by addToolbarAction also raise the
      // count and skip the title.
      if (toolbar.getChildCount() == 1) {
         toolbar.addView(titleView);
      }
   }
}
