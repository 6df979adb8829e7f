/*
 * Builds and shows AlertDialogs for check-out, settings, errors, HTML notices and plain messages,
 * and resizes a ListView to fit its rows. Each dialog method creates, configures and shows its
 * dialog in one call, so the given context must be able to host a window. Closing buttons sit in
 * the neutral slot (-3) and main actions in the positive slot (-1).
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import app.base.ActivityRef;
import app.callbacks.DismissDialogListener;
import app.callbacks.MultiActionDialogListener;
import app.dispatch.TaskDispatcher;
import themes.ThemeColors;
import app.ui.DialogDismissListener;
import app.ui.DismissFinishListener;
import app.ui.FinishActivityDialogListener;

public abstract class DialogUtils {
   /**
    * Sets the list view's height from its adapter's rows so that all rows fit. A list with no
    * adapter is left untouched.
    */
   public static void adjustListViewHeight(ListView listView, Integer collapsedCount, Integer expandedCount) {
      Adapter adapter = listView.getAdapter();
      if (adapter == null) {
         return;
      } else {
         int index = 0;

         int totalHeight;
         for (totalHeight = 0; index < adapter.getCount(); index++) {
            View item = adapter.getView(index, null, listView);
            item.findViewById(2131362407);
            // Each row is measured at the list's current width with no limit on its height, so
            // before the list is laid out that width is 0.
            item.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), 1073741824), 0);
            totalHeight += item.getMeasuredHeight();
         }

         StringBuilder collapsedLog = new StringBuilder("CollapseItemCount :");
         collapsedLog.append(collapsedCount);
         Log.d("CollapseItemCount2", collapsedLog.toString());
         StringBuilder expandedLog = new StringBuilder("expandedFinanceItemCount :");
         expandedLog.append(expandedCount);
         Log.d("CollapseItemCount2", expandedLog.toString());
         // A null count fails here on unboxing, after the log lines above have already printed it
         // as null.
         int extraHeight = 140 * collapsedCount + expandedCount * 120;
         ViewGroup.LayoutParams params = listView.getLayoutParams();
         int dividerHeight = listView.getDividerHeight();
         int count = adapter.getCount();
         // Example: three rows of 100, a divider of 2, one collapsed and two expanded give 300 + 6
         // + 140 + 240 - 180 = 506.
         params.height = totalHeight + dividerHeight * count + extraHeight - 180;
         listView.setLayoutParams(params);
         listView.requestLayout();
      }
   }

   public static void showCheckOutDialog(
      ActivityRef activity, String title, TaskDispatcher dispatcher
   ) {
      AlertDialog dialog = (new AlertDialog.Builder(activity)).create();
      dialog.setTitle(title);
      dialog.setMessage("Are you sure?");
      // The neutral slot holds Cancel. The positive slot holds the confirm action, and its
      // listener receives the dispatcher.
      dialog.setButton(-3, "Cancel", new DismissDialogListener(15));
      dialog.setButton(-1, "Yes, Check-Out!", new MultiActionDialogListener(6, dispatcher));
      dialog.show();
   }

   /**
    * Not cancelable, so back presses and outside taps do not close it. The user must pick OPEN
    * SETTINGS, handled by the given listener, or Cancel, handled by FinishActivityDialogListener.
    */
   public static void showOpenSettingsDialog(
      Context context, String message, DialogInterface.OnClickListener listener
   ) {
      (new AlertDialog.Builder(context))
         .setMessage(message)
         .setCancelable(false)
         .setPositiveButton("OPEN SETTINGS", listener)
         .setNegativeButton("Cancel", new FinishActivityDialogListener(context, 1))
         .create()
         .show();
   }

   public static void showErrorDialog(Activity activity, String title, String message) {
      // A finishing or destroyed activity gets no dialog, only an error log line. When shown, the
      // dialog is not cancelable, so Close is the only way out.
      if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
         String tag = "MaintenanceRequest";
         Log.d(tag, "showErrorDialog");
         AlertDialog dialog = (new AlertDialog.Builder(activity)).create();
         dialog.setTitle(title);
         dialog.setMessage(message);
         dialog.setCancelable(false);
         dialog.setButton(-3, "Close", new DialogDismissListener(activity, 4));
         dialog.show();
      } else {
         Log.e("MaintenanceRequest", "Activity is not in a valid state. Dialog not shown.");
      }
   }

   public static void showCloseDialog(Context context, String title, String message) {
      AlertDialog dialog = (new AlertDialog.Builder(context)).create();
      dialog.setTitle(title);
      dialog.setMessage(message);
      dialog.setButton(-3, "Close", new DismissDialogListener(13));
      dialog.show();
      // getButton returns the button only once the dialog is shown, so the colour is applied after
      // show().
      dialog.getButton(-3).setTextColor(ThemeColors.get(context, 2131100435));
   }

   public static void showHtmlNotice(Context context, String html) {
      AlertDialog dialog = (new AlertDialog.Builder(context)).create();
      // The TextView is built from the dialog's own context so it takes the dialog's theme.
      TextView textView = new TextView(dialog.getContext());
      dialog.setTitle("Notice:");
      textView.setText(Html.fromHtml(html));
      // LinkMovementMethod makes the links in the HTML respond to taps.
      textView.setMovementMethod(LinkMovementMethod.getInstance());
      textView.setPadding(40, 40, 40, 40);
      dialog.setView(textView);
      dialog.setButton(-3, "Close", new DismissDialogListener(14));
      dialog.show();
   }

   public static void showMessageDialog(
      Context context, String title, String message, boolean finishOnClose
   ) {
      AlertDialog dialog = (new AlertDialog.Builder(context)).create();
      dialog.setTitle(title);
      dialog.setMessage(message);
      // What Close does depends on finishOnClose, which is passed unchanged to
      // DismissFinishListener.
      dialog.setButton(-3, "Close", new DismissFinishListener(context, finishOnClose));
      dialog.show();
   }

   /**
    * The form notice: the server's message with Continue and Close, not cancelable. Each button
    * hands its view to the screen's listener.
    */
   public static void show(Context context, String message, View.OnClickListener onContinue, View.OnClickListener onClose) {
      AlertDialog dialog = (new AlertDialog.Builder(context)).create();
      dialog.setTitle("Notice:");
      dialog.setMessage(Html.fromHtml(message));
      dialog.setCancelable(false);
      // Each lambda casts the DialogInterface back to AlertDialog and looks up the pressed button,
      // so the screen's View.OnClickListener receives that Button.
      dialog.setButton(-1, "Continue", (d, which) -> onContinue.onClick(((AlertDialog) d).getButton(which)));
      dialog.setButton(-3, "Close", (d, which) -> onClose.onClick(((AlertDialog) d).getButton(which)));
      dialog.show();
   }
}
