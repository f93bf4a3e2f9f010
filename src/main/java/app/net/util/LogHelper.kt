/*
 * Writes debug messages to Logcat under the tag "YOk".
 */
package app.net.util

import android.util.Log

object LogHelper {
    fun log(msg: String) {
        Log.d("YOk", msg)
    }
}
