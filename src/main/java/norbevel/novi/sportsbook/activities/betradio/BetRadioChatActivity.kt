/*
 * Adapts the Zendesk chat screen for the radio channel. It supplies a radio-specific welcome
 * message and asks for chat history to be cleared on init. It also hides the rating view and shows
 * a toolbar button that opens a fixed Facebook Messenger thread. Closing finishes the activity
 * directly.
 */
package norbevel.novi.sportsbook.activities.betradio

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.zendesk.BaseZenDeskChatActivity
import norbevel.novi.sportsbook.ui.viewmodels.BetRadioZenDeskChatViewModel
import norbevel.novi.sportsbook.utils.delegates.FacebookMessengerConformerImpl
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView

class BetRadioChatActivity : BaseZenDeskChatActivity<BetRadioZenDeskChatViewModel>(BetRadioZenDeskChatViewModel::class) {

    companion object {
        const val NOVI_RADIO_FB_MESSENGER_THREAD_ID = "432837956582387"
    }

    /**
     * Created on the first tap of the Messenger button.
     */
    private val fbMessengerConformer: FacebookMessengerConformerImpl by lazy {
        FacebookMessengerConformerImpl()
    }

    override fun getWelcomeMessage() = getString(R.string.chat_first_default_message_radio_channel)

    /**
     * Finishes here and returns false, so a close handler that only finishes on true does not
     * finish a second time.
     */
    override fun submitActivityDismiss(): Boolean {
        finish()
        return false
    }

    override fun setShouldClearChatHistoryOnInit() {
        zendeskChatViewModel.shouldClearChatHistoryOnInit = true
    }

    override fun initLayout() {
        // Base setup runs first so the toolbar changes below are applied on top of it.
        super.initLayout()

        binding.zenDeskToolbar.fbMessengerContainer.apply {
            toggleView(show = true)
            setSafeOnClickListener {
                fbMessengerConformer.openFacebookMessengerThreadLink(
                    activity = this@BetRadioChatActivity,
                    threadId = NOVI_RADIO_FB_MESSENGER_THREAD_ID,
                )
            }
        }
    }

    override fun shouldShowRatingView(): Boolean {
        return false
    }
}
