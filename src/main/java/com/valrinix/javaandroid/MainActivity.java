/*
 * Main menu that lists six sections and opens the activity for the tapped one. On start it checks
 * storage-write permission through the inherited hasPermissions and
 * requestPermissionWithRationale. A click matches the row's text against the title array, and the
 * matching index picks the activity in getActivity. The options menu adds two items without ids,
 * and a selection only logs the id.
 */
package com.valrinix.javaandroid;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valrinix.javaandroid.bookmark.Bookmarks;
import com.valrinix.javaandroid.lessons.AndroidStydio;
import com.valrinix.javaandroid.lessons.ComponentsJava;
import com.valrinix.javaandroid.lessons.JavaLessons;
import com.valrinix.javaandroid.ready.ReadyCode;
import com.valrinix.javaandroid.settings.AccesRigths;
import com.valrinix.javaandroid.video_library.ListVideo;

public class MainActivity extends AccesRigths {


    private static final String MANIFEST = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final int PERMISSION_REQUEST_CODE = 123;

    ListView list;
    final int PROGRESS_DLG_ID=666;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items added by title alone get Menu.NONE as their id, so both log 0 on selection.
        menu.add("Добавить статью в закладки");
        menu.add("Отметить статью");
        return  true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        Log.d("LOG", String.valueOf(item.getItemId()));
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);




        // If permission is already granted only a toast is shown; otherwise the inherited request
        // flow starts.
        if (hasPermissions()) {
            Toast.makeText(getApplicationContext(), "Типа разрешено уже было!", Toast.LENGTH_SHORT).show();
        } else {
            requestPermissionWithRationale();
        }

        list=(ListView) findViewById(R.id.list_main);

        // The order of these titles fixes the index used by getActivity: 0 opens JavaLessons and 5
        // opens Bookmarks.
        final String[] LessonsPages={"Учим Язык программирования Java","Android Studio","Уроки Java Android","Видео Библиотека","Готовая кухня программиста","Закладки" };
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, LessonsPages);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemClicked, int position,
                                    long id) {
                Toast.makeText(getApplicationContext(),
                        ((TextView) itemClicked).getText(),
                        Toast.LENGTH_SHORT).show();
                // The row is found by comparing its text rather than by position. For example,
                // tapping "Видео Библиотека" matches i = 3 and starts ListVideo. The cast holds
                // because simple_list_item_1 rows are TextViews.
                for (int i=0; i < LessonsPages.length; i++ ) {
                    if (((TextView) itemClicked).getText().equals(LessonsPages[i])){
                        Log.d("LOG", "Найден" + i);
                        getActivity(i);
                    }
                }
            }
        });


    }

    /**
     * Maps a title index to its activity; a number outside 0–5 starts nothing.
     */
    private void getActivity(int number) {
        if (number == 0) {
            Intent i = new Intent(this, JavaLessons.class);
            startActivity(i);
        } else if (number == 1) {
            Intent i = new Intent(this, AndroidStydio.class);
            startActivity(i);
        }else if (number == 2) {
            Intent i = new Intent(this, ComponentsJava.class);
            startActivity(i);
        }else if (number == 3)  {
            Intent i = new Intent(this, ListVideo.class);
            startActivity(i);
        }else if (number == 4)  {
            Intent i = new Intent(this, ReadyCode.class);
            startActivity(i);
        }else if (number == 5)  {
            Intent i = new Intent(this, Bookmarks.class);
            startActivity(i);
        }
    }

}
