/*
 * Shows a modal, untitled dialog from the custom_alert_dialog layout with a message and Continue
 * and Cancel buttons. Each button closes the dialog first and then runs its optional listener.
 * Because the dialog cannot be cancelled by the back key or an outside tap, the user closes it
 * with one of the two buttons.
 */
package com.cyrarel.blackstonemanagement;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class CustomDialogHelper {

    public static void showCustomDialog(Context context, String message, View.OnClickListener continueListener, View.OnClickListener cancelListener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_dialog);

        // Configure the dialog layout
        TextView dialogMessage = dialog.findViewById(R.id.dialog_message);
        dialogMessage.setText(message);

        Button btnContinue = dialog.findViewById(R.id.button_continue);
        btnContinue.setOnClickListener(v -> {
            dialog.dismiss();
            // Either listener may be null, in which case the button only closes the dialog.
            if (continueListener != null) {
                continueListener.onClick(v);
            }
        });

        Button btnCancel = dialog.findViewById(R.id.button_cancel);
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });

        // Set dialog width to 90% of screen width
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // On a screen 1080 pixels wide the dialog becomes 972 pixels wide, and the cast drops
            // any fractional pixel.
            dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.9),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        dialog.show();
    }
}
