/*
 * Drives MainActivity2 under Robolectric by starting it with ChapterID and TopicID extras, then
 * checks its title, answer text and position counter against the chapter's string arrays, looked
 * up by name. The tests cover chapters 0 to 9, wrap-around on the left and right buttons, copying
 * the answer from the long-press menu, and the dark-mode preference. The helpers open, array and
 * assertShows are shared by all tests.
 */
package com.jalbenor.niqubookapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v7.app.AppCompatDelegate;
import android.text.Html;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    private static MainActivity2 open(int chapter, int topic) {
        // Both extras are sent as strings; setup() carries the activity through create, start and
        // resume, so its views are ready when the test reads them.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity2.class)
                .putExtra("ChapterID", String.valueOf(chapter))
                .putExtra("TopicID", String.valueOf(topic));
        return Robolectric.buildActivity(MainActivity2.class, i).setup().get();
    }

    private static String text(MainActivity2 a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Chapter 0's arrays end in "intry", the others in their number. */
    private String[] array(String prefix, int chapter) {
        // For example, prefix disc_ with chapter 3 gives disc_3, and with chapter 0 gives
        // disc_intry; an unknown name yields identifier 0 and getStringArray throws.
        String name = prefix + (chapter == 0 ? "intry" : String.valueOf(chapter));
        return res.getStringArray(res.getIdentifier(name, "array", "com.jalbenor.niqubookapp"));
    }

    /** Asserts that the screen shows topic index of the chapter. */
    private void assertShows(MainActivity2 a, int chapter, int index) {
        String[] topics = array("chapter_", chapter);
        String disc = array("disc_", chapter)[index];
        assertEquals(topics[index], a.getTitle().toString());
        // The expected answer is the disc_ entry rendered by Html.fromHtml and turned into plain
        // text, which is how vAnswer's text reads once markup is stripped.
        assertEquals(Html.fromHtml(disc).toString(), text(a, R.id.vAnswer));
        // txtYY holds the 1-based position and txtXX a slash and the count, so index 1 of a
        // 12-topic chapter shows 2 and /12.
        assertEquals(String.valueOf(index + 1), text(a, R.id.txtYY));
        assertEquals("/" + topics.length, text(a, R.id.txtXX));
    }

    @Test
    public void opensTheChosenTopic() {
        MainActivity2 a = open(3, 1);
        assertShows(a, 3, 1);
    }

    @Test
    public void everyChapterOpensItsOwnArrays() {
        for (int chapter = 0; chapter <= 9; chapter++) {
            // Equal lengths mean each topic has a description, so any index valid for chapter_ is
            // valid for disc_.
            assertEquals(array("chapter_", chapter).length, array("disc_", chapter).length);
            assertShows(open(chapter, 0), chapter, 0);
        }
    }

    @Test
    public void nextStepsAndWrapsToTheFirst() {
        // With N topics, last is N-1; opening at N-2 and pressing right twice moves to N-1, then
        // wraps to 0.
        int last = res.getStringArray(R.array.chapter_5).length - 1;
        MainActivity2 a = open(5, last - 1);
        a.findViewById(R.id.btnRight).performClick();
        assertShows(a, 5, last);
        a.findViewById(R.id.btnRight).performClick();
        assertShows(a, 5, 0);
    }

    @Test
    public void previousStepsAndWrapsToTheLast() {
        int last = res.getStringArray(R.array.chapter_5).length - 1;
        // Starting at index 1, one left press reaches 0 and a second wraps to the last index.
        MainActivity2 a = open(5, 1);
        a.findViewById(R.id.btnLeft).performClick();
        assertShows(a, 5, 0);
        a.findViewById(R.id.btnLeft).performClick();
        assertShows(a, 5, last);
    }

    @Test
    public void longPressCopiesTheAnswer() {
        MainActivity2 a = open(2, 1);
        // performLongClick returns true only if a long-click listener handled the press; the menu
        // it opens is then read back as the latest dialog.
        assertTrue(a.findViewById(R.id.vAnswer).performLongClick());
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Copy", menu.getListView().getAdapter().getItem(0).toString());
        // Choosing position 0 picks Copy, after which the clipboard must hold exactly the text
        // shown in vAnswer.
        menu.getListView().performItemClick(null, 0, 0);
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(a, R.id.vAnswer), clipboard.getText().toString());
    }

    @Test
    public void darkModePreferenceSetsNightMode() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is stored before the activity starts.
        prefs.edit().putBoolean("isDarkModeOn", true).commit();
        MainActivity2 a = open(1, 0);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Masking uiMode keeps only the night bits, so this checks the applied configuration and
        // not just the stored default.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                a.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);

        // Removing the key instead of storing false checks that a missing preference gives light
        // mode; the default night mode is static, so this second start must reset it.
        prefs.edit().remove("isDarkModeOn").commit();
        open(1, 0);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
