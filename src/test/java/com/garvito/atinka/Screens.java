/*
 * Shared helpers for reading what a screen shows and for waiting on asynchronous work in
 * Robolectric runs.
 */
package com.garvito.atinka;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** What the tests and the start share. */
class Screens {

    /**
     * Walks depth-first in child order; a view that is not VISIBLE hides its whole subtree, and
     * empty texts are skipped. Buttons and edit fields are TextViews, so their text counts too.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Runs the main looper until done holds, for five seconds at most. */
    static boolean waitFor(Callable<Boolean> done) throws Exception {
        // 250 rounds of 20 ms give the five seconds; the real sleep lets server and network
        // threads progress, while idle runs the callbacks they post.
        for (int i = 0; i < 250; i++) {
            shadowOf(getMainLooper()).idle();
            if (done.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
