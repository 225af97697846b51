/*
 * Shows the page text passed in the "txtPages" extra in an editable tab with some tag markers
 * coloured, and renders the same text as HTML in a second WebView tab. The editor field is filled
 * before the browser tab is built, because showWeb reads its current text. A save handler writes
 * the edited text to a file named by the "titlePages" extra through SaveFiles, and two other
 * handlers reload the WebView from the edited text.
 */
package com.valrinix.javaandroid;

import android.app.TabActivity;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TabHost;

import com.valrinix.javaandroid.db.SaveFiles;

public class EditorActivity extends TabActivity {
    Cursor cursor = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab);

        getTabs();

    }


    private void getTabs() {

        TabHost tabHost = getTabHost();

        // создаем вкладку и указываем тег
        TabHost.TabSpec tabSpec = tabHost.newTabSpec("tag1");
        tabSpec.setIndicator("Редактор");
        tabSpec.setContent(R.id.tab1);
        // добавляем в корневой элемент
        openEditText();
        // openEditText has already filled the edit field when this tab is added.
        tabHost.addTab(tabSpec);


        tabSpec = tabHost.newTabSpec("tag2");
        tabSpec.setIndicator("Браузер");
        // Must come after openEditText, since showWeb loads whatever text the edit field holds at
        // this moment.
        showWeb();
        tabSpec.setContent(R.id.tab2);
        tabHost.addTab(tabSpec);


    }

    private void openEditText() {


        String pageText = getIntent().getExtras().getString("txtPages");

        SpannableString ss = new SpannableString(pageText);
        // Every index is tested for each marker, so "<p>x</p>" gets blue spans over 0–3 and 4–8.
        for (int i = 0; i < pageText.length(); i++) {
            if (pageText.startsWith("<p>", i)) {
                ss.setSpan(new ForegroundColorSpan(Color.BLUE), i, i + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (pageText.startsWith("</p>", i)) {
                ss.setSpan(new ForegroundColorSpan(Color.BLUE), i, i + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (pageText.startsWith("<br>", i)) {
                // "<br>" uses a partly transparent green instead of blue.
                ss.setSpan(new ForegroundColorSpan(Color.argb(200, 135, 234, 100)), i, i + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            //SPAN
            if (pageText.startsWith("<pr", i)) {
                // A tag starting "<pr" gets a fixed 33-character span, whatever its real length,
                // cut at the end of the text.
                ss.setSpan(new ForegroundColorSpan(Color.BLUE), i, Math.min(i + 33, pageText.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (pageText.startsWith("</pr", i)) {
                // A closing "</pr" marker gets a fixed 7-character span, clipped to the text
                // length.
                ss.setSpan(new ForegroundColorSpan(Color.BLUE), i, Math.min(i + 7, pageText.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }

        EditText edt = (EditText) findViewById(R.id.edit);
        // The spans stay attached to the text shown in the field.
        edt.setText(ss);

    }

    /**
     * Saves the field's current text, not the original extra, under the "titlePages" name.
     */
    public void saveFiles(View v) {
        SaveFiles sv = new SaveFiles();
        sv.writeFileSD(getIntent().getExtras().getString("titlePages"),
                ((EditText) findViewById(R.id.edit)).getText().toString());

    }

    /**
     * Reloads the browser tab from the current edit text.
     */
    public void showHtmlWebWiew(View v) {
        showWeb();

    }

    /**
     * Does the same as showHtmlWebWiew and reloads rather than clears the page.
     */
    public void removeWeb(View v) {
        showWeb();

    }

    private void showWeb() {
        WebView webView = (WebView) findViewById(R.id.web);
        // JavaScript in the edited page runs when rendered.
        webView.getSettings().setJavaScriptEnabled(true);

        // A null base URL leaves relative links in the text unresolved; the content is read as
        // UTF-8 HTML.
        webView.loadDataWithBaseURL(null,
                ((EditText) findViewById(R.id.edit)).getText().toString(), "text/html", "utf-8", null);
    }


    /**
     * Plain substring test, case-sensitive.
     */
    boolean checkForWord(String line, String word) {
        return line.contains(word);

    }

}
