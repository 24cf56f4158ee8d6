/*
 * Measures SquareRelativeLayout with an exact width of 300 and an unspecified height. The height
 * must follow width times heightRatio and stop at the value given to setMaxHeight.
 */
package com.zentavan.odiadictionary.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SquareRelativeLayoutTest {

    @Test
    public void heightIsWidthTimesRatioRoundedUpAndCapped() throws Exception {
        SquareRelativeLayout layout = new SquareRelativeLayout(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        int width = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        layout.measure(width, height);
        assertEquals("square without a heightRatio", 300, layout.getMeasuredHeight());

        // The ratio comes from an unnamespaced layout attribute, which only a compiled layout carries.
        ReflectionHelpers.setField(layout, "heightRatio", 0.333f);
        layout.measure(width, height);
        assertEquals(300, layout.getMeasuredWidth());
        // 300 times 0.333 is 99.9, which rounds up to 100.
        assertEquals(100, layout.getMeasuredHeight());

        layout.setMaxHeight(50);
        layout.measure(width, height);
        // With a cap of 50, the computed 100 is cut to 50.
        assertEquals(50, layout.getMeasuredHeight());
    }
}
