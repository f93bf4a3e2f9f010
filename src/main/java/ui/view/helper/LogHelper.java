/*
 * Static logging helpers that write a message or an exception's full stack trace as errors under
 * one fixed tag.
 */
package ui.view.helper;

import android.util.Log;

public final class LogHelper {

    private static final String TAG = "ViewUtils";

    private LogHelper() {
    }

    public static void printException(Exception e) {
        Log.e(TAG, Log.getStackTraceString(e));
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
