/*
 * Contract for opening a Facebook Messenger conversation by thread id from an activity.
 */
package norbevel.novi.sportsbook.utils.delegates

import androidx.fragment.app.FragmentActivity

interface FacebookMessengerConformer {
    fun openFacebookMessengerThreadLink(activity: FragmentActivity, threadId: String)

}
