package app;

import app.adapter.TitledItem;
import app.base.AlertParams;
import app.broadcast.IntentHandler;
import app.broadcast.ResolveTask;
import app.broadcast.TokenSource;
import app.camera.CameraCallbacks;
import app.camera.CameraConfigBuilder;
import app.camera.CameraInfoProvider;
import app.camera.CameraRegistry;
import app.camera.CameraSelectorFactory;
import app.camera.CameraState;
import app.camera.CaptureSettings;
import app.camera.ConfigOption;
import app.camera.ContextState;
import app.camera.DeferrableSurface;
import app.camera.ImageAnalysisConfig;
import app.camera.ImageCaptureConfig;
import app.camera.StateMachine;
import app.camera.ThreadSafeCallback;
import app.capture.CaptureCallbackHolder;
import app.capture.CaptureCompletion;
import app.capture.CaptureInput;
import app.capture.CaptureOutput;
import app.capture.CaptureProcessor;
import app.capture.CaptureRequest2;
import app.capture.CaptureSession;
import app.check.StateChecks;
import app.concurrent.AtomicPromise;
import app.dialog.AlertDialogBuilder;
import app.dispatch.CallbackTask;
import app.dispatch2.FutureChain;
import app.dispatch2.FutureHandle;
import app.dispatch2.ListenableFuture;
import app.dispatch2.TaskRunnable;
import app.executor.ExecutorHolder;
import app.future.CameraFuture;
import app.holder.Dispatcher;
import app.image.ImageResult;
import app.listeners.CameraCaptureCallback;
import app.listeners.DialogActionListener;
import app.provider.SetProvider;
import app.provider.ValueProvider;
import app.runner.CameraStateHolder;
import app.runner.RunnerTask;
import app.runner.StateIdle;
import app.tasks.TaskCompletionSource;
import app.ui.MultiTypeHandler;
import app.ui.MultiTypeHolder;
import app.ui.TaskDispatcher;
import app.util.DialogUtils;
import app.util.FutureResolver;
import app.util.LogUtil;
import app.util.ThreadChecks;
import app.util.ThreadPools;
import app.value.ValueCallback;
import app.value.ValueHolder;
import tracking.GlTextureRenderer;
import tracking.SurfaceCallback;
import tracking.SurfaceFrameListener;
import tracking.SurfaceHolderWrapper;
import tracking.SurfaceSession;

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

/** Runs one of several deferred tasks, selected by {@code kind}, on its two arguments. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first, second;

    public DispatchRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {

            case 0: {
                com.bumptech.glide.manager.t_2 glideTask = (com.bumptech.glide.manager.t_2) this.first;
                ((ThreadSafeCallback) this.second).deliver(glideTask);
                return;
            }

            // The second event is optional and is completed only when present.
            case 1: {
                ((EventItem) this.first).complete();
                EventItem next = (EventItem) this.second;
                if (next != null) next.complete();
                return;
            }

            case 2: {
                EventScheduler eventScheduler = (EventScheduler) this.first;
                ((ThreadSafeCallback) this.second).deliver(eventScheduler);
                return;
            }

            case 3:
                ((MeasurementApp) this.first).onSurfaceRequested((SurfaceRequest) this.second);
                return;

            // An empty array only shows the empty view; the current item list is left as it is.
            case 4: {
                P1_2 p1 = (P1_2) this.first;

                JSONArray jsonArray = (org.json.JSONArray) this.second;

                if (jsonArray.length() == 0) {
                    ((PersonalArchiveActivity) app.seldatro.Z).emptyView.setVisibility(0);
                    ((PersonalArchiveActivity) app.seldatro.Z).emptyView.setText("No Personal Archive Items Found");
                } else {
                    ((PersonalArchiveActivity) app.seldatro.Z).emptyView.setVisibility(8);
                    ((PersonalArchiveActivity) app.seldatro.Z).items.clear();
                    // The list is cleared and refilled in full. An entry missing "id", "FileName"
                    // or "url" is skipped with a log and a toast, and the remaining entries are
                    // still added.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            obj.getString("id");
                            String fileName = obj.getString("FileName");
                            String url = obj.getString("url");
                            TitledItem item = new TitledItem(fileName, url);
                            ((PersonalArchiveActivity) app.seldatro.Z).items.add(item);
                        } catch (JSONException e) {
                            Log.e("PersonalArchiveAPI", "Error parsing archive item", e);
                            Toast.makeText(((PersonalArchiveActivity) app.seldatro.Z), "Error parsing archive item", Toast.LENGTH_SHORT).show();
                        }
                    }
                    ((PersonalArchiveActivity) app.seldatro.Z).adapter.notifyDataSetChanged();
                }
                return;
            }

            // The progress bar is hidden before the failure toast appears.
            case 5: {
                P1_2 p_5 = (P1_2) this.first;
                ((ProgressBar) this.second).setVisibility(View.GONE);
                Toast.makeText((PersonalArchiveActivity) p_5.Z, "Failed to fetch personal archive list", Toast.LENGTH_SHORT).show();
                return;
            }

            case 6: {
                CaptureProcessor processor = (CaptureProcessor) this.first;
                CaptureInput captureInput = (CaptureInput) this.second;
                CaptureOutput output = captureInput.output;

                try {
                    if (output.fileOptions == null) {
                        ProcessedImage image = processor.processInMemory(captureInput);
                        ThreadPools.mainExecutor().execute(new DispatchRunnable(output, 7, image));
                    } else {
                        ImageResult result = processor.processToFile(captureInput);
                        ThreadPools.mainExecutor().execute(new DispatchRunnable(output, 8, result));
                    }
                } catch (FocusListener e) {
                    ThreadPools.mainExecutor().execute(new DispatchRunnable(output, 9, e));
                } catch (OutOfMemoryError e) {
                    FocusListener failure = new FocusListener("Processing failed due to low memory.", e);
                    ThreadPools.mainExecutor().execute(new DispatchRunnable(output, 9, failure));
                } catch (RuntimeException e) {
                    FocusListener failure = new FocusListener("Processing failed.", e);
                    ThreadPools.mainExecutor().execute(new DispatchRunnable(output, 9, failure));
                }
                return;
            }

            // Cases 7 to 9 must run on the main thread. An aborted completion drops the result
            // silently. Otherwise captureFuture must already be done, and the completion is marked
            // complete before the user callback is queued on the callback holder's executor.
            case 7: {
                CaptureCompletion completion = ((CaptureOutput) this.first).completion;
                ThreadChecks.checkMainThread();
                if (!completion.aborted) {
                    StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", completion.captureFuture.isDone());
                    completion.markComplete();
                    CaptureCallbackHolder callbackHolder = completion.callback;
                    ProcessedImage image = (ProcessedImage) this.second;
                    InMemoryResultTask task = new InMemoryResultTask(callbackHolder, image);
                    callbackHolder.executor.execute(task);
                }
                return;
            }

            case 8: {
                CaptureCompletion completion = ((CaptureOutput) this.first).completion;
                ThreadChecks.checkMainThread();
                if (!completion.aborted) {
                    StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", completion.captureFuture.isDone());
                    completion.markComplete();
                    CaptureCallbackHolder callbackHolder = completion.callback;
                    ImageResult result = (ImageResult) this.second;
                    DispatchRunnable task = new DispatchRunnable(callbackHolder, 12, result);
                    callbackHolder.executor.execute(task);
                }
                return;
            }

            case 9: {
                CaptureCompletion completion = ((CaptureOutput) this.first).completion;
                ThreadChecks.checkMainThread();
                if (!completion.aborted) {
                    StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", completion.captureFuture.isDone());
                    completion.markComplete();
                    ThreadChecks.checkMainThread();
                    CaptureCallbackHolder callbackHolder = completion.callback;
                    FocusListener failure = (FocusListener) this.second;
                    DispatchRunnable task = new DispatchRunnable(callbackHolder, 11, failure);
                    callbackHolder.executor.execute(task);
                }
                return;
            }

            // The completion is dropped from the session's pending set.
            case 10: {
                CaptureSession session = (CaptureSession) this.first;
                session.pendingCompletions.remove((CaptureCompletion) this.second);
                return;
            }

            // A null listener ends in IllegalStateException instead of delivering the error to
            // nobody.
            case 11: {
                CaptureResultListener listener = ((CaptureCallbackHolder) this.first).listener;
                if (listener == null) {
                    throw new IllegalStateException("One and only one callback is allowed.");
                }
                listener.onError((FocusListener) this.second);
                return;
            }

            // Both the listener and the result must be non-null, yet only the fact of success is
            // passed on to the listener.
            case 12: {
                CaptureResultListener listener = ((CaptureCallbackHolder) this.first).listener;
                Objects.requireNonNull(listener);
                Objects.requireNonNull((ImageResult) this.second);
                listener.onCaptureSuccess();
                return;
            }

            case 13: {
                IntentHandler receiver = (IntentHandler) this.first;
                Intent intent = (Intent) this.second;
                receiver.handleIntent(intent);
                return;
            }

            // Any exception from the token call goes to the completion source, so the task is
            // always finished with either a result or an error.
            case 14: {
                TaskCompletionSource completion = (TaskCompletionSource) this.second;
                FirebaseMessaging messaging = (FirebaseMessaging) this.first;
                try {
                    completion.setResult(messaging.a());
                } catch (Exception e) {
                    completion.setException(e);
                }
                return;
            }

            // Same rule as case 14: every outcome completes the task.
            case 15: {
                TaskCompletionSource completion = (TaskCompletionSource) this.second;
                TokenSource tokenSource = (TokenSource) this.first;
                try {
                    completion.setResult(tokenSource.fetchToken());
                } catch (Exception e) {
                    completion.setException(e);
                }
                return;
            }

            // get() blocks this thread until the surface terminates. Only a normal termination
            // decrements the open count; the total count is only read.
            case 16: {
                DeferrableSurface surface = (DeferrableSurface) this.first;
                String stackTrace = (String) this.second;
                try {
                    surface.terminationFuture.get();
                    surface.logCounts("Surface terminated", DeferrableSurface.openCount.decrementAndGet(), DeferrableSurface.totalCount.get());
                } catch (Exception ex) {
                    LogUtil.error("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);

                    // closed and useCount are read under the surface lock so the message shows a
                    // consistent pair. The exception is rethrown rather than swallowed.
                    synchronized (surface.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, Boolean.valueOf(surface.closed), Integer.valueOf(surface.useCount)), ex);
                    }
                }
                return;
            }

            case 17: {
                P1_2 holder = (P1_2) this.first;
                ((androidx.lifecycle.A_2) holder.Y).i((ContextState) this.second);
                return;
            }

            // An inactive context ignores state events entirely.
            case 18: {
                ContextState contextState = (ContextState) this.first;
                if (!contextState.active.get()) return;

                StateMachine stateEvent = (StateMachine) this.second;

                CameraStateHolder stateHolder = contextState.stateHolder;
                CameraState state = (CameraState) stateEvent.state;

                // Any closing or closed state resets the holder to IDLE. If it was observing, the
                // pending future is cancelled without interrupting it, and observing is cleared so
                // a later open can start a new chain.
                if (state == CameraState.CLOSING || state == CameraState.CLOSED || state == CameraState.RELEASING || state == CameraState.RELEASED) {

                    stateHolder.updateState(StateIdle.IDLE);
                    if (stateHolder.observing) {
                        stateHolder.observing = false;
                        Future future = (ListenableFuture) stateHolder.pendingFuture;
                        if (future != null) {
                            future.cancel(false);
                            stateHolder.pendingFuture = null;
                        }
                    }
                    return;
                } else if (state == CameraState.OPENING || state == CameraState.OPEN || state == CameraState.PENDING_OPEN) {
                    // An open state starts at most one observation chain; repeated open events
                    // while observing are ignored.
                    if (stateHolder.observing) return;
                    stateHolder.updateState(StateIdle.IDLE);
                    ArrayList arrayList = new ArrayList();
                    CameraCallbacks callbacks = (CameraCallbacks) stateHolder.cameraInfo;
                    ListenableFuture listenableFuture = ListenableFuture.from(FutureResolver.getFuture(new ResolveTask(stateHolder, callbacks, arrayList, 2)));
                    FutureHandle hndl1 = FutureChain.transform(listenableFuture, new RunnerTask(stateHolder), ThreadPools.directExecutor());
                    ListenableFuture hndl2 = FutureChain.transform(hndl1, new Dispatcher(10, new RunnerTask(stateHolder)), ThreadPools.directExecutor());
                    // pendingFuture is stored before the listener is attached, so a close event
                    // can cancel the chain at any point after this.
                    stateHolder.pendingFuture = hndl2;
                    CallbackTask completionTask = new CallbackTask(stateHolder, arrayList, callbacks, 23, (byte) 0);
                    TaskRunnable taskRunnable = new TaskRunnable(hndl2, 0, completionTask);
                    hndl2.addListener(taskRunnable, ThreadPools.directExecutor());
                    // observing is set only after the chain and its listener exist.
                    stateHolder.observing = true;
                }
                return;
            }

            case 19: {
                Dispatcher dispatcher = (Dispatcher) this.first;
                // A missing "msg" falls back to a generic error text.
                String message = ((JSONObject) this.second).optString("msg", "Error occurred while getting information.");
                DialogUtils.showCloseDialog((PoolInfoDetailsActivity) dispatcher.target, "", message);
                return;
            }

            case 20: {
                String t = (String) this.second;
                TaskDispatcher td = (TaskDispatcher) this.first;
                AddPoolMemberActivity activity = (AddPoolMemberActivity) td.payload;
                AddPoolMemberActivity activity2 = (AddPoolMemberActivity) td.payload;
                try {
                    JSONObject response = new JSONObject((String) t);
                    // Success is accepted as either "success": 1 or "Success": true; anything else
                    // counts as failure.
                    boolean success = response.optInt("success", 0) == 1 || response.optBoolean("Success", false);
                    String message = response.optString("message", "Something went wrong");
                    // The submit button and progress bar are restored on every path, including an
                    // unparseable response.
                    activity2.submitButton.setVisibility(View.VISIBLE);
                    activity2.progressBar.setVisibility(View.GONE);

                    if (success) {
                        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                        AlertParams params = (AlertParams) builder.params;
                        params.title = "Success";
                        params.message = "Pool member added successfully!";
                        builder.setPositiveButton("CLOSE", new DialogActionListener(activity, 2));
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

            // future.get() blocks until the camera provider is ready. Any failure from here on is
            // only printed, so the screen is left without a bound camera.
            case 21: {
                CameraFaceCaptureActivity activity = (CameraFaceCaptureActivity) this.first;
                Future future = (CameraFuture) this.second;
                try {
                    ProcessCameraProvider cameraProvider = (ProcessCameraProvider) future.get();
                    // This call on the provider comes before any use case is built or bound.
                    cameraProvider.d();

                    MultiTypeHolder previewBuilder = new MultiTypeHolder(2);
                    CameraConfigBuilder previewConfig = new CameraConfigBuilder(CameraSelectorFactory.from((CameraInfoProvider) previewBuilder.value));

                    CameraRegistry.validate(previewConfig);

                    PreviewUseCase previewUseCase = new PreviewUseCase(previewConfig);
                    previewUseCase.surfaceExecutor = PreviewUseCase.DEFAULT_EXECUTOR;

                    previewUseCase.setSurfaceProvider(activity.previewView.getSurfaceProvider());

                    TaskDispatcher captureBuilder = new TaskDispatcher(1);
                    // The requested capture resolution is 720 wide by 960 high, a portrait 3:4
                    // frame.
                    Size size = new Size(720, 960);
                    ConfigOption configOption = ImageCaptureConfig.TARGET_RESOLUTION;
                    ((CameraInfoProvider) captureBuilder.payload).put(configOption, size);
                    ConfigOption modeOption = CaptureSettings.MODE_OPTION;
                    Integer mode = 1;
                    ((CameraInfoProvider) captureBuilder.payload).put(modeOption, mode);

                    activity.imageCapture = captureBuilder.build();


                    MultiTypeHandler analysisSettings = new MultiTypeHandler(1);
                    ConfigOption analysisOpt = ImageAnalysisConfig.STRATEGY_OPTION;
                    Integer strategy = 0;
                    ((CameraInfoProvider) analysisSettings.target).put(analysisOpt, strategy);


                    ImageAnalysisConfig imgAnalysisCfg = new ImageAnalysisConfig(CameraSelectorFactory.from((CameraInfoProvider) analysisSettings.target));
                    CameraRegistry.validate(imgAnalysisCfg);

                    CameraBinding imgAnalysis = new CameraBinding(imgAnalysisCfg);
                    ExecutorService analysisExecutor = activity.analysisExecutor;
                    CameraCaptureCallback analyzer = new CameraCaptureCallback(activity);

                    // The analyzer is replaced under analyzerLock. notifyActive runs only when the
                    // first analyzer is set, not on replacement.
                    synchronized (imgAnalysis.analyzerLock) {
                        imgAnalysis.analyzerSlot.set(analysisExecutor, new ExecutorTask(0, analyzer));
                        if (imgAnalysis.analyzer == null) {
                            imgAnalysis.notifyActive();
                        }
                        imgAnalysis.analyzer = analyzer;
                    }

                    // Preview, capture and analysis are bound together to the activity's
                    // lifecycle.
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
                // optString gives an empty string when "Results" is missing, so the stored JSON
                // may be empty.
                String result = obj.optString("Results");
                ((OwnerPortalActivity) mth.target).unitListJson = result;
                return;
            }

            case 23: {
                CaptureRequest2 hook = new CaptureRequest2((SurfaceSession) this.first, 2, (SurfaceHolderWrapper) this.second);
                SurfaceHolderWrapper holder = (SurfaceHolderWrapper) this.second;
                ExecutorHolder executor = ((SurfaceSession) this.first).executor;

                boolean x;
                synchronized (holder.lock) {
                    holder.callbackExecutor = executor;
                    holder.closeCallback = hook;
                    x = holder.closeRequested;

                } if (x) holder.dispatchClose();

                Surface surface2 = ((SurfaceHolderWrapper) this.second).surface;
                GlTextureRenderer gl = ((SurfaceSession) this.first).renderer;
                gl.ensureInitialized(true);
                gl.checkThread();
                HashMap renderObj = gl.outputSurfaces;
                // The surface is registered with NO_SURFACE only when absent, so an existing entry
                // for the same surface keeps its value.
                if (!renderObj.containsKey(surface2))
                    renderObj.put(surface2, GlTextureRenderer.NO_SURFACE);

                ((SurfaceSession) this.first).outputs.put((SurfaceHolderWrapper) this.second, (Surface) surface2);
                return;
            }

            case 24: {
                SurfaceCallback cm = (SurfaceCallback) this.second;
                SurfaceSession sess = (SurfaceSession) this.first;
                sess.callbacks.add(cm);
                return;
            }

            // inputCount counts every surface request served by this session.
            case 25: {
                SurfaceSession session = ((SurfaceSession) this.first);
                session.inputCount++;
                GlTextureRenderer textureRenderer = session.renderer;
                textureRenderer.ensureInitialized(true);
                textureRenderer.checkThread();
                int x1 = textureRenderer.textureId;

                // The texture takes the renderer's texture id, so the renderer must be initialized
                // first. Its buffer matches the requested resolution; for example, 1280x720 gives
                // 1280x720 buffers.
                SurfaceTexture texture = new SurfaceTexture(x1);
                SurfaceRequest request = (SurfaceRequest) this.second;
                int width = request.resolution.getWidth();
                int height = request.resolution.getHeight();
                texture.setDefaultBufferSize(width, height);

                Surface surface = new Surface(texture);
                SurfaceFrameListener frameListener = new SurfaceFrameListener(session, texture, surface);
                request.provideSurface(surface, session.executor, frameListener);

                // Frame callbacks arrive on the session's handler thread.
                texture.setOnFrameAvailableListener(session, session.handler);
                return;
            }

            // The promise held in the reference is completed with a close event for this holder.
            case 26: {
                SurfaceHolderWrapper holder1 = (SurfaceHolderWrapper) this.first;
                AtomicReference reference = (AtomicReference) this.second;
                Object pending = reference.get();
                AtomicPromise promise = (AtomicPromise) pending;
                AdapterList closeEvent = new AdapterList(holder1);
                promise.set(closeEvent);
                return;
            }

            // A provider accepts a value only once; a second call throws.
            case 27: {

                ValueProvider valueProvider = (ValueProvider) this.first;
                ValueHolder valueHolder = (ValueHolder) this.second;

                if (valueProvider.delegate != ValueProvider.UNSET)
                    throw new IllegalStateException("provide() can be called only once.");
                ValueCallback valueCallback;
                // The pending callback is taken and cleared, and the delegate is set, in one
                // locked step. onProvided then runs outside the lock.
                synchronized (valueProvider) {
                    valueCallback = valueProvider.pendingCallback;
                    valueProvider.pendingCallback = null;
                    valueProvider.delegate = valueHolder;
                }
                valueCallback.onProvided(valueHolder);
                return;
            }

            // While values is still null, the holder itself is queued in providers. Once values
            // exists, the holder's value is resolved now and added directly.
            case 28: {

                SetProvider setProvider = (SetProvider) this.first;
                ValueHolder valueHolder2 = (ValueHolder) this.second;

                // Until the values are collected, the provider itself is queued.
                Object value = valueHolder2;
                synchronized (setProvider) {
                    Set targetSet;
                    if (setProvider.values == null) {
                        targetSet = setProvider.providers;
                    } else {
                        targetSet = setProvider.values;
                        value = valueHolder2.get();
                    }
                    targetSet.add(value);
                }
                return;
            }

            default:
                ((PreviewView) ((MultiTypeHolder) this.first).value).n0.c((SurfaceRequest) this.second);
                return;
        }
    }
}
