/*
 * Writes debug messages to the Android log under the tag gansu.
 */
package com.solmelio.gansu.common.util;

import android.util.Log;

public class LogUtils {

    public static void log(String message) {
        Log.d("gansu", message);
    }
}
