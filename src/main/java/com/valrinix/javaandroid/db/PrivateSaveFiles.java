/*
 * Saves a byte array to one private app file and reads it back as UTF-8 text. Both methods build
 * the same path, so load returns what save last wrote. Errors in either method are only logged:
 * load then returns null, and save returns without any result.
 */
package com.valrinix.javaandroid.db;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class PrivateSaveFiles{

	static final String FILE_NAME = "files";
	
    public static String load(Context context) {
        try {
            // получаем путь к внутреннему хранилищу
            String path = context.getFilesDir().getAbsolutePath().concat(FILE_NAME);
			// concat adds no separator, so a files directory ending in "/files" gives a path
			// ending in "/filesfiles", next to that directory rather than inside it.
			File file = new File(path);
            try (FileInputStream fin = new FileInputStream(file)) {
                // The buffer is sized from available() and filled by one read call. An empty file
                // decodes to "".
                byte[] bytes = new byte[fin.available()];
                fin.read(bytes,0,bytes.length); // читаем файл
                String text = new String(bytes, "UTF-8");
                Log.d("Результат чтения",text);
                return text;
            }
        } catch (Exception e) {
            Log.d("***","Файл не найден "+e);
        }
        return null;
    }
	
	/**
	 * Replaces the entire file with bytes. Failures are only logged, and the caller is not told.
	 */
	public static void save(Context context, byte[] bytes) {
        try {
            // получаем путь к внутреннему хранилищу
            String path = context.getFilesDir().getAbsolutePath().concat(FILE_NAME);
            File file = new File(path);
            // Opening the stream truncates the file, so a failing write, such as one with null
            // bytes, leaves it empty.
            try (FileOutputStream fout = new FileOutputStream(file)) {
                fout.write(bytes);
            }
			Log.d("****", "Файл записан "+ path);
        } catch (Exception e) {
            Log.d("****", "Файл не записан"+ e);
        }
    }
}
