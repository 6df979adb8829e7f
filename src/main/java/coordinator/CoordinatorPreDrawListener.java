/*
 * A single pre-draw listener that serves three targets, chosen by type. Type 0 calls q(0) on a
 * CoordinatorLayout. Type 1 measures a SizeMeasurer's view through a weak reference and, once both
 * dimensions are usable, delivers them to each pending ImageRequest and unregisters itself. Any
 * other type compares a RotationWatcher's view rotation with the last value and notifies on
 * change. Every branch returns true, so drawing is never cancelled.
 */
package coordinator;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import request.ImageRequest;

import rotation.RotationWatcher;

import target.SizeMeasurer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class CoordinatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Object target;
    public final int type;

    /**
     * target must be of the type the chosen branch casts to, or onPreDraw throws
     * ClassCastException. Type 1 expects a WeakReference, which the other constructor supplies.
     */
    public CoordinatorPreDrawListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.type) {
            case 0:
                ((CoordinatorLayout) this.target).q(0);
                return true;
            case 1:
                boolean isLoggable = Log.isLoggable("ViewTarget", 2);
                Object obj = this.target;
                if (isLoggable) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                // The weak reference lets the measurer be collected; once it is gone, this branch
                // does nothing.
                SizeMeasurer measurer = (SizeMeasurer) ((WeakReference) obj).get();
                if (measurer != null) {
                    ArrayList arrayList = measurer.callbacks;
                    if (!arrayList.isEmpty()) {
                        View view = measurer.view;
                        int paddingLeft = view.getPaddingLeft();
                        // This variable holds the total horizontal padding: left 8 plus right 4
                        // gives 12. paddingBottom below holds the vertical total in the same way.
                        int paddingRight = view.getPaddingRight() + paddingLeft;
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        int layoutHeight = 0;
                        int layoutWidth = layoutParams != null ? layoutParams.width : 0;
                        // computeSize combines the current view size, the layout-param size and
                        // the padding total.
                        int width = measurer.computeSize(view.getWidth(), layoutWidth, paddingRight);
                        int paddingTop = view.getPaddingTop();
                        int paddingBottom = view.getPaddingBottom() + paddingTop;
                        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                        if (layoutParams2 != null) {
                            layoutHeight = layoutParams2.height;
                        }
                        int height = measurer.computeSize(view.getHeight(), layoutHeight, paddingBottom);
                        // Callbacks fire only when each dimension is positive or
                        // Integer.MIN_VALUE. Width 100 with height 0 keeps waiting for a later
                        // pre-draw pass.
                        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                            // Iterating over a copy lets callbacks change the list without
                            // breaking the loop.
                            for (Object callback : new ArrayList(arrayList)) {
                                ((ImageRequest) callback).onSizeMeasured(width, height);
                            }
                            // Removal is attempted only on a live observer. Clearing the field and
                            // the list afterwards means these sizes are delivered once per set of
                            // callbacks.
                            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(measurer.preDrawListener);
                            }
                            measurer.preDrawListener = null;
                            arrayList.clear();
                        }
                    }
                }
                return true;
            default:
                RotationWatcher watcher = (RotationWatcher) this.target;
                float rotation = watcher.view.getRotation();
                // Exact float comparison means only an actual change in rotation triggers
                // onRotationChanged.
                if (watcher.lastRotation == rotation) {
                    return true;
                }
                watcher.lastRotation = rotation;
                watcher.onRotationChanged();
                return true;
        }
    }

    public CoordinatorPreDrawListener(SizeMeasurer measurer) {
        // This constructor sets type 1 and wraps the measurer in the WeakReference that the type 1
        // branch unwraps.
        this.type = 1;
        this.target = new WeakReference<>(measurer);
    }
}
