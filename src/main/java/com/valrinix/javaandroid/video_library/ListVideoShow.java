/*
 * Lists the videos of one course, chosen by the title that ListVideo puts in the testTitle extra,
 * and opens a tapped video in PlayersVideoYouTube. onCreate must run setList before
 * listStringAuthor, because the adapter is built over the Text array that setList fills. setList
 * copies column 1 (the title) and column 2 (the video id) of each matching row into two parallel
 * arrays and marks the title that was last opened. textClick maps a tapped title back to its id
 * through its position.
 */
package com.valrinix.javaandroid.video_library;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Layout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valrinix.javaandroid.R;
import com.valrinix.javaandroid.action_db.DatabaseHelper;
import com.valrinix.javaandroid.db.Bookmark;
import com.valrinix.javaandroid.db.GetCursor;
import com.valrinix.javaandroid.db.PrivateSaveFiles;
import com.valrinix.javaandroid.settings.VesionsBD;
import com.twotoasters.jazzylistview.JazzyListView;

import java.io.IOException;
import java.util.Arrays;

public class ListVideoShow extends AppCompatActivity{

    String titlesVideos;
    public String[] Text;
    public String title;
    TextView textView;
    Layout l;
    String[] titleVideo;
    String[] idVideo;
    ArrayAdapter<String> adapter;
    Bookmark mDbHelper = new Bookmark(this);
    Cursor cursor = null;
    String titleSaveVideoFiles;
    private JazzyListView jazzyListView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.list_author);

        setList();
        listStringAuthor();
        textView = (TextView) findViewById(R.id.listAuthor);
    }
    /**
     * Replaces the content view with a JazzyListView whose rows are list_author layouts, each
     * showing one Text entry in its listAuthor TextView.
     */
    private void listStringAuthor()
    {
        adapter = new ArrayAdapter<String>(this,
                R.layout.list_author,R.id.listAuthor,
                Text);

        jazzyListView = new JazzyListView(this);
        jazzyListView.setAdapter(adapter);
        jazzyListView.setTransitionEffect(9);
        jazzyListView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        jazzyListView.smoothScrollToPosition(2);
        jazzyListView.setAdapter(adapter);
        setContentView(jazzyListView);
    }
    public void setList() {
        VesionsBD versions = new VesionsBD();
        DatabaseHelper myDbHelper = new DatabaseHelper(this, "ListLessonsVideo", versions.ListVideoShow);

        try {
            // createDataBase runs before openDataBase on every call; an IOException from it is
            // turned into an unchecked Error, so onCreate cannot continue.
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            myDbHelper.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }

        // Selects the rows whose title column equals the testTitle extra; getExtras() expects the
        // starting intent to carry extras.
        cursor = new GetCursor(this, "ListLessonsVideo",versions.ListVideoShow).showBD("title = ?", getIntent().getExtras().getString("testTitle"));

        titleVideo = new String[cursor.getCount()];
        idVideo = new String[cursor.getCount()];
        for (int i = 0; i < cursor.getCount(); i++) {
            if (cursor.moveToPosition(i)) {
                titlesVideos = cursor.getString(1);

                // Проверяем, открывалось ли это видео последним
                if(titlesVideos.equals(PrivateSaveFiles.load(this))) {
                    titleVideo[i] = titlesVideos + "  -- было открыто";
                }

                else {
                    titleVideo[i] = titlesVideos;
                }
                idVideo[i] = cursor.getString(2);
            }
        }
        // Text and titleVideo are the same array, so the displayed strings, suffix included, are
        // what textClick searches; with no rows it is empty.
        Text = titleVideo;
        cursor.close();
        myDbHelper.close();
    }
    public void textClick(View arg)
    {
        Intent i = new Intent(this, PlayersVideoYouTube.class);
        i.putExtra("thisTitleVideo", ((TextView) arg).getText().toString());
        // The tapped text is looked up in Text, and the same index is used in idVideo, since both
        // arrays were filled row by row. With duplicate titles, indexOf returns the first match,
        // so the first row's id is sent.
        i.putExtra("id",idVideo[Arrays.asList(Text).indexOf(((TextView) arg).getText().toString())]);
        startActivity(i);
    }
}
