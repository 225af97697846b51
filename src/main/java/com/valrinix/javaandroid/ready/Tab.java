/*
 * Shows one ready-code example in up to three tabs. onCreate calls getBd, which opens the ReadyCod
 * database and finds the ReadyCodeList row whose name equals the testTitle extra. If a row exists,
 * getBd reads its description and solution into fields and calls getTabs with the activity class
 * chosen by column 5. getTabs builds the tabs and still reads the open cursor, so the cursor is
 * closed only after it returns.
 */
package com.valrinix.javaandroid.ready;

import android.app.TabActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import com.valrinix.javaandroid.R;
import com.valrinix.javaandroid.action_db.DatabaseHelper;
import com.valrinix.javaandroid.lessonsTab.ClickColorsText;
import com.valrinix.javaandroid.lessonsTab.CustomAlertDialog;
import com.valrinix.javaandroid.lessonsTab.ProgrammsButton;
import com.valrinix.javaandroid.lessonsTab.ShowAlert;
import com.valrinix.javaandroid.lessonsTab.ShowBD;
import com.valrinix.javaandroid.settings.VesionsBD;

import java.io.IOException;

public class Tab extends TabActivity {

    /**
     * Shared between getBd and getTabs, and it must stay open until getTabs has read column 4.
     */
    Cursor cursor = null;

    String descriptions;
    String decision;

    // классы
    Class[] resultClasses = {ProgrammsButton.class, ShowAlert.class, ClickColorsText.class, CustomAlertDialog.class
            , ShowBD.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab2);

        getBd();
    }


    private void getBd() {
        DatabaseHelper myDbHelper = new DatabaseHelper(this, "ReadyCod", new VesionsBD().Tab);

        try {
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            // An IOException becomes an unchecked Error, so a failure to create the database
            // propagates out of onCreate.
            throw new Error("Unable to create database");
        }

        try {
            myDbHelper.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;

        }


        // Selects on the name column, using the title that ReadyCode passed in.
        cursor = myDbHelper.setQuery("ReadyCodeList", null, "name = ?", new String[]{this.getIntent().getExtras().getString("testTitle")}, null, null, null);


        Log.d("LOG**********", String.valueOf(cursor.getCount()));

        // When no row matches, getTabs is skipped and no tabs are added.
        if (cursor.moveToPosition(0)) {
            Log.d("LOG**********", "УСПЕШНО");
            Log.d("LOG**********", cursor.getString(1));
            Log.d("LOG**********", cursor.getString(2));
            Log.d("LOG**********", cursor.getString(3));
            Log.d("LOG**********", cursor.getString(4));

            descriptions = cursor.getString(2);
            decision = cursor.getString(3);

            // Column 5 indexes resultClasses, so it must be 0 to 4, and the order of that array is
            // tied to the stored values.
            getTabs(resultClasses[cursor.getInt(5)]);
        }
        cursor.close();
        myDbHelper.close();
    }

    private void getTabs(Class t) {
        WebView sample = (WebView) findViewById(R.id.web);
        TextView textView = (TextView) findViewById(R.id.textView);
        
        // JavaScript is needed so the prism.js script in the page built below can run.
        sample.getSettings().setJavaScriptEnabled(true);

        TabHost tabHost = getTabHost();



        TabHost.TabSpec tabSpec = tabHost.newTabSpec("tag1");
        tabSpec.setIndicator("Задача");

        // The first tab shows the description column as plain text.
        tabSpec.setContent(R.id.tab1);
        textView.setText(descriptions);
        tabHost.addTab(tabSpec);

        tabSpec = tabHost.newTabSpec("tag2");
        tabSpec.setIndicator("Решение");

        tabSpec.setContent(R.id.tab2);

        // The decision text is inserted as raw HTML between the page head, which links prism.css
        // from the app assets, and the prism.js script.
        String content = "<!DOCTYPE html>\n"
                + "<html lang=\"en\">\n"
                + "<head>\n"
                + "\t<meta charset=\"UTF-8\">\n"
                + "\t<title>Абстрактные классы</title>\n"
                + "\t<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/style/prism.css\">\n"
                + "</head>\n"
                + "<body>"
                  + "</br>"
                + decision+ "</br>"
                + "<script src=\"file:///android_asset/js/prism.js\"></script>\n"
                + "</body>\n</html>";



        // Now set into your webview
        sample.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        tabHost.addTab(tabSpec);


        // The third tab appears only when column 4 holds the string "1", and it hosts activity t,
        // the class picked from resultClasses.
        if (cursor.getString(4).equals("1")) {
            tabSpec = tabHost.newTabSpec("tag3");
            tabSpec.setIndicator("Результат");

            Intent intent = new Intent(this, t);
            tabSpec.setContent(intent);
            tabHost.addTab(tabSpec);
        }

    }

}
