/*
 * Forwards the testTitle and testId extras it was started with to Rezult and finishes at once, so
 * it does not stay on the back stack.
 */
package com.valrinix.javaandroid.load;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valrinix.javaandroid.show_lessons.Rezult;

// промежуточная активность, передающая данные урока в Rezult
public class Load_lessons extends AppCompatActivity {

    String title;
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects the caller to have set both extras, as ExList.getButton does.
        title = this.getIntent().getExtras().getString("testTitle");
        id = this.getIntent().getExtras().getInt("testId");

        Intent intent = new Intent(this, Rezult.class);
        intent.putExtra("testTitle", title);
        intent.putExtra("testId", id);
        startActivity(intent);

        finish();
    }


}
