/*
 * Shows the main_canvas layout and adds one new CanvasLessonsOne to the LinearLayout with id
 * canvasID, so that view's rectangle and circle are drawn inside that layout.
 */
package com.valrinix.javaandroid.canvas;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.valrinix.javaandroid.R;

public class MainCanvas extends AppCompatActivity{
	
	View vi;
	int width = 150;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_canvas);
		LinearLayout canvasLayout = (LinearLayout) findViewById(R.id.canvasID);
		canvasLayout.addView(new CanvasLessonsOne(this));
    }
}
