/*
 * Times a block by reading System.nanoTime before and after it, then logs the elapsed value at
 * error level between separator lines. The inline variant also logs any non-null string the block
 * returns.
 */
package novi.norbevel.library.log

import android.util.Log

fun logRunTime(callBack: () -> Unit) {
    val timeStart = System.nanoTime()
    callBack()
    Log.e("", " =========================================================")
    Log.e("Measure", "TASK took : " + (System.nanoTime() - timeStart) / Math.pow(10.0, 8.0) + "mS\n")
    Log.e("", " =========================================================")
}

inline fun logPrintRunTime(callBack: () -> String?) {
    val timeStart = System.nanoTime()
    Log.e("", " =========================================================")
    // A null result skips the text line, but the timing is still logged.
    callBack()?.let {
        Log.e("Running time", it)
    }
    Log.e("Measure", "TASK took : " + (System.nanoTime() - timeStart) / Math.pow(10.0, 8.0) + "mS\n")
    Log.e("", " =========================================================")
}
