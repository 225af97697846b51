// Stand-in for JazzyListView, which no registry serves: a plain ListView that keeps the
// transition effect it is given and draws no animation.
package com.twotoasters.jazzylistview;

import android.content.Context;
import android.widget.ListView;

public class JazzyListView extends ListView {

    private int transitionEffect;

    public JazzyListView(Context context) {
        super(context);
    }

    public void setTransitionEffect(int transitionEffect) {
        this.transitionEffect = transitionEffect;
    }
}
