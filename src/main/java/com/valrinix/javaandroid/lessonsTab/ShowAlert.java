/*
 * Places one button in the line1 container of les_buttons; a tap logs and toasts the button's id
 * and name, then opens a yes/no dialog. Answering yes or no opens a second dialog with a single
 * acknowledgement button whose handler does nothing, so pressing it only closes that dialog. Each
 * dialog is built from a new AlertDialog.Builder and shown immediately.
 */
package com.valrinix.javaandroid.lessonsTab;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.valrinix.javaandroid.R;

public class ShowAlert extends AppCompatActivity {

    /**
     * Holds the button made in getButtons. The click log reads its text through this field rather
     * than through v, which matches the tapped button only because a single button is created.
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
        final String[] nameButtons = {"Показать всплывающее окно"};

        //параметры кнопки: ширина и высота по содержимому
        LinearLayout.LayoutParams lButtonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        //создание кнопок
        for (int i=0; i<1;i++){
            btn=new Button(this);
            // The id 0 is also the index the click handler uses to read nameButtons.
            btn.setId(i);
            btn.setLayoutParams(lButtonParams);
            btn.setText(nameButtons[i]);
            llt.addView(btn);

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //показать id и название нажатой кнопки, затем диалог
                    Log.d("LOG", String.valueOf(v.getId())+btn.getText());
                    // The toast is shown first and the dialog is opened right after it, so both
                    // appear together.
                    showId(v.getId(),nameButtons[v.getId()]);
                    alertDialog();

                }
            });
        }
    }

    private void showId(int id, String nameButton) {
        Toast toast = Toast.makeText (ShowAlert.this,
                "ID Button " + id + " **||||**  Название button " + nameButton,
                Toast.LENGTH_LONG);
        toast.show();}

    /**
     * Builds the question dialog: the positive button leads to alertDialogYes and the negative one
     * to alertDialogNo. Because the dialog is cancelable, the back key can close it with neither
     * handler running, and then no follow-up dialog is shown.
     */
    private void alertDialog() {
        //Создать объект вплывающего окна
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //Установка заголовка окна
        builder.setTitle("Заголовок");
        //Разрешение закрыть всплывающее окно
        builder.setCancelable(true);
        //Установка текста сообщения
        builder.setMessage("А правда ли ?")
                .setPositiveButton("да", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        //вызов метода
                        alertDialogYes();
                    }
                })
                .setNegativeButton("нет", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        //вызов метода
                        alertDialogNo();

                    }
                });
        //Показать диалоговое окно
        builder.show();
    }
    /**
     * Follow-up for "да": a message with one button and no title. The button's listener is empty;
     * the dialog still closes on the press because AlertDialog buttons dismiss it by default.
     */
    private void alertDialogYes() {
        //Создать объект вплывающего окна
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
       //Разрешение закрыть всплывающее окно
        builder.setCancelable(true);
        //Установка текста сообщения
        builder.setMessage("Cпасибо за такую классную программму!")
                .setPositiveButton("И мне приятно", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                       //действие при нажатии на кнопку
                    }
                });
        //Показать диалоговое окно
        builder.show();
    }


    /**
     * Follow-up for "нет", built the same way as alertDialogYes with a different message and
     * button label; its button also only dismisses the dialog.
     */
    private void alertDialogNo() {
        //Создать объект вплывающего окна
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //Разрешение закрыть всплывающее окно
        builder.setCancelable(true);
        //Установка текста сообщения
        builder.setMessage("Вам не понравился пример или программа? Свяжись с админом!")
                .setPositiveButton("Окей, буду помнить", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                      //действие при нажатии на кнопку
                    }
                });
        //Показать диалоговое окно
        builder.show();
    }

}
