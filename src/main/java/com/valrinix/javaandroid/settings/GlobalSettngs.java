/*
 * Formats the current moment with a caller-supplied SimpleDateFormat pattern, using the default
 * locale and time zone.
 */
package com.valrinix.javaandroid.settings;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class GlobalSettngs {

    public String returnTimes(String setformat){
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat(setformat);
        String dateString = simpleDateFormat.format(Calendar.getInstance().getTime());
        return dateString;
    }
}
