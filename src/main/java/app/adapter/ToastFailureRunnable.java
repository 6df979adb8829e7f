/*
 * Shows one of two failure toasts for the personal archive screen when run. caseId 0 reports a
 * parse failure, and every other value reports a fetch failure. The toast context is the
 * callback's Z field cast to PersonalArchiveActivity, so that field has to hold that activity or
 * the cast throws.
 */
package app.adapter;

import android.widget.Toast;

import com.cyrarel.blackstonemanagement.personal_archive.PersonalArchiveActivity;
import com.google.android.gms.internal.measurement.P1_2;

final public class ToastFailureRunnable implements java.lang.Runnable {
    final public int caseId;
    final public com.google.android.gms.internal.measurement.P1_2 callback;

    @Override
    public final void run() {
        switch (caseId){
            case 0:
                {
                    Toast.makeText((PersonalArchiveActivity) callback.Z, "Failed to parse archive data", Toast.LENGTH_SHORT).show();
                } break;
            default:
                {
                    Toast.makeText((PersonalArchiveActivity) callback.Z, "Failed to fetch personal archive list", Toast.LENGTH_SHORT).show();
                }
        }

    }

    public ToastFailureRunnable(P1_2 callback, int caseId) {
        this.caseId = caseId;
        this.callback = callback;
    }
}
