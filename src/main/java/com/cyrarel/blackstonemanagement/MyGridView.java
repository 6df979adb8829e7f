/*
 * A GridView that ignores its parent's height limit, so it measures tall enough to lay out every
 * row.
 */
package com.cyrarel.blackstonemanagement;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 按全部内容的高度测量，使所有行都能显示出来
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The size is Integer.MAX_VALUE shifted right by 2 because a MeasureSpec keeps its mode in
        // the top two bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
