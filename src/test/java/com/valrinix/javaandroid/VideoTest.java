/*
 * Robolectric tests of the video library's course, lesson list and player screens. They follow a
 * course from the library into its lesson list and then into the player. The player tests check
 * the resume position, what is saved on pause, and how notes are added, sought to and deleted. The
 * player that the fragment returns only records the video, position and play flag it is given, and
 * its time never advances on its own, so the assertions read back exactly the values that were
 * seeded or sought. Saved state lives in the application's files and SQLite databases and is
 * shared within each test.
 */
package com.valrinix.javaandroid;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayer;
import com.valrinix.javaandroid.db.BdTimerVideoPlayer;
import com.valrinix.javaandroid.db.NoteBDVideoLessons;
import com.valrinix.javaandroid.db.PrivateSaveFiles;
import com.valrinix.javaandroid.video_library.ListVideo;
import com.valrinix.javaandroid.video_library.ListVideoShow;
import com.valrinix.javaandroid.video_library.PlayersVideoYouTube;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * The title the library hands to the lesson list as the "testTitle" extra when the first child
     * of group 1 is tapped.
     */
    private static final String COURSE = "Разработка на Android | Технострим (2017)";

    /**
     * Builds the intent the lesson list sends, with the lesson title under "thisTitleVideo" and
     * the video id under "id", so the player can be started directly.
     */
    private static Intent playerIntent(String title, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), PlayersVideoYouTube.class)
                .putExtra("thisTitleVideo", title).putExtra("id", id);
    }

    private static YouTubePlayer player(PlayersVideoYouTube activity) {
        // The activity's player is read from its private "YPlayer" field by reflection, so the
        // tests can drive and inspect the instance it received.
        return ReflectionHelpers.getField(activity, "YPlayer");
    }

    @Test
    public void courseListsItsLessonsMarksTheLastOpenedAndOpensThePlayer() {
        ListVideo library = Robolectric.setupActivity(ListVideo.class);
        // Group 1, child 0 is the row that starts this course's lesson list.
        Screens.clickChild(library, 1, 0);
        Intent course = shadowOf(library).getNextStartedActivity();
        assertEquals(COURSE, course.getStringExtra("testTitle"));

        Application app = RuntimeEnvironment.getApplication();
        // The last opened lesson is written before the lesson list is built, so the list marks
        // that entry with the suffix checked below.
        PrivateSaveFiles.save(app, "Технострим, урок 2".getBytes());
        ListVideoShow lessons = Robolectric.buildActivity(ListVideoShow.class, course).setup().get();
        ListView list = MainActivityTest.find(lessons.getWindow().getDecorView(), ListView.class);
        ListAdapter adapter = list.getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals("Технострим, урок 1", adapter.getItem(0));
        assertEquals("Технострим, урок 2  -- было открыто", adapter.getItem(1));

        // Clicking the row view built for position 1 starts the player with the marked title and
        // that lesson's video id.
        adapter.getView(1, null, list).performClick();
        Intent play = shadowOf(lessons).getNextStartedActivity();
        assertEquals(PlayersVideoYouTube.class.getName(), play.getComponent().getClassName());
        assertEquals("Технострим, урок 2  -- было открыто", play.getStringExtra("thisTitleVideo"));
        assertEquals("videoid0202", play.getStringExtra("id"));
    }

    @Test
    public void courseWithoutLessonsShowsAnEmptyList() {
        // A title with no lessons must produce an empty adapter, not an error.
        Intent course = new Intent(RuntimeEnvironment.getApplication(), ListVideoShow.class)
                .putExtra("testTitle", "Курс без уроков");
        ListVideoShow lessons = Robolectric.buildActivity(ListVideoShow.class, course).setup().get();
        ListView list = MainActivityTest.find(lessons.getWindow().getDecorView(), ListView.class);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void playerStartsFiveSecondsBeforeTheSavedPositionAndSavesOnLeaving() {
        Application app = RuntimeEnvironment.getApplication();
        // Seeds a saved position of 65000 ms under the bare title, without the "было открыто"
        // suffix.
        SQLiteDatabase timer = new BdTimerVideoPlayer(app).getWritableDatabase();
        ContentValues saved = new ContentValues();
        saved.put("titlevideo", "Технострим, урок 2");
        saved.put("time", "65000");
        timer.insert("noteVideoTimer", null, saved);

        ActivityController<PlayersVideoYouTube> controller = Robolectric.buildActivity(
                PlayersVideoYouTube.class, playerIntent("Технострим, урок 2  -- было открыто", "videoid0202")).setup();
        YouTubePlayer player = player(controller.get());
        assertEquals("videoid0202", ReflectionHelpers.getField(player, "videoId"));
        // The player is expected to load at 60000, which is 65000 minus five seconds.
        assertEquals(60000, player.getCurrentTimeMillis());
        assertTrue(ReflectionHelpers.<Boolean>getField(player, "playing"));

        // Moving to 70000 before pausing shows that pause stores the current position and not the
        // loaded one.
        player.seekToMillis(70000);
        controller.pause();
        // On pause the title is saved with its suffix stripped.
        assertEquals("Технострим, урок 2", PrivateSaveFiles.load(app));
        Cursor row = new BdTimerVideoPlayer(app).getReadableDatabase().query("noteVideoTimer", null,
                "titlevideo = ?", new String[]{"Технострим, урок 2"}, null, null, null);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        // Column 2 holds the time; a count of 1 means the existing row was updated rather than a
        // second one added.
        assertEquals("70000", row.getString(2));
    }

    @Test
    public void notesAreStoredAtThePlayersTimeListedEachSeekedToItsOwnAndDeleted() {
        PlayersVideoYouTube activity = Robolectric.buildActivity(
                PlayersVideoYouTube.class, playerIntent("Devcolibri, урок 1", "videoid0501")).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(1, rv.getAdapter().getItemCount()); // the "nothing yet" row
        YouTubePlayer player = player(activity);
        chooseInNoteMenu(rv, 0, R.id.cadre); // that row has no time: the player stays where it is
        assertEquals(10, player.getCurrentTimeMillis());
        addNote(activity, player, 12000, "A");
        addNote(activity, player, 30500, "B");

        Cursor note = new NoteBDVideoLessons(activity).getReadableDatabase().query("noteVideo", null,
                "TITLEVIDEO = ?", new String[]{"Devcolibri, урок 1"}, null, null, null);
        assertEquals(2, note.getCount());
        note.moveToFirst();
        // Column 2 is the creation stamp in the form dd-mm-yyyy в hh:mm, column 3 is the text and
        // column 4 is the player's time when the note was added.
        assertTrue(note.getString(2).matches("Заметка создана: \\d\\d-\\d\\d-\\d{4} в \\d\\d:\\d\\d"));
        assertEquals("A", note.getString(3));
        assertEquals("12000", note.getString(4));
        // Two notes replace the placeholder row, so three rows are expected: one header-like row
        // plus the two notes.
        assertEquals(3, rv.getAdapter().getItemCount());

        chooseInNoteMenu(rv, 1, R.id.cadre);
        assertEquals(12000, player.getCurrentTimeMillis());
        chooseInNoteMenu(rv, 2, R.id.cadre);
        assertEquals(30500, player.getCurrentTimeMillis());
        // Deleting row 0 leaves two rows, and the first one then shows the first note's stamp.
        chooseInNoteMenu(rv, 0, R.id.delete);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row views are looked up by a view id equal to their position, which is why id 0 is used
        // here.
        assertEquals(note.getString(2), ((TextView) rv.getChildAt(0).findViewById(0)).getText().toString());
    }

    /** Adds a note through the menu and its dialog with the player at the given time. */
    private static void addNote(PlayersVideoYouTube activity, YouTubePlayer player, int time, String text) {
        // The note takes the player's current time, so the player is moved there first.
        player.seekToMillis(time);
        Menu menu = BookmarksTest.menu(activity);
        activity.onOptionsItemSelected(menu.getItem(0));
        // Idling the looper lets the dialog opened from the menu item actually show.
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText6)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps a note's name, then the item of the menu that pops up. */
    private static void chooseInNoteMenu(RecyclerView rv, int row, int item) {
        // Without measure and layout the RecyclerView creates no child views, and getChildAt would
        // return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        rv.getChildAt(row).findViewById(row).performClick();
        shadowOf(getMainLooper()).idle();
        View popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView items = MainActivityTest.find(popup, ListView.class);
        // The popup lists delete first and the seek-to-frame item second.
        int position = item == R.id.delete ? 0 : 1;
        // The menu item's id is passed as the click id, so the handler can tell which item was
        // chosen.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, item);
        shadowOf(getMainLooper()).idle();
    }
}
