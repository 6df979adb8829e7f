/*
 * Updates the main screen from a JSON object. Mode 0 puts its "Title" string into MainActivity's
 * title text. Any other mode makes the header image visible and loads the "Image" URL through
 * Picasso, running the target-style request steps inline. Those steps reject fit, cancel and
 * prepare when there is no source, hand a cached bitmap over straight away, or otherwise submit a
 * TargetAction. owner.host must be a MainActivity.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import app.runner.DispatchRunnable;

import com.cyrarel.blackstonemanagement.MainActivity;

import imaging.ImageConfig;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.RequestCreator;
import imaging.LogConstants;
import imaging.TargetAction;

import org.json.JSONObject;

import tasks.UiRunnable;

public final class MainScreenUpdateTask implements Runnable {

    public final int mode;
    public final CameraConfigBuilder owner;
    public final JSONObject data;

    public MainScreenUpdateTask(CameraConfigBuilder owner, JSONObject data, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ((MainActivity) owner.host).titleText.setText(data.optString("Title"));
                break;
            default:
                ((MainActivity) owner.host).headerImage.setVisibility(View.VISIBLE);
                final RequestCreator request = Picasso.get().load(data.optString("Image"));
                // The holder wraps this task and is the target object passed to cancelRequest,
                // UiRunnable, DispatchRunnable and TargetAction.
                final ImageLoadHolder target = new ImageLoadHolder(this);

                // The start time is taken before any checks and is later passed to createRequest.
                final long startTime = System.nanoTime();
                LogConstants.checkMainThread();

                // fit scales to a view's measured size, which a plain target object does not have,
                // so such a request is refused.
                if (request.fit) {
                    throw new IllegalStateException("Fit cannot be used with a Target.");
                }

                ImageConfig options = request.data;
                // With neither a uri nor a non-zero resource id there is no source, so the
                // target's load is cancelled and only prepareLoad runs.
                boolean hasImage = options.uri != null || options.resourceId != 0;

                final Picasso loader = request.loader;
                if (!hasImage) {

                    loader.cancelRequest(target);
                    request.prepareLoad();

                } else {

                    RequestCreator requestKey = request.createRequest(startTime);
                    String cacheKey = LogConstants.createKey(requestKey);

                    // The cache key is derived from the built request; on a hit nothing is
                    // submitted to the loader.
                    Bitmap bitmap = loader.getCachedBitmap(cacheKey);
                    if (bitmap != null) {

                        loader.cancelRequest(target);
                        ((MainActivity) owner.host).runOnUiThread(new UiRunnable(11, target, bitmap, false));
                        DispatchRunnable dr = new DispatchRunnable(target, 28, bitmap);
                        Thread thread = new Thread(dr);
                        thread.start();

                    } else {

                        // On a miss the request is prepared and handed to the loader as a
                        // TargetAction carrying the key, priority and target.
                        request.prepareLoad();
                        int priority = request.priority;
                        Picasso requestLoader = request.loader;
                        loader.submit(new TargetAction(requestLoader, target, requestKey, priority, cacheKey));

                    }
                }
                break;
        }
    }
}
