/*
 * Shows one chapter's topics one at a time, starting from a chapter number and topic index that
 * the starting intent passes as strings. onCreate picks that chapter's title and description
 * string arrays, renders the chosen topic's HTML description, and shows its one-based position out
 * of the total. The left and right buttons, handled in onClick, move the shared position index
 * with wrap-around and refresh the description, counter and activity title. A long press on the
 * description opens a context menu whose single Copy item puts its text on the clipboard. A dark
 * mode flag saved in shared preferences sets the app-wide night mode at the end of onCreate.
 */
package com.jalbenor.niqubookapp;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.text.Html;
import android.text.Spanned;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class MainActivity2 extends AppCompatActivity implements View.OnClickListener{



    TextView txtAnswer;
    TextView txtTotal;
    TextView txtPosition;
    Button btn_left;
    Button btn_right;
    Button btn_show;

    /**
     * ChapterID selects which pair of arrays is loaded; TopicID only seeds position.
     */
    int ChapterID;
    int TopicID;
    /**
     * position is shared by onCreate and onClick; each button press keeps it between 0 and
     * title_topic.length - 1 by wrapping at both ends.
     */
    int position;
    int result =0;

    /**
     * Parallel arrays: entry n of title_topic is the title and entry n of title_description the
     * HTML body of the same topic, so the description array must be at least as long as the topic
     * array.
     */
    String[] title_topic;
    String[] title_description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        Intent i=getIntent();

        // Both extras arrive as strings; a missing or non-numeric value makes parseInt throw
        // NumberFormatException before anything is shown.
        ChapterID= Integer.parseInt(i.getStringExtra("ChapterID"));
        TopicID= Integer.parseInt(i.getStringExtra("TopicID"));


        // position is zero-based and must lie inside the chosen chapter's arrays, or the first
        // lookup throws.
        position=TopicID;

        // Only chapter numbers 0 to 9 load arrays; any other value leaves both arrays null, and
        // the first index at setTitle throws.
        if(ChapterID==0)
        {
            title_topic=getResources().getStringArray(R.array.chapter_intry);
            title_description=getResources().getStringArray(R.array.disc_intry);
        }
        else if(ChapterID==1)
        {
            title_topic=getResources().getStringArray(R.array.chapter_1);
            title_description=getResources().getStringArray(R.array.disc_1);
        }
        else if(ChapterID==2)
        {
            title_topic=getResources().getStringArray(R.array.chapter_2);
            title_description=getResources().getStringArray(R.array.disc_2);
        }
        else if(ChapterID==3)
        {
            title_topic=getResources().getStringArray(R.array.chapter_3);
            title_description=getResources().getStringArray(R.array.disc_3);
        }
        else if(ChapterID==4)
        {
            title_topic=getResources().getStringArray(R.array.chapter_4);
            title_description=getResources().getStringArray(R.array.disc_4);
        }
        else if(ChapterID==5)
        {
            title_topic=getResources().getStringArray(R.array.chapter_5);
            title_description=getResources().getStringArray(R.array.disc_5);
        }
        else if(ChapterID==6)
        {
            title_topic=getResources().getStringArray(R.array.chapter_6);
            title_description=getResources().getStringArray(R.array.disc_6);
        }
        else if(ChapterID==7)
        {
            title_topic=getResources().getStringArray(R.array.chapter_7);
            title_description=getResources().getStringArray(R.array.disc_7);
        }
        else if(ChapterID==8)
        {
            title_topic=getResources().getStringArray(R.array.chapter_8);
            title_description=getResources().getStringArray(R.array.disc_8);
        }
        else if(ChapterID==9)
        {
            title_topic=getResources().getStringArray(R.array.chapter_9);
            title_description=getResources().getStringArray(R.array.disc_9);
        }


        txtAnswer=findViewById(R.id.vAnswer);
        txtPosition=findViewById(R.id.txtYY);
        txtTotal=findViewById(R.id.txtXX);
        // Registering the description view is what makes a long press on it call
        // onCreateContextMenu.
        registerForContextMenu(txtAnswer);


        btn_left=findViewById(R.id.btnLeft);
        btn_right=findViewById(R.id.btnRight);

        // Both buttons share this activity as listener; onClick tells them apart by view id.
        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);


        setTitle(title_topic[position]);
        Spanned disc= Html.fromHtml(title_description[position]);
        txtAnswer.setText(disc);
        // The counter is one-based: index 0 shows as 1, so with 12 topics the two views read 1 and
        // /12.
        txtPosition.setText(String.valueOf(position+1));
        // The total is set only here because the arrays do not change after onCreate.
        txtTotal.setText("/"+String.valueOf( title_topic.length));

        // Restoring the preferances to apply dark mode

        //Create preferances object with name and mode
        SharedPreferences sharedPreferences= getSharedPreferences("sharedPrefs",MODE_PRIVATE);
        final boolean isDarkModeOn= sharedPreferences.getBoolean("isDarkModeOn",false);
        //Enable and disable dark mode accordingly
        if(isDarkModeOn){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        // The item reuses the view's id as its menu id and handles its own click through this
        // listener, so no onContextItemSelected override is needed.
        menu.add(0,v.getId(),0,"Copy").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The cast holds because only txtAnswer is registered for this menu. The copy
                // happens when "Copy" is chosen.
                TextView selected = (TextView) v;
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // getText returns the rendered description currently shown, so the copied text
                // follows whichever topic the user has paged to.
                clipboard.setText(selected.getText());
                return true;
            }
        });
    }

    /**
     * Each button branch moves position first, then renders the description and counter for the
     * new index.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case (R.id.btnLeft):
                // Stepping left from index 0 gives -1, which wraps to the last topic: with 5
                // topics position becomes 4 and the counter shows 5.
                position--;
                if(position==-1)
                {
                    position=title_topic.length-1;
                    String newdisc;
                    newdisc=title_description[position];
                    // The fromHtml overload that takes flags exists only from API 24 (N); older
                    // devices fall back to the single-argument form.
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                        txtAnswer.setText(Html.fromHtml(newdisc,Html.FROM_HTML_MODE_LEGACY));
                    }
                    else
                    {
                        txtAnswer.setText(Html.fromHtml(newdisc));
                    }
                    txtPosition.setText(String.valueOf(position+1));
                }
                else
                {
                    String newdisc;
                    newdisc=title_description[position];
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                        txtAnswer.setText(Html.fromHtml(newdisc,Html.FROM_HTML_MODE_LEGACY));
                    }
                    else
                    {
                        txtAnswer.setText(Html.fromHtml(newdisc));
                    }
                    txtPosition.setText(String.valueOf(position+1));
                }
                break;

            case(R.id.btnRight):
                // Stepping right from the last index reaches title_topic.length and wraps to 0:
                // with 5 topics, position 4 becomes 5, then 0, and the counter shows 1.
                position++;
                if(position==title_topic.length)
                {
                    position=0;
                    String newdisc;
                    newdisc=title_description[position];
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                        txtAnswer.setText(Html.fromHtml(newdisc,Html.FROM_HTML_MODE_LEGACY));
                    }
                    else
                    {
                        txtAnswer.setText(Html.fromHtml(newdisc));
                    }
                    txtPosition.setText(String.valueOf(position+1));
                }
                else
                {
                    String newdisc;
                    newdisc=title_description[position];
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                        txtAnswer.setText(Html.fromHtml(newdisc,Html.FROM_HTML_MODE_LEGACY));
                    }
                    else
                    {
                        txtAnswer.setText(Html.fromHtml(newdisc));
                    }
                    txtPosition.setText(String.valueOf(position+1));
                }
                break;

            default:
                break;


        }
        // Runs after either branch so the title follows the new index; other view ids leave
        // position unchanged.
        setTitle(title_topic[position]);
    }




}
