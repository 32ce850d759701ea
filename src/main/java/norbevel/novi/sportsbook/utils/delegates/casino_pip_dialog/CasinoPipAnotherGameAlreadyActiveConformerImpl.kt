/*
 * Supplies fixed content for the dialog shown when a different game is already active, with reject
 * and approve buttons both visible and no don't-show-again option.
 */
package norbevel.novi.sportsbook.utils.delegates.casino_pip_dialog

import norbevel.novi.sportsbook.R

class CasinoPipAnotherGameAlreadyActiveConformerImpl : CasinoPipDialogConformer {
    override fun getDialogData(): PipInfoDialogData {
        return PipInfoDialogData(
            titleText = R.string.bet_and_play_text,
            mainText = R.string.pip_popup_another_game_currently_active_text,
            cancelButtonText = R.string.reject,
            submitButtonText = R.string.approve_text,
            dontShowAgainVisibility = false
        )
    }
}
