/*
 * Checks that both BitmapScale methods keep the aspect ratio of a 200×100 bitmap.
 */
package com.garnorio.testcountries.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapScaleTest {

    @Test
    public void scalingKeepsProportions() {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);

        // Fitting to width 100 halves both sides, so the height is 100 × 100 / 200 = 50. Fitting
        // to height 300 triples them, so the width is 600.
        Bitmap byWidth = BitmapScale.scaleToFitWidth(bitmap, 100);
        assertEquals(100, byWidth.getWidth());
        assertEquals(50, byWidth.getHeight());

        Bitmap byHeight = BitmapScale.scaleToFitHeight(bitmap, 300);
        assertEquals(600, byHeight.getWidth());
        assertEquals(300, byHeight.getHeight());
    }
}
