package com.valrinix.javaandroid.lessonsTab;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.valrinix.javaandroid.R;

/**
 * A text and a button built in code inside R.id.line1; a press colours the characters selected in
 * the text red.
 */
public class ClickColorsText extends AppCompatActivity {

    EditText text;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.les_buttons);
        getButtons();

    }
    private void getButtons(){

        //найти линейный лайоут
        LinearLayout llt = (LinearLayout) findViewById(R.id.line1);

        //текст, в котором выделяют символ
        text = new EditText(this);
        text.setText("Выделите символ и нажмите кнопку");
        llt.addView(text);

        Button btn = new Button(this);
        btn.setText("Изменить цвет символа");
        llt.addView(btn);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colours the selection from its start to its end; an empty selection colours
                // nothing.
                text.getText().setSpan(new ForegroundColorSpan(Color.RED),
                        text.getSelectionStart(), text.getSelectionEnd(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        });
    }
}
