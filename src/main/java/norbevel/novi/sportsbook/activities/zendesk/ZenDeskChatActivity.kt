/*
 * Concrete chat screen that keeps chat history on start, always allows the rating step and shows a
 * fixed welcome string. On dismiss, it asks for confirmation first when the view model's
 * exit-alert flag is set.
 */
package norbevel.novi.sportsbook.activities.zendesk

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.dialogs.ZendeskCloseChatAlertDialog
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.ZenDeskChatViewModel

class ZenDeskChatActivity : BaseZenDeskChatActivity<ZenDeskChatViewModel>(ZenDeskChatViewModel::class) {
    /**
     * Returns false on both paths; without the alert flag, the screen just finishes.
     */
    override fun submitActivityDismiss(): Boolean {
        if (!zendeskChatViewModel.showExitAlert) {
            finish()
            return false
        }

        ZendeskCloseChatAlertDialog.show(
            this,
            {
                // On confirm, either opens rating, leaving stopChat to the base onActivityResult
                // when rating returns, or stops and finishes now; cancel does nothing.
                if (zendeskChatViewModel.showRating) {
                    ActivityRouter.gotoRateActivity(this, REQUEST_ACTIVITY_CODE)
                } else {
                    zendeskChatViewModel.stopChat()
                    finish()
                }
            },
            {
            })
        return false
    }

    override fun setShouldClearChatHistoryOnInit() {
        zendeskChatViewModel.shouldClearChatHistoryOnInit = false
    }

    override fun shouldShowRatingView(): Boolean {
        return true
    }

    override fun getWelcomeMessage(): String {
        return getString(R.string.chat_first_default_message)
    }

}
