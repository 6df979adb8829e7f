/*
 * Holds an integer opcode and four untyped arguments, and when run casts the arguments to whatever
 * types that opcode expects and performs one deferred action. Opcodes 0 to 9 pick specific
 * actions: forwarding a dispatch, registering a tracking callback, releasing a preview surface,
 * writing session metadata files, scheduling a transport event, updating notification or
 * escalation screens, tearing down a capture session, and forwarding capture callbacks. Any other
 * opcode reports a capture failure. The creator must pass arguments in exactly the order and types
 * the chosen branch casts, or run throws ClassCastException.
 */
package app;

import app.util.ThreadPools;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;
import android.view.Surface;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.NotificationReadActivity;
import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;
import com.google.android.gms.internal.measurement.P1_2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.ViewActionTask;
import app.crash.UserDataController;
import app.crash.storage.MetadataStore;
import app.crash.storage.UserMetadata;
import app.io.Closeables;
import app.event.SendEvent;
import app.event.EventPayload;
import app.transport.SendCallback;
import app.transport.runtime.EventScheduler;
import app.transport.backend.TransportBackend;
import app.transport.backend.impl.TransportBackendImpl;
import app.transport.runtime.holder.SchedulerHolder;
import app.transport.scheduling.Scheduler;
import app.parser.BitMatrixParser;
import app.broadcast.BroadcastTask;
import app.runner.TextureSurfaceProvider;
import logging.LogHelper;
import app.camera.future.CameraFuture;
import app.async.Completer;
import tracking.TrackingCallback;
import tracking.TrackingCaptureTaskRunner;
import app.camera.session.CaptureSession;
import app.camera.session.SessionRegistry;
import app.camera.session.CaptureCallbackHolder;
import app.camera.DeferrableSurface;
import app.dispatch2.FutureChain;
import app.dispatch2.FutureCombiner;
import app.executor.TaskExecutor;

public final class ActionRunnable implements Runnable {
    /**
     * Picks the branch in run; 0 to 9 map to specific actions, and every other value falls through
     * to the capture-failure forwarding in the default branch.
     */
    public final int opcode;
    /**
     * What each argument means depends entirely on the opcode, and every branch reads all four of
     * them.
     */
    public final Object firstArg, secondArg, thirdArg, fourthArg;

    /**
     * The opcode comes last, after the four arguments in the positional order the chosen branch
     * expects.
     */
    public ActionRunnable(Object first, Object second, Object third, Object fourth, int opcode) {
        this.opcode = opcode;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
    }

    @Override
    public final void run() {
        Object fourth = this.fourthArg;
        Object third = this.thirdArg;
        Object first = this.firstArg;
        int code = this.opcode;
        Object second = this.secondArg;
        switch (code) {
            // Forwards the call unchanged, passing the second, third and fourth arguments as the
            // dispatcher's three parameters.
            case 0:
                ((ResultDispatcher) first).dispatch((P1_2) second, (Executor) third, (ResultListener) fourth);
                return;
            case 1:
                DynamicRange dynamicRange = (DynamicRange) second;
                TrackingCallback trackingCallback = (TrackingCallback) third;
                Completer completer = (Completer) fourth;
                TrackingCaptureTaskRunner captureTaskRunner = (TrackingCaptureTaskRunner) first;
                // Calling getClass on a null runner throws NullPointerException here, before the
                // delegate is touched.
                captureTaskRunner.getClass();
                try {
                    captureTaskRunner.delegate.register(dynamicRange, trackingCallback);
                    completer.set(null);
                    return;
                } catch (RuntimeException e) {
                    completer.setException(e);
                    return;
                }
            case 2:
                TextureSurfaceProvider textureSurfaceProvider = (TextureSurfaceProvider) first;
                textureSurfaceProvider.getClass();
                LogHelper.log("TextureViewImpl", "Safe to release surface.");
                // The pending broadcast task is released before the surface, and the field is
                // cleared so a later release does not act on it again.
                BroadcastTask pendingTask = textureSurfaceProvider.pendingTask;
                if (pendingTask != null) {
                    pendingTask.release();
                    textureSurfaceProvider.pendingTask = null;
                }
                ((Surface) second).release();
                // Fields are cleared only while they still hold the exact future and request
                // captured with this runnable. If the provider has since moved on to a newer
                // surface, its newer values stay in place.
                if (textureSurfaceProvider.surfaceFuture == ((CameraFuture) third)) {
                    textureSurfaceProvider.surfaceFuture = null;
                }
                if (textureSurfaceProvider.surfaceRequest == ((SurfaceRequest) fourth)) {
                    textureSurfaceProvider.surfaceRequest = null;
                    return;
                }
                return;
            case 3:
                // Writes up to three files for the session whose id is the second argument: user
                // data, custom keys and rollout state, each written independently.
                UserDataController dataController = (UserDataController) first;
                // The user-data file is written only when a user id is set, and it holds a single
                // "userId" entry.
                if (((AtomicMarkableReference) dataController.userIdRef).getReference() != null) {
                    String reference = (String) ((AtomicMarkableReference) dataController.userIdRef).getReference();
                    String str = (String) second;
                    MetadataStore store = (MetadataStore) dataController.store;
                    File file = store.files.getSessionFile(str, "user-data");
                    BufferedWriter userDataWriter = null;
                    try {
                        UserMetadata metadata = new UserMetadata();
                        metadata.put("userId", reference);
                        String json = metadata.toString();
                        // A FileOutputStream opened without the append flag truncates the file, so
                        // each run replaces the previous user-data contents.
                        userDataWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), MetadataStore.CHARSET));
                        userDataWriter.write(json);
                        userDataWriter.flush();
                    } catch (Exception e2) {
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e2);
                    } finally {
                        Closeables.closeQuietly(userDataWriter, "Failed to close user metadata file.");
                    }
                }
                Map map = (Map) third;
                // An empty key map leaves the keys file untouched.
                if (!map.isEmpty()) {
                    ((MetadataStore) dataController.store).writeKeys((String) second, map, false);
                }
                List list = (List) fourth;
                if (!list.isEmpty()) {
                    MetadataStore rolloutStore = (MetadataStore) dataController.store;
                    String str2 = (String) second;
                    File rolloutsFile = rolloutStore.files.getSessionFile(str2, "rollouts-state");
                    if (!list.isEmpty()) {
                        BufferedWriter bufferedWriter = null;
                        try {
                            String rolloutsJson = MetadataStore.rolloutsToJson(list);
                            bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(rolloutsFile), MetadataStore.CHARSET));
                            bufferedWriter.write(rolloutsJson);
                            bufferedWriter.flush();
                        } catch (Exception e4) {
                            Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e4);
                            MetadataStore.deleteFile(rolloutsFile);
                        } finally {
                            Closeables.closeQuietly(bufferedWriter, "Failed to close rollouts state file.");
                        }
                        return;
                    } else {
                        MetadataStore.deleteFile(rolloutsFile);
                        return;
                    }
                } else {
                    return;
                }
            // Looks up the backend by the event's backend name, then decorates the payload and
            // schedules delivery.
            case 4:
                EventScheduler eventScheduler = (EventScheduler) first;
                Logger logger = EventScheduler.LOGGER;
                try {
                    TransportBackend backend = eventScheduler.backendRegistry.get(((SendEvent) second).backendName);
                    // With no backend registered, nothing is scheduled and the callback receives
                    // an IllegalArgumentException carrying the same text as the warning.
                    if (backend == null) {
                        String format = String.format("Transport backend '%s' is not registered", new Object[]{((SendEvent) second).backendName});
                        logger.warning(format);
                        ((SendCallback) third).onComplete(new IllegalArgumentException(format));
                    } else {
                        // The payload is decorated and wrapped in a BroadcastTask with opcode 6.
                        // The callback gets null as soon as the task is handed to the scheduler,
                        // not when the event is actually sent.
                        EventPayload payload = ((TransportBackendImpl) backend).decorate((EventPayload) fourth);
                        SchedulerHolder holder = eventScheduler.schedulerHolder;
                        BroadcastTask task = new BroadcastTask(eventScheduler, (SendEvent) second, payload, 6);
                        ((Scheduler) holder).schedule(task);
                        ((SendCallback) third).onComplete(null);
                    }
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    ((SendCallback) third).onComplete(e);
                    return;
                }
            // Hides the progress bar (8 is View.GONE). The texts are set only when the title
            // string is non-null and the project view exists, and the HTML body is loaded with a
            // null base URL either way.
            case 5:
                ((NotificationReadActivity) ((BitMatrixParser) first).owner).progressBar.setVisibility(8);
                if (((String) second) != null) {
                    TextView textView = ((NotificationReadActivity) ((BitMatrixParser) first).owner).projectView;
                    if (textView != null) {
                        ((NotificationReadActivity) ((BitMatrixParser) first).owner).titleView.setText((String) second);
                        ((NotificationReadActivity) ((BitMatrixParser) first).owner).projectView.setText((String) third);
                    }
                }
                ((NotificationReadActivity) ((BitMatrixParser) first).owner).webView.loadDataWithBaseURL((String) null, (String) fourth, "text/html", "utf-8", (String) null);
                return;
            case 6:
                // Interprets the escalation response text from the third argument as JSON carrying
                // a "success" flag and an optional "message".
                BitMatrixParser resultHolder = (BitMatrixParser) first;
                resultHolder.getClass();
                ((ProgressBar) second).setVisibility(8);
                String str3 = (String) third;
                int defaultIndex = SeldaTroChatActivity.DEFAULT_INDEX;
                SeldaTroChatActivity activity = (SeldaTroChatActivity) resultHolder.owner;
                activity.getClass();
                int success = 0;
                // A null, blank or unparsable response leaves success at 0 and is treated as a
                // failure. For example, {"success":1} takes the success path, while {"success":0}
                // does not.
                if (str3 != null && !str3.trim().isEmpty()) {
                    try {
                        success = new JSONObject(str3).optInt("success", 0);
                    } catch (JSONException e5) {
                        Log.e("SeldaTroActivityChat", "SeldaTroChat Success parse error: " + e5.getMessage(), e5);
                        success = 0;
                    }
                }
                // On success the waiting panel is hidden and a confirmation dialog is shown with a
                // ViewActionTask of code 16 as its action.
                if (success == 1) {
                    activity.waitingPanel.setVisibility(8);
                    SeldaTroChatActivity.showErrorDialog(activity, "Escalation Received", "Escalation submitted successfully. Team will contact you soon.", new ViewActionTask(16, resultHolder));
                    return;
                }
                ((Button) fourth).setVisibility(0);
                String message = null;
                // The response is parsed a second time for its message. A missing key, blank text
                // or bad JSON gives null, which is passed on to the dialog.
                if (str3 != null && !str3.trim().isEmpty()) {
                    try {
                        message = new JSONObject(str3).optString("message", null);
                    } catch (JSONException e6) {
                        Log.e("SeldaTroActivityChat", "SeldaTroChat Message parse error: " + e6.getMessage(), e6);
                        message = null;
                    }
                }
                SeldaTroChatActivity.showErrorDialog(activity, "Escalation Failed", message, null);
                return;
            case 7:
                // Removes the session from the pending set, starts its release and closes the
                // surface. The fourth argument runs on the default executor only after both the
                // release future and the surface's close future finish.
                SessionRegistry registry = (SessionRegistry) first;
                registry.pendingSessions.remove((CaptureSession) second);
                CameraFuture releaseFuture = registry.releaseSession((CaptureSession) second);
                DeferrableSurface surface = (DeferrableSurface) third;
                surface.close();
                List futures = Arrays.asList(new CameraFuture[]{releaseFuture, FutureChain.wrap(surface.closeFuture)});
                FutureCombiner combiner = new FutureCombiner(new ArrayList(futures), false, ThreadPools.defaultExecutor());
                Runnable runnable = (Runnable) fourth;
                TaskExecutor executor = ThreadPools.defaultExecutor();
                combiner.addListener(runnable, executor);
                return;
            case 8:
                // This branch and the two after it forward one capture callback unchanged to the
                // holder's wrapped CameraCaptureSession.CaptureCallback.
                CaptureCallbackHolder completedHolder = (CaptureCallbackHolder) first;
                ((CameraCaptureSession.CaptureCallback) completedHolder.callback).onCaptureCompleted((CameraCaptureSession) second, (CaptureRequest) third, (TotalCaptureResult) fourth);
                return;
            case 9:
                CaptureCallbackHolder progressedHolder = (CaptureCallbackHolder) first;
                ((CameraCaptureSession.CaptureCallback) progressedHolder.callback).onCaptureProgressed((CameraCaptureSession) second, (CaptureRequest) third, (CaptureResult) fourth);
                return;
            // Any opcode other than 0 to 9 lands here, so for example 10 or -1 is forwarded as
            // onCaptureFailed.
            default:
                CaptureCallbackHolder failedHolder = (CaptureCallbackHolder) first;
                ((CameraCaptureSession.CaptureCallback) failedHolder.callback).onCaptureFailed((CameraCaptureSession) second, (CaptureRequest) third, (CaptureFailure) fourth);
                return;
        }
    }
}
