/*
 * Opens and creates, through SQLiteOpenHelper, a SQLite file named FeedRead.db at schema version
 * 1, holding a single table noteVideoTimer. FeedEntry holds the table and column names, and the
 * two SQL strings are built from them. The platform calls onCreate once when the file has no
 * schema yet. It calls onUpgrade or onDowngrade when the stored version differs from
 * DATABASE_VERSION. Both of those drop the table and rebuild it empty, so any version change in
 * either direction loses every saved row.
 */
package com.valrinix.javaandroid.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class BdTimerVideoPlayer extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "FeedRead.db";

    public static abstract class FeedEntry implements BaseColumns {
        public static final String TABLE_NAME  = "noteVideoTimer";
        public static final String COLUMN_TITLE_VIDEO = "titlevideo";
        public static final String COLUMN_TIME  = "time";
        public static final String COLUMN_MAXTIME = "maxtime";
        public static final String COLUMN_RECORDED  = "recorded";
    }

    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";
    /**
     * Builds "CREATE TABLE noteVideoTimer (_id INTEGER PRIMARY KEY,titlevideo TEXT,time
     * TEXT,maxtime TEXT,recorded TEXT)". The time columns have TEXT affinity, so sorting on them
     * compares strings, for example "10" before "9".
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + FeedEntry.TABLE_NAME + " (" +
                    FeedEntry._ID + " INTEGER PRIMARY KEY," +
                    FeedEntry.COLUMN_TITLE_VIDEO + TEXT_TYPE + COMMA_SEP +
                    FeedEntry.COLUMN_TIME + TEXT_TYPE + COMMA_SEP +
                    FeedEntry.COLUMN_MAXTIME + TEXT_TYPE + COMMA_SEP +
                    FeedEntry.COLUMN_RECORDED + TEXT_TYPE +
                    ")";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + FeedEntry.TABLE_NAME;

    public BdTimerVideoPlayer(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Если нам нужно изменить схему базы данных, просто удалим ее и
        // создадим заново. Если базу данных нужно обновить вместо
        // удаления и создания лучше использовать ALTER.
        db.execSQL(SQL_DELETE_ENTRIES);
        onCreate(db);
    }
    /**
     * A downgrade takes the same drop-and-recreate path as an upgrade, so the table comes back
     * empty rather than failing on the lower version.
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }
}
