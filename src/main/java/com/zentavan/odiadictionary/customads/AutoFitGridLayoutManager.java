/*
 * Grid layout manager that derives its span count from a fixed column width: setColumnWidth stores
 * a new positive width and flags it, and the next layout pass divides the space inside the padding
 * by that width before the normal layout runs.
 */
package com.zentavan.odiadictionary.customads;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoFitGridLayoutManager extends GridLayoutManager {

        private int columnWidth;
        private boolean columnWidthChanged = true;

        public AutoFitGridLayoutManager(Context context, int columnWidth) {
            // Initially set spanCount to 1, will be changed automatically later.
            super(context, 1);
            setColumnWidth(columnWidth);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            if (columnWidthChanged && columnWidth > 0) {
                int totalSpace;
                if (getOrientation() == RecyclerView.VERTICAL) {
                    totalSpace = getWidth() - getPaddingRight() - getPaddingLeft();
                } else {
                    totalSpace = getHeight() - getPaddingTop() - getPaddingBottom();
                }
                // Integer division drops the remainder, so 1080 px of space with 300 px columns
                // gives 3 spans; space narrower than one column still gives 1, the minimum
                // GridLayoutManager accepts.
                int spanCount = Math.max(1, totalSpace / columnWidth);
                setSpanCount(spanCount);
                columnWidthChanged = false;
            }
            super.onLayoutChildren(recycler, state);
        }

        public void setColumnWidth(int newColumnWidth) {
            if (newColumnWidth > 0 && newColumnWidth != columnWidth) {
                columnWidth = newColumnWidth;
                columnWidthChanged = true;
            }
        }
    }
