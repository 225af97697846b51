/*
 * Supplies the lesson catalogue for an expandable list: ten group headers, the child titles under
 * each group, and one raw resource id per child, all stored in fields inherited from ExList.
 * getArraysString fills those fields. exGetFunctionCodeList then binds them to the
 * ExpandableListView through a Lists adapter. When a child is tapped, it maps the tapped title
 * back to its resource and passes both to getButton. Titles and resource ids are matched only by
 * their position in the flattened child order.
 */
package com.valrinix.javaandroid.lessons;

import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.valrinix.javaandroid.R;
import com.valrinix.javaandroid.list.ExList;
import com.valrinix.javaandroid.list.Lists;

public class JavaLessons extends ExList{


    /**
     * Fills groups, pages and buttonIDsShow; it must run before exGetFunctionCodeList, which reads
     * all three. groups[i] is the header of group i and pages[i] holds that group's child titles,
     * so both arrays need the same length, ten here.
     */
    @Override
    public void getArraysString() {
        //Массив параметров, названия заголовков
        groups = new String[]{
                "Вступление",
                "Типы данных и переменные",
                "Базовые типы данных",
                "Операции языка Java",
                "Работаем с массивами",
                "Условные конструкции",
                "Учим Циклы",
                "Учим Методы",
                "Обработка исключений",
                "Объектно-ориентированное программирование"
        };

        String[] starting =  //0-группа
                {
                        "Комментарии"//0-элемент 0-группы
                };

        String[] type = //1-группа
                {
                        "Типы данных",
                        "Объявление переменных",
                        "Использование суффиксов",
                        "Символы и строки",
                        "Работа со строками"
                };

        String[] base = //2-группа
                {
                        "Преобразования базовых типов данных"//0-0
                };

        String[] operations = //3-группа
                {
                        "Арифметические операции",//0-0
                        "Логические операции над числами",//1-1
                        "Логические операции boolean",//2-2
                        "Операции сдвига",//3-3
                        "Операции сравнения",//4-4
                        "Операции присваивания"//5-5
                };

        String [] arrays =  //4-группа
                {
                        "Массивы"//0-0
                };

        String[] ifElse = //5-группа
                {
                        "Конструкция if/else",//0-0
                        "Конструкция switch"//1-1
                };

        String[] forWhileDo = //6-группа
                {
                        "Циклы for, do, while",//0-0

                };

        String[] methods = //7-группа
                {
                        "Методы",//0-0
                        "Перегрузка методов",//1-1
                        "Параметры переменной длины",//2-2
                        "Рекурсивные функции"//3-3
                };

        String[] tryCatchFinal = //8-группа
                {
                        "Конструкция try…catch…finally"//0-0
                };

        String[] oop = //9-группа
                {
                        "Введение",//0-0
                        "Что такое пакеты",//1-1
                        "Модификаторы доступа",//2-2
                        "Модификатор Static",//3-3
                        "Наследование",//4-4
                        "Управление объектом класса",//5-5
                        "Абстрактные классы",//6-6
                        "Внутренние классы",//7-7
                        "Интерфейсы"//8-8
                };

        // One id per child title, in the order the titles appear when pages is read group by
        // group: 31 entries for 1+5+1+6+1+2+1+4+1+9 titles. Adding, removing or reordering a title
        // without its matching id shifts every later lesson. For example, group 3, child 2 sits at
        // flat index 1+5+1+2 = 9, which is logical_operators_boolean.
        buttonIDsShow = new int[]{
                //1 группа массивов
                R.raw.comments,//0-0 //Last line

                //2 группа массивов
                R.raw.data_types,//1-0
                R.raw.declaration_of_variables,//1-1
                R.raw.the_use_of_suffixes,//1-2
                R.raw.charactersa_and_strings,//1-3
                R.raw.work_with_lines_continuation,//1-4 //Last line

                //3 группа массивов
                R.raw.convert_basic_data_types,//2-0 //Last line

                //4 группа массивов
                R.raw.arithmetic_operations,//3-0
                R.raw.logical_operations_on_numbers,//3-1
                R.raw.logical_operators_boolean,//3-2
                R.raw.the_shift_operation,//3-3
                R.raw.comparison_operations,//3-4
                R.raw.assignment_operations,//3-5 //Last line

                //5 группа массивов
                R.raw.arrays,//4-0 //Last line

                //6 группа массивов
                R.raw.if_conditional,//5-0
                R.raw.switch_java,//5-1 //Last line

                //7 группа массивов
                R.raw.for_do_while,//6-0 //Last line

                //8 группа массивов
                R.raw.methods,//7-0
                R.raw.overloading_methods,//7-1
                R.raw.the_variable_length_parameters,//7-2
                R.raw.recursive_functions,//7-3 //Last line

                //9 группа массивов
                R.raw.try_catch_final,//8-0  //Last line

                //10 группа массивов
                R.raw.introduction_oop,//9-0
                R.raw.packages,//9-1
                R.raw.access_modifiers,//9-2
                R.raw.static_modifier,//9-3
                R.raw.inheritance,//9-4
                R.raw.objects_as_method_parameters,//9-5
                R.raw.abstract_classes,//9-6
                R.raw.inner_classes,//9-7
                R.raw.interfaces//9-8 //Last line
        };

        //общий массив строк со всеми уроками
        pages = new String[][]{starting, type, base, operations,arrays,ifElse,forWhileDo,methods,tryCatchFinal, oop};
    }


    /**
     * Binds the list and its tap handler from the fields getArraysString set, so groups, pages and
     * buttonIDsShow must already be filled and the current layout must contain R.id.ExList.
     */
    @Override
    public void exGetFunctionCodeList(){
        li = (ExpandableListView) findViewById(R.id.ExList);

        //адаптер
        list = new Lists();

        adapter = list.getAdapter(this,groups, pages);
        li.setAdapter(adapter);

       // Flattens pages into listRez in the same group-then-child order as buttonIDsShow, so
       // position k in listRez and position k in buttonIDsShow refer to the same lesson.
       for (int i = 0; i < pages.length; i++) {
            for (int j = 0; j < pages[i].length; j++) {
                listRez.add(pages[i][j]);
            }
        }

        //нажатие на элемент
        li.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // The tapped child is identified by its text, not by its positions: the text is
                // looked up in listRez and the index found picks the resource id. The search does
                // not stop at a match, so a title that appeared twice would call getButton once
                // for each copy.
                rezult = list.getGroupChildText(groupPosition, childPosition);
                int x = 0;
                //поиск страницы по тексту выбранного элемента
                do {
                    if(rezult.equals(listRez.get(x))){
                        try {
                            getButton(rezult, buttonIDsShow[x]);
                        } catch (Exception e) {
                            // If getButton throws for the matched id, the index is logged and the
                            // resource one slot earlier in buttonIDsShow is opened with the same
                            // title.
                            Log.d("Открыта страница по ид", "Исключение" +x);
                            getButton(rezult, buttonIDsShow[x-1]);
                        }

                    }
                    x++;
                }while (x<listRez.size());

                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });
    }

}
