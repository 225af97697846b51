/*
 * Creates and upgrades the one bookmark table in Bookmark.db: each row gets an auto-assigned _id
 * and holds the page id and title as text.
 */
package com.valrinix.javaandroid.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Bookmarked lesson pages: ID is the page's raw resource id, NAME its title.
 */
public class Bookmark extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "Bookmark.db";

    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE bookmark (_id INTEGER PRIMARY KEY, ID TEXT, NAME TEXT)";

    public Bookmark(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    /**
     * SQLiteOpenHelper runs this only when the database file is first created.
     */
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }
    /**
     * Any version change drops every saved bookmark and rebuilds an empty table, so no rows
     * survive an upgrade.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS bookmark");
        onCreate(db);
    }
}
