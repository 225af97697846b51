package com.valrinix.javaandroid.show_lessons;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

// чтение текста урока из res/raw
public class Read {

    /**
     * Returns the whole raw resource as UTF-8 text, or null when it can't be read.
     */
    public String getStringFromRawFile(Context context, int resId) {
        try {
            InputStream in = context.getResources().openRawResource(resId);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
