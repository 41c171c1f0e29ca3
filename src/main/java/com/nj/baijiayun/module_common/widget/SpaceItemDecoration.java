/*
 * Converts a dp space to pixels once in setSpace and gives every item that offset on its trailing
 * side. The last item gets the offset too.
 */
package com.nj.baijiayun.module_common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Leaves a space after each item of a list laid out in the given orientation. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final float density;
    private final int orientation;
    private int space;

    public SpaceItemDecoration(Context context, int orientation) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.orientation = orientation;
    }

    /** The space in dp. */
    public void setSpace(int space) {
        // Math.round turns the product into pixels. For example, 8 dp at density 3.0 gives 24 px,
        // and 5 dp at density 1.5 gives 7.5, which rounds to 8. Until setSpace is called the space
        // is 0.
        this.space = Math.round(space * density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Any orientation other than VERTICAL is laid out as horizontal, with the space on the
        // right.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, space);
        } else {
            outRect.set(0, 0, space, 0);
        }
    }
}
