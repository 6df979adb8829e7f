package app.callback;

import app.util.RestResponseChecker;
import app.util.DialogUtils;

import app.runner.DispatchRunnable;

import Q3.p_2;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.cyrarel.blackstonemanagement.BlackstoneExtraActivity;
import com.cyrarel.blackstonemanagement.BlackstoneIdActivity;
import com.cyrarel.blackstonemanagement.ClockInProjectActivity;
import com.cyrarel.blackstonemanagement.ClockOutProjectActivity;
import com.cyrarel.blackstonemanagement.CloseViolationActivity;
import com.cyrarel.blackstonemanagement.FeedbackActivity;
import com.cyrarel.blackstonemanagement.HOAAlterationActivity;
import com.cyrarel.blackstonemanagement.MaintenanceDetailsActivity;
import com.cyrarel.blackstonemanagement.MaintenanceRequestActivity;
import com.cyrarel.blackstonemanagement.MaintenanceWatchActivity;
import com.cyrarel.blackstonemanagement.MakePaymentActivity;
import com.cyrarel.blackstonemanagement.MakePaymentAssociationActivity;
import com.cyrarel.blackstonemanagement.DalvaTroResultActivity;
import com.cyrarel.blackstonemanagement.ParkingRequestActivity;
import com.cyrarel.blackstonemanagement.PoolPassRequestActivity;
import com.cyrarel.blackstonemanagement.ReportViolationActivity;
import com.cyrarel.blackstonemanagement.ResaleRequestActivity;
import com.cyrarel.blackstonemanagement.ResetPassword;
import com.cyrarel.blackstonemanagement.SecurityShiftDetailsActivity;
import com.cyrarel.blackstonemanagement.SecurityShiftsActivity;
import com.cyrarel.blackstonemanagement.ShiftListUpdater;
import com.cyrarel.blackstonemanagement.ViewUpdateRunnable;
import com.google.android.gms.internal.mlkit_vision_face_bundled.r_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.u_2;

import app.callback.g_2;
import app.callback.h_2;

import app.base.q_2;
import app.base.z_2;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import app.ui.MarketPlaceConfig;
import app.ui.ResaleResultRunnable;
import app.ui.ClockInResultTask;
import app.ui.ClockOutResultRunnable;
import app.ui.StringPair;
import app.ui.ShiftSummary;
import app.ui.ActivityRunnable;
import app.ui.SubmissionResultRunnable;
import app.ui.SeldaTroResultTask;
import app.ui.SeldaTroSubmitListener;
import app.ui.ResponseData;
import app.ui.PoolPassResultRunnable;
import app.ui.CallbackRunnable;
import app.ui.ItemListAdapter;
import app.ui.ResultCallback;
import app.ui.FeedbackResultRunnable;
import app.ui.PropertyItem;
import app.ui.RequestResultRunnable;
import app.ui.ActionClickListener3;
import app.ui.MaintenanceWatchTask;
import app.ui.HoaAlterationResultRunnable;
import app.ui.ReportViolationResultRunnable;
import app.ui.BlackstoneIdAlertRunnable;
import app.ui.UiTaskRunnable;
import app.ui.MaintenanceUpdateRunnable;
import app.ui.CloseViolationNotifier;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import r0.D_2;
import r0.S_2;
import r0.Z_2;

import app.runner.TaskRunnable;
import app.callbacks.DismissDialogTask;
import app.broadcast.TaskRunner;
import app.tasks.BackgroundTask;
import app.message.MessageRunnable;

/**
 * One object that plays a different role depending on kind: a colour list (3), a cached matrix
 * (0), a messenger holder (4), a named property set (6), a name/source pair (7), or an HTTP
 * callback (8 to 28). The meaning of target and data depends on kind, so always check kind before
 * casting either field.
 */
public final class MultiCallback implements x0.i, m.a_2, Q3.a_2, Callback {
    // selects which of the merged roles this instance plays
    public final int kind;
    /**
     * Set once in each constructor. Its type depends on kind: int[] colours, a binarizer, a
     * Messenger, a name, a dialog, a callback or a pass id.
     */
    public final Object target;
    /**
     * Mutable because kind 0 fills it lazily with the matrix and kind 6 creates its map on first
     * use.
     */
    public Object data;

    /**
     * Two colours at offsets 0 and 1. target and data are parallel arrays of equal length.
     */
    public MultiCallback(int start, int end) {
        this.kind = 3;
        this.target = new int[]{start, end};
        this.data = new float[]{0.0F, 1.0F};
    }

    /**
     * Three colours, with the middle one at offset 0.5.
     */
    public MultiCallback(int start, int center, int end) {
        this.kind = 3;
        this.target = new int[]{start, center, end};
        this.data = new float[]{0.0F, 0.5F, 1.0F};
    }

    /**
     * The boolean is ignored. Here data comes before target, the reverse of the (target, kind,
     * data) constructor below.
     */
    public MultiCallback(int kind, Object data, Object target, boolean unused) {
        this.kind = kind;
        this.data = data;
        this.target = target;
    }

    /**
     * Generic form used by the HTTP callback kinds. target is usually the progress dialog and data
     * the owning activity.
     */
    public MultiCallback(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public boolean a(m.b_2 mode, n.k_2 menu) {
        // Runs D_2.c on the delegate's A0 view before forwarding, so the forwarded call sees that
        // step already done.
        ViewGroup subDecor = ((z_2)this.data).A0;
        WeakHashMap viewMap = S_2.a;
        D_2.c(subDecor);
        return ((m.a_2)this.target).a(mode, menu);
    }

    /**
     * The wrapped callback's b runs first. The delegate's pending work and views are torn down
     * after it.
     */
    @Override
    public void b(m.b_2 mode) {
        ((m.a_2)this.target).b(mode);
        z_2 delegate = (z_2)this.data;
        // x0 is removed from the decor view only when w0 is set.
        if (delegate.w0 != null) {
            delegate.l0.getDecorView().removeCallbacks(delegate.x0);
        }

        // Any y0 already stored gets b() before a new one replaces it. The new one is kept in y0
        // and given a q_2 listener that holds this instance.
        if (delegate.v0 != null) {
            Z_2 animator = delegate.y0;
            if (animator != null) {
                animator.b();
            }

            animator = S_2.a(delegate.v0);
            animator.a(0.0F);
            delegate.y0 = animator;
            animator.d(new q_2(2, this));
        }

        // u0 is cleared before D_2.c and M() run, so neither of them sees the old value.
        delegate.u0 = null;
        ViewGroup subDecor = delegate.A0;
        WeakHashMap viewMap = S_2.a;
        D_2.c(subDecor);
        delegate.M();
    }

    @Override
    public boolean d(m.b_2 mode, n.k_2 menu) {
        return ((m.a_2)this.target).d(mode, menu);
    }

    @Override
    public boolean c(m.b_2 mode, MenuItem item) {
        return ((m.a_2)this.target).c(mode, item);
    }

    /**
     * Builds the result from target as the name. A null map gives an empty map. Otherwise the map
     * is copied and wrapped, so later addProperty calls never change a result already built.
     */
    public h5.c_2 buildResult() {
        Map properties;
        if ((HashMap)this.data == null) {
            properties = Collections.emptyMap();
        } else {
            HashMap map = (HashMap)this.data;
            properties = Collections.unmodifiableMap(new HashMap(map));
        }

        String name = (String)this.target;
        return new h5.c_2(name, properties);
    }

    /**
     * The map is created on first use and keyed by u_2.class. A second call replaces the first
     * property instead of adding another.
     */
    public void addProperty(r_2 property) {
        if ((HashMap)this.data == null) {
            this.data = new HashMap<>();
        }
        ((HashMap)this.data).put(u_2.class, property);
    }

    /**
     * Returns the task unchanged unless it succeeded (k()) with a Bundle holding the
     * "google.messenger" key. In that case a follow-up task is built from the Bundle in data and
     * returned instead.
     */
    @Override
    public Object f(p_2 task) {
        h3.b_2 rpc = (h3.b_2)this.target;
        // getClass() throws NullPointerException here if target is null, before the task is
        // inspected.
        rpc.getClass();
        if (task.k()) {
            Bundle bundle = (Bundle)task.i();
            // A null result Bundle keeps the original task.
            if (bundle != null && bundle.containsKey("google.messenger")) {
                task = rpc.a((Bundle)this.data).l(h3.h_2.Z, h3.d_2.d0);
            }
        }

        return task;
    }

    /**
     * Marks the pixels of row y that fall below a black point derived from this row's own
     * histogram. The given row is reused when it is wide enough; otherwise a new one is returned,
     * so callers must use the return value.
     */
    public k6.a_2 getBlackRow(k6.a_2 row, int y) throws g_2 {
        k6.d_2 binarizer = (k6.d_2)this.target;
        h_2 source = binarizer.a;
        int width = source.b;
        // A row shorter than the image width is replaced. A wide enough one has every word of X
        // zeroed, so no bits from an earlier row survive.
        if (row.Y < width) {
            row = new k6.a_2(width);
        } else {
            int length = row.X.length;

            for (int i = 0; i < length; ++i) {
                row.X[i] = 0;
            }
        }

        // The luminance buffer only grows and is shared with getBlackMatrix on the same binarizer.
        if (binarizer.b.length < width) {
            binarizer.b = new byte[width];
        }

        int[] buckets = binarizer.c;
        // 32 buckets: each 0..255 luminance is shifted right by 3, e.g. 200 becomes bucket 25. The
        // counts must be cleared because the array is reused between calls.
        for (int i = 0; i < 32; ++i) {
            buckets[i] = 0;
        }

        byte[] luminances = source.e(y, binarizer.b);

        for (int x = 0; x < width; ++x) {
            buckets[(luminances[x] & 255) >> 3]++;
        }

        // The histogram must be complete before k6.d_2.a reads it.
        int blackPoint = k6.d_2.a(buckets);
        int left = luminances[0] & 255;
        int center = luminances[1] & 255;

        // x runs from 1 to width-2, so the first and last pixels are never marked.
        for (int x = 1; x < width - 1; ++x) {
            int right = luminances[x + 1] & 255;
            // Each pixel is compared after a sharpening step against its two neighbours. With left
            // 100, center 60 and right 100, (240-200)/2 = 20, marked if the black point is above
            // 20.
            if ((center * 4 - left - right) / 2 < blackPoint) {
                row.f(x);
            }

            left = center;
            center = right;
        }

        return row;
    }

    /**
     * Computed once. The result is cached both in data and in the binarizer's d field, so other
     * holders of the same binarizer reuse it. A g_2 thrown during the computation leaves both
     * caches unset.
     */
    public k6.b_2 getBlackMatrix() throws g_2 {
        if ((k6.b_2)this.data == null) {
            k6.d_2 binarizer = (k6.d_2)this.target;
            k6.b_2 matrix = binarizer.d;
            if (matrix == null) {
                h_2 source = binarizer.a;
                int width = source.b;
                int height = source.c;
                k6.b_2 result;
                // The block method below needs at least 40 pixels each way. That keeps width-8 and
                // height-8 positive and gives at least 5 blocks per side for the 5x5 averaging.
                if (width < 40 || height < 40) {
                    // small images: one global threshold from a histogram of four rows
                    result = new k6.b_2(width, height);
                    if (binarizer.b.length < width) {
                        binarizer.b = new byte[width];
                    }

                    int[] buckets = binarizer.c;
                    for (int i = 0; i < 32; ++i) {
                        buckets[i] = 0;
                    }

                    // Samples rows at 1/5, 2/5, 3/5 and 4/5 of the height.
                    for (int row = 1; row < 5; ++row) {
                        byte[] rowLuminances = source.e(height * row / 5, binarizer.b);
                        // Only the middle of each sampled row is counted, e.g. columns 20..79 when
                        // width is 100.
                        int right = width * 4 / 5;
                        for (int x = width / 5; x < right; ++x) {
                            buckets[(rowLuminances[x] & 255) >> 3]++;
                        }
                    }

                    int blackPoint = k6.d_2.a(buckets);
                    // The full image is indexed as y * width + x.
                    byte[] luminances = source.d();

                    for (int y = 0; y < height; ++y) {
                        int offset = y * width;

                        for (int x = 0; x < width; ++x) {
                            // Strictly below the black point is black here. The block path below
                            // uses <= instead.
                            if ((luminances[offset + x] & 255) < blackPoint) {
                                result.f(x, y);
                            }
                        }
                    }
                } else {
                    // larger images: local thresholds per 8x8 block
                    byte[] luminances = source.d();
                    // Number of 8-pixel blocks, rounded up, e.g. width 50 gives 6 + 1 = 7.
                    int subWidth = width >> 3;
                    if ((width & 7) != 0) {
                        ++subWidth;
                    }

                    int subHeight = height >> 3;
                    if ((height & 7) != 0) {
                        ++subHeight;
                    }

                    int[] dimensions = new int[2];
                    dimensions[1] = subWidth;
                    dimensions[0] = subHeight;
                    // Indexed [block row][block column], i.e. subHeight rows of subWidth entries.
                    int[][] blackPoints = (int[][])Array.newInstance(int.class, dimensions);

                    for (int y = 0; y < subHeight; ++y) {
                        int yOffset = y << 3;
                        // The last block is pulled back to end at the image edge, so it overlaps
                        // its neighbour instead of reading past the row. For height 50, block 6
                        // starts at 42, not 48.
                        int maxYOffset = height - 8;
                        if (yOffset > maxYOffset) {
                            yOffset = maxYOffset;
                        }

                        for (int x = 0; x < subWidth; ++x) {
                            int xOffset = x << 3;
                            int maxXOffset = width - 8;
                            if (xOffset > maxXOffset) {
                                xOffset = maxXOffset;
                            }

                            int offset = yOffset * width + xOffset;
                            int yy = 0;
                            int sum = 0;
                            int max = 0;
                            int min = 255;

                            // Scans the 8x8 block, tracking sum, min and max.
                            while (yy < 8) {
                                for (int xx = 0; xx < 8; ++xx) {
                                    int pixel = luminances[offset + xx] & 255;
                                    sum += pixel;
                                    if (pixel < min) {
                                        min = pixel;
                                    }

                                    if (pixel > max) {
                                        max = pixel;
                                    }
                                }

                                // Once the range exceeds 24, the remaining rows only add to the
                                // sum; min and max stop updating. This inner loop leaves yy at 8,
                                // and the ++yy below then ends the outer loop.
                                if (max - min > 24) {
                                    // contrast found: only finish the sum for the remaining rows
                                    while (true) {
                                        ++yy;
                                        offset += width;
                                        if (yy >= 8) {
                                            break;
                                        }

                                        for (int xx = 0; xx < 8; ++xx) {
                                            sum += luminances[offset + xx] & 255;
                                        }
                                    }
                                }

                                ++yy;
                                offset += width;
                            }

                            // Divides by the 64 pixels of the block.
                            int average = sum >> 6;
                            // A flat block (range 24 or less) does not use its mean. It starts at
                            // half its minimum, e.g. min 120 gives 60.
                            if (max - min <= 24) {
                                average = min / 2;
                                // Blocks with a block above and to the left may instead take a
                                // weighted neighbour value. Left counts twice. Left 80, above 90
                                // and upper-left 70 give (160 + 90 + 70) / 4 = 80, used only when
                                // min is below 80.
                                if (y > 0 && x > 0) {
                                    int[] previousRow = blackPoints[y - 1];
                                    int above = previousRow[x];
                                    int[] currentRow = blackPoints[y];
                                    int previous = x - 1;
                                    int neighborAverage = (currentRow[previous] * 2 + above + previousRow[previous]) / 4;
                                    if (min < neighborAverage) {
                                        average = neighborAverage;
                                    }
                                }
                            }

                            blackPoints[y][x] = average;
                        }
                    }

                    result = new k6.b_2(width, height);

                    for (int y = 0; y < subHeight; ++y) {
                        int yOffset = y << 3;
                        int maxYOffset = height - 8;
                        if (yOffset > maxYOffset) {
                            yOffset = maxYOffset;
                        }

                        for (int x = 0; x < subWidth; ++x) {
                            int xOffset = x << 3;
                            int maxXOffset = width - 8;
                            if (xOffset > maxXOffset) {
                                xOffset = maxXOffset;
                            }

                            // Centre of the 5x5 window is clamped to [2, subWidth-3] so all five
                            // columns exist. With subWidth 7, x = 0 uses 2 and x = 6 uses 4.
                            int left = subWidth - 3;
                            if (x < 2) {
                                left = 2;
                            } else if (x <= left) {
                                left = x;
                            }

                            // The same clamping for rows, using subHeight.
                            int top = subHeight - 3;
                            if (y < 2) {
                                top = 2;
                            } else if (y <= top) {
                                top = y;
                            }

                            int sum = 0;
                            for (int z = -2; z <= 2; ++z) {
                                int[] blackRow = blackPoints[top + z];
                                sum = blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2] + sum;
                            }

                            // The mean of the 25 block values is the threshold for every pixel of
                            // this block.
                            int threshold = sum / 25;
                            int offset = yOffset * width + xOffset;
                            int yy = 0;

                            while (yy < 8) {
                                for (int xx = 0; xx < 8; ++xx) {
                                    // Pixels at or below the threshold are marked black.
                                    if ((luminances[offset + xx] & 255) <= threshold) {
                                        result.f(xOffset + xx, yOffset + yy);
                                    }
                                }

                                ++yy;
                                offset += width;
                            }
                        }
                    }
                }

                // Stored on the binarizer first, then read back into data, so both caches hold the
                // same matrix.
                binarizer.d = result;
                matrix = binarizer.d;
            }

            this.data = matrix;
        }

        return (k6.b_2)this.data;
    }

    /**
     * Only kind 0 prints its matrix; every other kind uses Object's form.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                // Empty when the matrix cannot be built, because g_2 is caught.
                String text = "";
                try {
                    text = this.getBlackMatrix().toString();
                } catch (g_2 notFound) {
                    // no matrix available: fall back to an empty string
                }
                return text;
            }
            default:
                return super.toString();
        }
    }

    /**
     * Property map stays null until addProperty, and buildResult treats null as empty.
     */
    public MultiCallback(String name) {
        this.kind = 6;
        this.data = null;
        this.target = name;
    }

    /**
     * colors and offsets are parallel. offsets needs at least colors.size() entries, extra ones
     * are ignored, and a null element throws on unboxing.
     */
    public MultiCallback(ArrayList<Integer> colors, ArrayList<Float> offsets) {
        this.kind = 3;
        int size = colors.size();
        this.target = new int[size];
        this.data = new float[size];

        for (int i = 0; i < size; ++i) {
            ((int[])this.target)[i] = ((Integer)colors.get(i)).intValue();
            ((float[])this.data)[i] = ((Float)offsets.get(i)).floatValue();
        }

    }

    /**
     * Accepts only the two messenger descriptors below. Afterwards exactly one of target
     * (Messenger) or data (h3.g_2) is non-null.
     */
    public MultiCallback(IBinder binder) throws RemoteException {
        this.kind = 4;
        String descriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(descriptor, "android.os.IMessenger")) {
            this.target = new Messenger(binder);
            this.data = null;
        } else {
            // Any other descriptor, including null, is logged and rejected with RemoteException.
            if (!Objects.equals(descriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                StringBuilder message = new StringBuilder();
                message.append("Invalid interface descriptor: ");
                message.append(descriptor);
                Log.w("MessengerIpcClient", message.toString());
                throw new RemoteException();
            }

            this.data = new h3.g_2(binder);
            this.target = null;
        }

    }

    /**
     * The third argument is ignored.
     */
    public MultiCallback(String name, C3.a_2 source, j3.d_2 unused) {
        this.kind = 7;
        this.data = name;
        this.target = source;
    }

    /**
     * data stays null so getBlackMatrix computes the matrix on its first call.
     */
    public MultiCallback(k6.d_2 binarizer) {
        this.kind = 0;
        this.target = binarizer;
    }

    /**
     * OkHttp calls this off the main thread, so dialog and activity work is handed to
     * runOnUiThread. data must be the activity type named in the matching case.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        Activity activity;
        switch (this.kind) {
            // Handles every kind without its own case. data must then be a SecurityShiftsActivity,
            // or the cast throws.
            default: {
                e.printStackTrace();
                activity = (SecurityShiftsActivity)this.data;
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)this.target, 24);
                activity.runOnUiThread(dismissTask);
                break;
            }
            case 28: {
                e.printStackTrace();
                activity = (SecurityShiftDetailsActivity)this.data;
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)this.target, 21);
                activity.runOnUiThread(dismissTask);
                break;
            }
            case 27: {
                Dialog dialog = (ProgressDialog)this.target;
                if (dialog.isShowing()) {
                    dialog.cancel();
                }

                activity = (ResetPassword)this.data;
                BackgroundTask task = new BackgroundTask(24, this);
                activity.runOnUiThread(task);
                break;
            }
            case 26: {
                activity = (ResaleRequestActivity)this.data;
                UiTaskRunnable task = new UiTaskRunnable(this, 16, (ProgressDialog)this.target);
                activity.runOnUiThread(task);
                break;
            }
            case 25: {
                e.printStackTrace();
                activity = (ReportViolationActivity)this.data;
                UiTaskRunnable task = new UiTaskRunnable(this, 12, (ProgressDialog)this.target);
                activity.runOnUiThread(task);
                break;
            }
            // Reports straight to the ResultCallback in target; no dialog is involved for this
            // kind.
            case 24: {
                Log.d("ProjectNetworkManager", "API call failed: " + e.getMessage());
                ResultCallback callback = (ResultCallback)this.target;
                callback.setLoading(false);
                callback.showError(e.getMessage());
                break;
            }
            case 23: {
                activity = (PoolPassRequestActivity)this.data;
                UiTaskRunnable task = new UiTaskRunnable(this, 9, (ProgressDialog)this.target);
                activity.runOnUiThread(task);
                break;
            }
            case 22: {
                Dialog dialog = (ProgressDialog)this.target;
                if (dialog.isShowing()) {
                    dialog.cancel();
                }

                activity = (ParkingRequestActivity)this.data;
                SubmissionResultRunnable task = new SubmissionResultRunnable(2, this);
                activity.runOnUiThread(task);
                break;
            }
            case 21: {
                activity = (MakePaymentAssociationActivity)this.data;
                UiTaskRunnable task = new UiTaskRunnable(this, 4, (ProgressDialog)this.target);
                activity.runOnUiThread(task);
                break;
            }
            case 20: {
                activity = (MakePaymentActivity)this.data;
                UiTaskRunnable task = new UiTaskRunnable(this, 2, (ProgressDialog)this.target);
                activity.runOnUiThread(task);
                break;
            }
            case 19: {
                activity = (MakePaymentActivity)this.data;
                UiTaskRunnable task = new UiTaskRunnable(this, 0, (PropertyItem)this.target);
                activity.runOnUiThread(task);
                break;
            }
            case 18: {
                Log.e("Blackstone", e.getMessage());
                Dialog dialog = (ProgressDialog)this.target;
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                break;
            }
            case 17: {
                Log.d("MaintenanceRequest", "onFailure " + e.getMessage());
                activity = (MaintenanceRequestActivity)this.data;
                BackgroundTask task = new BackgroundTask(20, this);
                activity.runOnUiThread(task);
                break;
            }
            case 16: {
                Dialog dialog = (ProgressDialog)this.target;
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                break;
            }
            case 15: {
                activity = (HOAAlterationActivity)this.data;
                DispatchRunnable task = new DispatchRunnable(this, 20, (ProgressDialog)this.target);
                activity.runOnUiThread(task);
                break;
            }
            case 14: {
                Dialog dialog = (ProgressDialog)this.target;
                if (dialog.isShowing()) {
                    dialog.cancel();
                }

                e.printStackTrace();
                activity = (FeedbackActivity)this.data;
                FeedbackResultRunnable task = new FeedbackResultRunnable(0, this);
                activity.runOnUiThread(task);
                break;
            }
            // Only logs; nothing is posted to the UI.
            case 13: {
                StringBuilder message = new StringBuilder();
                message.append("formPostSeldaTro onFailure ");
                message.append(e.getMessage());
                Log.d("SeldaTro", message.toString());
                break;
            }
            case 12: {
                e.printStackTrace();
                activity = (CloseViolationActivity)this.data;
                DispatchRunnable task = new DispatchRunnable(this, 17, (ProgressDialog)this.target);
                activity.runOnUiThread(task);
                break;
            }
            case 11: {
                e.printStackTrace();
                activity = (ClockOutProjectActivity)this.data;
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)this.target, 5);
                activity.runOnUiThread(dismissTask);
                break;
            }
            case 10: {
                e.printStackTrace();
                activity = (ClockInProjectActivity)this.data;
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)this.target, 4);
                activity.runOnUiThread(dismissTask);
                break;
            }
            case 9: {
                Log.d("BlackstoneID", "onFailure " + e.getMessage());
                activity = (BlackstoneIdActivity)this.data;
                MarketPlaceConfig task = new MarketPlaceConfig(1, this);
                activity.runOnUiThread(task);
                break;
            }
            // The activity is reached through the listener's target field, not held in data
            // directly.
            case 8: {
                Log.d("BlackstoneExtra", "onFailure " + e.getMessage());
                activity = (BlackstoneExtraActivity)((ActionClickListener3)this.data).target;
                DispatchRunnable task = new DispatchRunnable(this, 10, (ProgressDialog)this.target);
                activity.runOnUiThread(task);
            }
        }

    }

    /**
     * data and target follow the same per-kind layout as onFailure. The body can be read only
     * once, so each case reads it into a String a single time.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Object payload = this.target;
        switch (this.kind) {
            default: {
                // The dismiss is posted before the body is read, so the dialog closes even if
                // parsing fails.
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)payload, 23);
                Activity activity = (SecurityShiftsActivity)this.data;
                activity.runOnUiThread(dismissTask);
                String body = response.body().string();
                if (body == null) {
                    Log.e("Blackstone", "No response");
                } else {
                    Log.d("Blackstone", "Security Check Points: Success: " + body);

                    Runnable runnable;
                    // Both a parse error and a parsed list fall through to the one runOnUiThread
                    // below; the early returns skip it.
                    parse: {
                        JSONObject json;
                        try {
                            json = new JSONObject(body);
                        } catch (JSONException e) {
                            Log.e("Blackstone", "Error response: " + e.getMessage());
                            runnable = new ActivityRunnable(8, this);
                            break parse;
                        }

                        // optInt returns 0 for a missing "success", so a missing flag counts as
                        // failure.
                        if (json.optInt("success") != 1) {
                            Log.e("Blackstone", "Error response");
                            activity.runOnUiThread(new UiTaskRunnable(this, 18, json));
                            return;
                        }

                        // A response without "Shifts" ends here with only the dismiss posted.
                        JSONArray shifts = json.optJSONArray("Shifts");
                        if (shifts == null) {
                            return;
                        }

                        ArrayList list = new ArrayList<>();
                        for (int i = 0; i < shifts.length(); ++i) {
                            JSONObject item = shifts.optJSONObject(i);
                            ShiftSummary summary = new ShiftSummary();
                            summary.date = "";
                            summary.date2 = "";
                            summary.count = 0;
                            summary.userId = "";
                            summary.date2 = item.optString("date2", "");
                            summary.date = item.optString("date", "");
                            summary.count = item.optInt("Count", 0);
                            summary.userId = item.optString("USER_ID", "");
                            list.add(summary);
                        }

                        runnable = new ShiftListUpdater(this, list, 1);
                    }

                    activity.runOnUiThread(runnable);
                }
                break;
            }
            case 28: {
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)payload, 22);
                Activity activity = (SecurityShiftDetailsActivity)this.data;
                activity.runOnUiThread(dismissTask);
                String body = response.body().string();
                if (body == null) {
                    Log.e("Blackstone", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("Security Check Points: Success: ");
                    message.append(body);
                    Log.d("Blackstone", message.toString());

                    Runnable runnable;
                    parse: {
                        JSONObject json;
                        try {
                            json = new JSONObject(body);
                        } catch (JSONException e) {
                            StringBuilder error = new StringBuilder();
                            error.append("Error response: ");
                            error.append(e.getMessage());
                            Log.e("Blackstone", error.toString());
                            runnable = new ActivityRunnable(7, this);
                            break parse;
                        }

                        if (json.optInt("success") != 1) {
                            Log.e("Blackstone", "Error response");
                            activity.runOnUiThread(new UiTaskRunnable(this, 17, json));
                            return;
                        }

                        JSONArray shifts = json.optJSONArray("Shifts");
                        if (shifts == null) {
                            return;
                        }

                        ArrayList list = new ArrayList<>();

                        for (int i = 0; i < shifts.length(); ++i) {
                            JSONObject item = shifts.optJSONObject(i);
                            StringPair pair = new StringPair();
                            pair.first = "";
                            pair.second = "";
                            // A JSON null "message" comes back from optString as the text "null".
                            // It is shown as empty.
                            if (item.optString("message", "").equals("null")) {
                                pair.first = "";
                            } else {
                                pair.first = item.optString("message", "");
                            }

                            pair.second = item.optString("date", "");
                            list.add(pair);
                        }

                        runnable = new ShiftListUpdater(this, list, 0);
                    }

                    activity.runOnUiThread(runnable);
                }
                break;
            }
            case 27: {
                Activity activity = (ResetPassword)this.data;
                Dialog dialog = (ProgressDialog)payload;
                if (dialog.isShowing()) {
                    dialog.cancel();
                }

                String body = response.body().string();
                if (body == null) {
                    Log.e("B", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("GetAllNews: Success: ");
                    message.append(body);
                    Log.d("BlackstoneReset", message.toString());
                    int failed;
                    String serverMessage = null;
                    try {
                        JSONObject json = new JSONObject(body);
                        // equals(1) holds only for an Integer 1. A string "1" or a boolean true
                        // counts as failure.
                        if (json.get("success").equals(1)) {
                            if (json.has("message")) {
                                serverMessage = json.getString("message");
                                DialogUtils.showErrorDialog(activity, "Success", serverMessage);
                            } else {
                                serverMessage = null;
                            }
                            failed = 0;
                        } else {
                            if (json.has("error_message")) {
                                serverMessage = json.getString("error_message");
                            } else {
                                serverMessage = null;
                            }
                            Log.e("BlackstoneReset", "Request failed");
                            failed = 1;
                        }
                    } catch (JSONException e) {
                        Log.e("BlackstoneReset", "Request error!!!");
                        e.printStackTrace();
                        failed = 1;
                    }
                    // On failure serverMessage is null when parsing failed or there was no
                    // "error_message". The success path posts nothing here.
                    if (failed != 0) {
                        activity.runOnUiThread(new MessageRunnable(13, this, serverMessage, false));
                    }
                }
                break;
            }
            case 26: {
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)payload, 16);
                Activity activity = (ResaleRequestActivity)this.data;
                activity.runOnUiThread(dismissTask);
                String body = response.body().string();
                if (body == null) {
                    Log.e("B", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("GetAllNews: Success: ");
                    message.append(body);
                    Log.d("ResaleRequest", message.toString());
                    boolean failed;

                    try {
                        JSONObject json = new JSONObject(body);
                        if (json.get("success").equals(1)) {
                            Log.d("ResaleRequest", "Request success");
                            failed = false;
                        } else {
                            Log.e("ResaleRequest", "Request failed");
                            failed = true;
                        }

                        json.optString("Message", "Error occurred while submitting the request.");
                        StringBuilder received = new StringBuilder();
                        received.append("Response received: ");
                        received.append(body);
                        Log.d("ResaleRequest", received.toString());
                    } catch (JSONException e) {
                        Log.e("ResaleRequest", "Request error!!!");
                        e.printStackTrace();
                        failed = true;
                    }

                    // 0 reports failure and 1 success. A parse error counts as failure.
                    ResaleResultRunnable result;
                    if (failed) {
                        result = new ResaleResultRunnable(0, this);
                    } else {
                        result = new ResaleResultRunnable(1, this);
                    }

                    activity.runOnUiThread(result);
                }
                break;
            }
            case 25: {
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)payload, 15);
                Activity activity = (ReportViolationActivity)this.data;
                activity.runOnUiThread(dismissTask);
                String body = response.body().string();
                if (body == null) {
                    Log.e("ReportViolation", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("ReportViolation: Success: ");
                    message.append(body);
                    Log.d("ReportViolation", message.toString());
                    boolean failed;

                    try {
                        JSONObject json = new JSONObject(body);
                        if (json.get("success").equals(1)) {
                            Log.d("ReportViolation", "Request success");
                            failed = false;
                        } else {
                            Log.e("ReportViolation", "Request failed");
                            failed = true;
                        }

                        StringBuilder received = new StringBuilder();
                        received.append("Response received: ");
                        received.append(body);
                        Log.d("ReportViolation", received.toString());
                    } catch (JSONException e) {
                        Log.e("ReportViolation", "Request error!!!");
                        e.printStackTrace();
                        failed = true;
                    }

                    ReportViolationResultRunnable result;
                    if (failed) {
                        result = new ReportViolationResultRunnable(0, this);
                    } else {
                        result = new ReportViolationResultRunnable(1, this);
                    }

                    activity.runOnUiThread(result);
                }
                break;
            }
            // data must be an Activity, since every result is posted through it. A non-2xx status
            // is reported before the body is read.
            case 24: {
                Context context = (Context)this.data;
                boolean successful = response.isSuccessful();
                ResultCallback callback = (ResultCallback)payload;
                if (!successful) {
                    Log.e("ProjectNetworkManager", "API call failed with response: " + response.message());
                    callback.setLoading(false);
                    callback.showError(response.message());
                    return;
                }

                String body = response.body().string();
                StringBuilder message = new StringBuilder();
                message.append("Form Notice Alert : ");
                message.append(body);
                Log.d("ProjectNetworkManager", message.toString());

                try {
                    JSONObject json = new JSONObject(body);
                    // getInt throws when "success" is missing. That lands in the catch below as
                    // outcome 1.
                    int success = json.getInt("success");
                    String serverMessage = json.optString("Message", "").trim();
                    // A server message is shown only on success when it is non-blank after
                    // trimming. Every other parsed outcome posts outcome 0.
                    if (success == 1 && !serverMessage.isEmpty()) {
                        ((Activity)context).runOnUiThread(new UiTaskRunnable(callback, 11, serverMessage));
                    } else {
                        ((Activity)context).runOnUiThread(new CallbackRunnable(callback, 0));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ((Activity)context).runOnUiThread(new CallbackRunnable(callback, 1));
                }
                break;
            }
            case 23: {
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)payload, 14);
                Activity activity = (PoolPassRequestActivity)this.data;
                activity.runOnUiThread(dismissTask);
                String body = response.body().string();
                if (body == null) {
                    Log.e("B", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("GetAllNews: Success: ");
                    message.append(body);
                    Log.d("PoolPassRequestActivity", message.toString());

                    JSONObject json;
                    try {
                        json = new JSONObject(body);
                    } catch (JSONException e) {
                        StringBuilder error = new StringBuilder();
                        error.append("Error response: ");
                        error.append(e.getMessage());
                        Log.e("PoolPassRequestActivity", error.toString());
                        // A parse error ends here with only the dismiss posted.
                        return;
                    }

                    PoolPassResultRunnable result;
                    if (json.optInt("success") != 1) {
                        Log.e("PoolPassRequestActivity", "Error response");
                        result = new PoolPassResultRunnable(0, this);
                    } else {
                        result = new PoolPassResultRunnable(1, this);
                    }

                    activity.runOnUiThread(result);
                }
                break;
            }
            case 22: {
                Activity activity = (ParkingRequestActivity)this.data;
                Dialog dialog = (ProgressDialog)payload;
                if (dialog.isShowing()) {
                    dialog.cancel();
                }

                String body = response.body().string();
                if (body == null) {
                    Log.e("ParkingRequest", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("GetAllNews: Success: ");
                    message.append(body);
                    Log.d("ParkingRequest", message.toString());

                    SubmissionResultRunnable result;
                    done: {
                        // Nested labels choose the result: a success falls out of the succeeded
                        // block to outcome 1; a failure or parse error gives outcome 0.
                        succeeded: {
                            try {
                                if (new JSONObject(body).get("success").equals(1)) {
                                    Log.d("ParkingRequest", "Request success");
                                    break succeeded;
                                }

                                Log.e("ParkingRequest", "Request failed");
                            } catch (JSONException e) {
                                Log.e("ParkingRequest", "Request error!!!");
                                e.printStackTrace();
                            }

                            result = new SubmissionResultRunnable(0, this);
                            break done;
                        }

                        result = new SubmissionResultRunnable(1, this);
                    }

                    activity.runOnUiThread(result);
                }
                break;
            }
            case 21: {
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)payload, 13);
                MakePaymentAssociationActivity activity = (MakePaymentAssociationActivity)this.data;
                activity.runOnUiThread(dismissTask);
                String body = response.body().string();
                if (body == null) {
                    Log.e("MakePaymentAssociationActivity", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("Search address: Success: ");
                    message.append(body);
                    Log.d("MakePaymentAssociationActivity", message.toString());

                    JSONObject json;
                    try {
                        json = new JSONObject(body);
                    } catch (JSONException e) {
                        StringBuilder error = new StringBuilder();
                        error.append("Error response: ");
                        error.append(e.getMessage());
                        Log.e("MakePaymentAssociationActivity", error.toString());
                        return;
                    }

                    if (!RestResponseChecker.isSuccess(json)) {
                        Log.e("MakePaymentAssociationActivity", "Error response");
                        activity.runOnUiThread(new UiTaskRunnable(this, 3, json));
                    } else {
                        // The static results array is set before the "data_changed" intent is sent
                        // and before the TaskRunnable is posted. Keep that order so both see the
                        // new array.
                        MakePaymentAssociationActivity.paymentArray = json.optJSONArray("Results");
                        Intent intent = new Intent("data_changed");
                        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                        activity.runOnUiThread(new TaskRunnable(26, this));
                        StringBuilder tab = new StringBuilder();
                        tab.append("tab position Search: ");
                        tab.append(activity.tabPosition);
                        Log.d("MakePaymentAssociationActivity", tab.toString());
                    }
                }
                break;
            }
            case 20: {
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)payload, 12);
                MakePaymentActivity activity = (MakePaymentActivity)this.data;
                activity.runOnUiThread(dismissTask);
                String body = response.body().string();
                if (body == null) {
                    Log.e("MakePaymentActivity", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("Search address: Success: ");
                    message.append(body);
                    Log.d("MakePaymentActivity", message.toString());

                    JSONObject searchResponse;
                    try {
                        searchResponse = new JSONObject(body);
                    } catch (JSONException e) {
                        StringBuilder errorMsg = new StringBuilder();
                        errorMsg.append("Error response: ");
                        errorMsg.append(e.getMessage());
                        Log.e("MakePaymentActivity", errorMsg.toString());
                        return;
                    }

                    if (!RestResponseChecker.isSuccess(searchResponse)) {
                        Log.e("MakePaymentActivity", "Error response");
                        activity.runOnUiThread(new UiTaskRunnable(this, 1, searchResponse));
                    } else {
                        // Same order as the association case: static array first, then the intent,
                        // then the UI task.
                        MakePaymentActivity.paymentsJson = searchResponse.optJSONArray("Results");
                        Intent dataChangeIntent = new Intent("data_changed");
                        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(dataChangeIntent);

                        activity.runOnUiThread(new TaskRunnable(25, this));

                        StringBuilder activityMsg = new StringBuilder();
                        activityMsg.append("tab position Search: ");
                        activityMsg.append(activity.currentTab);
                        Log.d("MakePaymentActivity", activityMsg.toString());
                    }
                }
                break;
            }
            case 19: {
                // Posted before the body is read, whatever the outcome.
                TaskRunnable task = new TaskRunnable(24, this);
                MakePaymentActivity activity = (MakePaymentActivity)this.data;
                activity.runOnUiThread(task);
                String body = response.body().string();
                PropertyItem projectInfo = (PropertyItem)payload;
                if (body == null) {
                    Log.e("MakePaymentActivity", "No response");
                    ArrayList projects = MakePaymentActivity.projectList;
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Get Notice: Success: ");
                    stringBuilder.append(body);
                    Log.d("MakePaymentActivity", stringBuilder.toString());
                    parse: {
                        JSONObject projectJson;
                        try {
                            projectJson = new JSONObject(body);
                        } catch (JSONException e) {
                            StringBuilder errorMessage = new StringBuilder();
                            errorMessage.append("Error response: ");
                            errorMessage.append(e.getMessage());
                            Log.e("MakePaymentActivity", errorMessage.toString());
                            break parse;
                        }
                        // Only a success with a "Message" present shows that text and returns
                        // without opening the link. Every other outcome, including a null body or
                        // a parse error, falls through to openLink.
                        if (projectJson.optInt("success") == 1) {
                            String disclaimerText = projectJson.optString("Message", null);
                            if (disclaimerText != null) {
                                activity.runOnUiThread(new TaskRunner(this, disclaimerText, projectInfo, 17));
                                return;
                            }
                        }
                    }
                    ArrayList projects = MakePaymentActivity.projectList;
                }
                activity.openLink(projectInfo);
                break;
            }
            case 18: {
                String body = response.body().string();
                ProgressDialog dialog = (ProgressDialog)payload;
                MaintenanceWatchActivity activity = (MaintenanceWatchActivity)this.data;
                if (body == null) {
                    Log.e("Blackstone", "No response");
                    activity.runOnUiThread(new DismissDialogTask(dialog, 8));
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("apiGetMaintenanceList: Success: ");
                    message.append(body);
                    Log.d("Blackstone", message.toString());

                    JSONObject maintenanceJson;
                    try {
                        maintenanceJson = new JSONObject(body);
                    } catch (JSONException e) {
                        StringBuilder errorLog = new StringBuilder();
                        errorLog.append("Error response: ");
                        errorLog.append(e.getMessage());
                        Log.e("Blackstone", errorLog.toString());
                        activity.runOnUiThread(new DismissDialogTask(dialog, 9));
                        break;
                    }

                    // The fallback 999 means only an explicit 0 is an error. A missing "success"
                    // takes the list path.
                    if (maintenanceJson.optInt("success", 999) == 0) {
                        Log.e("Blackstone", "Error response");
                        activity.runOnUiThread(new MaintenanceWatchTask(0, this));
                        activity.runOnUiThread(new DismissDialogTask(dialog, 10));
                        // On error the adapter is replaced with an empty list before
                        // ViewUpdateRunnable is posted, so the screen is cleared.
                        ArrayList<ResponseData> requestList = new ArrayList<>();
                        activity.adapter = new ItemListAdapter(activity.getApplicationContext(), 2131558724, requestList);
                        activity.runOnUiThread(new ViewUpdateRunnable(this, 1));
                        return;
                    }

                    ArrayList<ResponseData> requestList = new ArrayList<>();
                    JSONArray requestArray = maintenanceJson.optJSONArray("MaintenanceRequests");
                    // A missing array still installs an adapter, with an empty list.
                    if (requestArray != null) {
                        for (int i = 0; i < requestArray.length(); i++) {
                            JSONObject obj = requestArray.optJSONObject(i);
                            ResponseData item = new ResponseData();
                            item.firstName = null;
                            item.projectName = null;
                            item.typeOfWork = null;
                            item.status = null;
                            item.date = null;
                            item.requestId = 0;
                            item.json = obj;
                            item.projectName = obj.optString("ProjectName");
                            item.firstName = obj.optString("FirstName");
                            item.typeOfWork = obj.optString("TypeOfWork");
                            item.status = obj.optString("Status");
                            item.date = obj.optString("Date");
                            item.requestId = obj.optInt("MaintenanceRequestID");
                            requestList.add(item);
                        }
                    }

                    // The adapter is assigned before the tasks that follow it are posted.
                    activity.adapter = new ItemListAdapter(activity.getApplicationContext(), 2131558724, requestList);
                    activity.runOnUiThread(new MaintenanceWatchTask(1, this));
                    activity.runOnUiThread(new DismissDialogTask(dialog, 11));
                }
                break;
            }
            case 17: {
                String body = response.body().string();
                StringBuilder responseBuilder = new StringBuilder();
                responseBuilder.append("API_REQUEST_RESPONSE: ");
                responseBuilder.append(body);
                Log.d("MaintenanceRequest", responseBuilder.toString());

                // The raw body, possibly null, goes to TaskRunner unparsed.
                TaskRunner taskRunner = new TaskRunner(this, (ProgressDialog)payload, body, 15);
                Activity maintenanceActivity = (MaintenanceRequestActivity)this.data;
                maintenanceActivity.runOnUiThread(taskRunner);
                break;
            }
            case 16: {
                Activity activity = (MaintenanceDetailsActivity)this.data;
                Dialog dialog = (ProgressDialog)payload;
                if (dialog.isShowing()) {
                    dialog.cancel();
                }

                String body = response.body().string();
                if (body == null) {
                    Log.e("Blackstone", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("apiPostMaintenanceUpdate: Success: ");
                    message.append(body);
                    Log.d("Blackstone", message.toString());

                    MaintenanceUpdateRunnable result;
                    parse: {
                        JSONObject json;
                        try {
                            json = new JSONObject(body);
                        } catch (JSONException e) {
                            StringBuilder error = new StringBuilder();
                            error.append("Error response: ");
                            error.append(e.getMessage());
                            Log.e("Blackstone", error.toString());
                            result = new MaintenanceUpdateRunnable(0, this);
                            break parse;
                        }

                        // A missing "success" defaults to 0 and counts as failure (1). Any
                        // non-zero value gives 2, and a parse error gives 0.
                        if (json.optInt("success", 0) == 0) {
                            result = new MaintenanceUpdateRunnable(1, this);
                        } else {
                            result = new MaintenanceUpdateRunnable(2, this);
                        }
                    }

                    activity.runOnUiThread(result);
                }
                break;
            }
            case 15: {
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)payload, 7);
                Activity activity = (HOAAlterationActivity)this.data;
                activity.runOnUiThread(dismissTask);
                String body = response.body().string();
                if (body == null) {
                    Log.e("B", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("GetAllNews: Success: ");
                    message.append(body);
                    Log.d("HOAAlterationActivity", message.toString());

                    JSONObject json;
                    try {
                        json = new JSONObject(body);
                    } catch (JSONException e) {
                        StringBuilder error = new StringBuilder();
                        error.append("Error response: ");
                        error.append(e.getMessage());
                        Log.e("HOAAlterationActivity", error.toString());
                        return;
                    }

                    HoaAlterationResultRunnable result;
                    if (json.optInt("success") != 1) {
                        Log.e("HOAAlterationActivity", "Error response");
                        result = new HoaAlterationResultRunnable(0, this);
                    } else {
                        result = new HoaAlterationResultRunnable(1, this);
                    }

                    activity.runOnUiThread(result);
                }
                break;
            }
            case 14: {
                Dialog dialog = (ProgressDialog)payload;
                if (dialog.isShowing()) {
                    dialog.cancel();
                }

                String body = response.body().string();
                if (body == null) {
                    Log.e("B", "No response");
                } else {
                    JSONObject feedbackResponsePayload;
                    Activity feedbackActivity;
                    try {
                        feedbackResponsePayload = new JSONObject(body);
                        // getInt throws when "success" is missing. The catch then ignores it, so
                        // only the dialog cancel has happened.
                        int success = feedbackResponsePayload.getInt("success");
                        feedbackActivity = (FeedbackActivity)this.data;
                        if (success == 1) {
                            feedbackActivity.runOnUiThread(new FeedbackResultRunnable(1, this));
                            return;
                        }

                        // Uses the server's text when present, else the fixed fallback message.
                        String failureMessage = feedbackResponsePayload.optString("Message", "Error occurred while submitting feedback.");

                        feedbackActivity.runOnUiThread(new DispatchRunnable(this, 19, failureMessage));
                        return;
                    } catch (JSONException e) {
                        // an unparsable response is ignored
                    }
                }
                break;
            }
            case 13: {
                Dialog dialog = (ProgressDialog)payload;
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                String body = response.body().string();
                if (body == null) {
                    Log.e("B", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("Success: ");
                    message.append(body);
                    Log.d("SeldaTro", message.toString());

                    JSONObject json;
                    try {
                        json = new JSONObject(body);
                    } catch (JSONException e) {
                        StringBuilder error = new StringBuilder();
                        error.append("Error response: ");
                        error.append(e.getMessage());
                        Log.e("SeldaTro", error.toString());
                        return;
                    }

                    Activity activity;
                    // The activity is held by the SeldaTroSubmitListener in data.
                    if (json.optInt("success") != 1) {
                        activity = ((SeldaTroSubmitListener)this.data).activity;
                        SeldaTroResultTask result = new SeldaTroResultTask(0, this);
                        activity.runOnUiThread(result);
                    } else {
                        activity = ((SeldaTroSubmitListener)this.data).activity;
                        SeldaTroResultTask result = new SeldaTroResultTask(1, this);
                        activity.runOnUiThread(result);
                    }
                }
                break;
            }
            case 12: {
                Dialog dialog = (ProgressDialog)payload;
                if (dialog.isShowing()) {
                    dialog.cancel();
                }

                String body = response.body().string();
                if (body == null) {
                    Log.e("CloseViolationActivity", "No response from server");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("Close Violation: Success: ");
                    message.append(body);
                    Log.d("CloseViolationActivity", message.toString());

                    JSONObject json;
                    try {
                        json = new JSONObject(body);
                    } catch (JSONException e) {
                        StringBuilder error = new StringBuilder();
                        error.append("Error parsing response: ");
                        error.append(e.getMessage());
                        Log.e("CloseViolationActivity", error.toString());
                        // Parse failure leaves the loop with only the dialog cancel done.
                        break;
                    }
                    int success = json.optInt("success");
                    Activity activity = (CloseViolationActivity)this.data;
                    CloseViolationNotifier notifier;

                    if (success != 1) {
                        Log.e("CloseViolationActivity", "Error in server response");
                        notifier = new CloseViolationNotifier(0, this);
                    } else {
                        notifier = new CloseViolationNotifier(1, this);
                    }

                    activity.runOnUiThread(notifier);
                }
                break;
            }
            case 11: {
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)payload, 6);
                Activity activity = (ClockOutProjectActivity)this.data;
                activity.runOnUiThread(dismissTask);
                String body = response.body().string();
                if (body == null) {
                    Log.e("Blackstone", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("Security Check Points: Success: ");
                    message.append(body);
                    Log.d("Blackstone", message.toString());

                    Runnable act;
                    parse: {
                        JSONObject json;
                        try {
                            json = new JSONObject(body);
                        } catch (JSONException e) {
                            StringBuilder error = new StringBuilder();
                            error.append("Error response: ");
                            error.append(e.getMessage());
                            Log.e("Blackstone", error.toString());
                            act = new ClockOutResultRunnable(0, this);
                            break parse;
                        }

                        // Failure passes the parsed JSON on; a parse error gives result 0 and
                        // success gives 1.
                        if (json.optInt("success") != 1) {
                            Log.e("Blackstone", "Error response");
                            act = new DispatchRunnable(this, 16, json);
                        } else {
                            act = new ClockOutResultRunnable(1, this);
                        }
                    }
                    activity.runOnUiThread(act);
                }
                break;
            }
            case 10: {
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)payload, 3);
                Activity activity = (ClockInProjectActivity)this.data;
                activity.runOnUiThread(dismissTask);

                String body = response.body().string();
                if (body == null) {
                    Log.e("Blackstone", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("Security Check Points: Success: ");
                    message.append(body);
                    Log.d("Blackstone", message.toString());

                    Runnable importResult;
                    parse: {
                        JSONObject json;
                        try {
                            json = new JSONObject(body);
                        } catch (JSONException e) {
                            Log.e("Blackstone", "Error response: " + e.getMessage());
                            importResult = new ClockInResultTask(0, this);
                            break parse;
                        }

                        // Same three outcomes as the clock-out case, with the clock-in runnables.
                        if (json.optInt("success") != 1) {
                            Log.e("Blackstone", "Error response");
                            importResult = new DispatchRunnable(this, 15, json);
                        } else {
                            importResult = new ClockInResultTask(1, this);
                        }
                    }

                    activity.runOnUiThread(importResult);
                }
                break;
            }
            case 9: {
                // Posted before the body is read, whatever the outcome.
                MarketPlaceConfig startTask = new MarketPlaceConfig(0, this);
                BlackstoneIdActivity activity = (BlackstoneIdActivity)this.data;
                activity.runOnUiThread(startTask);

                String body = response.body().string();
                if (body == null) {
                    Log.e("B", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("GetAllNews: Success: ");
                    message.append(body);
                    Log.d("BlackstoneID", message.toString());

                    JSONObject json;
                    try {
                        json = new JSONObject(body);
                    } catch (JSONException e) {
                        StringBuilder error = new StringBuilder();
                        error.append("Error response: ");
                        error.append(e.getMessage());
                        Log.e("BlackstoneID", error.toString());
                        return;
                    }

                    Bundle extras = new Bundle();
                    // A missing "valid" shows a generic error alert, and no record is stored.
                    String valid = json.optString("valid", null);
                    if (valid == null) {
                        String errorText = "An unexpected error occurred while connecting server";

                        activity.runOnUiThread(new BlackstoneIdAlertRunnable(activity, "Error", errorText, true));
                        break;
                    }
                    // "valid" must be decimal integer text. Anything else throws
                    // NumberFormatException out of onResponse.
                    int validity = Integer.parseInt(valid);
                    String passId = (String)payload;
                    String resultText;
                    // Only 0 means invalid; any other number, e.g. 2, is treated as a valid pass.
                    if (validity == 0) {
                        extras.putBoolean("pass", false);
                        resultText = "Not a valid Parking Pass Id \n" + passId;
                    } else {
                        extras.putBoolean("pass", true);
                        StringBuilder passInfo = new StringBuilder();
                        passInfo.append("Community: ");
                        passInfo.append(json.optString("community", ""));
                        passInfo.append("\n");
                        passInfo.append("Expiration date: ");
                        passInfo.append(json.optString("exp_date", ""));
                        resultText = passInfo.toString();
                    }

                    extras.putString("message", resultText);
                    String androidId = Settings.Secure.getString(activity.getApplicationContext().getContentResolver(), "android_id");
                    // The check is recorded with the device's ANDROID_ID and the pass id in target
                    // before the result screen starts.
                    activity.dbHelper.insertPassCheck(androidId, validity, passId);
                    Intent intent = new Intent(activity, DalvaTroResultActivity.class);
                    intent.putExtras(extras);
                    activity.startActivity(intent);
                }
                break;
            }
            case 8: {
                String body = response.body().string();
                if (body == null) {
                    Log.e("B", "No response");
                    return;
                }

                StringBuilder message = new StringBuilder();
                message.append("GetAllNews: Success: ");
                message.append(body);
                Log.d("BlackstoneExtra", message.toString());

                JSONObject json;
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    StringBuilder error = new StringBuilder();
                    error.append("Error response: ");
                    error.append(e.getMessage());
                    Log.e("BlackstoneExtra", error.toString());
                    return;
                }

                int success = json.optInt("success");
                // The activity is the listener's target. Outcome 0 is failure and 1 is success.
                ActionClickListener3 listener = (ActionClickListener3)this.data;
                if (success != 1) {
                    Log.e("BlackstoneExtra", "Error response");
                    Runnable popupTask = new RequestResultRunnable(0, this);
                    Activity activity = (BlackstoneExtraActivity)listener.target;
                    activity.runOnUiThread(popupTask);
                } else {
                    Runnable popupTask = new RequestResultRunnable(1, this);
                    Activity activity = (BlackstoneExtraActivity)listener.target;
                    activity.runOnUiThread(popupTask);
                }
            }
        }

    }
}
