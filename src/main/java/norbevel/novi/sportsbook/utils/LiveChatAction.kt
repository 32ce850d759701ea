/*
 * Stateless singleton usable wherever a (FragmentActivity) -> Unit is expected; no login check is
 * made before the chat form opens.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter

/**
 * Action that sends the given activity to the chat form through ActivityRouter.
 */
object LiveChatAction : ((FragmentActivity) -> Unit) {
    override fun invoke(activity: FragmentActivity) {
        ActivityRouter.gotoChatForm(activity)
    }
}
