/*
 * Prepares camera capture sessions. The constructor checks the quirk set once for the session API
 * quirk, which decides both useSessionApi and how initFuture is made. The static
 * createCaptureSession needs no instance: it gathers the future of each session state, joins them
 * into one future on the shared pool executor, and passes that with a session opener to a
 * transform.
 */
package app.camera;

import compat.SessionApiQuirk;

import concurrent.CameraFuture;

import config.SessionConfig;

import executors.TaskExecutor;

import futures.ChainedFuture;
import futures.FutureList;
import futures.FutureOps;

import app.base.CallbackDispatcher;
import app.ui.CaptureSessionOpener;

import output.AdapterList;

import quirks.QuirkSet;

import session.CaptureSessionState;
import app.ui.PermissionHelper;

import app.util.FutureResolver;
import app.util.ThreadPools;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CameraSessionBuilder {
    public AdapterList outputConfig;
    public final boolean useSessionApi;
    public final Object lock = new Object();
    /**
     * The close callback is built with this builder as its target, so it keeps a reference to this
     * instance.
     */
    public final PermissionHelper closeCallback = new PermissionHelper(3, this);
    public final CameraFuture initFuture;
    public boolean released;

    public CameraSessionBuilder(QuirkSet di) {
        final boolean available =
                di.contains(SessionApiQuirk.class);
        this.useSessionApi = available;
        // Without the quirk, initFuture is an already finished future holding null, so callers can
        // treat both cases the same way.
        this.initFuture = available
                ? FutureResolver.resolve(new CallbackDispatcher(25, this))
                : FutureOps.immediate(null);
    }

    // waits for every session state's future, then opens the capture session
    public static ChainedFuture createCaptureSession(CameraDevice cameraDevice,
                                                     SessionConfig sessionConfigs, List list, ArrayList sessionStates, CallbackDispatcher callbackDispatcher) {
        // Each state is cast to CaptureSessionState, so any other element type in the list throws
        // ClassCastException.
        ArrayList stateFutures = new ArrayList();
        Iterator it = sessionStates.iterator();
        while (it.hasNext()) {
            stateFutures.add(((CaptureSessionState) it.next()).getFuture());
        }
        ChainedFuture chained = ChainedFuture.of(new FutureList(
                new ArrayList(stateFutures),
                false, ThreadPools.executor()));
        // The opener holds the device, the configs and the extra list, and is run through the
        // transform only with the joined result of the state futures.
        CaptureSessionOpener captureSessionOpener = new CaptureSessionOpener(
                callbackDispatcher, cameraDevice, sessionConfigs, list);
        TaskExecutor executor = ThreadPools.executor();
        return FutureOps.transform(chained, captureSessionOpener, executor);
    }
}
