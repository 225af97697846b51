/*
 * Base screen for an expandable list of lessons. onCreate sets the layout and then calls the two
 * abstract hooks in a fixed order. A subclass's click handling can hand the chosen title and id to
 * getButton, which opens Load_lessons.
 */
package com.valrinix.javaandroid.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import com.valrinix.javaandroid.R;
import com.valrinix.javaandroid.load.Load_lessons;

import java.util.ArrayList;
import java.util.List;

// общий класс для вывода списка упражнений
public abstract class ExList extends AppCompatActivity {
    public ExpandableListView li;
    public Lists list;
    public String rezult;
    public List<String> listRez = new ArrayList<String>();
    public int[] buttonIDsShow;
    public SimpleExpandableListAdapter adapter;

    /* массив групп */
    public String[] groups;
    /* массив подгрупп */
    public String[][] pages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.java_lessons);

        // Must run before exGetFunctionCodeList, because a subclass fills groups and pages here
        // and the list setup reads them.
        getArraysString();

        exGetFunctionCodeList();
    }

    public abstract void getArraysString();

    // действия для кнопок
    public abstract void exGetFunctionCodeList();

    // переходим к разделам со списками
    public void getButton(String publicationTitle, int publicationID) {
        // создаем объект
        Intent i = new Intent(this, Load_lessons.class);
        // передаем туда данные
        i.putExtra("testTitle", publicationTitle);
        // Load_lessons reads these same two keys, so renaming one here breaks it.
        i.putExtra("testId", publicationID);

        // запускаем активность
        startActivity(i);

        // Passing 0 for both animations makes the switch to the next screen appear without a
        // transition.
        overridePendingTransition(0, 0);

    }
}
