/*
 * Drives lesson pages through the same navigation a user takes: a list screen, a child click, the
 * Load_lessons relay activity, then Rezult. openLesson and page are reused by the other test
 * classes. The tests check four things. Each list opens a page whose title and h1 match. The quiz
 * counts its questions and wraps after the last one. The test and feedback buttons toggle their
 * panels against the page. A lesson without questions hides the test button.
 */
package com.valrinix.javaandroid;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.valrinix.javaandroid.lessons.AndroidStydio;
import com.valrinix.javaandroid.lessons.ComponentsJava;
import com.valrinix.javaandroid.lessons.JavaLessons;
import com.valrinix.javaandroid.list.ExList;
import com.valrinix.javaandroid.load.Load_lessons;
import com.valrinix.javaandroid.show_lessons.Rezult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

    /** Opens a lesson page the way a user does: the list, then Load_lessons, then Rezult. */
    static Rezult openLesson(Class<? extends ExList> list, int group, int child) {
        // Clicks child in group of the list screen, then follows each started intent by hand,
        // because Robolectric records started activities instead of launching them.
        ExList screen = Robolectric.setupActivity(list);
        Screens.clickChild(screen, group, child);
        Intent load = shadowOf(screen).getNextStartedActivity();
        // Checking the first hop here makes a change in routing fail at this point rather than at
        // a later lookup.
        assertEquals(Load_lessons.class.getName(), load.getComponent().getClassName());
        // Load_lessons is created from the list's intent and must itself start Rezult. Its
        // recorded intent builds the page.
        Load_lessons relay = Robolectric.buildActivity(Load_lessons.class, load).setup().get();
        Intent page = shadowOf(relay).getNextStartedActivity();
        return Robolectric.buildActivity(Rezult.class, page).setup().get();
    }

    static String page(Rezult rezult) {
        WebView web = rezult.findViewById(R.id.testt);
        // The page HTML is the data of the last loadDataWithBaseURL call on R.id.testt. If nothing
        // was loaded, reading data fails.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void aLessonOfEachListOpensItsTitleAndPage() {
        // Each row holds the list class, group, child and expected title. ComponentsJava group 4
        // appears twice to cover two database pages.
        Object[][] lessons = {
                {JavaLessons.class, 4, 0, "Массивы"},
                {AndroidStydio.class, 1, 0, "Окно Project"},
                {ComponentsJava.class, 2, 0, "Создаем первое Activity"},
                {ComponentsJava.class, 4, 3, "Чтение информации в базе данных"},
                {ComponentsJava.class, 4, 5, "Обновление базы данных"},
        };
        for (Object[] lesson : lessons) {
            // The row is an Object array, so the cast to the list class is unchecked.
            @SuppressWarnings("unchecked")
            Rezult rezult = openLesson((Class<? extends ExList>) lesson[0], (int) lesson[1], (int) lesson[2]);
            assertEquals(lesson[3], ((TextView) rezult.findViewById(R.id.title)).getText().toString());
            // The page must carry the same title as an h1 heading.
            assertTrue(page(rezult).contains("<h1>" + lesson[3] + "</h1>"));
        }
    }

    /**
     * Returns the first of the four answer buttons whose text equals rightAnswer when right is
     * true, or differs from it when right is false. For example, false with "//" returns the first
     * button not labelled "//". It throws when no button fits.
     */
    private static Button answer(Rezult rezult, boolean right, String rightAnswer) {
        for (int id : new int[]{R.id.varOne, R.id.varTwo, R.id.varThree, R.id.varTho}) {
            Button b = rezult.findViewById(id);
            if (b.getText().toString().equals(rightAnswer) == right) {
                return b;
            }
        }
        throw new AssertionError("no such answer");
    }

    @Test
    public void quizGoesThroughItsQuestionsAndWraps() {
        Rezult rezult = openLesson(JavaLessons.class, 0, 0); // "Комментарии": three questions
        TextView number = rezult.findViewById(R.id.numberOFresponses);
        TextView question = rezult.findViewById(R.id.showtextView);
        TextView verdict = rezult.findViewById(R.id.RezultTrue);
        assertEquals("Вопрос 1 из 3", number.getText().toString());
        assertEquals("Какие символы начинают однострочный комментарий?", question.getText().toString());

        // A wrong answer shows the red verdict and keeps the counter on question 1.
        answer(rezult, false, "//").performClick();
        assertEquals("Вы ответии не верно!", verdict.getText().toString());
        assertEquals(Color.RED, verdict.getCurrentTextColor());
        assertEquals("Вопрос 1 из 3", number.getText().toString());

        String[] rightAnswers = {"//", "/** */", "Нет"};
        for (int i = 0; i < 3; i++) {
            answer(rezult, true, rightAnswers[i]).performClick();
            assertEquals("Вы ответии верно!", verdict.getText().toString());
            assertEquals(Color.GREEN, verdict.getCurrentTextColor());
            // The expected number is i + 2, wrapping to 1 after the third question: i = 0 gives 2,
            // i = 1 gives 3, and i = 2 gives 4, which is over 3, so 1.
            assertEquals("Вопрос " + (i + 2 > 3 ? 1 : i + 2) + " из 3", number.getText().toString());
        }
    }

    @Test
    public void openTestAndFeedbackToggleWithThePage() {
        // This lesson has two questions, as the "из 2" counter below shows.
        Rezult rezult = openLesson(JavaLessons.class, 1, 0); // "Типы данных" has questions
        View quiz = rezult.findViewById(R.id.linearHelp);
        View web = rezult.findViewById(R.id.testt);
        Button test = rezult.findViewById(R.id.openVopros);
        TextView number = rezult.findViewById(R.id.numberOFresponses);
        TextView question = rezult.findViewById(R.id.showtextView);
        String first = question.getText().toString();
        // The first click shows the quiz panel and hides the page; the second click reverses both.
        test.performClick();
        assertEquals(View.VISIBLE, quiz.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        // Opening and closing the test keeps the first question.
        assertEquals("Вопрос 1 из 2", number.getText().toString());
        assertEquals(first, question.getText().toString());
        test.performClick();
        assertEquals(View.GONE, quiz.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("Вопрос 1 из 2", number.getText().toString());

        View email = rezult.findViewById(R.id.linearEmail);
        Button feedback = rezult.findViewById(R.id.btnOpenEmail);
        // The feedback button toggles the email panel the same way, and its label reads "Обратная
        // связь" again once the panel is closed.
        feedback.performClick();
        assertEquals(View.VISIBLE, email.getVisibility());
        feedback.performClick();
        assertEquals(View.GONE, email.getVisibility());
        assertEquals("Обратная связь", feedback.getText().toString());
    }

    @Test
    public void lessonWithoutQuestionsHidesTheTestButton() {
        Rezult rezult = openLesson(JavaLessons.class, 4, 0); // "Массивы"
        // Only the test button is hidden; feedback stays available.
        assertEquals(View.GONE, rezult.findViewById(R.id.openVopros).getVisibility());
        assertEquals(View.VISIBLE, rezult.findViewById(R.id.btnOpenEmail).getVisibility());
    }
}
