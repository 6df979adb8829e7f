/*
 * Click listener where every branch calls an empty private method, so a click changes nothing;
 * action 0 picks the first no-op and any other value picks the second.
 */
package app.ui;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public final class EmptyClickListener implements View.OnClickListener {
  public final int action;

  public EmptyClickListener(int action) {
    this.action = action;
  }

  private void ignoreFirst(View view) {}
  private void ignoreSecond(View view) {}

  @Override
  public void onClick(View view) {
    switch (action) {
      case 0:
        ignoreFirst(view);
        break;
      case 1: // Fall through
      default:
        ignoreSecond(view);
        break;
    }
  }
}
