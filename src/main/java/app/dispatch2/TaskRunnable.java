/*
 * Packs many unrelated deferred jobs into one Runnable. The constructor fixes an integer kind, and
 * run switches on it, casting target and payload to whatever types that kind expects. Kinds 0 to 2
 * hand a finished future's value or failure to a listener. Kinds 4 to 17 do measurement work such
 * as first-time startup, consent and trigger bookkeeping and service callbacks, usually after a
 * checkOnWorker call. Kinds 18 and 19 drain queues, 20 to 27 drive task continuations and listener
 * callbacks, and 28 and the default case handle camera preview and barcode results. The two object
 * slots are the only state, and toString also depends on kind.
 */
package app.dispatch2;

import async.TrustedFuture;

import app.callback.ScanResult;

import base.Component;
import base.StringHolder;
import base.ValueNode;

import binder.BaseProxy;

import app.broadcast.ReceiverDispatcher;

import callback.ResultHandler;

import camera.ErrorDialogRunnable;

import check.Checks;

import app.ui.ConsentCheck;
import app.ui.MultiTypeHandler;

import compat.ReceiverApi26;
import compat.ReceiverApi33;

import context.DefaultContext;

import dispatch.Dispatcher;
import dispatch.ErrorLogger;

import exec.DirectExecutor;

import format.LogHelper;

import future.ListenableResult;

import instant.InstantAppCheck;

import lifecycle.ResultObserver;

import loader.PendingRequest;

import loading.HolderSlot;

import measurement.AppConfig;
import measurement.AppInitParams;
import measurement.AppLogger;
import measurement.AppManager;
import measurement.AppMeasurementImpl;
import measurement.AppPrefs;
import measurement.AppRecord;
import measurement.AppSettings;
import measurement.AuxStore;
import measurement.BatchState;
import measurement.ConsentSettings;
import measurement.ConsentStatus;
import measurement.ConsentTask;
import measurement.ConsentType;
import measurement.DmaConsent;
import measurement.EventScheduler;
import measurement.ExecutorTask;
import measurement.FirstOpenStore;
import measurement.FlagConstants;
import measurement.InstallReferrerParams;
import measurement.LogWriter;
import measurement.MeasurementServiceBinder;
import measurement.PackageHelper;
import measurement.PendingEvent;
import measurement.PrefListener;
import measurement.ResultFuture;
import measurement.ScheduleTask;
import measurement.ScreenInfo;
import measurement.ServiceConnector;
import measurement.ServiceManager;
import measurement.ServiceTask;
import measurement.ThreadTask;
import measurement.TriggerUri;
import measurement.UploadManager;
import measurement.UploadQueue;
import measurement.WorkerThread;

import queue.WorkQueue;

import scan.CameraController;
import scan.CameraFuture;

import scanner.CameraHolder;
import scanner.CameraInfo;
import scanner.PreviewController;
import scanner.PreviewHost;

import serial.SerialQueue;

import strict.StrictRunner;

import task.BundleTask;

import tasks.CompleteListener;
import tasks.CompletionTarget;
import tasks.ContinuationCompletion;
import tasks.ContinuationRunner;
import tasks.DefaultExecutors;
import tasks.FailureListener;
import tasks.PendingTask;
import tasks.SuccessChain;
import tasks.SuccessListener;
import tasks.TaskException;

import text.ToStringFactory;

import threads.ThreadCheck;

import transform.TransformOp;

import app.util.FutureUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.cyrarel.blackstonemanagement.BarcodeScannerActivity;
import com.cyrarel.blackstonemanagement.BlackstoneIdActivity;
import com.google.android.gms.internal.measurement.F_2;
import com.google.android.gms.internal.measurement.I_2;
import com.google.android.gms.internal.measurement.K_2;
import com.google.android.gms.internal.measurement.P1_2;
import com.google.android.gms.internal.measurement.Z_2;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

/**
 * Runnable whose work is chosen by {@code kind}; {@code target} and {@code payload} hold its operands.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch taken by run and by toString and never changes after construction. Values
     * 0 through 28 each have their own case; any other value reaches the default branch, which
     * expects a CameraFuture in target and a ScanResult in payload.
     */
    public final int kind;
    /**
     * The object a kind acts on, such as a queue, scheduler, listener holder or service manager.
     * Its type is implied by kind alone, and each case casts it without checking, so a mismatch
     * shows up as a ClassCastException inside run.
     */
    public Object target;
    /**
     * The second operand, usually the value, task or request being delivered. Kinds 18 and 19
     * overwrite it with each task they take from their queue, and drainExecutorQueue sets it back
     * to null after every task it runs.
     */
    public Object payload;

    /**
     * Both operand slots start null. Every kind in run casts and dereferences target or payload,
     * so both public fields must be filled before run is called.
     */
    public TaskRunnable(int kind) {
        this.kind = kind;
    }

    /**
     * The argument order is reversed compared with the four-argument constructor: the first
     * argument becomes payload and the third becomes target. For example new TaskRunnable(task,
     * 20, runner) puts task in payload and runner in target, which is the layout runContinuation
     * reads.
     */
    public TaskRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    /**
     * Stores the operands in declaration order, target first and payload second.
     */
    public TaskRunnable(int kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Builds the kind-5 job: the referrer parameters become target and the binder becomes payload,
     * matching the casts to InstallReferrerParams and I_2 in run.
     */
    public TaskRunnable(InstallReferrerParams worker, I_2 installReferrerClient, ServiceConnection listener) {
        this.kind = 5;
        this.payload = installReferrerClient;
        this.target = worker;
    }

    /**
     * Builds the kind-18 worker for a SerialQueue. Payload stays null until drainExecutorQueue
     * polls a task, so toString reports the queue state rather than a running task until then.
     */
    public TaskRunnable(SerialQueue queue) {
        this.kind = 18;
        this.target = queue;
    }

    // On an Error the queue is put back into its idle state before rethrowing.
    private final void runGuarded() {
        try {
            drainExecutorQueue();
            return;
        } catch (Error e) {
            // The reset takes the same queue lock that drainExecutorQueue uses for every read and
            // write of state. Without it the state would stay 4 after the Error, and every later
            // drain would see 4 and return at once, leaving queued tasks unrun.
            synchronized (((SerialQueue) this.target).queue) {
                ((SerialQueue) this.target).state = 1;
            }
            // The Error is rethrown unchanged only after the reset, so the thread still sees the
            // failure while the queue can be claimed again.
            throw e;
        }
    }

    // Runs queued tasks; after 16 runs it hands itself back to the dispatcher if one is needed.
    private final void drainQueue() {
        // Counts tasks run during this call. It is never reset, so once it reaches 16 every
        // further task triggers the needsDispatch check, not just every sixteenth one.
        int runs = 0;
        while (true) {
            // Payload must already hold the first task when this starts; later tasks are placed
            // there at the bottom of the loop before the next pass.
            try {
                ((Runnable) this.payload).run();
            } catch (Throwable th) {
                // A failing task is reported and swallowed, so one bad task does not stop the
                // tasks queued behind it.
                ErrorLogger.handleException(DefaultContext.INSTANCE, th);
            }
            WorkQueue queue = (WorkQueue) this.target;
            // A null from nextTask ends both the loop and this worker; nothing further is
            // dispatched.
            Runnable next = queue.nextTask();
            if (next == null) {
                return;
            }
            this.payload = next;
            // Example: with 20 tasks queued, tasks 1 to 16 run back to back. After the 16th, task
            // 17 is already in payload and runs reaches 16; if the dispatcher reports
            // needsDispatch, this runnable is handed back to it and returns, so other work can
            // interleave.
            if (++runs >= 16) {
                Dispatcher dispatcher = queue.target;
                if (dispatcher.needsDispatch()) {
                    // Passing this same object keeps payload intact, so the resumed run starts
                    // with the task already removed from the queue instead of losing it.
                    dispatcher.dispatch(queue, this);
                    return;
                }
            }
        }
    }

    /**
     * Kind 20: applies the runner's continuation to the finished task in payload and settles the
     * runner's completion with the outcome. A canceled source task cancels the completion without
     * calling the continuation at all.
     */
    private final void runContinuation() {
        if (((PendingTask) this.payload).canceled) {
            ((ContinuationRunner) this.target).completion.setCanceled();
            return;
        }
        Object result;
        try {
            // The continuation receives the whole task, not its result, so it decides for itself
            // how to treat a failed source task.
            result = ((ContinuationRunner) this.target).continuation.then((PendingTask) this.payload);
        } catch (TaskException e) {
            // A TaskException is unwrapped when its cause is an Exception, so the completion
            // records the original error; a null or non-Exception cause leaves the wrapper itself
            // as the failure.
            if (e.getCause() instanceof Exception) {
                ((ContinuationRunner) this.target).completion.setException((Exception) e.getCause());
                return;
            }
            ((ContinuationRunner) this.target).completion.setException(e);
            return;
        } catch (Exception e) {
            ((ContinuationRunner) this.target).completion.setException(e);
            return;
        }
        ((ContinuationRunner) this.target).completion.setResult(result);
    }

    /**
     * Kind 21: like kind 20, but the continuation returns another task and the runner's outcome
     * follows that task instead of a plain value. There is no canceled check on the source task
     * here; the continuation sees it as it is.
     */
    private final void runChainedContinuation() {
        ContinuationRunner runner = (ContinuationRunner) this.target;
        PendingTask next;
        try {
            next = (PendingTask) runner.continuation.then((PendingTask) this.payload);
        } catch (TaskException e) {
            if (e.getCause() instanceof Exception) {
                runner.completion.setException((Exception) e.getCause());
                return;
            }
            runner.completion.setException(e);
            return;
        } catch (Exception e) {
            runner.completion.setException(e);
            return;
        }
        // A null task offers nothing to listen to, so the runner is failed with a
        // NullPointerException instead of waiting on it.
        if (next == null) {
            runner.fail(new NullPointerException("Continuation returned null"));
            return;
        }
        // The runner is registered as success, failure and completion listener on
        // DefaultExecutors.IMMEDIATE, so however the returned task settles, the runner hears of
        // it. notifyCompletion is called only after all three are registered.
        DirectExecutor direct = DefaultExecutors.IMMEDIATE;
        next.addSuccessListener(direct, runner);
        next.addFailureListener(direct, runner);
        ContinuationCompletion completion = new ContinuationCompletion(direct, (CompletionTarget) runner);
        next.listenerQueue.add(completion);
        next.notifyCompletion();
    }

    /**
     * Kind 22: hands the finished task itself to a CompleteListener. The null check and the call
     * happen under the delegate lock, so they see the same listener value as any code that changes
     * it under that lock.
     */
    private final void notifySuccessListener() {
        synchronized (((ContinuationCompletion) this.target).delegate) {
            CompleteListener listener = (CompleteListener) ((ContinuationCompletion) this.target).listener;
            if (listener != null) {
                listener.onComplete((PendingTask) this.payload);
            }
        }
    }

    /**
     * Kind 23: passes the task's exception to a FailureListener under the delegate lock. The task
     * is expected to have failed; the exception goes through Checks.requireNonNull before the
     * listener sees it.
     */
    private final void notifyFailureListener() {
        synchronized (((ContinuationCompletion) this.target).delegate) {
            FailureListener listener = (FailureListener) ((ContinuationCompletion) this.target).listener;
            if (listener != null) {
                Exception e = ((PendingTask) this.payload).getException();
                Checks.requireNonNull(e);
                listener.onFailure(e);
            }
        }
    }

    /**
     * Kind 24: passes the task's result, not the task, to a SuccessListener under the delegate
     * lock. A null listener means nothing is delivered and no result is read.
     */
    private final void notifyResultListener() {
        synchronized (((ContinuationCompletion) this.target).delegate) {
            SuccessListener listener = (SuccessListener) ((ContinuationCompletion) this.target).listener;
            if (listener != null) {
                listener.onSuccess(((PendingTask) this.payload).getResult());
            }
        }
    }

    /**
     * Kind 25: feeds the completed task's result to the SuccessChain stored as the completion's
     * delegate, then makes the completion follow the task it returns. Unlike kinds 20 and 21, a
     * CancellationException from the chain cancels the completion instead of recording it as a
     * failure.
     */
    private final void chainTaskResult() {
        ContinuationCompletion completion = (ContinuationCompletion) this.target;
        PendingTask t;
        try {
            t = ((SuccessChain) completion.delegate).then(((PendingTask) this.payload).getResult());
        } catch (TaskException e) {
            if (e.getCause() instanceof Exception) {
                // As in the other continuation kinds, a TaskException with an Exception cause
                // fails with that cause; any other TaskException fails with itself.
                completion.fail((Exception) e.getCause());
                return;
            }
            completion.fail(e);
            return;
        } catch (CancellationException e) {
            completion.cancel();
            return;
        } catch (Exception e) {
            completion.fail(e);
            return;
        }
        // As in kind 21, a null returned task becomes a NullPointerException failure rather than a
        // listener registration.
        if (t == null) {
            completion.fail(new NullPointerException("Continuation returned null"));
            return;
        }
        DirectExecutor direct = DefaultExecutors.IMMEDIATE;
        t.addSuccessListener(direct, completion);
        t.addFailureListener(direct, completion);
        ContinuationCompletion cont = new ContinuationCompletion(direct, (CompletionTarget) completion);
        t.listenerQueue.add(cont);
        t.notifyCompletion();
    }

    /**
     * Kind 26: runs the Callable in target and stores its value or failure in the task in payload.
     * Checked and unchecked exceptions are stored as they are; any other Throwable, such as an
     * Error, is wrapped in a RuntimeException so the task still records an Exception and nothing
     * propagates.
     */
    private final void runCallableTask() {
        PendingTask task = (PendingTask) this.payload;
        try {
            task.setResult(((Callable) this.target).call());
            return;
        } catch (Exception e) {
            task.setException(e);
            return;
        } catch (Throwable th) {
            task.setException(new RuntimeException(th));
            return;
        }
    }

    /**
     * Kind 27: runs the runnable in payload, first installing a StrictMode thread policy when
     * strictEnabled is set. That policy detects network access and kills the process on a
     * violation. Any Throwable from the runnable goes to the runner's error handler instead of
     * propagating.
     */
    private final void runWithStrictPolicy() {
        StrictRunner runner = (StrictRunner) this.target;
        if (runner.strictEnabled) {
            // The policy applies to the current thread, and nothing in this method resets it after
            // the runnable returns.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
        }
        try {
            ((Runnable) this.payload).run();
        } catch (Throwable t) {
            runner.errorHandler.report(t);
        }
    }

    /**
     * Kind 28: passes the Camera in payload, paired with the index stored on the
     * ErrorDialogRunnable, to the preview host of its CameraHolder. A null Camera yields a null
     * argument rather than a CameraInfo wrapping null.
     */
    private final void setupCameraPreview() {
        ErrorDialogRunnable runnable = (ErrorDialogRunnable) this.target;
        PreviewHost host = ((CameraHolder) runnable.target).preview;
        int idx = runnable.index;
        Camera camera = (Camera) this.payload;
        host.setupCameraPreview(camera == null ? null : new CameraInfo(camera, idx));
    }

    /**
     * Serial worker loop. It claims the queue by moving state to 4, then polls and runs tasks one
     * at a time until the queue is empty, when state goes back to 1. A second worker that finds
     * state 4 returns at once, so while state stays 4 only one worker drains the queue.
     */
    public void drainExecutorQueue() {
        // Records that this call has already claimed the queue, so the state check and the
        // runCount increment happen once per call rather than once per task.
        boolean running = false;
        // Interrupts seen between tasks are cleared so a task does not inherit an earlier task's
        // interrupt; they are gathered here and restored once in the finally block.
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((SerialQueue) this.target).queue) {
                    if (!running) {
                        SerialQueue currentQueue = (SerialQueue) this.target;
                        if (currentQueue.state == 4) {
                            return;
                        }
                        // runCount counts drains started, one per successful claim, not tasks
                        // executed.
                        currentQueue.runCount += 1L;
                        currentQueue.state = 4;
                        running = true;
                    }
                    // The poll and the return to state 1 sit in the same locked block as the
                    // claim, so no other code holding this lock can see an empty queue while state
                    // is still 4.
                    if ((this.payload = (Runnable) ((SerialQueue) this.target).queue.poll()) == null) {
                        ((SerialQueue) this.target).state = 1;
                        return;
                    }
                }
                // Thread.interrupted both reads and clears the flag; the OR keeps any interrupt
                // seen across all tasks of this drain.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    // Only RuntimeExceptions are logged and skipped. An Error leaves the loop, and
                    // for kind 18 runGuarded then resets the queue state before rethrowing it.
                    SerialQueue.LOG.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) this.payload, e);
                } finally {
                    // Clearing payload after each task drops the reference to the finished task
                    // and lets toString show the queue state again.
                    this.payload = null;
                }
            }
        } finally {
            if (interrupted) {
                // Restores the interrupt status that was cleared between tasks, so the thread's
                // owner still sees it.
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    // Kind 0: copies a finished future's outcome into a ResultSupplier. getDone is
                    // used, so the future in payload is expected to be complete when this runs.
                    ResultSupplier syncer = (ResultSupplier) this.target;
                    Object res;
                    done: {
                        Throwable failure;
                        try {
                            res = FutureChain.getDone((Future) this.payload);
                            break done;
                        } catch (ExecutionException e) {
                            failure = e;
                            // An ExecutionException is unwrapped to its cause; only when the cause
                            // is null is the ExecutionException itself reported as the failure.
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                syncer.setFailure(cause);
                                return;
                            }
                        } catch (RuntimeException | Error e) {
                            // Runtime exceptions and errors thrown while reading, including a
                            // CancellationException, are passed on as the failure unchanged.
                            failure = e;
                        }
                        syncer.setFailure(failure);
                        return;
                    }
                    syncer.setValue(res);
                    return;
                }
            case 1:
                {
                    // Kind 1: reacts to completion of the trigger-registration future in payload.
                    // A failure goes to onFailure with any ExecutionException unwrapped to its
                    // cause; success updates the EventScheduler on its worker thread. The future's
                    // value itself is not used.
                    ResultFuture rf = (ResultFuture) this.target;
                    Future fut = (Future) this.payload;
                    if (fut instanceof TrustedFuture) {
                        ((TrustedFuture) fut).getClass();
                    }
                    done: {
                        Throwable cause;
                        try {
                            FutureUtil.getDone(fut);
                            break done;
                        } catch (ExecutionException e) {
                            cause = e.getCause();
                        } catch (RuntimeException | Error e) {
                            cause = e;
                        }
                        rf.onFailure(cause);
                        return;
                    }
                    EventScheduler mgr = (EventScheduler) rf.target;
                    mgr.checkOnWorker();
                    // With STORE_TRIGGER_URIS on, the trigger's timestamp is saved under its id
                    // before the queue is flushed, so kind 8 later skips that trigger unless a
                    // newer timestamp is reported. put replaces any timestamp already stored for
                    // that id.
                    boolean enabled = ((AppMeasurementImpl) mgr.owner).settings.isFlagEnabled(null, FlagConstants.STORE_TRIGGER_URIS);
                    TriggerUri trig = (TriggerUri) rf.payload;
                    if (enabled) {
                        Component comp = (EventScheduler) rf.target;
                        SparseArray pending = comp.appPrefs().triggerTimestamps();
                        pending.put(trig.id, trig.timestamp);
                        comp.appPrefs().setTriggerTimestamps(pending);
                        // registering is cleared and retries reset to 1 before flushQueue, so the
                        // flush runs with the registration marked finished.
                        mgr.registering = false;
                        mgr.retries = 1;
                        AppLogger logger = mgr.logger();
                        String uri = trig.uri;
                        logger.debug.logValue("Successfully registered trigger URI", uri);
                        mgr.flushQueue();
                    } else {
                        // Without the flag nothing is stored, but registering is still cleared and
                        // the queue flushed before the debug log.
                        mgr.registering = false;
                        mgr.flushQueue();
                        AppLogger logger = mgr.logger();
                        String uri = trig.uri;
                        logger.debug.logValue("registerTriggerAsync ran. uri", uri);
                    }
                    return;
                }
            case 2:
                try {
                    // Kind 2: forwards the result of the ListenableResult in payload to the
                    // handle's listener. A CancellationException cancels the handle, an
                    // ExecutionException passes its cause to onError, and any other exception
                    // propagates; in every case the finally block clears pending.
                    BaseFuture handle = (FutureHandle) this.target;
                    Object value = FutureChain.getResult((ListenableResult) this.payload);
                    ResultHandler handlerListener = handle.listener;
                    // A null listener means the value is dropped, though pending is still cleared.
                    if (handlerListener != null) {
                        handlerListener.onValue(value);
                    }
                } catch (CancellationException e) {
                    ((FutureHandle) this.target).cancel(false);
                } catch (ExecutionException e) {
                    BaseFuture handle = (FutureHandle) this.target;
                    Throwable cause = e.getCause();
                    ResultHandler handlerListener = handle.listener;
                    if (handlerListener != null) {
                        handlerListener.onError(cause);
                    }
                } finally {
                    ((FutureHandle) this.target).pending = null;
                }
                return;
            case 3:
                {
                    // Kind 3 always throws: it wraps the RuntimeException in target in a new one
                    // whose message names the transformation's key, so the crash shows which
                    // transformation failed.
                    String msg = "Transformation " + ((TransformOp) this.payload).key() + " crashed with exception.";
                    RuntimeException base = (RuntimeException) this.target;
                    throw new RuntimeException(msg, base);
                }
            case 4:
                {
                    ((ExecutorTask) this.payload).ensureReady();
                    // Kind 4: on the main thread this same runnable is posted to the task's
                    // scheduler instead of running the batch here; only a run off the main thread
                    // executes it.
                    if (ThreadCheck.isMainThread()) {
                        ((ExecutorTask) this.payload).scheduler().post(this);
                    } else {
                        // scheduledAt is read and zeroed before execute, so a repeat run before
                        // the batch is scheduled again sees 0 and skips execute.
                        boolean hasWork = ((BatchState) this.target).scheduledAt != 0L;
                        ((BatchState) this.target).scheduledAt = 0L;
                        if (hasWork) {
                            ((BatchState) this.target).execute();
                        }
                    }
                    return;
                }
            case 5:
                {
                    // Kind 5: on the worker thread, queries the binder in payload with a bundle
                    // holding the package name, and logs a null reply or a failure.
                    InstallReferrerParams worker = (InstallReferrerParams) this.target;
                    MultiTypeHandler dispatcher = worker.handler;
                    AppMeasurementImpl svc = (AppMeasurementImpl) dispatcher.owner;
                    WorkerThread m = svc.scheduler;
                    AppMeasurementImpl.ensureInit(m);
                    m.checkOnWorker();
                    I_2 binder = (I_2) this.payload;
                    AppLogger logger = svc.logger;
                    // A null binder means no query is made and only a warning is logged.
                    if (binder != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("package_name", worker.packageName);
                        try {
                            BaseProxy proxy = (K_2) binder;
                            Parcel data = proxy.obtainParcel();
                            F_2.c(data, bundle);
                            // The reply parcel is recycled once its bundle has been read.
                            Parcel reply = proxy.transact(data, 1);
                            Bundle vals = (Bundle) F_2.a(reply, Bundle.CREATOR);
                            reply.recycle();
                            if (vals == null) {
                                AppMeasurementImpl.ensureInit(logger);
                                logger.error.log("Install Referrer Service returned a null response");
                            }
                        } catch (Exception e) {
                            AppMeasurementImpl.ensureInit(logger);
                            // Any exception from the exchange, including a RemoteException, is
                            // logged by its message and not rethrown.
                            String msg = e.getMessage();
                            logger.error.logValue("Exception occurred while retrieving the Install Referrer", msg);
                        }
                    } else {
                        AppMeasurementImpl.ensureInit(logger);
                        logger.warning.log("Attempting to use Install Referrer Service while it is not initialized");
                    }
                    WorkerThread sched = ((AppMeasurementImpl) dispatcher.owner).scheduler;
                    AppMeasurementImpl.ensureInit(sched);
                    sched.checkOnWorker();
                    throw new IllegalStateException("Unexpected call on client side");
                }
            case 6:
                {
                    // Kind 6: one-time startup on the worker thread. It builds the upload, config,
                    // app and service managers, initialises the helper, prefs and config, resolves
                    // storage and DMA consent, registers receivers and listeners and, when
                    // uploading is possible, reconciles stored app ids and starts the service
                    // link. initDone is set only at the very end.
                    AppMeasurementImpl appImpl = (AppMeasurementImpl) this.target;
                    WorkerThread sch = appImpl.scheduler;
                    AppMeasurementImpl.ensureInit(sch);
                    sch.checkOnWorker();
                    // Each manager is created and stored on appImpl before later steps read it
                    // through appImpl.config() or serviceManager().
                    UploadManager upMgr = new UploadManager(appImpl);
                    upMgr.setUp();
                    appImpl.uploadManager = upMgr;
                    AppInitParams settings = (AppInitParams) this.payload;
                    // The caller's version is copied into the fresh config with the counter zeroed
                    // and no session key, before initialize runs.
                    long threshold = settings.version;
                    AppConfig appConfigLocal = new AppConfig(appImpl);
                    appConfigLocal.counter = 0L;
                    appConfigLocal.sessionKey = null;
                    appConfigLocal.version = threshold;
                    appConfigLocal.initialize();
                    appImpl.config = appConfigLocal;
                    AppManager mgr = new AppManager(appImpl);
                    mgr.initialize();
                    appImpl.appManager = mgr;
                    ServiceManager svc = new ServiceManager(appImpl);
                    svc.initialize();
                    appImpl.serviceManager = svc;
                    PackageHelper ph = appImpl.helper;
                    // Each of these three components throws IllegalStateException if already
                    // initialised, and otherwise bumps the shared initCount once, which is
                    // compared with componentCount further down.
                    if (ph.initialized) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    ph.onInitialize();
                    ((AppMeasurementImpl) ph.owner).initCount.incrementAndGet();
                    ph.initialized = true;
                    AppPrefs pref = appImpl.prefs;
                    if (pref.initialized) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    pref.openPrefs();
                    ((AppMeasurementImpl) pref.owner).initCount.incrementAndGet();
                    pref.initialized = true;
                    AppConfig cfg = appImpl.config;
                    if (cfg.initialized) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    cfg.loadConfig();
                    ((AppMeasurementImpl) cfg.owner).initCount.incrementAndGet();
                    cfg.initialized = true;
                    AppLogger logger = appImpl.logger;
                    AppMeasurementImpl.ensureInit(logger);
                    Long ver = 106000L;
                    LogWriter writer = logger.info;
                    writer.logValue("App measurement initialized, version", ver);
                    AppMeasurementImpl.ensureInit(logger);
                    writer.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                    String gmpAppId = appConfigLocal.debugAppId();
                    // The debug-app hint is logged only when appImpl.packageName is empty; which
                    // hint appears depends on whether the helper treats this app id as the debug
                    // app.
                    boolean empty = TextUtils.isEmpty(appImpl.packageName);
                    AppSettings appSettings = appImpl.settings;
                    if (empty) {
                        String marker;
                        if (ph.isDebugApp(gmpAppId, appSettings.debugAppSetting)) {
                            AppMeasurementImpl.ensureInit(logger);
                            marker = "Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.";
                        } else {
                            AppMeasurementImpl.ensureInit(logger);
                            marker = "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                    + gmpAppId;
                        }
                        writer.log(marker);
                    }
                    AppMeasurementImpl.ensureInit(logger);
                    logger.debug.log("Debug-level message logging enabled");
                    int componentCount = appImpl.componentCount;
                    AtomicInteger initCount = appImpl.initCount;
                    // A mismatch is logged but startup continues. Example: with componentCount 5
                    // and initCount 4, the error logs 5 and 4 and the steps below still run.
                    if (componentCount != initCount.get()) {
                        AppMeasurementImpl.ensureInit(logger);
                        Integer expected = appImpl.componentCount;
                        Integer actual = initCount.get();
                        logger.error.logValues(expected, actual, "Not all components initialized");
                    }
                    appImpl.started = true;
                    com.google.android.gms.internal.measurement.g0_2 g0g = settings.params;
                    WorkerThread sch2 = appImpl.scheduler;
                    AppMeasurementImpl.ensureInit(sch2);
                    sch2.checkOnWorker();
                    k4_2.a();
                    // With the triggers flag on and trigger mode 1, a receiver for the
                    // triggers-available broadcast is registered, choosing the call by SDK level:
                    // the API-33 helper, the API-26 helper, or plain registerReceiver below 26.
                    if (appSettings.isFlagEnabled(null, FlagConstants.TRIGGERS_ENABLED)) {
                        AppMeasurementImpl.ensureStarted(ph);
                        ph.checkOnWorker();
                        if (ph.triggerMode() == 1L) {
                            ph.checkOnWorker();
                            IntentFilter fl = new IntentFilter();
                            fl.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                            AppMeasurementImpl owner = (AppMeasurementImpl) ph.owner;
                            ReceiverDispatcher disp = new ReceiverDispatcher(2, owner);
                            Context ctx = owner.context;
                            int v = Build.VERSION.SDK_INT;
                            if (v >= 33) {
                                ReceiverApi33.register(ctx, disp, fl, null, null, 2);
                            } else if (v >= 26) {
                                ReceiverApi26.register(ctx, disp, fl, null, null, 2);
                            } else {
                                ctx.registerReceiver(disp, fl, null, null);
                            }
                            ph.logger().debug.log("Registered app receiver");
                        }
                    }
                    AppMeasurementImpl.ensureStarted(pref);
                    ConsentSettings prevSettings = pref.consentSettings();
                    ConsentStatus adStorage = appSettings.consentStatus("google_analytics_default_allow_ad_storage", false);
                    ConsentStatus analyticsStorage = appSettings.consentStatus("google_analytics_default_allow_analytics_storage", false);
                    ConsentStatus sel = ConsentStatus.UNINITIALIZED;
                    ConsentType type = ConsentType.ANALYTICS_STORAGE;
                    long ts = appImpl.firstOpen;
                    EventScheduler handler = appImpl.consentHandler;
                    ConsentSettings consent;
                    // Manifest defaults win when either storage default is set and
                    // ConsentSettings.canOverride accepts source -10 over the stored
                    // consent_source, read as 100 when none is stored. Both entries go into the
                    // map even if one is UNINITIALIZED.
                    if ((adStorage != sel || analyticsStorage != sel)
                            && ConsentSettings.canOverride(-10, pref.preferences().getInt("consent_source", 100))) {
                        EnumMap map = new EnumMap<>(ConsentType.class);
                        map.put(ConsentType.AD_STORAGE, adStorage);
                        map.put(type, analyticsStorage);
                        consent = new ConsentSettings(map, -10);
                    } else {
                        fromIntent: {
                            checkDefaults: {
                                // With an app id and a previous consent source of 0, 10, 30 or 40,
                                // a default consent with source -10 is set directly with the flag
                                // false; breaking out lands on consent = null, so it is not set a
                                // second time below.
                                if (!TextUtils.isEmpty(appImpl.config().gmpAppId())) {
                                    int src = prevSettings.source;
                                    if (src == 0 || src == 30 || src == 10 || src == 30 || src == 30 || src == 40) {
                                        AppMeasurementImpl.requireInit(handler);
                                        handler.setConsent(new ConsentSettings(-10), ts, false);
                                        break checkDefaults;
                                    }
                                }
                                // Without an app id, consent may come from the bundle inside the
                                // start parameters, read as source 30 and allowed only if
                                // canOverride accepts 30 over the stored source.
                                if (TextUtils.isEmpty(appImpl.config().gmpAppId()) && g0g != null) {
                                    Bundle inner = g0g.g0;
                                    if (inner != null && ConsentSettings.canOverride(30, pref.preferences().getInt("consent_source", 100))) {
                                        consent = ConsentSettings.fromBundle(30, inner);
                                        Iterator it = consent.statuses.values().iterator();
                                        // Use the intent's consent only if some status is set.
                                        do {
                                            if (!it.hasNext()) {
                                                // Running out of entries lands on consent = null, so
                                                // a bundle whose statuses are all UNINITIALIZED sets
                                                // nothing.
                                                break checkDefaults;
                                            }
                                        } while ((ConsentStatus) it.next() == sel);
                                        // Leaving fromIntent skips the consent = null assignment,
                                        // so the bundle's consent is kept.
                                        break fromIntent;
                                    }
                                }
                            }
                            consent = null;
                        }
                    }
                    // A resolved consent is stored with the flag true and replaces prevSettings,
                    // so applyConsent below uses it; otherwise the previously stored settings are
                    // applied again.
                    if (consent != null) {
                        AppMeasurementImpl.requireInit(handler);
                        handler.setConsent(consent, ts, true);
                        prevSettings = consent;
                    }
                    AppMeasurementImpl.requireInit(handler);
                    handler.applyConsent(prevSettings);
                    pref.checkOnWorker();
                    // The stored DMA consent's source decides below whether manifest or bundle
                    // values may replace it.
                    int source = DmaConsent.parse(pref.preferences().getString("dma_consent_settings", null)).source;
                    ConsentStatus personalization = appSettings.consentStatus("google_analytics_default_allow_ad_personalization_signals", true);
                    // The personalization default is only logged here; the DMA consent below is
                    // built from the ad-user-data default instead.
                    if (personalization != sel) {
                        AppMeasurementImpl.ensureInit(logger);
                        logger.verbose.logValue("Default ad personalization consent from Manifest", personalization);
                    }
                    ConsentStatus adUserData = appSettings.consentStatus("google_analytics_default_allow_ad_user_data", true);
                    AppMeasurementImpl owner = (AppMeasurementImpl) handler.owner;
                    // DMA precedence mirrors storage consent: a set ad-user-data default under
                    // source -10 if allowed, else a blank -10 DMA consent when an app id exists
                    // and the stored source is 0 or 30, else the start bundle under source 30 if
                    // it sets some status.
                    if (adUserData != sel && ConsentSettings.canOverride(-10, source)) {
                        AppMeasurementImpl.requireInit(handler);
                        EnumMap map = new EnumMap<>(ConsentType.class);
                        map.put(ConsentType.AD_USER_DATA, adUserData);
                        handler.setDmaConsent(new DmaConsent(map, -10, null, null), true);
                    } else if (!TextUtils.isEmpty(appImpl.config().gmpAppId()) && (source == 0 || source == 30)) {
                        AppMeasurementImpl.requireInit(handler);
                        handler.setDmaConsent(new DmaConsent((Boolean) null, -10, (Boolean) null, (String) null), true);
                    } else {
                        dmaFromIntent: {
                            if (TextUtils.isEmpty(appImpl.config().gmpAppId()) && g0g != null) {
                                Bundle inner = g0g.g0;
                                if (inner != null && ConsentSettings.canOverride(30, source)) {
                                    DmaConsent dmac = DmaConsent.fromBundle(30, inner);
                                    Iterator it2 = dmac.statuses.values().iterator();
                                    do {
                                        if (!it2.hasNext()) {
                                            break dmaFromIntent;
                                        }
                                    } while ((ConsentStatus) it2.next() == sel);
                                    AppMeasurementImpl.requireInit(handler);
                                    handler.setDmaConsent(dmac, true);
                                }
                            }
                        }
                        // Separately from the bundle's DMA statuses, its personalization value
                        // becomes the allow_personalized_ads user property when no
                        // adPersonalization preference is stored yet, stamped with the current
                        // wall-clock time.
                        if (TextUtils.isEmpty(appImpl.config().gmpAppId()) && g0g != null) {
                            Bundle inner2 = g0g.g0;
                            if (inner2 != null && pref.adPersonalization.get() == null) {
                                Boolean pref2 = DmaConsent.personalizationFrom(inner2);
                                if (pref2 != null) {
                                    AppMeasurementImpl.requireInit(handler);
                                    String valStr = pref2.toString();
                                    owner.clock.getClass();
                                    long tsNow = System.currentTimeMillis();
                                    handler.setUserProperty(g0g.e0, "allow_personalized_ads", valStr, false, tsNow);
                                }
                            }
                        }
                    }
                    // A missing tcf setting counts as enabled; only an explicit false skips the
                    // TCF listener and data refresh.
                    Boolean tcfEnabled = appSettings.readBoolean("google_analytics_tcf_data_enabled");
                    if (tcfEnabled == null ? true : tcfEnabled.booleanValue()) {
                        AppMeasurementImpl.ensureInit(logger);
                        logger.debug.log("TCF client enabled.");
                        AppMeasurementImpl.requireInit(handler);
                        handler.checkOnWorker();
                        handler.logger().debug.log("Register tcfPrefChangeListener.");
                        // The listener objects are created only when none exists yet; the
                        // registration below then uses whichever listener the handler holds.
                        if (handler.prefListener == null) {
                            handler.prefCallback = new PrefListener(handler, owner, 1);
                            ConsentTask ct = new ConsentTask();
                            ct.scheduler = handler;
                            handler.prefListener = ct;
                        }
                        handler.appPrefs().tcfPrefs().registerOnSharedPreferenceChangeListener(handler.prefListener);
                        AppMeasurementImpl.requireInit(handler);
                        handler.refreshTcfData();
                    }
                    FirstOpenStore fos = pref.firstOpen;
                    // First open is written only while the stored value is 0, so later starts keep
                    // the original timestamp.
                    if (fos.get() == 0L) {
                        AppMeasurementImpl.ensureInit(logger);
                        Long firstOpenTs = ts;
                        logger.verbose.logValue("Persisting first open", firstOpenTs);
                        fos.set(ts);
                    }
                    AppMeasurementImpl.requireInit(handler);
                    ConsentCheck check = handler.consentCheck;
                    // Stored consent diagnostics are cleared only when the check is supported and
                    // reports that a reset is needed.
                    if (check.isSupported() && check.needsReset()) {
                        AppPrefs checkPrefs = ((AppMeasurementImpl) check.owner).prefs;
                        AppMeasurementImpl.ensureStarted(checkPrefs);
                        checkPrefs.consentDiagnostics.set(null);
                    }
                    uploadCheck: {
                        // If uploads are impossible but measurement is enabled, each missing
                        // permission and each disabled receiver or service is logged, then a final
                        // error; the receiver and service checks are skipped for instant apps and
                        // when settings ask to skip them. With measurement disabled nothing is
                        // logged.
                        if (!appImpl.canUpload()) {
                            if (appImpl.isEnabled()) {
                                AppMeasurementImpl.ensureStarted(ph);
                                if (!ph.hasPermission("android.permission.INTERNET")) {
                                    AppMeasurementImpl.ensureInit(logger);
                                    logger.error.log("App is missing INTERNET permission");
                                }
                                if (!ph.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                                    AppMeasurementImpl.ensureInit(logger);
                                    logger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                                }
                                Context ctx2 = appImpl.context;
                                if (!InstantAppCheck.of(ctx2).isInstantApp() && !appSettings.skipsServiceChecks()) {
                                    if (!PackageHelper.isReceiverEnabled(ctx2)) {
                                        AppMeasurementImpl.ensureInit(logger);
                                        logger.error.log("AppMeasurementReceiver not registered/enabled");
                                    }
                                    if (!PackageHelper.isServiceEnabled(ctx2)) {
                                        AppMeasurementImpl.ensureInit(logger);
                                        logger.error.log("AppMeasurementService not registered/enabled");
                                    }
                                }
                                AppMeasurementImpl.ensureInit(logger);
                                logger.error.log("Uploading is not possible. App measurement disabled");
                            }
                        } else {
                            // The app-id block below runs when the GMP app id or admobAppId is
                            // set; with neither it is skipped.
                            boolean noAppId = TextUtils.isEmpty(appImpl.config().gmpAppId());
                            StringHolder cachedId = pref.cachedId;
                            appIdCheck: {
                                if (noAppId) {
                                    AppConfig cfg4 = appImpl.config();
                                    cfg4.checkInitialized();
                                    if (TextUtils.isEmpty(cfg4.admobAppId)) {
                                        break appIdCheck;
                                    }
                                }
                                appImpl.prepare();
                                String currentAppId = appImpl.config().gmpAppId();
                                pref.checkOnWorker();
                                String storedGmpAppId = pref.preferences().getString("gmp_app_id", null);
                                AppConfig cfg6 = appImpl.config();
                                cfg6.checkInitialized();
                                String admobId = cfg6.admobAppId;
                                pref.checkOnWorker();
                                // On an app id change all preferences are cleared except
                                // measurement_enabled, which is rewritten if it was stored; stored
                                // data is then cleared, the service reconnected, first open reset
                                // to this start's time and the cached id dropped. Example: a
                                // stored false survives; a key never stored stays absent.
                                if (PackageHelper.appIdChanged(currentAppId, storedGmpAppId, admobId, pref.preferences().getString("admob_app_id", null))) {
                                    AppMeasurementImpl.ensureInit(logger);
                                    logger.info.log("Rechecking which service to use due to a GMP App Id change");
                                    pref.checkOnWorker();
                                    pref.checkOnWorker();
                                    Boolean storedMeasurementEnabled;
                                    // contains is checked first because getBoolean alone cannot
                                    // tell a missing key from its default true.
                                    if (pref.preferences().contains("measurement_enabled")) {
                                        storedMeasurementEnabled = pref.preferences().getBoolean("measurement_enabled", true);
                                    } else {
                                        storedMeasurementEnabled = null;
                                    }
                                    SharedPreferences.Editor ed = pref.preferences().edit();
                                    ed.clear();
                                    ed.apply();
                                    if (storedMeasurementEnabled != null) {
                                        pref.checkOnWorker();
                                        SharedPreferences.Editor ed3 = pref.preferences().edit();
                                        ed3.putBoolean("measurement_enabled", storedMeasurementEnabled);
                                        ed3.apply();
                                    }
                                    appImpl.appManager().clearData();
                                    appImpl.serviceManager.disconnect();
                                    appImpl.serviceManager.connectIfNeeded();
                                    fos.set(ts);
                                    cachedId.set(null);
                                }
                                // The current ids are written back whenever this block runs, so
                                // the next start compares against them.
                                String newAppId = appImpl.config().gmpAppId();
                                pref.checkOnWorker();
                                SharedPreferences.Editor ed4 = pref.preferences().edit();
                                ed4.putString("gmp_app_id", newAppId);
                                ed4.apply();
                                AppConfig cfg8 = appImpl.config();
                                cfg8.checkInitialized();
                                String admobP2 = cfg8.admobAppId;
                                pref.checkOnWorker();
                                SharedPreferences.Editor ed5 = pref.preferences().edit();
                                ed5.putString("admob_app_id", admobP2);
                                ed5.apply();
                            }
                            // Without analytics storage consent the cached id is cleared before it
                            // is passed to the handler.
                            if (!pref.consentSettings().isGranted(type)) {
                                cachedId.set(null);
                            }
                            AppMeasurementImpl.requireInit(handler);
                            handler.setCachedId(cachedId.get());
                            AppMeasurementImpl.ensureStarted(ph);
                            // Becomes 1 only when the remote-config class loads through the app's
                            // class loader; a ClassNotFoundException leaves it 0.
                            int hasRemoteConfig = 0;
                            try {
                                ((AppMeasurementImpl) ph.owner).context.getClassLoader()
                                        .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                                hasRemoteConfig = 1;
                            } catch (ClassNotFoundException ignored) {
                            }
                            // With that class absent, any stored rollout ids are warned about and
                            // cleared.
                            if (hasRemoteConfig == 0) {
                                StringHolder rollouts = pref.rolloutIds;
                                if (!TextUtils.isEmpty(rollouts.get())) {
                                    AppMeasurementImpl.ensureInit(logger);
                                    logger.warning.log("Remote config removed with active feature rollouts");
                                    rollouts.set(null);
                                }
                            }
                            // With neither app id set, the remaining upload setup is skipped and
                            // control continues after uploadCheck.
                            if (TextUtils.isEmpty(appImpl.config().gmpAppId())) {
                                AppConfig cfg10 = appImpl.config();
                                cfg10.checkInitialized();
                                if (TextUtils.isEmpty(cfg10.admobAppId)) {
                                    break uploadCheck;
                                }
                            }
                            boolean measurementEnabled = appImpl.isEnabled();
                            SharedPreferences stored = pref.sharedPrefs;
                            // Deferred collection is written only when prefs are not open or hold
                            // no such key, and collection is not explicitly deactivated; it stores
                            // the inverse of the current enabled state.
                            if (stored == null ? true : !stored.contains("deferred_analytics_collection")) {
                                Boolean deactivated = appSettings.readBoolean("firebase_analytics_collection_deactivated");
                                if (!(deactivated != null && deactivated.booleanValue())) {
                                    pref.setDeferredCollection(!measurementEnabled);
                                }
                            }
                            if (measurementEnabled) {
                                AppMeasurementImpl.requireInit(handler);
                                handler.enableMeasurement();
                            }
                            AuxStore store = appImpl.auxStore;
                            AppMeasurementImpl.requireInit(store);
                            store.sessionTracker.start();
                            // The service link starts with an empty reference for the requested
                            // id, then an app record built with false and the stored consent
                            // bundle go to the service inside a BundleTask.
                            appImpl.serviceManager().requestId(new AtomicReference<>());
                            ServiceManager amgr3 = appImpl.serviceManager();
                            Bundle consent2 = pref.consentBundle.read();
                            amgr3.checkOnWorker();
                            amgr3.checkInitialized();
                            AppRecord appRecord = amgr3.buildAppRecord(false);
                            amgr3.runOnService(new BundleTask(amgr3, appRecord, consent2, 13, false));
                        }
                    }
                    k4_2.a();
                    // The triggers check repeats after upload setup; in trigger mode 1 a
                    // ThreadTask runs on a new thread rather than on the worker.
                    if (appSettings.isFlagEnabled(null, FlagConstants.TRIGGERS_ENABLED)) {
                        AppMeasurementImpl.ensureStarted(ph);
                        ph.checkOnWorker();
                        if (ph.triggerMode() == 1L) {
                            AppMeasurementImpl.requireInit(handler);
                            ThreadTask triggerTask = new ThreadTask(0);
                            triggerTask.scheduler = handler;
                            new Thread(triggerTask).start();
                        }
                    }
                    // initDone is set only after every step above has completed without throwing.
                    pref.initDone.set(true);
                    return;
                }
            case 7:
                {
                    // Kind 7: reads the pending event's value source and routes the event: null
                    // goes to handleMissing, anything else to handleValue, each with the record
                    // for the event's app id. An app id without a record drops the event without
                    // either call.
                    ScheduleTask st2 = (ScheduleTask) this.target;
                    st2.queue.checkReady();
                    PendingEvent pe = (PendingEvent) this.payload;
                    Object value = pe.valueSource.get();
                    UploadQueue uq = st2.queue;
                    uq.getClass();
                    if (value == null) {
                        String name = pe.appId;
                        Checks.requireNonNull(name);
                        AppRecord rec = uq.recordFor(name);
                        if (rec != null) {
                            uq.handleMissing(pe, rec);
                        }
                    } else {
                        String name2 = pe.appId;
                        Checks.requireNonNull(name2);
                        AppRecord rec2 = uq.recordFor(name2);
                        if (rec2 != null) {
                            uq.handleValue(pe, rec2);
                        }
                    }
                    return;
                }
            case 8:
                {
                    // Kind 8: queues newly reported trigger URIs only on API 30 and above; below
                    // that nothing is queued or flushed.
                    EventScheduler sched2 = (EventScheduler) this.payload;
                    sched2.checkOnWorker();
                    if (Build.VERSION.SDK_INT >= 30) {
                        SparseArray map = sched2.appPrefs().triggerTimestamps();
                        // Example: with id 7 stored at 1000, triggers for id 7 at 900 or 1000 are
                        // skipped and one at 1200 is queued; the stored value changes only when
                        // kind 1 later records success.
                        for (TriggerUri trig : (List<TriggerUri>) this.target) {
                            // Skip triggers already stored with the same or a newer timestamp.
                            if (map.contains(trig.id) && (Long) map.get(trig.id) >= trig.timestamp) {
                                continue;
                            }
                            sched2.pendingTriggers().add(trig);
                        }
                        // flushQueue runs once after all triggers are checked, even when every one
                        // was skipped.
                        sched2.flushQueue();
                    }
                    return;
                }
            case 9:
                {
                    // Kind 9: stores the string in target as the session key and resets the
                    // session only when a different, non-null key was already set. Example: null
                    // then abc stores without reset; abc then xyz stores then resets; abc then abc
                    // does not reset.
                    AppMeasurementImpl svc4 = (AppMeasurementImpl) ((EventScheduler) this.payload).owner;
                    AppConfig cfg11 = svc4.config();
                    String cur = cfg11.sessionKey;
                    String targetStr = (String) this.target;
                    boolean changed = cur != null && !cur.equals(targetStr);
                    cfg11.sessionKey = targetStr;
                    if (changed) {
                        svc4.config().resetSession();
                    }
                    return;
                }
            case 10:
                {
                    // Kind 10: answers a session-id request through the callback in payload. An id
                    // is returned only when analytics storage is granted, the session is not
                    // expired at the current wall-clock time and the stored id is nonzero;
                    // otherwise the callback is invoked with null.
                    EventScheduler sched4 = (EventScheduler) this.target;
                    Component comp = sched4.host();
                    Long sess;
                    if (!comp.appPrefs().consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        comp.logger().notice.log("Analytics storage consent denied; will not get session id");
                        sess = null;
                    } else {
                        AppPrefs p2 = comp.appPrefs();
                        ((AppMeasurementImpl) comp.owner).clock.getClass();
                        if (!p2.isSessionExpired(System.currentTimeMillis()) && comp.appPrefs().sessionId.get() != 0L) {
                            sess = comp.appPrefs().sessionId.get();
                        } else {
                            sess = null;
                        }
                    }
                    AppMeasurementImpl impl2 = (AppMeasurementImpl) sched4.owner;
                    Z_2 callback = (Z_2) this.payload;
                    if (sess != null) {
                        PackageHelper helper = impl2.helper;
                        AppMeasurementImpl.ensureStarted(helper);
                        helper.deliverLong(callback, sess);
                    } else {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            callback.h(null);
                        } catch (RemoteException e12) {
                            // A RemoteException from the callback is logged and not rethrown.
                            AppLogger logger2 = impl2.logger;
                            AppMeasurementImpl.ensureInit(logger2);
                            logger2.error.logValue("getSessionId failed with exception", e12);
                        }
                    }
                    return;
                }
            // Kind 11: applies the Boolean in payload as the measurement-enabled setting, passing
            // true as the second argument.
            case 11:
                ((EventScheduler) this.target).setMeasurementEnabled((Boolean) this.payload, true);
                return;
            case 12:
                {
                    // Kind 12: stores a proposed DMA consent when its source may override the
                    // stored one, then pushes it to the service: through a ServiceTask when the
                    // remote service is not used or its version is at least 241200, else through
                    // sendConsent. A lower-precedence proposal is only logged.
                    Component comp = (EventScheduler) this.target;
                    AppPrefs p3 = comp.appPrefs();
                    p3.checkOnWorker();
                    p3.checkOnWorker();
                    DmaConsent src = DmaConsent.parse(p3.preferences().getString("dma_consent_settings", null));
                    DmaConsent next = (DmaConsent) this.payload;
                    if (ConsentSettings.canOverride(next.source, src.source)) {
                        SharedPreferences.Editor ed6 = p3.preferences().edit();
                        ed6.putString("dma_consent_settings", next.serialized);
                        ed6.apply();
                        comp.logger().verbose.logValue("Setting DMA consent(FE)", next);
                        AppMeasurementImpl svc5 = (AppMeasurementImpl) comp.owner;
                        ServiceManager adpg = svc5.serviceManager();
                        adpg.checkOnWorker();
                        adpg.checkInitialized();
                        if (!adpg.usesRemoteService() || adpg.packageHelper().serviceVersion() >= 241200) {
                            ServiceManager adpg2 = svc5.serviceManager();
                            adpg2.checkOnWorker();
                            adpg2.checkInitialized();
                            ServiceTask svc6 = new ServiceTask(1);
                            svc6.service = adpg2;
                            adpg2.runOnService(svc6);
                        } else {
                            svc5.serviceManager().sendConsent(false);
                        }
                    } else {
                        AppLogger logger4 = comp.logger();
                        Integer srcI = next.source;
                        logger4.info.logValue("Lower precedence consent source ignored, proposed source", srcI);
                    }
                    return;
                }
            case 13:
                {
                    // Kind 13: installs the event interceptor in payload on the consent handler.
                    // Setting null or the same interceptor again always goes through; replacing a
                    // different non-null one fails the requireState check.
                    EventScheduler impl4 = ((AppMeasurementDynamiteService) this.target).c.consentHandler;
                    AppMeasurementImpl.requireInit(impl4);
                    impl4.checkOnWorker();
                    impl4.checkInitialized();
                    P1_2 listener = (P1_2) this.payload;
                    if (listener != null) {
                        P1_2 expected = impl4.interceptor;
                        if (listener != expected) {
                            Checks.requireState("EventInterceptor already set.", expected == null);
                        }
                    }
                    impl4.interceptor = listener;
                    return;
                }
            case 14:
                {
                    // Kind 14: sends the current screen in payload to the bound service, or a zero
                    // id with null name and class when payload is null. With no bound service only
                    // an error is logged.
                    ServiceManager mgr2 = (ServiceManager) this.target;
                    MeasurementServiceBinder service = mgr2.service;
                    if (service == null) {
                        mgr2.logger().error.log("Failed to send current screen to service");
                    } else {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            ScreenInfo screenInfo = (ScreenInfo) this.payload;
                            if (screenInfo == null) {
                                service.sendCurrentScreen(0L, null, null, ((AppMeasurementImpl) mgr2.owner).context.getPackageName());
                            } else {
                                service.sendCurrentScreen(screenInfo.screenId, screenInfo.screenName, screenInfo.screenClass,
                                        ((AppMeasurementImpl) mgr2.owner).context.getPackageName());
                            }
                            // onScreenSent runs only after a successful send; a RemoteException
                            // skips it and is logged.
                            mgr2.onScreenSent();
                        } catch (RemoteException e13) {
                            mgr2.logger().error.logValue("Failed to send current screen to the service", e13);
                        }
                    }
                    return;
                }
            case 15:
                {
                    // Kind 15: handles a disconnect reported for the component in payload. A
                    // still-set service reference is cleared and connectIfNeeded is called; if it
                    // is already null nothing happens, so a repeated notice does nothing.
                    ServiceManager svc7 = ((ServiceConnector) this.target).serviceManager;
                    svc7.checkOnWorker();
                    if (svc7.service != null) {
                        svc7.service = null;
                        svc7.logger().verbose.logValue("Disconnected from device MeasurementService", (ComponentName) this.payload);
                        svc7.checkOnWorker();
                        svc7.connectIfNeeded();
                    }
                    return;
                }
            case 16:
                {
                    // Kind 16: appends the runnable in target to the upload queue's pending list,
                    // creating the list on first use, then processes pending work on the worker
                    // thread.
                    UploadQueue uq2 = (UploadQueue) this.payload;
                    uq2.checkReady();
                    uq2.scheduler().checkOnWorker();
                    if (uq2.pendingTasks == null) {
                        uq2.pendingTasks = new ArrayList<>();
                    }
                    uq2.pendingTasks.add((Runnable) this.target);
                    uq2.processPending();
                    return;
                }
            case 17:
                {
                    // Kind 17: delivers a finished request's result to its slot. A cancelled
                    // request, or a live one that is no longer current, only frees the slot if it
                    // is still the pending one; the current request, if the slot is not done,
                    // clears current and hands the result to the observer.
                    PendingRequest req2 = (PendingRequest) this.target;
                    Object result = this.payload;
                    if (req2.cancelled.get()) {
                        HolderSlot slot2 = req2.slot;
                        // pending is cleared before dispatchNext so the slot can take the next
                        // request.
                        if (slot2.pending == req2) {
                            SystemClock.uptimeMillis();
                            slot2.pending = null;
                            slot2.dispatchNext();
                        }
                    } else {
                        HolderSlot slot3 = req2.slot;
                        if (slot3.current != req2) {
                            if (slot3.pending == req2) {
                                SystemClock.uptimeMillis();
                                slot3.pending = null;
                                slot3.dispatchNext();
                            }
                        } else if (!slot3.done) {
                            SystemClock.uptimeMillis();
                            slot3.current = null;
                            ResultObserver observer = slot3.observer;
                            if (observer != null) {
                                // setValue is called directly only on the main looper; other
                                // threads go through postValue.
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    observer.setValue(result);
                                } else {
                                    observer.postValue(result);
                                }
                            }
                        }
                    }
                    // Status 3 is set on every path, including when the slot ignored the result.
                    req2.status = 3;
                    return;
                }
            // Kinds 18 to 28 delegate to the private helpers above, which read the same target and
            // payload slots.
            case 18:
                runGuarded();
                return;
            case 19:
                drainQueue();
                return;
            case 20:
                runContinuation();
                return;
            case 21:
                runChainedContinuation();
                return;
            case 22:
                notifySuccessListener();
                return;
            case 23:
                notifyFailureListener();
                return;
            case 24:
                notifyResultListener();
                return;
            case 25:
                chainTaskResult();
                return;
            case 26:
                runCallableTask();
                return;
            case 27:
                runWithStrictPolicy();
                return;
            case 28:
                setupCameraPreview();
                return;
            default:
                {
                    // Any other kind handles a decoded barcode. The controller is taken out of the
                    // CameraFuture and the preview paused before the result is recorded, so no
                    // further result reaches the activity until it is re-armed below.
                    CameraFuture guard = (CameraFuture) this.target;
                    CameraController ctrl = guard.controller;
                    guard.controller = null;
                    PreviewController info = guard.info;
                    if (info != null) {
                        info.pause();
                    }
                    // With no controller set, the result is ignored and the preview stays paused.
                    if (ctrl != null) {
                        BarcodeScannerActivity activity = (BarcodeScannerActivity) ctrl;
                        String clsName = activity.getClass().getName();
                        ScanResult res = (ScanResult) this.payload;
                        Log.d(clsName, res.text);
                        String formatClsName = activity.getClass().getName();
                        Log.d(formatClsName, res.format.toString());
                        activity.codeFormat = res.format.toString();
                        String lastCode = activity.lastCode;
                        activity.lastCode = res.text;
                        PreviewController preview;
                        // lastCode is read before being replaced, so only the first scan takes
                        // this branch; it raises the count and re-arms the scanner for another
                        // read.
                        if (lastCode == null) {
                            activity.scanCount++;
                            CameraFuture view = activity.scannerView;
                            // Putting the activity back as controller re-arms the CameraFuture so
                            // its next result reaches this activity again.
                            view.controller = activity;
                            preview = view.info;
                            // Without a preview controller the method returns without resuming.
                            if (preview == null) {
                                return;
                            }
                        } else {
                            // After enough scans the code is returned to the caller.
                            if (++activity.scanCount >= 4) {
                                // Example: if the count starts at 0, the first scan makes it 1 and
                                // scans two and three raise it to 2 and 3; the fourth makes 4, so
                                // the latest code and format go back with RESULT_OK and the
                                // activity finishes. Every scan counts, whether or not its code
                                // matches the previous one.
                                Intent data = new Intent(activity, BlackstoneIdActivity.class);
                                data.putExtra("code", activity.lastCode);
                                data.putExtra("code_format", activity.codeFormat);
                                activity.setResult(-1, data);
                                activity.finish();
                                return;
                            }
                            CameraFuture view = activity.scannerView;
                            view.controller = activity;
                            preview = view.info;
                            if (preview == null) {
                                return;
                            }
                        }
                        // Resuming the preview ends both branches that do not finish the activity.
                        preview.resume();
                    }
                    return;
                }
        }
    }

    @Override
    public String toString() {
        // Only kinds 0, 1 and 18 have their own text; every other kind uses Object's default.
        switch (kind) {
            case 0:
                return TaskRunnable.class.getSimpleName() + "," + (ResultSupplier) this.target;
            case 1:
                {
                    // Kind 1 appends the ResultFuture as a new tail node of the helper's value
                    // list before rendering it.
                    StringHolder helper = ToStringFactory.of(this);
                    ValueNode node = new ValueNode(0, false);
                    ((ValueNode) helper.tail).next = node;
                    helper.tail = node;
                    node.value = (ResultFuture) this.target;
                    return helper.toString();
                }
            case 18:
                {
                    // Kind 18 shows the running task while payload is set, else the queue state's
                    // name; drainExecutorQueue clears payload after each task, so between tasks
                    // the state is shown.
                    Runnable currentTask = (Runnable) this.payload;
                    return currentTask != null ? "SequentialExecutorWorker{running=" + currentTask + "}"
                            : "SequentialExecutorWorker{state=" + LogHelper.stateName(((SerialQueue) this.target).state) + "}";
                }
            default:
                return super.toString();
        }
    }
}
