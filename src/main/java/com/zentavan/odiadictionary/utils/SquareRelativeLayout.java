/*
 * RelativeLayout whose height follows its width: the height is width times heightRatio, rounded up
 * and capped by maxHeight when a cap is set.
 */
package com.zentavan.odiadictionary.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    private float heightRatio;
    private int maxHeight;

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // heightRatio comes from an XML attribute with no namespace and defaults to 1.0, which
        // gives a square; a maxHeight of -1 means no cap.
        this.heightRatio = attrs.getAttributeFloatValue(null, "heightRatio", 1.0f);
        this.maxHeight = -1;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int count = 0; count < getChildCount(); count++) {
            LayoutParams childParams = (LayoutParams) getChildAt(count).getLayoutParams();
            if (childParams.height == LayoutParams.MATCH_PARENT) {
                // Converts each MATCH_PARENT child height into this view's pixel height before the
                // parent lays out its children; the child's layout params keep that fixed value
                // afterwards.
                childParams.height = b - t;
            }
        }
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // For example, width 300 with ratio 0.75 gives 225; with maxHeight set to 200, the check
        // below lowers it to 200.
        int height = (int) Math.ceil(width * this.heightRatio);
        if (this.maxHeight != -1 && height > this.maxHeight) {
            height = this.maxHeight;
        }
        setMeasuredDimension(width, height);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
