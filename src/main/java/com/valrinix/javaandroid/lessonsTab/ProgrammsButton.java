/*
 * Builds three buttons in code inside the line1 container of the les_buttons layout and, on a tap,
 * logs and toasts the button's id and name. Each button's id is its loop index, which the click
 * handler uses to look the name up in nameButtons.
 */
package com.valrinix.javaandroid.lessonsTab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.valrinix.javaandroid.R;

public class ProgrammsButton extends AppCompatActivity {

    /**
     * Reassigned on every loop pass, so after getButtons it holds only the last button; the click
     * handler reads the tapped view v instead.
     */
    Button btn;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.les_buttons);
        getButtons();

    }
    private void getButtons(){

        //найти линейный лайоут
        LinearLayout llt = (LinearLayout) findViewById(R.id.line1);

        //названия кнопок
        final String[] nameButtons = {"ButtonsOne", "ButtonsTwo", "ButtonsThree"};

        //параметры кнопки: ширина и высота по содержимому
        LinearLayout.LayoutParams lButtonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        //создание кнопок
        for (int i=0; i<3;i++){
            btn=new Button(this);
            // Ids 0, 1 and 2 double as indexes into nameButtons: tapping "ButtonsTwo" gives
            // v.getId() == 1 and nameButtons[1] == "ButtonsTwo". The loop bound 3 must not exceed
            // nameButtons.length, since setText reads nameButtons[i].
            btn.setId(i);
            btn.setLayoutParams(lButtonParams);
            btn.setText(nameButtons[i]);
            llt.addView(btn);

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //показать id и название нажатой кнопки
                    Log.d("LOG", String.valueOf(v.getId())+((Button) v).getText());
                    showId(v.getId(),nameButtons[v.getId()]);

                }
            });
        }
    }

    private void showId(int id, String nameButton) {
        Toast toast = Toast.makeText (ProgrammsButton.this,
                "ID Button " + id + " **||||**  Название button " + nameButton,
                Toast.LENGTH_LONG);
        toast.show();}
}
