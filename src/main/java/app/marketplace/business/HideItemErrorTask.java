/*
 * Runnable that reports a failed hide-item request, starting a "Failed to hide item: " message and
 * passing it with the stored IOException to e0_2.x along with a tag: "My Business Api" for type 0
 * and "MySellAPI" for any other type.
 */
package app.marketplace.business;

import androidx.fragment.app.e0_2;

import java.io.IOException;

public final class HideItemErrorTask implements Runnable {

  public final int type;
  public final IOException exception;

  public HideItemErrorTask(IOException exception, int type) {
    this.type = type;
    this.exception = exception;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0: {
        StringBuilder builder = new StringBuilder("Failed to hide item: ");
        e0_2.x(exception, builder, "My Business Api");
        break;
      }
      default: {
        StringBuilder builder = new StringBuilder("Failed to hide item: ");
        e0_2.x(exception, builder, "MySellAPI");
        break;
      }
    }
  }
}
