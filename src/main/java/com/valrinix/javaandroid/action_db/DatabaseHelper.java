package com.valrinix.javaandroid.action_db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a database shipped in assets under the same name: createDataBase copies it to the app's
 * database folder once, openDataBase opens it, setQuery reads it.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private final Context myContext;
    private SQLiteDatabase myDataBase;

    public DatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
        this.myContext = context;
    }

    // копируем БД из assets (файл с тем же именем), если ее еще нет на устройстве
    public void createDataBase() throws IOException {
        File dbFile = myContext.getDatabasePath(getDatabaseName());
        if (dbFile.exists()) {
            return;
        }
        dbFile.getParentFile().mkdirs();
        InputStream in = myContext.getAssets().open(getDatabaseName());
        OutputStream out = new FileOutputStream(dbFile);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        out.close();
        in.close();
    }

    public void openDataBase() throws SQLException {
        myDataBase = getReadableDatabase();
    }

    public Cursor setQuery(String table, String[] columns, String selection, String[] selectionArgs,
                           String groupBy, String having, String orderBy) {
        return myDataBase.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    // БД приходит готовой из assets
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
