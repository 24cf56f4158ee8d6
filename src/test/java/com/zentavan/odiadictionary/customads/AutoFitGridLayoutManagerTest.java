package com.zentavan.odiadictionary.customads;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoFitGridLayoutManagerTest {

    @Test
    public void spanCountIsSpaceOverColumnWidthAndAtLeastOne() {
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        AutoFitGridLayoutManager layoutManager = new AutoFitGridLayoutManager(RuntimeEnvironment.getApplication(), 300);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 4;
            }
        });

        layOut(recyclerView);
        assertEquals(3, layoutManager.getSpanCount());

        layoutManager.setColumnWidth(2000);
        layOut(recyclerView);
        assertEquals(1, layoutManager.getSpanCount());
    }

    private static void layOut(RecyclerView recyclerView) {
        recyclerView.requestLayout();
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1000, 500);
    }
}
