/*
 * Decides whether a view's shape mask can be clipped as a native outline. updateClip() computes
 * clipEnabled and insetOffset from the shape's corners and the mask bounds. It can widen the
 * bounds past one edge so that a shape with two square corners becomes a plain round rect. It then
 * switches the view's outline clipping according to shouldClipToOutline() and invalidates the
 * view.
 */
package app.outline;

import android.view.View;

import viewoutline.OutlineProvider;

public final class InsetClipOutline extends OutlineHelper {

  // Set by updateClip(): whether the mask can be clipped as a view outline, and the corner
  // radius to use for it.
  public boolean clipEnabled = false;
  public float insetOffset = 0;

  public InsetClipOutline(View view) {
    attachOutline(view);
  }

  @Override
  public final void updateClip(View view) {
    // The top-right size is the default radius, or 0 when the shape or bounds are absent; the edge
    // cases below may replace it.
    insetOffset = (shapeModel != null && maskBounds != null)
              ? shapeModel.topRightCornerSize.getCornerSize(maskBounds)
              : 0f;

    clipEnabled = (!maskBounds.isEmpty() && shapeModel != null && shapeModel.isRoundRect(maskBounds));

    if (!clipEnabled
        && !maskBounds.isEmpty()
        && shapeModel != null
        && offsetZeroCornerEdges
        && !shapeModel.isRoundRect(maskBounds)
        && shapeModel.topLeftCorner instanceof RoundedCorner
        && shapeModel.topRightCorner instanceof RoundedCorner
        && shapeModel.bottomLeftCorner instanceof RoundedCorner
        && shapeModel.bottomRightCorner instanceof RoundedCorner) {
      // If both corners of one edge are zero and the other two are equal, push that edge out by
      // the radius so the remaining shape is a plain round rect.
      float topLeft = shapeModel.topLeftCornerSize.getCornerSize(maskBounds);
      float topRight = shapeModel.topRightCornerSize.getCornerSize(maskBounds);
      float bottomLeft = shapeModel.bottomLeftCornerSize.getCornerSize(maskBounds);
      float bottomRight = shapeModel.bottomRightCornerSize.getCornerSize(maskBounds);

      // The checks run left, top, right, bottom, and only the first match applies. Example:
      // topLeft=0, bottomLeft=0, topRight=bottomRight=12 and left=100 gives left=88 and
      // insetOffset=12.
      if (topLeft == 0f && bottomLeft == 0f && topRight == bottomRight) {
        maskBounds.set(maskBounds.left - topRight, maskBounds.top, maskBounds.right, maskBounds.bottom);
        insetOffset = topRight;
        clipEnabled = true;
      } else if (topLeft == 0f && topRight == 0f && bottomLeft == bottomRight) {
        maskBounds.set(maskBounds.left, maskBounds.top - bottomLeft, maskBounds.right, maskBounds.bottom);
        insetOffset = bottomLeft;
        clipEnabled = true;
      } else if (topRight == 0f && bottomRight == 0f && topLeft == bottomLeft) {
        maskBounds.set(maskBounds.left, maskBounds.top, maskBounds.right + topLeft, maskBounds.bottom);
        insetOffset = topLeft;
        clipEnabled = true;
      } else if (bottomLeft == 0f && bottomRight == 0f && topLeft == topRight) {
        maskBounds.set(maskBounds.left, maskBounds.top, maskBounds.right, maskBounds.bottom + topLeft);
        insetOffset = topLeft;
        clipEnabled = true;
      }
    }

    // When shouldClipToOutline() is true, outline clipping is turned off and the whole view is
    // redrawn. Otherwise only the outline is refreshed.
    if (shouldClipToOutline()) {
      view.setClipToOutline(false);
    } else {
      view.setClipToOutline(true);
    }

    if (shouldClipToOutline()) {
      view.invalidate();
    } else {
      view.invalidateOutline();
    }
  }

  private void attachOutline(View view) {
    view.setOutlineProvider(new OutlineProvider(1, this));
  }

  @Override
  public final boolean shouldClipToOutline() {
    // True unless the mask qualifies for outline clipping and compat clipping is not forced.
    return !clipEnabled || forceCompatClipping;
  }
}
