/*
 * Holds four untyped values and reads them in one of two ways. As a future mapper, it opens a
 * camera capture session through the factory held by the first value. As a completer attacher, it
 * stores the completer handle on a capture session state under that state's lock. Each method
 * casts the same four fields to different types, so the constructor arguments must be given in the
 * order the chosen method expects, or a ClassCastException follows.
 */
package app.ui;

import android.hardware.camera2.CameraDevice;

import java.util.List;

import app.base.MultiplexCallback;
import camera.CaptureSessionFactory;
import camera.CaptureSessionState;
import completer.CompleterAttacher;
import completer.CompleterHandle;
import config.SessionConfig;
import failures.CameraAccessFailure;
import functional.FutureMapper;
import futures.CameraFuture;
import sessions.SessionException;
import validation.StateChecks;

public final class CaptureSessionOpener
        implements CompleterAttacher, FutureMapper {

    public final Object holder;
    public final Object device;
    public final Object config;
    public final Object outputs;

    public CaptureSessionOpener(Object holder, Object device, Object config, Object outputs)
    {
        this.holder = holder;
        this.device = device;
        this.config = config;
        this.outputs = outputs;
    }

    @Override
    public CameraFuture apply(Object object)
    {
        // The input argument is ignored. The session comes from the factory's static openSession,
        // using the device, config and output list taken from the fields.
        CaptureSessionFactory factory = (CaptureSessionFactory) ((InstallReferrerProxy) holder).factory;
        SessionConfig sessionConfig = (SessionConfig) this.config;
        List outputs = (List) this.outputs;
        return CaptureSessionFactory.openSession(factory, (CameraDevice) this.device, sessionConfig, outputs);
    }

    @Override
    public Object attachCompleter(CompleterHandle completerHandle)
            throws CameraAccessFailure, SessionException
    {
        CaptureSessionState captureSessionState = (CaptureSessionState) this.holder;
        List list = (List) this.device;
        MultiplexCallback m = (MultiplexCallback) config;
        SessionConfig sessionConfig = (SessionConfig) this.outputs;
        // Setting the outputs, checking and storing the completer, and configuring all happen
        // under one lock, so no other thread sees the state with outputs set but no completer.
        synchronized (captureSessionState.lock) {
            captureSessionState.setOutputs(list);
            // The completer may be set only once per state. This check runs after setOutputs, so
            // the outputs are already replaced when a second handle is checked.
            StateChecks.checkState("The openCaptureSessionCompleter can only set once!", captureSessionState.completer == null);
            captureSessionState.completer = completerHandle;
            ((SessionConfigHandler) m.target).configure(sessionConfig);
            return "openCaptureSession[session=" + captureSessionState + "]";
        }
    }
}
