package norbevel.novi.sportsbook.broadcast_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Tells the chat screen that its chat timed out (the "chat.action.TIMEOUT" broadcast).
 */
class ChatTimeoutReceiver(private val onTimeout: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        onTimeout()
    }
}
