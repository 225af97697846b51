/*
 * Gives the contents of an ExList screen of lessons: five group titles, their child titles, and
 * one raw resource id for each child. getArraysString fills groups, pages and buttonIDsShow.
 * exGetFunctionCodeList reads those fields, so it needs getArraysString to have run first. It
 * binds the adapter and flattens pages into listRez. On a child click it finds the clicked title's
 * position in listRez and passes the title with the resource at that same position to getButton.
 */
package com.valrinix.javaandroid.lessons;

import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.valrinix.javaandroid.R;
import com.valrinix.javaandroid.list.ExList;
import com.valrinix.javaandroid.list.Lists;

public class ComponentsJava extends ExList {

    /* Функция, получающая имена групп и элементов списка */
    @Override
    public void getArraysString() {
        groups = new String[]{
                "Виджеты",
                "Знакомство с XML",
                "Работа с Avtivity",
                "Пишем первое приложение",
                "База данных SQL", };
        //Массивы с наименованием объектов ExpandableListView. Виджиты
        String starting[] = {
                "TextView",
                "EditText",
                "Button",
                "ToggleButton",
                "CheckBox",
                "ProgressBar",
                "RadioButton", };
        //Массивы компонетов знакомство с XML
        String xml[] = {
                "Что такое XML",
                "Activity android",
                "Layout Android",
                "Знакомство с View элементы",
                "Делаем открытку",};
        //Работа с Avtivity
        String type[] = {
                "Создаем первое Activity",
                "Создаем второе Activity", };
        //Пишем первое приложение
        String programm[] = {
                "AppCompatActivity",
                "Взаимодействие с интерфейсом",
                "Применяем обработку исключений",
                "Делаем лог для мини калькулятора",
                "Работа над логом результатов калькулятора",
                "Используем метод и switch для лога",
                "Скрываем лог", };
        //База данных SQL
        String bd[] = {
                "Создаем базу данных. ч1",
                "Осталось описать таблицу. ч2",
                "Сохраняем данные в бд",
                "Чтение информации в базе данных",
                "Удаление информации из базы данных",
                "Обновление базы данных", };
        // The order must follow pages group by group. The 27 ids here line up with the 7+5+2+7+6
        // child titles, so flat position 7, "Что такое XML", maps to R.raw.help_xml.
        buttonIDsShow = new int[]{
                R.raw.textview,
                R.raw.edittext,
                R.raw.button,
                R.raw.toggle_button,
                R.raw.check_box,
                R.raw.progress_bar,
                R.raw.radio_button,

                R.raw.help_xml,
                R.raw.activity_android,
                R.raw.layout_android,
                R.raw.view,
                R.raw.show_image,

                R.raw.activity,
                R.raw.get_activity,

                R.raw.app_compat_activity,
                R.raw.calculator_interface,
                R.raw.save_calculator,
                R.raw.save_catch_calculator,
                R.raw.if_log_calcula,
                R.raw.switch_calculator,
                R.raw.hiding_the_log,

                R.raw.sql_database_one,
                R.raw.sql_database_two,
                R.raw.sql_database_three_,
                R.raw.sql_database_four,
                R.raw.sql_database_five,
                R.raw.sql_database_six, };

        // The group order here sets both the order of the displayed groups and the flat indexes
        // used in buttonIDsShow.
        pages = new String[][]{starting, xml, type, programm, bd};
    }

    /* Методы из классов родителей, так-же переопределяем */
    @Override
    public void exGetFunctionCodeList() {
        // Получаем наш элемент списка на странице
        li = (ExpandableListView) findViewById(R.id.ExList);
        // формируем объект Lists, отображающий ряды списка
        list = new Lists();
        adapter = list.getAdapter(this, groups, pages);
        li.setAdapter(adapter);
        // Flattens the children into listRez in group order, making a listRez index equal to the
        // buttonIDsShow index of the same title. This holds only if listRez was empty before the
        // loop.
        for (int i = 0; i < pages.length; i++ ) {
            /*Получаем массив*/
            for (int j = 0; j < pages[i].length; j++ ) {
                /*Проваливаемся в массив*/
                listRez.add(pages[i][j]);
            }
        }

        /* Обрабатываем щелчки клавиш */
        li.setOnChildClickListener(new ExpandableListView.OnChildClickListener(){
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition,
                                        long id) {
                /* метод list.getGroupChildText получает наименование выбранного элемента */
                rezult = list.getGroupChildText(groupPosition, childPosition);
                int i = 0;
                // The do-while reads listRez.get(0) before any check, so it relies on listRez
                // holding at least one entry. The loop does not stop at the first match; it scans
                // every entry, so a title repeated in listRez would call getButton once per copy.
                do {
                    if (rezult.equals(listRez.get(i))) {
                        try{
                            // The index i of the matching title selects its resource. For example,
                            // "Button" at flat index 2 uses R.raw.button.
                            getButton(rezult, buttonIDsShow[i]);
                        } catch (Exception e) {
                            Log.d("Открыта страница по ид", "Исключение" + i);
                            // If getButton throws, it is retried with the resource one position
                            // earlier. At i = 0 this index is -1, which throws an out-of-bounds
                            // exception inside the catch.
                            getButton(rezult, buttonIDsShow[i-1]);

                        }
                    }
                    i++;
                } while (i < listRez.size());
                // Returning false tells ExpandableListView that the click was not consumed.
                return false;
            }
        });
    }
}
