/*
 * Attaches an OutlineProvider, created with argument 2, to the view. Clipping is switched on
 * forceCompatClipping alone: when it is set, outline clipping is off and the whole view is
 * invalidated; otherwise outline clipping is on and only the outline is invalidated.
 */
package app.outline;

import android.view.View;

import viewoutline.OutlineProvider;

public final class PlainClipOutline extends OutlineHelper {

  public PlainClipOutline(View view) {
    attachOutline(view);
  }

  private void attachOutline(View view) {
    view.setOutlineProvider(new OutlineProvider(2, this));
  }

  @Override
  public final void updateClip(View view) {
    if (forceCompatClipping) {
      view.setClipToOutline(false);
    } else {
      view.setClipToOutline(true);
    }

    if (forceCompatClipping) {
      view.invalidate();
    } else {
      view.invalidateOutline();
    }
  }

  @Override
  public final boolean shouldClipToOutline() {
    // Unlike InsetClipOutline, this ignores the shape and the bounds entirely.
    return forceCompatClipping;
  }
}
