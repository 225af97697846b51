package com.valrinix.javaandroid.canvas;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws one fixed green square and one red circle in view pixel coordinates. Nothing depends on
 * the view's size, so a small view can clip them.
 */
public class CanvasLessonsOne extends View{

    /**
     * A single Paint is reused across draws, so its color must be set before each shape.
     * 0xFF00FF00 is opaque green in ARGB.
     */
    Paint paint = new Paint();

    public CanvasLessonsOne(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(0xFF00FF00); // Колорим
        canvas.drawRect(50, 50, 100, 100, paint); // Рисуем прямоугольник (левый, верхний, правый, нижний край, кисть)

        paint.setColor(0xFFFF0000); // Колорим
        canvas.drawCircle(250, 150, 33.14f, paint); // Рисуем окружность (координаты центра, радиус, кисть)
    }

}
