/*
 * Keeps pairs of ID and NAME strings in table bookmarks2 of the SQLite database "nameUsers",
 * schema version 2, through SQLiteOpenHelper. Each of saveBD, getBD, deleteBD and refreshBD gets
 * the writable database first. That first open runs onCreate on a new file, or onUpgrade or
 * onDowngrade on a version mismatch. Both of those drop and rebuild the table, so any version
 * change loses every stored row. Rows are found by the ID text column, not by the automatic _id
 * key.
 */
package com.valrinix.javaandroid.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class LessonsBD extends SQLiteOpenHelper {

    public LessonsBD(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    public static final int DATABASE_VERSION = 2;
    public static final String DATABASE_NAME = "nameUsers";
    public static class FeedEntry implements BaseColumns {
    	
        public static final String TABLE_NAME  = "bookmarks2";
        /**
         * "ID" is a plain TEXT column separate from the _id INTEGER PRIMARY KEY, so nothing stops
         * two rows from having the same ID.
         */
        public static final String COLUMN_NAME_ID  = "ID";
        public static final String COLUMN_NAME_NAME  = "NAME";
    }

    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + FeedEntry.TABLE_NAME + " (" +
                    FeedEntry._ID + " INTEGER PRIMARY KEY," +
                    FeedEntry.COLUMN_NAME_ID + " TEXT," +
                    FeedEntry.COLUMN_NAME_NAME + " TEXT)";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + FeedEntry.TABLE_NAME;	
    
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
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }
    
    /**
     * Inserts one new row each call, even if a row with this ID already exists. A null nameUser
     * throws on toString before the insert.
     */
    public void saveBD(String idUser, String nameUser){
    	SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(FeedEntry.COLUMN_NAME_ID, idUser);
		values.put(FeedEntry.COLUMN_NAME_NAME, nameUser.toString());
		// Добавляем новый объект в базу
    	db.insert(FeedEntry.TABLE_NAME, null, values);
	}
    
    /**
     * Returns a cursor over every row and every column in insertion-independent default order. The
     * caller owns the cursor and has to close it.
     */
    public Cursor getBD(){
        SQLiteDatabase db = this.getWritableDatabase();
    	Cursor cursor = db.query(FeedEntry.TABLE_NAME, null, null, null, null, null, null);
        return cursor;
    }

    /**
     * Deletes every row whose ID equals the value. deleteID must hold exactly one string, because
     * it is bound to the single "?" placeholder.
     */
    public void deleteBD(String[] deleteID){
        SQLiteDatabase db = this.getWritableDatabase();
        // Определим условие для удаления (ID = ?)
        String selection = FeedEntry.COLUMN_NAME_ID + " = ?";
        db.delete(FeedEntry.TABLE_NAME, selection, deleteID);
    }

    /**
     * refreshName is matched against the ID column. For example, refreshBD("7", "x") sets NAME to
     * "x" on every row whose ID is "7", and nothing changes if no row matches.
     */
    public void refreshBD(String refreshName, String newName){
        SQLiteDatabase db = this.getWritableDatabase();
        // Новое значение для одного столбца
        ContentValues values = new ContentValues();
        values.put(FeedEntry.COLUMN_NAME_NAME, newName);
        // Определим, по какому столбцу (ID) выбираем строки для обновления
        String selection = FeedEntry.COLUMN_NAME_ID + " = ?";
        // Аргументы условия
        String[] selectionArgs = { refreshName };

        db.update(
                FeedEntry.TABLE_NAME,
                values,
                selection,
                selectionArgs);
    }
}
