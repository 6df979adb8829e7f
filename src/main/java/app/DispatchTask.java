package app;

import app.libraries.TaggedHolder;
import app.common.CaptureCallbackHolder;
import app.common.PreferenceQueue;
import app.concurrent.ResultCompleter;
import app.holder.Dispatcher;
import app.executors.DeferredTask;
import app.future.CameraFuture;
import app.gms.ClientState;
import app.reactive.ApiResponseHandler;
import app.location.LocationSession;
import app.location.LocationSessionRunner;
import app.location.LocationSource;
import app.location.LocationUpdatesProvider;
import app.messaging.PendingIntentTask;
import app.render.CallbackTask;
import app.session.CameraSession;
import app.session.SessionStateCallback;
import app.util.AppDataUtils;
import app.util.DialogUtils;
import app.util.ThreadChecks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.cyrarel.blackstonemanagement.PdfViewerActivity;
import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInAddGuestActivity;
import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInAgentListActivity;
import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInProjectsActivity;
import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInTenantListActivity;
import com.cyrarel.blackstonemanagement.poolcheckin.PoolStatusAddressListActivity;
import com.cyrarel.blackstonemanagement.poolinfo.PoolInfoActivity;
import com.cyrarel.blackstonemanagement.poolinfo.PoolInfoDetailsActivity;
import com.cyrarel.blackstonemanagement.poolpass.AddPoolMemberActivity;
import com.cyrarel.blackstonemanagement.poolpass.PoolMemberDetailsActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalProfileActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalSwitchCallback;
import com.cyrarel.blackstonemanagement.violations.ViolationActivity;
import com.cyrarel.blackstonemanagement.vote.VotingActivity;
import com.cyrarel.blackstonemanagement.vote.VotingPastVotesActivity;
import com.google.android.gms.internal.measurement.P1_2;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Collection;

import app.ui.TaskDispatcher;

import tracking.SurfaceEntry;
import tracking.SurfaceRegistry;
import tracking.SurfaceSession;

/**
 * One Runnable for many small jobs selected by kind. The runtime type of target must match what
 * that kind casts it to, or run throws ClassCastException.
 */
public final  class DispatchTask implements Runnable {
	public final int kind;
    public final Object target;


    public DispatchTask(CaptureCallbackHolder holder, ProcessedImage proxy) {
		kind = 3;
        this.target = holder;
    }

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }





    private void saveStringSet() {
        PreferenceQueue holder = (PreferenceQueue) target;
		// Holding the queue's monitor keeps it from changing while it is joined and written.
		synchronized ((ArrayDeque) holder.queue) {
            android.content.SharedPreferences.Editor editor = ((SharedPreferences) holder.preferences).edit();
            String prefKey = (String) holder.key;
            StringBuilder combined = new StringBuilder();
            // Every item is followed by the separator, the last one included: ["a", "b"] with ","
            // is stored as "a,b,". An empty queue stores an empty string.
            for (String item : (ArrayDeque<String>) holder.queue) {
                combined.append(item);
                combined.append((String) holder.separator);
            }
            // commit() writes synchronously, so the stored string matches the queue as seen under
            // the lock.
            editor.putString(prefKey, combined.toString()).commit();
        }
    }


    @Override // java.lang.Runnable
	public  final void run() {
        switch (kind) {
            case 14: {
                PoolInfoActivity activity = (PoolInfoActivity) target;
                // Cancels only a dialog that is showing; otherwise nothing happens.
                if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
                return;
            }
            case 15: {
                PoolInfoDetailsActivity activity = (PoolInfoDetailsActivity) target;
                if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
                return;
            }
            case 16: {
                DialogUtils.showCloseDialog((PoolInfoDetailsActivity) ((Dispatcher) target).target, "Error", "Error occurred while submitting the request.");
                return;
            }
            case 17: {
                // The submit button comes back and the progress bar hides before the error dialog,
                // so the user can retry.
                AddPoolMemberActivity activity = (AddPoolMemberActivity) ((TaskDispatcher) target).target;
                activity.submitButton.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.GONE);
                DialogUtils.showCloseDialog(activity, "Error", "Failed to submit");
                return;
            }
            case 18: {
                TaggedHolder holder = (TaggedHolder) target;
                // Throws NullPointerException before the payload is read if holder is null.
                holder.getClass();
                int unused = PoolMemberDetailsActivity.DEFAULT_FLAG;
                PoolMemberDetailsActivity activity = (PoolMemberDetailsActivity) holder.payload;
                activity.setSaving(false);
                DialogUtils.showMessageDialog(activity, "Error", "Failed to upload photo. Please try again.", false);
                return;
            }
            case 19: {
                OwnerPortalActivity activity = ((OwnerPortalSwitchCallback) target).activity;
                activity.loadOwnerDetails(activity.sessionId);
                activity.loadPropertyList(activity.sessionId);
                return;
            }
            case 20: {
                OwnerPortalProfileActivity activity = (OwnerPortalProfileActivity) ((TaggedHolder) target).payload;
                AppDataUtils.redirectToLogin(activity, activity.app);
                return;
            }
            case 21: {
                ViolationActivity activity = (ViolationActivity) target;
                activity.app.getClass();
                android.content.Intent intent = new android.content.Intent(activity, PdfViewerActivity.class);
                String pdfUrl = "https://drive.google.com/viewerng/viewer?embedded=true&url=https://www.portal.example/UserGuides/Handout_Violations-Owners.pdf";
                intent.putExtra("URL", pdfUrl);
                intent.putExtra("Title", "Violation Info");
                intent.putExtra("downloadURL", "");
                android.util.Log.d("PDF Preview", "Preview URL: " + pdfUrl);
                activity.startActivity(intent);
                return;
            }
            case 22: {
                LocationUpdatesProvider holder = (LocationUpdatesProvider) target;
                P1_2 googlePlayServicesLocationClient = holder.client;
                if (googlePlayServicesLocationClient != null) {
                    ClientState locationClient = (ClientState) googlePlayServicesLocationClient.Y;
                    // The client is touched only when it is neither released nor releasing;
                    // holder.listener is cleared in every case.
                    if (!locationClient.released && !locationClient.releasing) {
                        googlePlayServicesLocationClient.l();
                    }
                }
                holder.listener = null;
                return;
            }
            case 23: {
                LocationSession request = ((LocationSessionRunner) target).session;
                LocationSource provider = request.source;
                DeferredTask task = new DeferredTask(18, request);
                // The session's source must be a LocationUpdatesProvider, or this cast throws.
                LocationUpdatesProvider googlePlayServicesLocationProvider = (LocationUpdatesProvider) provider;
                googlePlayServicesLocationProvider.submit(task);
                return;
            }
            case 24: {
                int unused = VotingActivity.DEFAULT_VIEW_COUNT;
                Context context = (VotingActivity) target;
                // Throws NullPointerException before starting the activity if target is null.
                context.getClass();
                context.startActivity(new Intent(context, VotingPastVotesActivity.class));
                return;
            }
            case 25: {
                Exception snapshotException = new Exception("Failed to snapshot: OpenGLRenderer not ready.");
                ResultCompleter completer = (ResultCompleter) target;
                completer.fail(snapshotException);
                return;
            }
            case 26: {
                ((tracking.SurfaceHolderWrapper) target).close();
                return;
            }
            case 27: {
                SurfaceSession  session = (SurfaceSession) target;
                session.cancelled = true;
                session.release();
                return;
            }
            // Handles every kind not listed, including values above 28 and below 0. A null
            // registry means nothing to disconnect.
            default: {
                AbstractMap processor = (SurfaceRegistry) ((CallbackTask) target).surfaces;
                if (processor != null) {
                    for (SurfaceEntry locator : (Collection<SurfaceEntry>) processor.values()) {
                        locator.getClass();
                        ThreadChecks.checkThread();
                        locator.disconnect();
                        // Each entry is flagged only after its disconnect() returns.
                        locator.disconnected = true;
                    }
                    return;
                }
                return;
            }
            case 28: {
                tracking.SurfaceController controller = (tracking.SurfaceController) target;
                controller.shutdown();
                return;
            }
            case 0: {
                BackpressureAnalyzer analyzer = (BackpressureAnalyzer) target;
                // Clearing inFlightImage first makes handleImage treat the pending image as the
                // next one to analyse, rather than caching it again. The lock is reentrant, so
                // calling handleImage while holding it does not block.
                synchronized (analyzer.lock) {
                    analyzer.inFlightImage = null;
                    ProcessedImage pendingImage = analyzer.pendingImage;
                    if (pendingImage != null) {
                        analyzer.pendingImage = null;
                        analyzer.handleImage(pendingImage);
                    }
                }
                return;
            }
            case 1:
                ((PreviewUseCase) target).update();
                return;
            case 2:
                ((ProgressBar) target).setVisibility(8);
                return;
            case 3: {
                CaptureCallbackHolder holder = (CaptureCallbackHolder) target;
                holder.getClass();
                throw null;
            }
            case 4: {
                PoolCheckInAddGuestActivity activity = (PoolCheckInAddGuestActivity) target;
                if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
                return;
            }
            case 5: {
                PoolCheckInAgentListActivity activity = (PoolCheckInAgentListActivity) target;
                if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
                return;
            }
            case 6: {
                PoolCheckInProjectsActivity activity = (PoolCheckInProjectsActivity) target;
                if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
                return;
            }
            case 7: {
                PoolCheckInTenantListActivity activity = (PoolCheckInTenantListActivity) target;
                if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
                return;
            }
            case 8: {
                PoolStatusAddressListActivity activity = (PoolStatusAddressListActivity) target;
                if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
                return;
            }
            case 9:
                saveStringSet();
                return;
            case 10: {
                PendingIntentTask receiver = (PendingIntentTask) target;
                android.util.Log.w("FirebaseMessaging", "Service took too long to process intent: " +
                        receiver.intent.getAction() + " finishing.");
                // Completes receiver.completion with null after logging, so whoever waits on it is
                // released.
                receiver.completion.setResult(null);
                return;
            }
            case 11: {
                SessionStateCallback controller = (SessionStateCallback) target;
                // Acts only when the session state equals 2; any other state leaves it open.
                if (controller.session.state == 2) {
                    controller.session.closeSession(false);
                }
                return;
            }
            case 12: {
                ApiResponseHandler responseHandler = (ApiResponseHandler) target;
                // Retries only when the session state equals 4.
                if (((CameraSession) responseHandler.target).state == 4) {
                    ((CameraSession) responseHandler.target).retryOpen();
                }
                return;
            }
            case 13:
                ((CameraFuture) target).cancel(true);
                return;
        }
    }
}
