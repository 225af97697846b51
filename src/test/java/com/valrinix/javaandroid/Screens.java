package com.valrinix.javaandroid;

import android.widget.ExpandableListView;

import com.valrinix.javaandroid.list.ExList;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Test helper: taps a child row of an ExList screen the way ExpandableListView does. */
final class Screens {
    private Screens() {
    }

    static void clickChild(ExList screen, int group, int child) {
        ExpandableListView li = screen.li;
        li.expandGroup(group);
        int flat = li.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        li.performItemClick(null, flat, 0);
        shadowOf(getMainLooper()).idle();
    }
}
