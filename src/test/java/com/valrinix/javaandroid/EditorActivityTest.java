/*
 * Covers EditorActivity. Opened from a lesson's menu, it must show the page's HTML with tags
 * coloured. It saves the edited text as a UTF-8 file under external storage, named after the page
 * title, and shows it in its WebView. A second test passes the title and text directly as intent
 * extras and checks that a text ending in a pre block loads unchanged.
 */
package com.valrinix.javaandroid;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.valrinix.javaandroid.lessons.JavaLessons;
import com.valrinix.javaandroid.show_lessons.Rezult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

    /**
     * Returns the colour of the first ForegroundColorSpan that covers the one character at index.
     * When no span covers it, reading spans[0] throws, and the test fails.
     */
    private static int colourAt(Spanned text, int index) {
        ForegroundColorSpan[] spans = text.getSpans(index, index + 1, ForegroundColorSpan.class);
        return spans[0].getForegroundColor();
    }

    @Test
    public void editorColoursTagsSavesAndShowsTheEditedPage() throws Exception {
        Rezult rezult = LessonsTest.openLesson(JavaLessons.class, 4, 0); // "Массивы"
        Menu menu = BookmarksTest.menu(rezult);
        // Item 1 is the edit entry; item 0 is the bookmark entry.
        assertEquals("Редактировать статью", menu.getItem(1).getTitle());
        rezult.onOptionsItemSelected(menu.getItem(1));
        Intent edit = shadowOf(rezult).getNextStartedActivity();
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, edit).setup().get();

        EditText text = editor.findViewById(R.id.edit);
        // The editor must start with exactly the HTML that Rezult loaded into its WebView.
        String html = LessonsTest.page(rezult);
        assertEquals(html, text.getText().toString());
        Spanned spanned = text.getText();
        // Both the opening and the closing p tag must be blue, while br gets the separate
        // argb(200, 135, 234, 100) green.
        assertEquals(Color.BLUE, colourAt(spanned, html.indexOf("<p>")));
        assertEquals(Color.BLUE, colourAt(spanned, html.indexOf("</p>")));
        assertEquals(Color.argb(200, 135, 234, 100), colourAt(spanned, html.indexOf("<br>")));

        String edited = "<p>Новый текст</p>";
        text.setText(edited);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ((ViewGroup) editor.findViewById(R.id.tab1)).getChildAt(0).performClick(); // save
        // Expected path: MyFiles under external storage, then the page title plus ".html".
        File saved = new File(Environment.getExternalStorageDirectory(), "MyFiles/Массивы.html");
        assertEquals(edited, new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

        // The first child of tab2 is a group of buttons, and its first button shows the edited
        // text in R.id.web.
        ViewGroup browserButtons = (ViewGroup) ((ViewGroup) editor.findViewById(R.id.tab2)).getChildAt(0);
        browserButtons.getChildAt(0).performClick(); // show in the browser tab
        WebView web = editor.findViewById(R.id.web);
        assertEquals(edited, shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void editorOpensATextEndingInAPreBlock() {
        String html = "<p>Код</p><pre>int a;</pre>";
        // Builds the editor intent by hand, with the titlePages and txtPages extras carrying the
        // title and the text.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra("titlePages", "Код").putExtra("txtPages", html);
        EditText text = Robolectric.buildActivity(EditorActivity.class, edit).setup().get()
                .findViewById(R.id.edit);
        assertEquals(html, text.getText().toString());
    }
}
