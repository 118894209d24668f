/*
 * Paints a divider after each visible child of a RecyclerView. getItemOffsets reserves mSize
 * pixels below or to the right of every item, and onDraw fills exactly that gap with mPaint. Both
 * methods must use the same orientation test and size, or the line would overlap items or leave a
 * blank gap.
 */
package com.ixleto.parent.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One-pixel grey line after each item of a RecyclerView, below it (VERTICAL) or at its right
 * (HORIZONTAL, the orientation of the LinearLayoutManager).
 */
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mOrientation;
    private final int mSize;

    public MyDividerItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        // The density is cast to int before halving. Density 1.5 gives 1/2 = 0, which max raises
        // to 1; 3.0 also gives 1; 4.0 gives 2. The size is never below 1.
        mSize = Math.max(1, (int) context.getResources().getDisplayMetrics().density / 2);
        mPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL is treated as horizontal, here and in onDraw.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the children currently attached are painted. Each rectangle starts at the child's
        // bottom or right edge, inside the offset reserved above.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSize, mPaint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom(), mPaint);
            }
        }
    }
}
