/*
 * Runs one of several deferred UI or background jobs, chosen by an integer code, on two untyped
 * arguments that each case casts to the types it expects. The constructor only stores the
 * arguments, and run() switches on the code, so a caller must pair each code with arguments of the
 * right types or the cast throws ClassCastException. Most cases update an activity's views or
 * fields from a JSON reply, one fetches a messaging token into a completion source, and one binds
 * camera use cases to an activity's lifecycle.
 */
package app;

import app.adapter.TitledItem;
import app.base.AlertParams;
import app.dialog.AlertDialogBuilder;
import app.holder.Dispatcher;
import app.listeners.CameraCaptureCallback;
import app.listeners.PermissionDialogListener;
import app.ui.MultiTypeHandler;
import app.ui.TaskDispatcher;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.cyrarel.blackstonemanagement.personal_archive.PersonalArchiveActivity;
import com.cyrarel.blackstonemanagement.poolinfo.PoolInfoDetailsActivity;
import com.cyrarel.blackstonemanagement.poolpass.AddPoolMemberActivity;
import com.cyrarel.blackstonemanagement.poolpass.CameraFaceCaptureActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalActivity;
import com.google.android.gms.internal.measurement.P1_2;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import app.util.DialogUtils;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;

/** Runs one of several deferred tasks, selected by {@code kind}, on its two arguments. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run(); a code with no matching case makes run() do nothing.
     */
    public final int kind;
    public final Object first, second;

    /**
     * The code sits between the two arguments in the parameter list, so the argument order differs
     * from the order of the fields.
     */
    public DispatchRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {

            case 4: {
                P1_2 p1 = (P1_2) this.first;

                JSONArray jsonArray = (org.json.JSONArray) this.second;

                // An empty array shows the empty view (0 is View.VISIBLE) with a message and
                // leaves the old item list as it is. Otherwise the view is hidden (8 is View.GONE)
                // and the list is rebuilt from scratch.
                if (jsonArray.length() == 0) {
                    ((PersonalArchiveActivity) p1.Z).emptyView.setVisibility(0);
                    ((PersonalArchiveActivity) p1.Z).emptyView.setText("No Personal Archive Items Found");
                } else {
                    ((PersonalArchiveActivity) p1.Z).emptyView.setVisibility(8);
                    ((PersonalArchiveActivity) p1.Z).items.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element is parsed in its own try, so one bad entry costs only that
                        // entry and a toast, and the rest of the array is still added.
                        try {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            // Its value is discarded, but getString throws JSONException when the
                            // key is missing, so an entry without "id" is skipped like any other
                            // malformed entry.
                            obj.getString("id");
                            String fileName = obj.getString("FileName");
                            String url = obj.getString("url");
                            TitledItem item = new TitledItem(fileName, url);
                            ((PersonalArchiveActivity) p1.Z).items.add(item);
                        } catch (JSONException e) {
                            Log.e("PersonalArchiveAPI", "Error parsing archive item", e);
                            Toast.makeText(((PersonalArchiveActivity) p1.Z), "Error parsing archive item", Toast.LENGTH_SHORT).show();
                        }
                    }
                    ((PersonalArchiveActivity) p1.Z).adapter.notifyDataSetChanged();
                }
                return;
            }

            case 5: {
                P1_2 p_5 = (P1_2) this.first;
                ((ProgressBar) this.second).setVisibility(View.GONE);
                // Hides the progress bar before the toast so the screen does not stay in a loading
                // state after a failed fetch.
                Toast.makeText((PersonalArchiveActivity) p_5.Z, "Failed to fetch personal archive list", Toast.LENGTH_SHORT).show();
                return;
            }

            case 14: {
                TaskCompletionSource completion = (TaskCompletionSource) this.second;
                FirebaseMessaging messaging = (FirebaseMessaging) this.first;
                try {
                    // Tasks.await blocks until the token task ends, so this case must run off the
                    // main thread. Either the token or the thrown exception goes to the completion
                    // source, so its task always completes.
                    completion.setResult(Tasks.await(messaging.getToken()));
                } catch (Exception e) {
                    completion.setException(e);
                }
                return;
            }

            case 19: {
                Dispatcher dispatcher = (Dispatcher) this.first;
                // optString returns the fallback text when "msg" is absent, so the dialog never
                // shows an empty message for that reason.
                String message = ((JSONObject) this.second).optString("msg", "Error occurred while getting information.");
                DialogUtils.showCloseDialog((PoolInfoDetailsActivity) dispatcher.target, "", message);
                return;
            }

            case 20: {
                String t = (String) this.second;
                TaskDispatcher td = (TaskDispatcher) this.first;
                AddPoolMemberActivity activity = (AddPoolMemberActivity) td.target;
                AddPoolMemberActivity activity2 = (AddPoolMemberActivity) td.target;
                try {
                    JSONObject response = new JSONObject((String) t);
                    // Either flag counts: {"success":1} or {"Success":true} succeed, while
                    // {"success":0} with no "Success" fails and shows "message", or "Something
                    // went wrong" if that key is absent.
                    boolean success = response.optInt("success", 0) == 1 || response.optBoolean("Success", false);
                    String message = response.optString("message", "Something went wrong");
                    // The button and progress bar are restored on every path, including the parse
                    // failure below, so the user can submit again.
                    activity2.submitButton.setVisibility(View.VISIBLE);
                    activity2.progressBar.setVisibility(View.GONE);

                    if (success) {
                        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                        AlertParams params = (AlertParams) builder.params;
                        params.title = "Success";
                        params.message = "Pool member added successfully!";
                        builder.setPositiveButton("CLOSE", new PermissionDialogListener(activity, 2));
                        builder.show();
                    } else {
                        DialogUtils.showErrorDialog(activity, "Error", message);
                    }

                } catch (JSONException e) {
                    activity2.submitButton.setVisibility(View.VISIBLE);
                    activity2.progressBar.setVisibility(View.GONE);
                    DialogUtils.showErrorDialog(activity, "Error", "Invalid server response");
                }
                return;
            }

            case 21: {
                CameraFaceCaptureActivity activity = (CameraFaceCaptureActivity) this.first;
                Future future = (Future) this.second;
                try {
                    // get() blocks until the provider is ready. Any failure, from here through
                    // binding, is only printed, and the preview stays empty.
                    ProcessCameraProvider cameraProvider = (ProcessCameraProvider) future.get();
                    // Removing earlier bindings first means repeated runs start from no bound use
                    // cases.
                    cameraProvider.unbindAll();

                    Preview previewUseCase = new Preview.Builder().build();
                    previewUseCase.setSurfaceProvider(activity.previewView.getSurfaceProvider());

                    activity.imageCapture = new ImageCapture.Builder()
                            .setTargetResolution(new Size(720, 960))
                            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                            .build();

                    // With KEEP_ONLY_LATEST, frames that arrive while the analyzer is busy are
                    // dropped, and only the newest one is analyzed.
                    ImageAnalysis imgAnalysis = new ImageAnalysis.Builder()
                            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                            .build();
                    imgAnalysis.setAnalyzer(activity.analysisExecutor, new CameraCaptureCallback(activity));

                    // Binding to the activity ties the camera to its lifecycle, so it starts and
                    // stops with the activity.
                    cameraProvider.bindToLifecycle(activity, activity.cameraSelector, previewUseCase, activity.imageCapture, imgAnalysis);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            case 22: {
                MultiTypeHandler mth = (MultiTypeHandler) this.first;
                JSONObject jsonObject = (JSONObject) this.second;
                JSONObject obj = jsonObject;
                // optString yields an empty string when "Results" is absent, and that string is
                // stored as is rather than parsed here.
                String result = obj.optString("Results");
                ((OwnerPortalActivity) mth.target).unitListJson = result;
                return;
            }

        }
    }
}
