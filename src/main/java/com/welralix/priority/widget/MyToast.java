package com.welralix.priority.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast with the given text.
 */
public class MyToast {

    public static void show(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
