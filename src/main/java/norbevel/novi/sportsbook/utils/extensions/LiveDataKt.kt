/*
 * Debounces LiveData emissions on the main looper.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <T> LiveData<T>.debounce(duration: Long = 1000L) =
    MediatorLiveData<T>().also { stableLiveData ->

        val runnable = Runnable {
            stableLiveData.value = value
        }

        val handler = Handler(Looper.getMainLooper())

        stableLiveData.addSource(this) {
            // Each change cancels and reschedules the pending post, so only the source's latest
            // value is set after duration quiet milliseconds.
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, duration)
        }
    }
