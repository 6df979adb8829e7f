package app.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import android.content.Context;

/**
 * A DialogFragment under the short names the property list dialog uses: P requireActivity,
 * Q requireContext, l getActivity, K onStart, X dismiss, Z show, j1 the dialog, g0_3 the arguments.
 */
public class DialogFragmentBase extends DialogFragment {
    public Dialog j1;
    public Bundle g0_3;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        g0_3 = args;
    }

    public final FragmentActivity P() {
        return requireActivity();
    }

    public final Context Q() {
        return requireContext();
    }

    public final FragmentActivity l() {
        return getActivity();
    }

    public void K() {
    }

    @Override
    public void onStart() {
        super.onStart();
        j1 = getDialog();
        K();
    }

    public final void X(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    /** Closes the dialog (the same as X). */
    public final void update(boolean allowStateLoss, boolean fromOnDismiss) {
        X(allowStateLoss, fromOnDismiss);
    }

    public final void Z(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
