package com.cyrarel.blackstonemanagement;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.e0_2;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.components.ComponentRegistrar;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.internal.MlKitInitProvider;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import device.CameraApp;
import device.PhoneCamera;
import device.PushService;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import portal.PortalServer;

/** Runs the program as its host does: the stub server, the server setting, the launcher and what it starts. */
final class Program {
    private Program() {
    }

    /**
     * Does what Android does at the app's start and Robolectric leaves out (creating the image library's, ML Kit's and the photo files' content
     * providers), starts the stub server in-process and points the app's server setting at it.
     */
    static PortalServer serve() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.cyrarel.blackstonemanagement.com.squareup.picasso");
        try {
            MlKitContext.getInstance(); // started by an earlier test of the same host
        } catch (IllegalStateException notYet) {
            Robolectric.setupContentProvider(MlKitInitProvider.class, "com.cyrarel.blackstonemanagement.mlkitinitprovider");
        }
        ProviderInfo files = new ProviderInfo();
        files.authority = "com.cyrarel.blackstonemanagement;com.cyrarel.blackstonemanagement.fileprovider";
        files.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(files);
        // The device's camera app (see CameraApp), which screens look up before they ask for a picture.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "device";
        camera.activityInfo.name = CameraApp.class.getName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        push();
        PortalServer server = PortalServer.start();
        server.pushTo(PushService::deliver);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(e0_2.SERVER_URL, server.url()).commit();
        return server;
    }

    /**
     * Does the platform's part of push messages: Firebase set up as the app's build configuration would (the app
     * ships none), its components joined by the push service stand-in, which hands the app its token.
     */
    private static void push() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceInfo discovery = app.getPackageManager().getServiceInfo(new ComponentName(app, ComponentDiscoveryService.class), PackageManager.GET_META_DATA);
        discovery.metaData.putString("com.google.firebase.components:" + PushService.class.getName(), ComponentRegistrar.class.getName());
        shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:100:android:1").setGcmSenderId("100")
                .setProjectId("portal-push").setApiKey("push-stand-in").build());
    }

    /** Ends the app's process, as Android does between runs: its screens, the image libraries' and the local broadcasts' single instances go with it. */
    static void release() throws Exception {
        forget(Picasso.class, "singleton");
        forget(LocalBroadcastManager.class, "mInstance");
        Glide.tearDown();
        SCREENS.clear();
        COVERED.clear();
    }

    /** Drops a library's single instance, kept in the given static field. */
    private static void forget(Class<?> library, String field) throws Exception {
        Field instance = library.getDeclaredField(field);
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Signs an owner in as the sign-in screen does (SendCode, the mailed code, CheckCodeNew) and stores the token. */
    static String signIn(PortalServer server, String email) throws Exception {
        OkHttpClient client = e0_2.q(e0_2.p(RuntimeEnvironment.getApplication()));
        String base = "https://www.portal.example/api/portaldata.aspx?Request_Type=";
        client.newCall(new Request.Builder().url(base + "SendCode&email=" + email).build()).execute().close();
        try (Response reply = client.newCall(new Request.Builder()
                .url(base + "CheckCodeNew&stemail=" + email + "&code=" + server.outbox(email)).build()).execute()) {
            String token = new JSONObject(reply.body().string()).getString("code");
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("owner_portal_token", token).commit();
            return token;
        }
    }

    /** The open screens, in the order they were started. */
    private static final Map<Activity, ActivityController<? extends Activity>> SCREENS = new LinkedHashMap<>();
    /** The screens another one covers: stopped, as Android stops a screen the user no longer sees. */
    private static final Set<Activity> COVERED = Collections.newSetFromMap(new WeakHashMap<>());

    /** Lets the UI thread run: posted work, timers up to the given time, and replies of the stub server. */
    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Starts the activity that the given one asked for, or returns null when it asked for none. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        try {
            String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                    : from.getPackageManager().resolveActivity(intent, 0).activityInfo.name; // the app's screen that takes it
            ActivityController<? extends Activity> covered = COVERED.contains(from) ? null : SCREENS.get(from);
            if (covered != null) covered.pause();
            Activity started = start(Class.forName(name).asSubclass(Activity.class), intent);
            if (from.isFinishing()) {
                destroy(from);
            } else if (covered != null) {
                covered.stop();
                COVERED.add(from);
            }
            return started;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts a screen as Android does: created, then started and resumed, or destroyed when it finished itself in onCreate. */
    private static Activity start(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).create();
        if (screen.get().isFinishing()) return screen.destroy().get();
        screen.start().postCreate(null).resume().visible().topActivityResumed(true);
        SCREENS.put(screen.get(), screen);
        return screen.get();
    }

    /** The screens started after the given one, closing as the user leaves them for it: finished and paused (a covered one is stopped already). */
    private static List<Activity> close(Activity screen) {
        List<Activity> open = new ArrayList<>(SCREENS.keySet());
        List<Activity> closing = new ArrayList<>(open.subList(open.contains(screen) ? open.indexOf(screen) + 1 : open.size(), open.size()));
        for (Activity top : closing) {
            if (!top.isFinishing()) top.finish();
            if (!COVERED.contains(top)) SCREENS.get(top).pause();
        }
        return closing;
    }

    /** A finished screen's end: stopped, unless covered and so stopped already, and destroyed. */
    private static void destroy(Activity screen) {
        ActivityController<? extends Activity> controller = SCREENS.remove(screen);
        if (controller == null) return; // destroyed already
        if (!COVERED.remove(screen)) controller.stop();
        controller.destroy();
    }

    /** The user is back on a screen the program started, the ones above it closed: Android restarts and resumes it, and destroys them. */
    static void back(Activity screen) throws InterruptedException {
        List<Activity> closing = close(screen);
        if (COVERED.remove(screen)) SCREENS.get(screen).restart().resume();
        else SCREENS.get(screen).pause().resume();
        closing.forEach(Program::destroy);
        settle(800);
    }

    /** The same, then lets the started screen load for the given time. */
    static Activity next(Activity from, long millis) throws InterruptedException {
        Activity next = next(from);
        settle(millis);
        return next;
    }

    /** Launches the launcher and follows the screens it starts; returns the one it ends on. */
    static Activity launch() throws InterruptedException {
        Activity screen = start(SplashActivity.class, null);
        for (int i = 0; i < 5; i++) {
            settle(2000);
            Activity next = next(screen);
            if (next == null) break;
            screen = next;
        }
        return screen;
    }

    /** The screen's request for the given action, passing over the screens it started for a result before it. */
    private static Intent request(Activity screen, String action) {
        Intent request;
        do request = shadowOf(screen).getNextStartedActivityForResult().intent;
        while (!action.equals(request.getAction()));
        List<Intent> started = ReflectionHelpers.getField(shadowOf(InstrumentationRegistry.getInstrumentation()), "startedActivities");
        started.remove(request); // answered: no longer a screen to start
        return request;
    }

    /** Answers the screen's camera request with the camera stand-in's picture, as Android hands it back. */
    static void takePhoto(Activity screen) throws Exception {
        Intent request = request(screen, MediaStore.ACTION_IMAGE_CAPTURE);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, CameraApp.capture(screen, request));
        settle(200);
    }

    /** Answers the screen's photo picker request with a picture from the gallery, as the system picker hands it back. */
    static void pickPhoto(Activity screen, String name) throws Exception {
        pickPhoto(screen, name, false);
    }

    /** Answers the picker with a picture the gallery can no longer open (its address leads nowhere). */
    static void pickLostPhoto(Activity screen) throws Exception {
        shadowOf(screen).receiveResult(request(screen, MediaStore.ACTION_PICK_IMAGES), Activity.RESULT_OK, new Intent().setData(Uri.parse("lost.png")));
        settle(200);
    }

    /** A portrait: a skin-toned face on a grey ground, placed as the face frame wants it; else a plain blue picture. */
    static Bitmap picture(boolean face) {
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(face ? Color.LTGRAY : Color.BLUE);
        if (face) {
            Paint skin = new Paint();
            skin.setColor(0xFFE0AC69);
            new Canvas(picture).drawRect(20, 11, 44, 47, skin);
        }
        return picture;
    }

    /** The same with the given picture (a portrait or not). */
    static void pickPhoto(Activity screen, String name, boolean face) throws Exception {
        Intent request = request(screen, MediaStore.ACTION_PICK_IMAGES);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        picture(face).compress(Bitmap.CompressFormat.PNG, 100, bytes);
        Uri uri = Uri.parse("content://photo-picker/" + name);
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes.toByteArray()));
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        settle(200);
    }

    /** Sets CameraX up afresh with the phone's camera stand-in, its lenses pointed at the given picture and words. */
    static void camera(Bitmap scene, String words) throws Exception {
        ProcessCameraProvider.shutdown().get();
        ProcessCameraProvider.configureInstance(PhoneCamera.config());
        PhoneCamera.point(scene, words);
    }

    /** Hands the result of a screen another one started back to it, as Android does. */
    static void returnTo(Activity caller, Activity started) {
        List<Activity> closing = close(caller);
        boolean covered = COVERED.remove(caller);
        if (covered) SCREENS.get(caller).restart();
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        if (covered) SCREENS.get(caller).resume();
        closing.forEach(Program::destroy);
    }

    /** Answers the permission prompt the screen just opened as a user pressing Allow; fails when it asked for none or not for this one. */
    static void allow(Activity screen, String permission) throws InterruptedException {
        Intent prompt = shadowOf(screen).getNextStartedActivity();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        String[] asked = prompt == null || !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(prompt.getAction()) ? new String[0]
                : prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (!Arrays.asList(asked).contains(permission)) throw new AssertionError("The screen did not ask for " + permission);
        shadowOf(screen.getApplication()).grantPermissions(asked);
        screen.onRequestPermissionsResult(request.requestCode, asked, new int[asked.length]);
        settle(100);
    }

    /** Types text into a screen's field. */
    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** A list's row as a user reaches it: the list scrolled to it on its screen (a list no user can see shows none). */
    static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        settle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new IllegalStateException("a user can't reach row " + position + " of " + list);
        return holder.itemView;
    }

    /**
     * Runs the services the app started, as Android does: an intent naming only the app (a push event) goes to the
     * service whose filter takes it, and an IntentService handles its intent on a worker thread. Returns their
     * actions in order.
     */
    static List<String> runServices() throws Exception {
        List<String> actions = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            ResolveInfo resolved = intent.getComponent() != null ? null : app.getPackageManager().resolveService(intent, 0);
            if (intent.getComponent() == null && resolved == null) {
                actions.add("none for " + intent); // no app on the device takes it (Play services are not here)
                continue;
            }
            ComponentName component = resolved == null ? intent.getComponent() : resolved.serviceInfo.getComponentName();
            Class<? extends Service> type = Class.forName(component.getClassName()).asSubclass(Service.class);
            if (IntentService.class.isAssignableFrom(type)) {
                Service service = Robolectric.buildService(type, intent).create().get();
                Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                handle.setAccessible(true);
                Intent started = intent;
                Exception[] failed = new Exception[1];
                Thread worker = new Thread(() -> {
                    try {
                        handle.invoke(service, started);
                    } catch (Exception e) {
                        failed[0] = e;
                    }
                });
                worker.start();
                worker.join();
                if (failed[0] != null) throw failed[0];
            } else {
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            }
            actions.add(type.getSimpleName() + " " + intent.getAction());
        }
        return actions;
    }

    /** A list's or grid's row or tile as it shows on the screen, the list scrolled to it; null when it shows none. */
    static View item(AdapterView<?> list, int position) throws InterruptedException {
        View item = list.getChildAt(position - list.getFirstVisiblePosition());
        if (item == null && list.isShown()) {
            list.setSelection(position); // the user scrolls the list to the row
            settle(100);
            item = list.getChildAt(position - list.getFirstVisiblePosition());
        }
        return item;
    }

    /** Taps a list's or grid's row or tile as a user can: only one shown inside the window. */
    static void pressItem(AdapterView<?> list, int position) throws InterruptedException {
        View item = item(list, position);
        if (item == null || !pressable(item)) throw new IllegalStateException("a user can't tap item " + position + " of " + list);
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        settle(300);
    }

    /** Clicks the view with the given text that a user can press (of those shown, e.g. on a pager's pages). */
    static void click(Activity activity, String text) throws InterruptedException {
        List<View> found = new ArrayList<>();
        withText(activity.getWindow().getDecorView(), text, found);
        if (found.isEmpty()) throw new IllegalStateException("no view shows " + text);
        for (View label : found) {
            View view = control(label);
            if (view.isClickable() && pressable(view)) {
                view.performClick();
                settle(300);
                return;
            }
        }
        throw new IllegalStateException("a user can't press what shows " + text);
    }

    /** The control a touch on a label goes to: the label itself when it takes clicks, else the nearest holder that does. */
    private static View control(View label) {
        View view = label;
        while (!view.isClickable() && view.getParent() instanceof ViewGroup && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Opens the screen's drawer by the toggle on its toolbar and presses the drawer's item with the given title. */
    static void drawer(Activity screen, String title) throws InterruptedException {
        Toolbar bar = (Toolbar) find(screen, Toolbar.class);
        press(find(bar, ImageButton.class));
        frames(bar.getRootView(), 5);
        RecyclerView menu = (RecyclerView) find(find(screen, NavigationView.class), RecyclerView.class);
        List<View> found = new ArrayList<>();
        withText(menu, title, found);
        while (found.isEmpty() && menu.canScrollVertically(1)) { // the user swipes the drawer's list up
            menu.scrollBy(0, menu.getHeight() / 2);
            frames(menu.getRootView(), 1);
            withText(menu, title, found);
        }
        if (found.isEmpty()) throw new IllegalStateException("the drawer shows no " + title);
        press(control(found.get(0)));
        frames(bar.getRootView(), 5);
    }

    /**
     * Presses a view as a user can: one of some size that shows inside its window once the screen is scrolled to it
     * (a view that is off screen, hidden behind its parent's edge or 0 px is refused).
     */
    static void press(View view) throws InterruptedException {
        if (!pressable(view)) throw new IllegalStateException("a user can't press " + view);
        view.performClick();
        settle(300);
    }

    /** Android draws the window's frames, which carry a pager's scroll or a drawer's slide on; Robolectric draws none. */
    private static void frames(View root, int count) throws InterruptedException {
        Bitmap frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < count; i++) {
            root.draw(new Canvas(frame));
            settle(50);
        }
    }

    private static boolean pressable(View view) throws InterruptedException {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle(100);
        View root = view.getRootView();
        frames(root, 2);
        Rect shown = new Rect();
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(shown)
                && shown.intersect(0, 0, root.getWidth(), root.getHeight());
    }

    private static void withText(View view, String text, List<View> found) {
        if (!view.isShown()) return;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) withText(((ViewGroup) view).getChildAt(i), text, found);
        }
    }

    /** The first view of a type on the screen, or null. */
    static View find(Activity activity, Class<?> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the views that are shown. */
    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The text of the latest toast, plain or with the app's own toast view. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The message of the latest dialog (the platform's or appcompat's), or null when none was shown. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) return null;
        if (dialog instanceof android.app.AlertDialog) {
            CharSequence message = shadowOf((android.app.AlertDialog) dialog).getMessage();
            return message == null ? null : message.toString();
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The title of the latest dialog (the platform's or appcompat's), or null when none was shown. */
    static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) return null;
        if (dialog instanceof android.app.AlertDialog) {
            CharSequence title = shadowOf((android.app.AlertDialog) dialog).getTitle();
            return title == null ? null : title.toString();
        }
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        if (title == null) title = dialog.findViewById(android.R.id.title);
        return title == null ? null : title.getText().toString();
    }

    /** Draws the screen into a PNG file. */
    static File png(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
