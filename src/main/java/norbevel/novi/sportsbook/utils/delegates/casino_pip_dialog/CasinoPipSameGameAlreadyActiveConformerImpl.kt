/*
 * Supplies fixed content for the dialog shown when the same game is already active, under the
 * notification title, with reject and approve buttons and no don't-show-again option.
 */
package norbevel.novi.sportsbook.utils.delegates.casino_pip_dialog

import norbevel.novi.sportsbook.R

class CasinoPipSameGameAlreadyActiveConformerImpl : CasinoPipDialogConformer {
    override fun getDialogData(): PipInfoDialogData {
        return PipInfoDialogData(
            titleText = R.string.notification_text,
            mainText = R.string.pip_popup_same_game_currently_active_text,
            cancelButtonText = R.string.reject,
            submitButtonText = R.string.approve_text,
            dontShowAgainVisibility = false
        )
    }
}
