package com.valrinix.javaandroid.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.valrinix.javaandroid.action_db.DatabaseHelper;

import java.io.IOException;

public class GetCursor{

	Cursor cursor; // получение курсора
	DatabaseHelper myDbHelper; // вспомогательный объект для работы с БД
	private String nameBD; // название БД
	
	/**
	 * Only the helper is created here. The database is created and opened on each showBD call.
	 */
	public GetCursor(Context context, String nameBD, int version){
		this.nameBD = nameBD;
		myDbHelper = new DatabaseHelper(context, nameBD, version);
	}

	/**
	 * An IOException becomes an Error, so catch (Exception) in callers will not catch it. The
	 * returned cursor is the same object kept in the field.
	 */
	public Cursor showBD(String selection, String selectionArg){

		try {
			myDbHelper.createDataBase(); // создаем БД, если она не создана
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			myDbHelper.openDataBase(); // открываем БД
		} catch (SQLException sqle) {
			throw sqle;
		}
		// выполняем запрос к БД
		cursor = myDbHelper.setQuery(nameBD, null, selection,
				new String[]{selectionArg},
				null, null, null);

		Log.d("BD", String.valueOf(cursor.getCount()));

		return cursor; // -> метод showBD возвращает данные из БД
	}
}
