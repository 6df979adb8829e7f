package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import com.cyrarel.blackstonemanagement.poolpass.PhotoAdjustActivity;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final int mode;
	public final Object target;
	public GlobalLayoutListener(int mode, Object target) {
		this.mode = mode;
		this.target = target;
	}
	@Override
	public final void onGlobalLayout() {
		switch (mode) {
			case 0: {
				PhotoAdjustActivity adjustActivity = (PhotoAdjustActivity) target;
				// Removed first so the listener runs once; the height change below triggers
				// another layout pass.
				adjustActivity.previewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				int size = adjustActivity.previewContainer.getWidth();
				// Makes the preview square: height equals width.
				adjustActivity.previewContainer.getLayoutParams().height = size;
				adjustActivity.previewContainer.requestLayout();
				if (adjustActivity.photoView.getDrawable() != null) {
					float w = adjustActivity.photoView.getDrawable().getIntrinsicWidth();
					float h = adjustActivity.photoView.getDrawable().getIntrinsicHeight();
					// fitScale fits the image width to the container; baseScale is the extra zoom
					// needed for the image to cover the 260×340 dp crop box. E.g. a 1080 px
					// square, a 2000×1500 image and density 3: fitScale 0.54, neededW 0.72,
					// neededH 1.26, so baseScale 1.26.
					float fitScale = (float) size / w;
					float neededW = (float) adjustActivity.dpToPx(260) / (w * fitScale);
					float neededH = (float) adjustActivity.dpToPx(340) / (h * fitScale);
					adjustActivity.scaleFactor = adjustActivity.baseScale = Math.max(neededW, neededH);
					Matrix mat = adjustActivity.imageMatrix;
					mat.reset();
					mat.postScale(fitScale * adjustActivity.baseScale, fitScale * adjustActivity.baseScale);
					// Centres the scaled image; the example gives a 1360×1020 image at (-140, 30).
					float tx = (size - w * fitScale * adjustActivity.baseScale) / 2f;
					float ty = (size - h * fitScale * adjustActivity.baseScale) / 2f;
					mat.postTranslate(tx, ty);
					adjustActivity.photoView.setImageMatrix(mat);
					adjustActivity.scheduleFaceCheck();
				}
				break;
			}
			case 1: {
				NavigationView nav = (NavigationView) target;
				nav.getLocationOnScreen(nav.o0);
				boolean inParent = nav.o0[1] == 0;
				k4.q_2 insets = nav.l0;
				// Padding is recomputed only when the at-top state changes.
				if (insets.x0 != inParent) {
					insets.x0 = inParent;
					int pad = insets.Y.getChildCount() <= 0 && insets.x0 ? insets.z0 : 0;
					insets.X.setPadding(0, pad, 0, insets.X.getPaddingBottom());
				}
				nav.setDrawTopInsetForeground((inParent) && nav.r0_3);
				int x = nav.o0[0];
				// Left edge counts as touched at x 0 or when the view sits exactly off-screen to
				// the left.
				nav.setDrawLeftInsetForeground(x == 0 || nav.getWidth() + x == 0);
				Activity act = null;
				// Walks the ContextWrapper chain to find the hosting Activity; with none, the
				// bottom and right flags are left unchanged.
				for (Context ctx = nav.getContext(); ctx instanceof ContextWrapper; ctx = ((ContextWrapper) ctx).getBaseContext()) {
					if (ctx instanceof Activity) {
						act = (Activity) ctx;
						break;
					}
				}
				if (act != null) {
					int unused = k4.A_2.d;
					Rect bounds;
					// API 30+ reads the current window bounds; older versions use the display's
					// real size.
					if (Build.VERSION.SDK_INT >= 30) {
						bounds = ((android.view.WindowManager) act.getSystemService("window")).getCurrentWindowMetrics().getBounds();
					} else {
						Display display = ((android.view.WindowManager) act.getSystemService("window")).getDefaultDisplay();
						Point point = new Point();
						display.getRealSize(point);
						bounds = new Rect();
						bounds.right = point.x;
						bounds.bottom = point.y;
					}
					// The bottom inset is drawn only when the view reaches the screen bottom and
					// the navigation bar colour's alpha is non-zero.
					boolean atBottom = bounds.height() - nav.getHeight() == nav.o0[1];
					boolean isTranslucent = Color.alpha(act.getWindow().getNavigationBarColor()) != 0;
					nav.setDrawBottomInsetForeground((atBottom && isTranslucent && nav.s0));
					boolean atRight = bounds.width() == nav.o0[0] || bounds.width() - nav.getWidth() == nav.o0[0];
					nav.setDrawRightInsetForeground(atRight);
				}
				break;
			}
			case 2: {
				n.e_2 popup = (n.e_2) target;
				// Acts only while showing with entries; when the first entry's y0 is set it
				// returns without changes.
				if (!popup.a() || popup.i0.size() <= 0 || ((n.d_2) popup.i0.get(0)).a.y0) {
					return;
				}
				View anchor = popup.p0;
				// While the anchor is visible c() is re-run on every entry; once it is gone the
				// popup is dismissed.
				if (anchor != null && anchor.isShown()) {
					for (n.d_2 entry : (ArrayList<n.d_2>) popup.i0) {
						entry.a.c();
					}
				} else {
					popup.dismiss();
				}
				break;
			}
			case 3: {
				n.B_2 popup = (n.B_2) target;
				if (popup.a() && !popup.i0.y0) {
					View anchor = popup.n0;
					if (anchor != null && anchor.isShown()) {
						popup.i0.c();
					} else {
						popup.dismiss();
					}
				}
				break;
			}
			case 4: {
				o.P_2 spinner = (o.P_2) target;
				// The text direction and alignment are passed on only when the popup is not
				// showing. The listener then removes itself, so this runs once.
				if (!spinner.getInternalPopup().a()) {
					int textDirection = spinner.getTextDirection();
					int textAlignment = spinner.getTextAlignment();
					spinner.i0.l(textDirection, textAlignment);
				}
				ViewTreeObserver vto = spinner.getViewTreeObserver();
				if (vto != null) {
					vto.removeOnGlobalLayoutListener(this);
				}
				break;
			}
			default: {
				o.M_2 popup = (o.M_2) target;
				View anchor = popup.H0;
				// Dismisses once the anchor is detached or has no visible area on screen;
				// getGlobalVisibleRect also fills F0.
				if (!anchor.isAttachedToWindow() || !anchor.getGlobalVisibleRect(popup.F0)) {
					popup.dismiss();
				} else {
					popup.s();
					popup.c();
				}
				break;
			}
		}
	}
}
