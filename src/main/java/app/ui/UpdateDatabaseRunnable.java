/*
 * Runs one of four follow-up UI steps, chosen by kind, on an UpdateDatabaseActivity reached
 * through the target of a MultiTypeHandler. Kinds 0 and 1 cancel the progress dialog if it is
 * showing. Kind 2 reports that a newer database version exists, and any other kind reports that
 * none does.
 */
package app.ui;

import com.cyrarel.blackstonemanagement.UpdateDatabaseActivity;

public final class UpdateDatabaseRunnable implements Runnable {
    public final int kind;
    public final MultiTypeHandler holder;

    public UpdateDatabaseRunnable(MultiTypeHandler holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // target is cast on each run, so it must be an UpdateDatabaseActivity. cancel also
                // triggers the dialog's cancel listener if one is set.
                UpdateDatabaseActivity updateDatabaseActivity = (UpdateDatabaseActivity)holder.target;
                if(updateDatabaseActivity.progressDialog.isShowing()) {
                    updateDatabaseActivity.progressDialog.cancel();
                    return;
                }
                return;
            case 1:
                UpdateDatabaseActivity updateDatabaseActivity2 = (UpdateDatabaseActivity)holder.target;
                if(updateDatabaseActivity2.progressDialog.isShowing()) {
                    updateDatabaseActivity2.progressDialog.cancel();
                    return;
                }
                return;
            case 2:
                UpdateDatabaseActivity updateDatabaseActivity3 = (UpdateDatabaseActivity)holder.target;
                // With a dbVersion of 7, the message reads "New version db is available: version:
                // 7" and versionText shows "7".
                String latestDbVersion = "New version db is available: version: "+updateDatabaseActivity3.dbVersion;
                // The alert goes through runOnUiThread, which runs it at once on the UI thread and
                // queues it otherwise. The button is then relabeled "Update Database".
                updateDatabaseActivity3.runOnUiThread(new app.dialog.AlertDialogRunnable(updateDatabaseActivity3,"DB update available", latestDbVersion, false));
                updateDatabaseActivity3.updateButton.setText("Update Database");
                updateDatabaseActivity3.versionText.setText(""+updateDatabaseActivity3.dbVersion);
                return;

            default:
                UpdateDatabaseActivity updateDatabaseActivity4 = (UpdateDatabaseActivity)holder.target;
                // Here versionText is refreshed with dbVersion, but the button label is left as it
                // was.
                updateDatabaseActivity4.runOnUiThread(new app.dialog.AlertDialogRunnable(updateDatabaseActivity4,"No updates available", "No updates available", false));
                updateDatabaseActivity4.versionText.setText(""+updateDatabaseActivity4.dbVersion);
        }
    }
}
