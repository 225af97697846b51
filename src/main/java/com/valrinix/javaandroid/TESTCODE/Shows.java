/*
 * Declares an empty outer class holding an empty inner class DialogScreen.
 */
package com.valrinix.javaandroid.TESTCODE;

public class Shows {
    public class DialogScreen {

    }


}
