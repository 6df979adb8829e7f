/*
 * Handles a dialog button click by running one of fourteen actions chosen by mode on the target
 * given at construction, whose runtime type must match that mode or the cast throws
 * ClassCastException. Actions include logging out and returning to the dashboard, opening this
 * app's system settings page, requesting camera permission, opening a store page, sending a
 * check-in, refreshing badges, returning to bookings, running a caller's Runnable, clearing saved
 * license plates, resetting proposal form fields and closing the current screen.
 */
package app.callbacks;

import com.cyrarel.blackstonemanagement.R;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.cyrarel.blackstonemanagement.BaseActivity;
import com.cyrarel.blackstonemanagement.BlackstoneIdActivity;
import com.cyrarel.blackstonemanagement.ClockOutProjectActivity;
import com.cyrarel.blackstonemanagement.HomeDashboardView;
import com.cyrarel.blackstonemanagement.UpdateInfoActivity;
import com.cyrarel.blackstonemanagement.booking.BookingActivity;
import com.cyrarel.blackstonemanagement.booking.NewBooking.NewBookingForm;
import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;
import com.cyrarel.blackstonemanagement.license_plate_scanner.LicensePlateScannerActivity;
import com.cyrarel.blackstonemanagement.maintenance_proposal.MaintenanceProposalActivity;
import com.cyrarel.blackstonemanagement.marketplace.community_business.AddBusinessActivity;
import com.cyrarel.blackstonemanagement.marketplace.mySell_Items.AddSellItems;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalProfileActivity;

import java.util.HashMap;

import app.ui.PermissionHelper;
import app.dispatch.TaskDispatcher;
import app.callback2.ProposalFormFragment;
import app.callback2.SignatureFragment;
import tasks.BadgeUpdateRunnable;

import okhttp3.MediaType;

public final class MultiActionDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    /**
     * Typed as Object; each mode casts it to the one type that mode expects.
     */
    public final Object target;

    public MultiActionDialogListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        Object target = this.target;

        switch (mode) {
            // Sessions expire before the menu refreshes so the menu reflects the logged-out state;
            // the dashboard then opens with a custom transition and this screen finishes so back
            // does not return to it.
            case 0:
                BaseNavActivity baseActivity = (BaseNavActivity) target;
                baseActivity.app.expireSessions();
                baseActivity.updateMenuForLoginState();
                baseActivity.startActivity(new Intent(baseActivity, HomeDashboardView.class));
                baseActivity.overridePendingTransition(R.anim.open_next, R.anim.close_main);
                baseActivity.finish();
                break;

            case 1:
                int userId = OwnerPortalProfileActivity.userId;
                OwnerPortalProfileActivity ownerActivity = ((OwnerPortalProfileActivity) target);
                ownerActivity.getClass();
                // Builds the system app-details settings intent for this package; Uri.fromParts
                // yields a package:<name> URI, the form that settings action expects.
                Intent settings = new Intent();
                settings.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                String packageName = ownerActivity.getPackageName();

                Uri parts = Uri.fromParts("package", packageName, null);
                settings.setData(parts);
                ownerActivity.startActivity(settings);
                break;

            // Same sequence as mode 0 but for a BaseActivity, refreshing the drawer menu instead.
            case 2:
                BaseActivity dashboardActivity = (BaseActivity) target;
                dashboardActivity.app.expireSessions();
                dashboardActivity.updateDrawerMenu();
                dashboardActivity.startActivity(new Intent(dashboardActivity, HomeDashboardView.class));
                dashboardActivity.overridePendingTransition(R.anim.open_next, R.anim.close_main);
                dashboardActivity.finish();
                break;


            case 3:
                int resultCode = BlackstoneIdActivity.resultCode;

                BlackstoneIdActivity scanActivity = (BlackstoneIdActivity) target;
                scanActivity.getClass();

                // Only the camera permission is requested, through PermissionHelper with the
                // activity as host.
                String[] permissions = new String[]{"android.permission.CAMERA"};
                PermissionHelper.requestCameraPermission(scanActivity, permissions);
                break;

            case 4:
                int index = ClockOutProjectActivity.DEFAULT_INDEX;
                ClockOutProjectActivity clockOut = ((ClockOutProjectActivity) target);
                clockOut.getClass();
                // Mode 4 repeats mode 1 for the clock-out screen, opening this app's settings
                // page.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                String name = clockOut.getPackageName();
                Uri uri = Uri.fromParts("package", name, null);
                intent.setData(uri);
                clockOut.startActivity(intent);
                break;

            case 5:
                String ownerName = HomeDashboardView.ownerName;
                HomeDashboardView dashView = ((HomeDashboardView) target);
                dashView.getClass();
                String webAddress = "https://play.google.com/store/apps/details?id=com.example.portalapp" ;
                // ACTION_VIEW on a web address lets the system pick a store app or a browser to
                // open the listing.
                Intent linkIntent = new Intent("android.intent.action.VIEW", Uri.parse(webAddress) ) ;
                dashView.startActivity(linkIntent);
                break;

            case 6:
                // The dialog closes before the check-in is sent, so it is already gone even if
                // sendCheckIn throws.
                dialog.dismiss();
                TaskDispatcher dispatcher = ((TaskDispatcher) target);
                dispatcher.sendCheckIn();
                break;

            case 7:
                HashMap tabCache = UpdateInfoActivity.tabCache;
                UpdateInfoActivity updateActivity = ((UpdateInfoActivity) target);
                updateActivity.getClass();
                dialog.dismiss();
                Runnable runnable = new BadgeUpdateRunnable(updateActivity);
                // The badge refresh is queued on the UI thread rather than run inline.
                updateActivity.runOnUiThread(runnable);
                break;

            case 8:
                int bookingIndex = NewBookingForm.DEFAULT_INDEX;
                 NewBookingForm newBookingForm = ((NewBookingForm) target);
                newBookingForm.getClass();
                dialog.dismiss();
                Intent navIntent = new Intent(newBookingForm, BookingActivity.class);
                // CLEAR_TOP removes any screens above an existing BookingActivity in the task, and
                // finish closes this form, so back does not return to the filled form.
                navIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                newBookingForm.startActivity(navIntent);
                newBookingForm.finish();
                break;


            case 9:
                int dialogClickListener = SeldaTroChatActivity.DEFAULT_INDEX;
                dialog.dismiss();

                // A null target is allowed here: the cast passes null through and the check skips
                // the call.
                Runnable dialogRunnable = (Runnable) target;
                if (dialogRunnable != null) {
                    dialogRunnable.run();
                }
                break;

            case 10:
                LicensePlateScannerActivity scannerActivity = ((LicensePlateScannerActivity) target);
                // Clears the in-memory list and the stored copy under scanned_plates before
                // refreshing the adapter, so the list shows empty at once; apply writes the
                // preference change asynchronously.
                scannerActivity.scannedPlates.clear();
                SharedPreferences prefs = scannerActivity.getSharedPreferences("ScannedPlatesPrefs",
                        Context.MODE_PRIVATE);
                prefs.edit().remove("scanned_plates").apply();
                scannerActivity.platesAdapter.refresh();
                Toast.makeText(scannerActivity, "All scanned license plates cleared!", Toast.LENGTH_SHORT).show();
                break;


            case 11:
                MaintenanceProposalActivity proposalActivity = ((MaintenanceProposalActivity) target);


                // Assumes pager page 0 is the proposal form and page 1 the signature page; any
                // other order makes these casts throw.
                ProposalFormFragment formFrag = (ProposalFormFragment) proposalActivity.pagerAdapter.getFragment(0);
                formFrag.maintIdField.setText("");
                formFrag.addressField.setText("");
                formFrag.projectField.setText("");
                formFrag.descriptionField.setText("");
                formFrag.materialTotalField.setText("");
                formFrag.laborTotalField.setText("");
                formFrag.finalTotalField.setText("");

                SignatureFragment signatureFragment = (SignatureFragment) proposalActivity.pagerAdapter.getFragment(1);
                signatureFragment.firstNameField.setText("");
                signatureFragment.lastNameField.setText("");
                signatureFragment.phoneField.setText("");
                signatureFragment.emailField.setText("");

                // cancel runs only after every field on both pages is blanked, so an exception
                // above leaves the dialog open.
                dialog.cancel();
                break;


            // Mode 12 and any other value both dismiss the dialog and then finish the screen that
            // owns it.
            case 12:
                MediaType plainTextType = AddBusinessActivity.PLAIN_TEXT_TYPE;
                AddBusinessActivity businessActivity = ((AddBusinessActivity) target);
                businessActivity.getClass();
                dialog.dismiss();
                businessActivity.finish();
                break;

            default:
                MediaType textType = AddSellItems.TEXT_TYPE;

                AddSellItems addSellItems = ((AddSellItems) target);
                addSellItems.getClass();

                dialog.dismiss();
                addSellItems.finish();
                break;

        }
    }
}
