/*
 * CameraX builds its cameras from config(): Lenses hands out the two Lens objects, Streams picks
 * the sizes, and Defaults gives each capture or analysis use case a Reader provider, so every
 * Reader that CameraX creates joins the shared READERS list. A Lens that gets its first use case
 * starts a loop on the main looper that every 100 ms sends the repeating surfaces of all attached
 * use cases through send, and still captures are posted to that looper too. send matches a
 * request's surfaces to readers by Surface identity and hands each reader a JPEG from shoot, which
 * reads the scene and words set by point under the class lock. A reader holds a frame until that
 * Frame is closed, which frees one of its maxImages slots.
 */
package device;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.ForwardingCameraControl;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Stand-in for the phone's cameras (a device, not had here), as CameraX opens them through its own camera
 * interfaces: a back lens ("0") and a front lens ("1"). What the lenses see is set with {@link #point}: a
 * picture and the words written on it. A stream CameraX repeats (an image analysis) gets ten frames a second
 * while a use case is bound, and a still capture gets one photo; each is that picture as a JPEG of the size
 * the stream was set up with, the words in the JPEG's comment segment (where the plate reader stand-in reads
 * a licence plate). A stream whose reader has no free buffer misses the frame, as on the device.
 */
public final class PhoneCamera {
    private static final Size FRAME = new Size(640, 480);
    private static final List<Reader> READERS = new CopyOnWriteArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Bitmap scene;
    private static String words;

    private PhoneCamera() {
    }

    /** Points the lenses at a picture with the given words on it (null for none). */
    public static synchronized void point(Bitmap picture, String text) {
        scene = picture;
        words = text;
    }

    /** CameraX set up with these lenses. */
    public static CameraXConfig config() {
        return new CameraXConfig.Builder()
                .setCameraFactoryProvider((context, threads, limiter, timeout, cameraXConfig, calculator) -> new Lenses())
                .setDeviceSurfaceManagerProvider((context, manager, ids) -> new Streams())
                .setUseCaseConfigFactoryProvider(context -> new Defaults())
                .build();
    }

    /** The scene as a JPEG of the given size, with the words as its comment. */
    static synchronized byte[] shoot(int width, int height) {
        // With nothing pointed at, the lenses see a plain grey 640 by 480 picture, which is scaled
        // to the stream's size like any scene.
        Bitmap picture = scene;
        if (picture == null) {
            picture = Bitmap.createBitmap(FRAME.getWidth(), FRAME.getHeight(), Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xFF808080);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createScaledBitmap(picture, width, height, true).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        byte[] bytes = jpeg.toByteArray();
        if (words == null) {
            return bytes;
        }
        // The comment segment follows the JPEG format: marker FF FE right after the two
        // start-of-image bytes, then a big-endian length that counts its own two bytes, so the
        // words ABC give 00 05 and then the three letters. Characters outside ASCII become
        // question marks.
        byte[] text = words.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(bytes, 0, 2);
        out.write(0xFF);
        out.write(0xFE);
        out.write((text.length + 2) >> 8);
        out.write((text.length + 2) & 0xFF);
        out.write(text, 0, text.length);
        out.write(bytes, 2, bytes.length - 2);
        return out.toByteArray();
    }

    /** Sends a frame of the scene to the readers behind the given surfaces (the streams a request goes to), each at its size. */
    static void send(List<DeferrableSurface> surfaces) {
        for (DeferrableSurface surface : surfaces) {
            ListenableFuture<Surface> future = surface.getSurface();
            Surface target;
            try {
                // A surface whose future has not resolved yet gets no frame this time; it is
                // skipped rather than waited for, because this runs on the main looper.
                target = future.isDone() ? future.get() : null;
            } catch (Exception e) {
                continue; // A closed surface takes no frames.
            }
            for (Reader reader : READERS) {
                if (target != null && reader.surface == target) {
                    reader.receive(shoot(reader.width, reader.height));
                }
            }
        }
    }

    /** The camera factory: the two lenses. */
    static final class Lenses implements CameraFactory, CameraCoordinator {
        private final Map<String, Lens> lenses = new LinkedHashMap<>();
        private int operatingMode;

        Lenses() {
            lenses.put("0", new Lens("0", CameraSelector.LENS_FACING_BACK));
            lenses.put("1", new Lens("1", CameraSelector.LENS_FACING_FRONT));
        }

        @Override public CameraInternal getCamera(String cameraId) { return lenses.get(cameraId); }
        @Override public Set<String> getAvailableCameraIds() { return new LinkedHashSet<>(lenses.keySet()); }
        @Override public CameraCoordinator getCameraCoordinator() { return this; }
        @Override public Object getCameraManager() { return null; }
        @Override public Observable<List<CameraIdentifier>> getCameraPresenceSource() { return new LiveDataObservable<>(); }
        @Override public void onCameraIdsUpdated(List<String> cameraIds) { }
        @Override public void onCamerasUpdated(List<String> cameraIds) { }
        @Override public List<List<CameraSelector>> getConcurrentCameraSelectors() { return Collections.emptyList(); }
        @Override public List<CameraInfo> getActiveConcurrentCameraInfos() { return Collections.emptyList(); }
        @Override public void setActiveConcurrentCameraInfos(List<CameraInfo> cameraInfos) { }
        @Override public String getPairedConcurrentCameraId(String cameraId) { return null; }
        @Override public int getCameraOperatingMode() { return operatingMode; }
        @Override public void setCameraOperatingMode(int mode) { operatingMode = mode; }
        @Override public void addListener(ConcurrentCameraModeListener listener) { }
        @Override public void removeListener(ConcurrentCameraModeListener listener) { }
        @Override public void shutdown() { }
    }

    /** One lens: it streams while use cases are attached and takes a photo for each still capture. */
    static final class Lens implements CameraInternal {
        private final Info info;
        private final List<UseCase> attached = new CopyOnWriteArrayList<>();
        private final LiveDataObservable<State> state = new LiveDataObservable<>();
        private final Runnable frame = this::frame;
        private final CameraControlInternal control = new ForwardingCameraControl(CameraControlInternal.DEFAULT_EMPTY_INSTANCE) {
            @Override
            public ListenableFuture<List<Void>> submitStillCaptureRequests(List<CaptureConfig> captures, int mode, int flash) {
                for (CaptureConfig capture : captures) {
                    // Each capture is posted to the main looper, so the future returned below
                    // completes before any photo is sent, one photo per capture.
                    MAIN.post(() -> take(capture));
                }
                return Futures.immediateFuture(new ArrayList<>(Collections.nCopies(captures.size(), (Void) null)));
            }
        };

        Lens(String id, int facing) {
            info = new Info(id, facing);
            state.postValue(State.CLOSED);
        }

        private void take(CaptureConfig capture) {
            for (CameraCaptureCallback callback : capture.getCameraCaptureCallbacks()) {
                callback.onCaptureStarted(capture.getId());
            }
            send(capture.getSurfaces());
            for (CameraCaptureCallback callback : capture.getCameraCaptureCallbacks()) {
                callback.onCaptureCompleted(capture.getId(), CameraCaptureResult.EmptyCameraCaptureResult.create());
            }
        }

        private void frame() {
            if (attached.isEmpty()) {
                return;
            }
            for (UseCase useCase : attached) {
                send(useCase.getSessionConfig().getRepeatingCaptureConfig().getSurfaces());
            }
            MAIN.postDelayed(frame, 100);
        }

        /**
         * Opening and closing do nothing here; the reported state turns OPEN on attach and CLOSED
         * when the last use case leaves.
         */
        @Override public void open() { }
        @Override public void close() { }
        @Override public ListenableFuture<Void> release() { return Futures.immediateFuture(null); }
        @Override public Observable<State> getCameraState() { return state; }

        @Override
        public void attachUseCases(Collection<UseCase> useCases) {
            // Only the first use case on an idle lens starts the frame loop, so attaching more use
            // cases never runs two loops at once.
            boolean streaming = !attached.isEmpty();
            for (UseCase useCase : useCases) {
                useCase.onCameraControlReady();
                attached.add(useCase);
                MAIN.post(useCase::onSessionStart);
            }
            state.postValue(State.OPEN);
            if (!streaming) {
                MAIN.postDelayed(frame, 100);
            }
        }

        @Override
        public void detachUseCases(Collection<UseCase> useCases) {
            for (UseCase useCase : useCases) {
                if (attached.remove(useCase)) {
                    useCase.onSessionStop();
                }
            }
            if (attached.isEmpty()) {
                MAIN.removeCallbacks(frame);
                state.postValue(State.CLOSED);
            }
        }

        @Override public CameraControlInternal getCameraControlInternal() { return control; }
        @Override public CameraInfoInternal getCameraInfoInternal() { return info; }
        @Override public void onUseCaseActive(UseCase useCase) { }
        @Override public void onUseCaseInactive(UseCase useCase) { }
        @Override public void onUseCaseUpdated(UseCase useCase) { }
        @Override public void onUseCaseReset(UseCase useCase) { }
    }

    /** What CameraX reads of a lens: its facing and one frame size for every format, no sensor rotation. */
    static final class Info implements CameraInfoInternal {
        private final String id;
        private final int facing;

        Info(String id, int facing) {
            this.id = id;
            this.facing = facing;
        }

        @Override public String getCameraId() { return id; }
        @Override public int getLensFacing() { return facing; }
        @Override public Object getCameraCharacteristics() { return null; }
        @Override public Object getPhysicalCameraCharacteristics(String physicalCameraId) { return null; }
        @Override public void addSessionCaptureCallback(Executor executor, CameraCaptureCallback callback) { }
        @Override public void removeSessionCaptureCallback(CameraCaptureCallback callback) { }
        @Override public Quirks getCameraQuirks() { return new Quirks(new ArrayList<>()); }
        @Override public EncoderProfilesProvider getEncoderProfilesProvider() { return EncoderProfilesProvider.EMPTY; }
        @Override public Timebase getTimebase() { return Timebase.UPTIME; }
        @Override public Set<Integer> getSupportedOutputFormats() { return Set.of(256, 35, 34); }
        @Override public List<Size> getSupportedResolutions(int format) { return List.of(FRAME); }
        @Override public List<Size> getSupportedHighResolutions(int format) { return Collections.emptyList(); }
        @Override public Set<DynamicRange> getSupportedDynamicRanges() { return Set.of(DynamicRange.SDR); }
        @Override public boolean isHighSpeedSupported() { return false; }
        @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() { return Collections.emptySet(); }
        @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(Size size) { return Collections.emptySet(); }
        @Override public List<Size> getSupportedHighSpeedResolutions() { return Collections.emptyList(); }
        @Override public List<Size> getSupportedHighSpeedResolutionsFor(Range<Integer> fpsRange) { return Collections.emptyList(); }
        @Override public Rect getSensorRect() { return new Rect(0, 0, FRAME.getWidth(), FRAME.getHeight()); }
        @Override public boolean isPreviewStabilizationSupported() { return false; }
        @Override public boolean isVideoStabilizationSupported() { return false; }
        @Override public int getSensorRotationDegrees() { return 0; }
        @Override public int getSensorRotationDegrees(int relativeRotation) { return 0; }
        @Override public boolean hasFlashUnit() { return false; }
        @Override public LiveData<Integer> getTorchState() { return new MutableLiveData<>(0); }
        @Override public LiveData<ZoomState> getZoomState() { return new MutableLiveData<>(); }
        @Override public ExposureState getExposureState() { return null; }
        @Override public LiveData<CameraState> getCameraState() { return new MutableLiveData<>(); }
        @Override public String getImplementationType() { return CameraInfo.IMPLEMENTATION_TYPE_FAKE; }
    }

    /** Each stream gets the size it asks for first, else the lens's frame size. */
    static final class Streams implements CameraDeviceSurfaceManager {
        @Override
        public SurfaceConfig transformSurfaceConfig(int mode, String cameraId, int format, Size size, StreamUseCase streamUseCase) {
            return SurfaceConfig.create(format == 256 ? SurfaceConfig.ConfigType.JPEG : SurfaceConfig.ConfigType.PRIV,
                    SurfaceConfig.ConfigSize.VGA);
        }

        @Override
        public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int mode, String cameraId, List attached,
                Map sizes, boolean stabilized, boolean video, boolean combo, boolean frameRate) {
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            for (Object entry : sizes.entrySet()) {
                List<Size> offered = (List<Size>) ((Map.Entry) entry).getValue();
                Size size = offered.isEmpty() ? FRAME : offered.get(0);
                specs.put((UseCaseConfig<?>) ((Map.Entry) entry).getKey(), StreamSpec.builder(size).build());
            }
            return new SurfaceStreamSpecQueryResult(specs, Collections.emptyMap(), Integer.MAX_VALUE);
        }

        @Override public void onCamerasUpdated(List<String> cameraIds) { }
    }

    /** The defaults the camera gives each use case: no session options, and its readers for capture and analysis. */
    static final class Defaults implements UseCaseConfigFactory {
        @Override
        public Config getConfig(CaptureType type, int captureMode) {
            MutableOptionsBundle options = MutableOptionsBundle.create();
            options.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (size, config, builder) -> { });
            options.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (config, builder) -> { });
            if (type == CaptureType.IMAGE_CAPTURE) {
                options.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, Reader::new);
            } else if (type == CaptureType.IMAGE_ANALYSIS) {
                options.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, Reader::new);
            }
            return options;
        }
    }

    /** A stream's reader: the frames the lens sends to its surface, up to its number of buffers. */
    static final class Reader implements ImageReaderProxy {
        final int width;
        final int height;
        private final int format;
        private final int maxImages;
        final Surface surface = new Surface(new SurfaceTexture(false));
        private final ArrayDeque<Frame> queue = new ArrayDeque<>();
        private int open;
        private OnImageAvailableListener listener;
        private Executor executor;

        Reader(int width, int height, int format, int maxImages, long usage) {
            this.width = width;
            this.height = height;
            this.format = format;
            this.maxImages = maxImages;
            READERS.add(this);
        }

        void receive(byte[] jpeg) {
            OnImageAvailableListener notify;
            Executor on;
            synchronized (this) {
                // A frame is dropped when the queued frames plus the acquired but unclosed ones
                // already reach maxImages, or once close has taken this reader out of READERS. The
                // listener runs outside the lock, on its executor.
                if (queue.size() + open >= maxImages || !READERS.contains(this)) {
                    return;
                }
                queue.add(new Frame(this, jpeg, SystemClock.elapsedRealtimeNanos()));
                notify = listener;
                on = executor;
            }
            if (notify != null) {
                on.execute(() -> notify.onImageAvailable(this));
            }
        }

        synchronized void release() {
            open--;
        }

        @Override
        public synchronized ImageProxy acquireLatestImage() {
            // Older queued frames are discarded without being counted as open, which leaves only
            // the newest one to acquire.
            while (queue.size() > 1) {
                queue.poll();
            }
            return acquireNextImage();
        }

        @Override
        public synchronized ImageProxy acquireNextImage() {
            Frame frame = queue.poll();
            if (frame != null) {
                open++;
            }
            return frame;
        }

        @Override
        public synchronized void close() {
            READERS.remove(this);
            queue.clear();
        }

        @Override public int getHeight() { return height; }
        @Override public int getWidth() { return width; }
        @Override public int getImageFormat() { return format; }
        @Override public int getMaxImages() { return maxImages; }
        @Override public Surface getSurface() { return surface; }

        @Override
        public synchronized void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }

        @Override
        public synchronized void clearOnImageAvailableListener() {
            listener = null;
        }
    }

    /** One JPEG frame, as CameraX's image and as the platform's media image. */
    static final class Frame implements ImageProxy {
        private final Reader reader;
        private final ByteBuffer jpeg;
        private final long timestamp;
        private Rect crop;
        private boolean closed;
        private final Image image = new Image() {
            @Override public int getFormat() { return 256; }
            @Override public int getWidth() { return reader.width; }
            @Override public int getHeight() { return reader.height; }
            @Override public long getTimestamp() { return timestamp; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public void close() { Frame.this.close(); }
            @Override public Plane[] getPlanes() {
                return new Plane[] {new Plane() {
                    @Override public int getRowStride() { return 0; }
                    @Override public int getPixelStride() { return 0; }
                    @Override public ByteBuffer getBuffer() { return jpeg; }
                }};
            }
        };
        private final PlaneProxy planeProxy = new PlaneProxy() {
            @Override public int getRowStride() { return 0; }
            @Override public int getPixelStride() { return 0; }
            @Override public ByteBuffer getBuffer() { return jpeg; }
        };

        Frame(Reader reader, byte[] bytes, long timestamp) {
            this.reader = reader;
            this.jpeg = ByteBuffer.wrap(bytes);
            this.timestamp = timestamp;
            this.crop = new Rect(0, 0, reader.width, reader.height);
        }

        @Override
        public synchronized void close() {
            if (!closed) {
                closed = true;
                reader.release();
            }
        }

        @Override public Rect getCropRect() { return crop; }
        @Override public void setCropRect(Rect rect) { crop = rect == null ? new Rect(0, 0, reader.width, reader.height) : rect; }
        @Override public int getFormat() { return 256; }
        @Override public int getHeight() { return reader.height; }
        @Override public int getWidth() { return reader.width; }
        @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[] {planeProxy}; }
        @Override public ImageInfo getImageInfo() { return ImmutableImageInfo.create(TagBundle.emptyBundle(), timestamp, 0, new Matrix(), 0); }
        @Override public Image getImage() { return image; }
    }
}
