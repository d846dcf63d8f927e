/*
 * Checks under Robolectric that the Contact_us screen opens with rotate_image visible, holding a
 * drawable, and already animating.
 */
package com.jalbenor.niqubookapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Contact_usTest {

    @Test
    public void opensWithTheImageRotating() {
        Contact_us activity = Robolectric.buildActivity(Contact_us.class).setup().get();
        ImageView image = activity.findViewById(R.id.rotate_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());

        // If no animation was started on the view, getAnimation gives null and the class check
        // below throws.
        Animation running = image.getAnimation();
        // A fresh load of the resource supplies the expected duration, so editing that duration
        // does not break the test, but the running animation must stay a RotateAnimation that
        // repeats without end.
        Animation loaded = AnimationUtils.loadAnimation(activity, R.anim.android_rotate_animation);
        assertEquals(RotateAnimation.class, running.getClass());
        assertEquals(loaded.getDuration(), running.getDuration());
        assertEquals(Animation.INFINITE, running.getRepeatCount());
    }
}
