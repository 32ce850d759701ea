package com.jallelor.sdk.ui

import androidx.appcompat.app.AppCompatActivity
import com.jallelor.sdk.effects.CameraPreviewView
import com.jallelor.sdk.events.SessionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class SessionActivity : AppCompatActivity(), CoroutineScope {

    // When set, the next pause does not publish a pause event; cleared on every pause.
    private var skipPauseEvent = false

    override fun onPause() {
        val i = 2 % 2
        val i3 = statePrivate + 35
        switchState = i3 % 128
        if (i3 % 2 != 0) {
            isFinishing
            throw NullPointerException()
        }
        run pause@{
            // A finishing activity never publishes a pause event.
            if (!isFinishing) {
                val i6 = switchState + 9
                statePrivate = i6 % 128
                if (i6 % 2 == 0) {
                    val skip = skipPauseEvent
                    val i7 = 2 / 0
                    if (skip) {
                        return@pause
                    }
                } else if (skipPauseEvent) {
                    return@pause
                }
                // The emit runs on the Default dispatcher, so onPause returns without waiting and
                // the event may arrive after the camera preview has paused.
                launch(Dispatchers.Default) {
                    session.events.emit(SessionEvent.Paused)
                }
                val i8 = statePrivate + 0x7d
                switchState = i8 % 128
                val i9 = i8 % 2
            }
        }
        // Cleared on every path, including the skipped one, so the flag suppresses at most one
        // pause event.
        skipPauseEvent = false
        super.onPause()
        (dispatch(arrayOf<Any?>(this), -578966054, 578966118, System.identityHashCode(this)) as CameraPreviewView)
            .onPause()
        val i5 = switchState + 0x6b
        statePrivate = i5 % 128
        val i6 = i5 % 2
    }

    /**
     * These counters live in the companion object, so all instances share them; each is kept in
     * 0..127 by the modulo.
     */
    companion object {
        private var switchState = 0
        private var statePrivate = 0
    }
}
