/*
 * Checks bookmarks end to end. Two lesson pages are bookmarked from their options menus. The
 * Bookmarks screen must then list them as button pairs, and opening one must start Rezult with the
 * page's title and raw id. Deleting both, one from the list and one from the page's own menu, must
 * leave the list empty. The menu helper is also used by EditorActivityTest.
 */
package com.valrinix.javaandroid;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valrinix.javaandroid.bookmark.Bookmarks;
import com.valrinix.javaandroid.lessons.JavaLessons;
import com.valrinix.javaandroid.show_lessons.Rezult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    /** The options menu as the action bar builds it (Rezult keeps it for its own updates). */
    static Menu menu(Activity activity) {
        // Builds a menu object and lets the activity fill it, so tests can read and select items
        // without an action bar.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    @Test
    public void bookmarkedPagesAreListedOpenedAndDeleted() {
        // JavaLessons group 1, children 0 and 1, are bookmarked in this order. The second one's
        // buttons therefore sit at container children 2 and 3.
        for (int child : new int[]{0, 1}) { // "Типы данных", "Объявление переменных"
            Rezult rezult = LessonsTest.openLesson(JavaLessons.class, 1, child);
            Menu menu = menu(rezult);
            assertEquals("Добавить статью в закладки", menu.getItem(0).getTitle());
            // Selecting item 0 adds the bookmark, and the item's title switches to the
            // confirmation text.
            rezult.onOptionsItemSelected(menu.getItem(0));
            assertEquals("Cтатья была добавлена в закладки", menu.getItem(0).getTitle());
        }

        Bookmarks bookmarks = Robolectric.setupActivity(Bookmarks.class);
        LinearLayout container = bookmarks.findViewById(R.id.container);
        // Two bookmarks times two buttons gives 4 children.
        assertEquals(4, container.getChildCount()); // an open and a delete button per bookmark
        assertEquals("Объявление переменных", ((Button) container.getChildAt(2)).getText().toString());
        assertEquals("Удалить :Объявление переменных", ((Button) container.getChildAt(3)).getText().toString());

        container.getChildAt(2).performClick();
        Intent open = shadowOf(bookmarks).getNextStartedActivity();
        // The captured intent is fed into a new Rezult, as the system would do on a real start.
        Rezult page = Robolectric.buildActivity(Rezult.class, open).setup().get();
        assertEquals("Объявление переменных", open.getStringExtra("testTitle"));
        assertEquals(R.raw.declaration_of_variables, open.getIntExtra("testId", 0));
        // A bookmarked page offers to remove itself.
        Menu menu = menu(page);
        assertEquals("Удалить статью из закладки", menu.getItem(0).getTitle());

        // Child 1 is the delete button of the first bookmark.
        container.getChildAt(1).performClick(); // delete "Типы данных"
        page.onOptionsItemSelected(menu.getItem(0)); // remove "Объявление переменных"
        assertEquals("Вы уже удалили статью", menu.getItem(0).getTitle());
        // A fresh Bookmarks activity reads the bookmarks again, so 0 children shows both deletions
        // were stored.
        LinearLayout after = Robolectric.setupActivity(Bookmarks.class).findViewById(R.id.container);
        assertEquals(0, after.getChildCount());
    }
}
