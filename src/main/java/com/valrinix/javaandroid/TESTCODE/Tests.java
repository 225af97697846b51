/*
 * Declares an AppCompatActivity subclass with no members of its own.
 */
package com.valrinix.javaandroid.TESTCODE;

import android.support.v7.app.AppCompatActivity;

public class Tests extends AppCompatActivity {
}
