/*
 * Shows the contact screen, and on creation starts the animation defined in the
 * android_rotate_animation resource on the layout's image view.
 */
package com.jalbenor.niqubookapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class Contact_us extends AppCompatActivity {
    ImageView rotateImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // findViewById only finds the view after setContentView has run; otherwise startAnimation
        // would be called on null.
        rotateImage = findViewById(R.id.rotate_image);

        //Load and start the animation

        Animation rotateAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.android_rotate_animation);
        rotateImage.startAnimation(rotateAnim);
    }
}
