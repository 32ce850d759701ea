/*
 * Opens a Messenger thread by appending the thread id to a web URL and firing an ACTION_VIEW
 * intent, which the system resolves to whichever app handles that link.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity

class FacebookMessengerConformerImpl : FacebookMessengerConformer {

    companion object {
        const val FB_MESSENGER_THREAD_BASE_URL = "https://www.messenger.com/t/"
    }

    override fun openFacebookMessengerThreadLink(activity: FragmentActivity, threadId: String) {
        val uri = Uri.parse(FB_MESSENGER_THREAD_BASE_URL + threadId)
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (exception: ActivityNotFoundException) {
            exception.printStackTrace()
        }
    }
}
