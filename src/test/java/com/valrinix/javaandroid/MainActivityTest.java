/*
 * Checks the start screen. Its list holds six rows, and each row starts a different section
 * activity. On creation it handles the storage write permission in three ways. If already granted,
 * it only shows a toast and makes no request. If a rationale is due, it first shows a GRANT
 * snackbar whose action makes the request. Otherwise it requests at once. A denial is then
 * answered with a toast, or, when the system won't ask again, with a SETTINGS snackbar that opens
 * the app's details settings.
 */
package com.valrinix.javaandroid;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valrinix.javaandroid.bookmark.Bookmarks;
import com.valrinix.javaandroid.lessons.AndroidStydio;
import com.valrinix.javaandroid.lessons.ComponentsJava;
import com.valrinix.javaandroid.lessons.JavaLessons;
import com.valrinix.javaandroid.ready.ReadyCode;
import com.valrinix.javaandroid.video_library.ListVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Test
    public void startScreenOpensEachOfItsSixSections() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = activity.findViewById(R.id.list_main);
        Class<?>[] screens = {JavaLessons.class, AndroidStydio.class, ComponentsJava.class,
                ListVideo.class, ReadyCode.class, Bookmarks.class};
        // The adapter must hold exactly six rows, so a row added without a matching screen fails
        // here.
        assertEquals(screens.length, list.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Prints each row's label for diagnosis only; the row is cast to TextView for that.
            System.out.println("Start screen: " + ((TextView) row).getText());
            // Passes i as both position and id, then expects the screen at the same index to be
            // started.
            list.performItemClick(row, i, i);
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void grantedPermissionIsOnlyToasted() {
        // Granted on the application before the activity exists, so its creation already sees the
        // permission.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Типа разрешено уже было!", ShadowToast.getTextOfLatestToast());
        // Null means no permission request was issued at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void missingPermissionIsRequestedAndADenialAnswered() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // With no grant and no rationale due, creation requests the permission straight away.
        assertEquals(WRITE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Denied, but the system may ask again: a toast.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        // Request code 123, with a denial while the rationale flag is true, must lead to a toast.
        activity.onRequestPermissionsResult(123, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Storage Permissions denied.", ShadowToast.getTextOfLatestToast());

        // Denied for good: a Snackbar whose SETTINGS opens the app's settings page.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, false);
        // The same denial with the rationale flag false takes the snackbar path instead.
        activity.onRequestPermissionsResult(123, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_DENIED});
        clickSnackbarAction(activity, "Storage permission isn't granted", "SETTINGS");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void dueRationaleShowsGrantSnackbarBeforeRequesting() {
        // Set before creation, so onCreate takes the rationale branch and holds back the request.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(WRITE, true);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // No request may exist until the snackbar action is pressed.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        clickSnackbarAction(activity, "Storage permission is needed to show files count", "GRANT");
        assertEquals(WRITE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    private static void clickSnackbarAction(MainActivity activity, String message, String action) {
        // Idles the main looper so posted snackbar work runs before the view tree is searched. It
        // idles again after the click so the click's effects land.
        shadowOf(getMainLooper()).idle();
        // Searches the whole decor view; the assertNotNull fails when no snackbar was shown.
        Snackbar.SnackbarLayout bar = find(activity.getWindow().getDecorView(), Snackbar.SnackbarLayout.class);
        assertNotNull(bar);
        TextView text = bar.findViewById(android.support.design.R.id.snackbar_text);
        TextView button = bar.findViewById(android.support.design.R.id.snackbar_action);
        assertEquals(message, text.getText().toString());
        assertEquals(action, button.getText().toString());
        button.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Searches depth first in pre-order. It returns the view itself when it matches, otherwise the
     * first match among its children in order, and null when no view matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
