package com.valrinix.javaandroid.load;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valrinix.javaandroid.show_lessons.Rezult;

// промежуточная активность, передающая данные урока в Rezult
public class Load_lessons extends AppCompatActivity {

    String getName;
    int getID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras() is null when the intent has no extras, so this must be started the way
        // ExList.getButton does it.
        getName = this.getIntent().getExtras().getString("testTitle");
        getID = this.getIntent().getExtras().getInt("testId");

        Intent intent = new Intent(this, Rezult.class);
        intent.putExtra("testTitle", getName);
        intent.putExtra("testId", getID);
        startActivity(intent);

        // Finishing here keeps this relay out of the back stack.
        finish();
    }


}
