/*
 * Draws the first child of MainCanvas's layout, which must be a CanvasLessonsOne, into a 320 by
 * 240 bitmap with real rendering. It then samples three pixels: green inside the square, red
 * inside the circle, and transparent between them.
 */
package com.valrinix.javaandroid;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.valrinix.javaandroid.canvas.CanvasLessonsOne;
import com.valrinix.javaandroid.canvas.MainCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * NATIVE graphics mode makes Robolectric really rasterise the drawing, so pixels can be read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainCanvasTest {

    @Test
    public void canvasDrawsAGreenSquareAndARedCircle() {
        LinearLayout layout = Robolectric.setupActivity(MainCanvas.class).findViewById(R.id.canvasID);
        View view = layout.getChildAt(0);
        assertTrue(view instanceof CanvasLessonsOne);
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        assertEquals(Color.GREEN, bitmap.getPixel(75, 75));
        assertEquals(Color.RED, bitmap.getPixel(250, 150));
        // 0 is fully transparent, so the point (150, 75) must lie outside both shapes.
        assertEquals(0, bitmap.getPixel(150, 75));
    }
}
