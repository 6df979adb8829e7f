package app.ui;

import android.widget.Button;

import app.util.AppDataUtils;

import com.cyrarel.blackstonemanagement.MakePaymentActivity;

public final class MakePaymentButtonTextRunnable implements Runnable {
    public final int kind;
    public final MakePaymentActivity activity;

    public MakePaymentButtonTextRunnable(MakePaymentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                MakePaymentActivity makePaymentActivity = activity;
                Button button = makePaymentActivity.firstTabButton;
                // With unusedFlag set, the first button becomes Make Payment in the theme accent
                // color; otherwise it reads Lookup My Account Number.
                // MakePaymentNavigationListener sets the flag true on Back from step 0 and false
                // on Next from step 0.
                if (makePaymentActivity.unusedFlag) {
                    button.setText("Make Payment");
                    int accentColor = AppDataUtils.getThemeAccentColor(activity);
                    button.setBackgroundColor(accentColor);
                } else {
                    button.setText("Lookup My Account Number");
                }
                activity.secondTabButton.setText("Back");
                return;
            case 2:
                MakePaymentActivity makePaymentActivity2 = activity;
                makePaymentActivity2.firstTabButton.setText("Next");
                makePaymentActivity2.secondTabButton.setText("Back");
                return;
            case 3:
                activity.firstTabButton.setText("Next");
                return;
            // default appears before case 0 in the source, but Java matches cases by value, so
            // kind 0 still reaches its own branch.
            default:
                MakePaymentActivity makePaymentActivity3 = activity;
                makePaymentActivity3.firstTabButton.setText("Make Payment");
                // Only the Make Payment branches recolor the button. The others change text only,
                // so a color set here stays when a later step relabels the button.
                int accentColor2 = AppDataUtils.getThemeAccentColor(activity);
                makePaymentActivity3.firstTabButton.setBackgroundColor(accentColor2);
                return;
            case 0:
                MakePaymentActivity makePaymentActivity4 = activity;
                makePaymentActivity4.secondTabButton.setText("I Have My Account Number");
                makePaymentActivity4.firstTabButton.setText("Lookup My Account Number");
                return;
        }
    }
}
