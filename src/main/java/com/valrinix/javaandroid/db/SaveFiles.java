package com.valrinix.javaandroid.db;

import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class SaveFiles extends AppCompatActivity {
    final String LOG_TAG = "myLogs";

    final String DIR_SD = "MyFiles";
    final String FILENAME_SD = "fileSD.txt";

    /**
     * Writes to <external storage>/MyFiles/<nameFiles>.html and overwrites any existing file of
     * that name. The method returns quietly when storage is not mounted.
     */
    public void writeFileSD(String nameFiles, String txt) {
        // проверяем доступность SD
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Log.d(LOG_TAG, "SD-карта не доступна: " + Environment.getExternalStorageState());
            return;
        }
        // получаем путь к SD
        File sdPath = Environment.getExternalStorageDirectory();
        // добавляем свой каталог к пути
        sdPath = new File(sdPath.getAbsolutePath() + "/" + DIR_SD);
        // создаем каталог
        sdPath.mkdirs();
        // формируем объект File, который содержит путь к файлу
        File sdFile = new File(sdPath, nameFiles + ".html");
        // открываем поток для записи, он закрывается и при ошибке
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(sdFile))) {
            // пишем данные
            bw.write(txt);
            Log.d(LOG_TAG, "Файл записан на SD: " + sdFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the fixed file MyFiles/fileSD.txt. writeFileSD always adds .html, so this never reads
     * back what that method wrote. Lines only go to the log.
     */
    public void readFileSD() {
        // проверяем доступность SD
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Log.d(LOG_TAG, "SD-карта не доступна: " + Environment.getExternalStorageState());
            return;
        }
        // получаем путь к SD
        File sdPath = Environment.getExternalStorageDirectory();
        // добавляем свой каталог к пути
        sdPath = new File(sdPath.getAbsolutePath() + "/" + DIR_SD);
        // формируем объект File, который содержит путь к файлу
        File sdFile = new File(sdPath, FILENAME_SD);
        // открываем поток для чтения, он закрывается после чтения
        try (BufferedReader br = new BufferedReader(new FileReader(sdFile))) {
            String str = "";
            // читаем содержимое
            while ((str = br.readLine()) != null) {
                Log.d(LOG_TAG, str);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
