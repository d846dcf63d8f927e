/*
 * Displays the activity_main3 layout and nothing else; it keeps no state and handles no input.
 */
package com.jalbenor.niqubookapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Main3Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
    }
}
