/*
 * Holds a static hook that receives a Button and leaves it unchanged.
 */
package com.selralin.netease.nim.about;

import android.widget.Button;

public class CustomActions {


    public static void customButton(Button button) {
    }
}
