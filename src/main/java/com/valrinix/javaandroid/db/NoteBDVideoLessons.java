package com.valrinix.javaandroid.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Timed notes to video lessons: the lesson's title, the note's name and text, and the player's
 * time in milliseconds.
 */
public class NoteBDVideoLessons extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "NoteVideo.db";

    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE noteVideo (_id INTEGER PRIMARY KEY, TITLEVIDEO TEXT, NAME TEXT,"
                    + " TEXTVIDEO TEXT, TIMESVIDEO TEXT)";

    public NoteBDVideoLessons(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS noteVideo");
        onCreate(db);
    }
}
