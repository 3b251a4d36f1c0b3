/*
 * getItemOffsets reserves a gap after every child, the last one included, and onDraw fills each
 * gap with one rectangle in the paint colour. Both methods branch on orientation the same way: 0
 * means a gap below each child, anything else a gap to its right.
 */
package zalvitro.zalvitro.cn.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps a gap of the given height in pixels after each item of a RecyclerView and fills it with
 * the given colour: below each row for orientation 0 (a vertical list, as every caller passes),
 * right of each item otherwise.
 */
public class ItemDividerDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int height;
    private final Paint paint = new Paint();

    /**
     * @param color a colour value (callers pass getResources().getColor(...))
     */
    public ItemDividerDecoration(Context context, int orientation, int height, int color) {
        this.orientation = orientation;
        this.height = height;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 0) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, height, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw runs before the items are drawn, so an item reaching into the gap covers the bar.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == 0) {
                // The bar starts below the child's bottom margin and spans the parent's width
                // inside its padding. For example, a child bottom of 100 with margin 0 and height
                // 2 gives a bar from y 100 to 102.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + height, paint);
            } else {
                // Mirror case: a bar right of each child, running between the parent's top and
                // bottom padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + height,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
