/*
 * Shows an AlertDialog, built from the dialog layout, where the user types a note's name and text,
 * then hands the result to the hosting activity. The host is bound in onAttach as an OnDataPass,
 * so any activity that shows this fragment must implement that interface; PlayersVideoYouTube
 * does, and stores the note. The positive button reads both fields at click time and calls the
 * host once. The negative button only closes the dialog.
 */
package com.valrinix.javaandroid.video_library;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.EditText;

import com.valrinix.javaandroid.R;
import com.valrinix.javaandroid.settings.GlobalSettngs;

public class CustomDialogFragment extends DialogFragment {

    /**
     * Callback the host implements; it receives the note title first and the note text second.
     */
    public interface OnDataPass {
        void OnDataPass(String title, String data);
    }
    EditText noteName;
    EditText noteText;

    /**
     * Set in onAttach from the host context, which runs before the dialog is created, and called
     * by the positive button.
     */
    public OnDataPass mDataPasser;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        /*
        * Диалоговое окно для ввода информации о видео
        *
        */
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Build the dialog and set up the button click handlers
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Передаем разметку в диалоговое окно
        builder.setView(inflater.inflate(R.layout.dialog, null))
                // Add action buttons
                .setPositiveButton(R.string.signin, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Both fields are looked up in the shown dialog at click time: the id
                        // editText2 holds the note's name and the id editText6 its text.
                        noteName = (EditText) getDialog().findViewById(R.id.editText2);
                        noteText = (EditText) getDialog().findViewById(R.id.editText6);
                        // An empty name is replaced by a title made of a fixed prefix plus the
                        // result of returnTimes called with a date-and-time pattern. The text is
                        // passed as typed in either case.
                        if(noteName.getText().toString().equals(""))
                        {
                            Log.e("***********************", "Value is: "+noteName.getText());
                            mDataPasser.OnDataPass("Заметка создана: "+ new GlobalSettngs().returnTimes("MM-dd-yyyy в HH:mm"),noteText.getText().toString());
                        }
                        else
                        {
                            Log.e("***********************", "Value is222: "+noteName.getText());
                            mDataPasser.OnDataPass(noteName.getText().toString(), noteText.getText().toString());
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        return builder.create();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            mDataPasser = (OnDataPass) context;
        } catch (ClassCastException e) {
            // Rethrown with a message naming the context, so a host without OnDataPass fails as
            // soon as the fragment attaches.
            throw new ClassCastException(context.toString()
                    + " must implement OnDataPass");
        }
    }


}
