/*
 * Compares two dot-separated version strings part by part as integers and reports whether the
 * second is newer; null input, equal versions or an older second version all give false.
 */
package com.velbedor.onekey.video.beauty.util

class AppSizeUtils private constructor() {

     companion object {
         fun isUpdata(oldVersion: String?, newVersion: String?): Boolean {
             var result = false
             if (oldVersion != null && newVersion != null) {
                 val currentSV = oldVersion.split("\\.".toRegex()).toTypedArray()
                 val newSV = newVersion.split("\\.".toRegex()).toTypedArray()
                 val length: Int = newSV.size
                 // The loop runs only over the new version's parts, so extra old parts are
                 // ignored: old "1.2.1" against new "1.2" ends the loop with no difference and
                 // returns false. For old "1.2.9" against new "1.3", the parts 1 and 1 are equal,
                 // then 3 > 2 returns true.
                 for (i in 0 until length) {
                     // Missing parts of the old version count as 0
                     val currentV: Int = if (i < currentSV.size) currentSV[i].toInt() else 0
                     // A part that is not a plain integer makes toInt throw, and that exception is
                     // not caught here.
                     val newsV: Int = newSV[i].toInt()
                     if (newsV > currentV) {
                         result = true
                         break
                     }
                     if (newsV < currentV) {
                         result = false
                         break
                     }
                 }
             }
             return result
         }
     }
}
