/*
 * Wraps a MainScreenUpdateTask so it can serve as that task's image-load target object.
 */
package app.ui;

public final class ImageLoadHolder {

    public final MainScreenUpdateTask task;

    public ImageLoadHolder(MainScreenUpdateTask task) {
        this.task = task;
    }
}
