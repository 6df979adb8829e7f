/*
 * Removes one image from a grid adapter when its remove button is clicked. caseId 0 edits an
 * ImageGridAdapter2's path list, and any other caseId edits an ImageGridAdapter's paths and titles
 * together. In both cases the adapter is then told to redraw.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public final class GridRemoveClickListener implements View.OnClickListener {
    public final BaseAdapter adapter;
    public final int caseId;
    public final int position;

    /**
     * Position comes before caseId in the arguments. The position is fixed when the listener is
     * made, so adapters must build a new listener each time a row is bound.
     */
    public GridRemoveClickListener(BaseAdapter baseAdapter, int i, int i2) {
        this.caseId = i2;
        this.adapter = baseAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                int i = this.position;
                Log.e("GridAdapter", "Remove clicked: " + i);
                ImageGridAdapter2 imageGridAdapter2 = (ImageGridAdapter2) this.adapter;
                Log.e("GridAdapter", imageGridAdapter2.imagePaths.toString());
                // remove(int) deletes by index. If the list has shrunk to position or below, it
                // throws IndexOutOfBoundsException.
                imageGridAdapter2.imagePaths.remove(i);
                imageGridAdapter2.notifyDataSetChanged();
                return;
            default:
                int i2 = this.position;
                Log.e("GridAdapter2", "Remove clicked: " + i2);
                ImageGridAdapter imageGridAdapter = (ImageGridAdapter) this.adapter;
                Log.e("GridAdapter2", imageGridAdapter.imagePaths.toString());
                ArrayList arrayList = imageGridAdapter.imagePaths;
                // The first item can only be removed when it is the only one left
                if (i2 != 0 || arrayList.size() <= 1) {
                    arrayList.remove(i2);
                    imageGridAdapter.titles.remove(i2);
                    imageGridAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
