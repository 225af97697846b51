package com.valrinix.javaandroid.video_library;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.valrinix.javaandroid.R;
import com.valrinix.javaandroid.list.ExList;
import com.valrinix.javaandroid.list.Lists;

/**
 * Course catalogue. Groups are topics and children are course titles; tapping a child opens
 * ListVideoShow for that title.
 */
public class ListVideo extends ExList{

    /**
     * @see com.valrinix.javaandroid.list.ExList#getButton(String, int)
     */
    @Override
    public void getButton(String publicationTitle, int publicationId)
    {
        Intent i = new Intent(this, ListVideoShow.class);
        // ListVideoShow filters its database query by the "testTitle" extra, so the key must match
        // there.
        i.putExtra("testTitle", publicationTitle);
        // Clicks from this class always pass 0 as the id.
        i.putExtra("testId", publicationId);

        startActivity(i);

        // Passing 0, 0 turns off the transition animation.
        overridePendingTransition(0, 0);
    }
    /**
     * Вызов класса и инициализация списка
     * @see #rezult
     * @see ExpandableListView
     * @see com.valrinix.javaandroid.list.Lists
     * @see ExpandableListView.OnChildClickListener
     *     */
    @Override
    public void exGetFunctionCodeList(){
        li = (ExpandableListView) findViewById(R.id.ExList);

        // Создаем адаптер и передаем в него массивы содержания
        list = new Lists();
        // getAdapter(...); - метод переноса массивов в адаптер для обработки списка '''
        adapter = list.getAdapter(this, groups, pages);
        // присоединяем адаптер к списку
        li.setAdapter(adapter);

        //Получаем результат при нажатии в определенном чайлде.
        //@param rezult результат ответа пользвателя
        //@see Log
        //@see #getButton(String, int)
        li.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition,
                                        long id) {
                Log.d("LOG",  "****************** onChildClick groupPosition = "+ groupPosition +" childPosition = "+childPosition+" id = "+id + " " + list.getGroupChildText(groupPosition,childPosition));
                // The child's visible text becomes the lookup key. The strings in getArraysString
                // must equal the title values stored in the ListLessonsVideo database, or the next
                // screen shows no rows.
                rezult = list.getGroupChildText(groupPosition,childPosition);
                getButton(rezult,0);
                // Returning false leaves the click unconsumed.
                return false;
            }
        });
    }
    /**
     *  В этом методе будет идти конкретный обработчик массива данных
     *             */
    @Override
    public void getArraysString()
    {
        String[] starting = {"Вебинар от Учебного центра «Специалист» при МГТУ им.Н.Э.Баумана"};
                                                            /**Создаем названия детей*/

        String[] type = new String[]{"Разработка на Android | Технострим (2017)",
                                        "Уроки Андроид программирования - Гоша Дударь",
                                        "Android уроки | Android Studio. jDroidCoder"};

        String[] kotlin = new String[]{"Базовый курс по Kotlin. Devcolibri",
                                        "Видео-уроки Kotlin. Brain Softer"};

                                                                /**Создаем название для главного класа*/

        groups = new String[] {"Java","Java Android","Kotlin"};
                                                               /**Создаем двойной массив для дочерней группы*/

        pages = new String[][] {starting, type, kotlin};
    }
}
