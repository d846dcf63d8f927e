/*
 * Finds the package's launch intent through the package manager and starts whatever activity it
 * names, so the test follows the manifest's launcher entry instead of a hardcoded class.
 */
package com.jalbenor.niqubookapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does; the README's start command runs it. */
@RunWith(RobolectricTestRunner.class)
public class Main3ActivityTest {

    @Test
    public void launcherOpensMain3Activity() throws Exception {
        // This gives null if no activity is registered as launcher, and the getComponent call
        // below then throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jalbenor.niqubookapp");
        // asSubclass throws if the named class is not an Activity; the launch intent is passed so
        // the activity receives what a launcher would send.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        assertEquals(Main3Activity.class, activity.getClass());
        // activity_main3 is a bare FrameLayout.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(FrameLayout.class, root.getClass());
        // Adding any view to the layout fails this check.
        assertEquals(0, root.getChildCount());
    }
}
