/*
 * Draws grid lines around each visible item of a RecyclerView. Every item gets one extra pixel at
 * its right and bottom, and onDraw paints that strip in the color_e5e5e5 color.
 */
package com.android.chulinet.ui.vip.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.R;

/**
 * 1px lines to the right of and below each cell of the header's city grid.
 */
public class CityItemDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();

    public CityItemDivider(Context context) {
        mPaint.setColor(context.getResources().getColor(R.color.color_e5e5e5));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item, including those in the last column and row, gets the same 1px gap at its
        // right and bottom.
        outRect.set(0, 0, 1, 1);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // For a child at left 0, top 0, right 100 and bottom 50, this fills x 100 to 101 over
            // y 0 to 51, reaching the corner. The next line fills x 0 to 100 over y 50 to 51.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom() + 1, mPaint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, mPaint);
        }
    }
}
