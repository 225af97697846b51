/*
 * Lets the user edit LessonsBD through four buttons built in code. Each press reads both fields,
 * runs the LessonsBD call that matches the button (saveBD, deleteBD or refreshBD), then always
 * redraws every row into the text view under the buttons. The list button runs no call and only
 * redraws. Children of R.id.line1 come in this order: ID field, name field, the four buttons, then
 * the row view.
 */
package com.valrinix.javaandroid.lessonsTab;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrinix.javaandroid.R;
import com.valrinix.javaandroid.db.LessonsBD;

/**
 * Fields for an ID and a name, four buttons built in code inside R.id.line1 (save, list, delete by
 * ID, rename by ID) and the rows of LessonsBD below them.
 */
public class ShowBD extends AppCompatActivity {

    LessonsBD bd;
    EditText idUser;
    EditText nameUser;
    TextView rows;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.les_buttons);
        // Must exist before getButtons, because the listeners built there call into it.
        bd = new LessonsBD(this);
        getButtons();

    }
    private void getButtons(){

        //найти линейный лайоут
        LinearLayout llt = (LinearLayout) findViewById(R.id.line1);

        idUser = new EditText(this);
        idUser.setHint("ID");
        llt.addView(idUser);
        nameUser = new EditText(this);
        nameUser.setHint("Имя");
        llt.addView(nameUser);

        //названия кнопок
        final String[] nameButtons = {"Сохранить", "Показать", "Удалить", "Обновить"};

        for (int i=0; i<nameButtons.length;i++){
            // The id is the button's index, read back in onClick.
            Button btn=new Button(this);
            // Ids 0 to 3 are the array indexes, so the switch below can tell the buttons apart by
            // id alone.
            btn.setId(i);
            btn.setText(nameButtons[i]);
            llt.addView(btn);

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = idUser.getText().toString();
                    String name = nameUser.getText().toString();
                    // Id 1 ("Показать") matches no case, so that button falls through to the
                    // redraw only.
                    switch (v.getId()) {
                        case 0:
                            bd.saveBD(id, name);
                            break;
                        case 2:
                            // deleteBD takes an argument array, and the ID text is its only
                            // element, even when the field is empty.
                            bd.deleteBD(new String[]{id});
                            break;
                        case 3:
                            bd.refreshBD(id, name);
                            break;
                    }
                    // Runs after every button, so the list reflects the table after each change.
                    showRows();
                }
            });
        }

        // Added after the loop, so it is the last child, at position 6.
        rows = new TextView(this);
        llt.addView(rows);
    }

    // выводим все строки таблицы: ID и имя
    private void showRows() {
        StringBuilder sb = new StringBuilder();
        Cursor cursor = bd.getBD();
        while (cursor.moveToNext()) {
            // Prints columns 1 and 2 with a space between and skips column 0. For example, a row
            // with ID "1" and name "Анна" gives "1 Анна\n".
            sb.append(cursor.getString(1)).append(" ").append(cursor.getString(2)).append("\n");
        }
        // An empty table leaves the loop at once, and the view shows an empty string.
        cursor.close();
        rows.setText(sb.toString());
    }
}
