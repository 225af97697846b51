/*
 * Exercises the ready-code examples. A ReadyCode child opens a Tab activity showing the task text
 * and a highlighted solution page; for some examples there is also a third tab that runs the
 * example screen. Each example activity is then driven directly: a button toast, a yes/no alert,
 * red colouring of a selection, a custom dialog's toast, and ShowBD's save, update, delete and
 * list buttons.
 */
package com.valrinix.javaandroid;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.style.ForegroundColorSpan;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.valrinix.javaandroid.lessonsTab.ClickColorsText;
import com.valrinix.javaandroid.lessonsTab.CustomAlertDialog;
import com.valrinix.javaandroid.lessonsTab.ProgrammsButton;
import com.valrinix.javaandroid.lessonsTab.ShowAlert;
import com.valrinix.javaandroid.lessonsTab.ShowBD;
import com.valrinix.javaandroid.ready.ReadyCode;
import com.valrinix.javaandroid.ready.Tab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReadyCodeTest {

    /**
     * Clicks the given child in the ReadyCode list and builds Tab from the intent that click
     * recorded.
     */
    private static Tab openExample(int group, int child) {
        ReadyCode list = Robolectric.setupActivity(ReadyCode.class);
        Screens.clickChild(list, group, child);
        Intent tab = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(Tab.class, tab).setup().get();
    }

    @Test
    public void exampleShowsTaskSolutionAndTheScreenItRuns() {
        Tab tab = openExample(2, 0); // "Простой Alert"
        assertEquals("По нажатию кнопки показать диалог с вопросом да или нет.",
                ((TextView) tab.findViewById(R.id.textView)).getText().toString());
        // The solution page must wrap the code in a language-java block and load prism.js from the
        // app's assets.
        String page = shadowOf((WebView) tab.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<code class=\"language-java\">AlertDialog.Builder builder"));
        assertTrue(page.contains("file:///android_asset/js/prism.js"));
        // The "tag3" tab is the runnable result; its content is an intent naming ShowAlert.
        TabHost.TabSpec result = shadowOf(tab.getTabHost()).getSpecByTag("tag3");
        assertEquals(ShowAlert.class.getName(), shadowOf(result).getContentAsIntent().getComponent().getClassName());

        Tab noResult = openExample(0, 1); // "Подключить TextView программно"
        // An example with no runnable screen keeps its "Решение" tab under "tag2" and has no
        // "tag3" at all.
        assertEquals("Решение", shadowOf(shadowOf(noResult.getTabHost()).getSpecByTag("tag2")).getIndicatorLabel());
        assertNull(shadowOf(noResult.getTabHost()).getSpecByTag("tag3"));
    }

    @Test
    public void programmsButtonToastsTheIdAndNameOfThePressedButton() {
        LinearLayout line = Robolectric.setupActivity(ProgrammsButton.class).findViewById(R.id.line1);
        // Three children; child 1 is the second button, so the toast must report id 1 and its
        // name.
        assertEquals(3, line.getChildCount());
        line.getChildAt(1).performClick();
        assertEquals("ID Button 1 **||||**  Название button ButtonsTwo", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks the first button in line1 to open the question dialog, presses the given dialog
     * button, and returns the latest dialog, which is the reply shown after the answer. The looper
     * is idled after each click so the posted dialog work runs.
     */
    private static AlertDialog answer(ShowAlert activity, int button) {
        ((LinearLayout) activity.findViewById(R.id.line1)).getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void showAlertToastsThenAsksAndAnswersYesOrNo() {
        ShowAlert activity = Robolectric.setupActivity(ShowAlert.class);
        AlertDialog yes = answer(activity, AlertDialog.BUTTON_POSITIVE);
        // The button's own toast must carry id 0 and its label.
        assertEquals("ID Button 0 **||||**  Название button Показать всплывающее окно",
                ShadowToast.getTextOfLatestToast());
        // Yes and no each lead to a reply dialog with its own positive-button text.
        assertEquals("И мне приятно", yes.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        AlertDialog no = answer(activity, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Окей, буду помнить", no.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void clickColorsTextColoursTheSelectedCharacter() {
        LinearLayout line = Robolectric.setupActivity(ClickColorsText.class).findViewById(R.id.line1);
        EditText text = (EditText) line.getChildAt(0);
        // Selecting 2 to 3 covers exactly one character.
        text.setSelection(2, 3);
        line.getChildAt(1).performClick();
        ForegroundColorSpan[] spans = text.getText().getSpans(0, text.length(), ForegroundColorSpan.class);
        // The click must add exactly one red span, running from 2 to 3.
        assertEquals(1, spans.length);
        assertEquals(Color.RED, spans[0].getForegroundColor());
        assertEquals(2, text.getText().getSpanStart(spans[0]));
        assertEquals(3, text.getText().getSpanEnd(spans[0]));
    }

    /**
     * Creating CustomAlertDialog shows the dialog at once. The helper fills editText2 with the
     * name and editText6 with "Текст", presses the positive button and returns the latest toast.
     */
    private static String customDialog(String name) {
        Robolectric.setupActivity(CustomAlertDialog.class);
        shadowOf(getMainLooper()).idle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText2)).setText(name);
        ((EditText) dialog.findViewById(R.id.editText6)).setText("Текст");
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void customAlertDialogToastsBothFieldsAndDatesAnEmptyName() {
        assertEquals("descript Имя text Текст", customDialog("Имя"));
        // With an empty name, the description becomes "Заметка создана: " plus a dd-MM-yyyy date
        // and HH:mm time. The regex checks only that shape, so the test doesn't depend on the
        // clock.
        assertTrue(customDialog("").matches(
                "descript Заметка создана: \\d\\d-\\d\\d-\\d{4} в \\d\\d:\\d\\d text Текст"));
    }

    @Test
    public void showBdSavesListsUpdatesAndDeletesRows() {
        LinearLayout line = Robolectric.setupActivity(ShowBD.class).findViewById(R.id.line1);
        EditText id = (EditText) line.getChildAt(0);
        EditText name = (EditText) line.getChildAt(1);
        // Child 6 is the row view, after the two fields and the four buttons.
        TextView rows = (TextView) line.getChildAt(6);
        // Steps come in groups of four: ID text, name text, button index 0 to 3, and the full rows
        // text expected after the click.
        String[] steps = {"1", "Анна", "0", "1 Анна\n",   // save
                "2", "Борис", "0", "1 Анна\n2 Борис\n",     // save
                "1", "Вера", "3", "1 Вера\n2 Борис\n",      // update by ID
                "2", "", "2", "1 Вера\n",                   // delete by ID
                "", "", "1", "1 Вера\n"};                   // list
        // Each pass fills both fields and clicks child 2 plus the button index, because the two
        // fields come first. For example, the update step clicks child 5 and expects ID 1 renamed
        // to Вера.
        for (int i = 0; i < steps.length; i += 4) {
            id.setText(steps[i]);
            name.setText(steps[i + 1]);
            ((Button) line.getChildAt(2 + Integer.parseInt(steps[i + 2]))).performClick();
            assertEquals(steps[i + 3], rows.getText().toString());
        }
    }
}
