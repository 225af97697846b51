/*
 * Supplies the ready-code catalogue to ExList. getArraysString fills the four group titles and
 * their child titles, and exGetFunctionCodeList binds them through a Lists adapter. A child click
 * passes the clicked title to Tab through this class's own getButton.
 */
package com.valrinix.javaandroid.ready;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.valrinix.javaandroid.R;
import com.valrinix.javaandroid.list.ExList;
import com.valrinix.javaandroid.list.Lists;

// список примеров готового кода
public class ReadyCode extends ExList {

    // массив групп
    public void getArraysString() {
        // Order matters because groups[i] is shown above pages[i], so adding a group means adding
        // its child array at the same index in pages.
        groups = new String[]{"Работа с виджетами", "Чтение / Запись файлов", "Диалоговые окна", "База данных SQL"};

        // массив подгрупп
        String[] button = {"Подключить Button программно", "Подключить TextView программно", "Изменяем цвет выбраного символа при клике"};

        String[] save_load_files = {"1. Чтение / запись файлов. Внутреняя память."};

        String[] dialog = new String[]{"Простой Alert", "Создаем отдельный класс, отвечающий за вывод Alert", "Custom AlertDialor используя layout и получения данных из него"};

        String[] db = new String[]{"Простой пример базы данных SQL",
                "Открываем базу данных которая лежит в assets"};

        pages = new String[][]{button, save_load_files, dialog, db};
    }

    public void exGetFunctionCodeList() {
        // находим список
        li = (ExpandableListView) findViewById(R.id.ExList);
        // создаем новый класс
        list = new Lists();
        // создаем адаптер, передав contex и массив со списками
        adapter = list.getAdapter(ReadyCode.this, groups, pages);
        // устанавливаем адаптер
        li.setAdapter(adapter);
        // обработка нажатия
        li.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                Log.d("LOG", "****************** onChildClick" + " groupPosition = "
                        + groupPosition + " childPosition = " + childPosition
                        + " id = " + id + " " + list.getGroupChildText(groupPosition, childPosition));
                // The child title is the only data sent on, and Tab looks up its row by this exact
                // text, so the strings above must match the stored names.
                rezult = list.getGroupChildText(groupPosition, childPosition);

                // The id is always 0 here, and Tab does not read testId.
                getButton(rezult, 0);
                // Returning false leaves the click unconsumed by this handler.
                return false;
            }
        });

    }

    // переходим к разделам со списками
    public void getButton(String publicationTitle, int publicationID) {
        // создаем объект
        Intent i = new Intent(this, Tab.class);
        // передаем туда данные
        i.putExtra("testTitle", publicationTitle);
        i.putExtra("testId", publicationID);

        // запускаем активность
        startActivity(i);
        // анимация активити (отключить)
        overridePendingTransition(0, 0);
    }


}
