/*
 * Opens CustomDialogFragment under the tag "custom" as soon as the activity is created and
 * receives the fragment's result through the OnDataPass callback, which shows the two strings in a
 * long toast.
 */
package com.valrinix.javaandroid.lessonsTab;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.valrinix.javaandroid.R;
import com.valrinix.javaandroid.video_library.CustomDialogFragment;

public class CustomAlertDialog extends AppCompatActivity implements CustomDialogFragment.OnDataPass {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        CustomDialogFragment dialog = new CustomDialogFragment();
        dialog.show(getSupportFragmentManager(), "custom");

   }

    /**
     * Called by the fragment. The note's name comes first, then its text, and both are shown in
     * one long toast.
     */
    @Override
    public void OnDataPass(String titleVideoNote, String descriptionVideoNote) {

        getInfoCustomDialog(titleVideoNote, descriptionVideoNote);
    }

    /**
     * desc receives the note title and texts receives its description, so the toast reads
     * "descript <title> text <description>".
     */
    private void getInfoCustomDialog(String desc, String texts) {
        Toast toast = Toast.makeText (CustomAlertDialog.this,
                "descript " + desc + " text " + texts,
                Toast.LENGTH_LONG);
        toast.show();}
}
