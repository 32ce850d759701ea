/*
 * Supplies fixed content for the auto-play info dialog, an acknowledgement-only prompt: the cancel
 * button has no label and is hidden, leaving a single okay button.
 */
package norbevel.novi.sportsbook.utils.delegates.casino_pip_dialog

import norbevel.novi.sportsbook.R

class CasinoPipAutoPlayInfoButtonConformerImpl : CasinoPipDialogConformer {
    override fun getDialogData(): PipInfoDialogData {
        return PipInfoDialogData(
            titleText = R.string.bet_and_play_text,
            mainText = R.string.bet_and_play_info_text,
            cancelButtonText = null,
            submitButtonText = R.string.okay,
            cancelButtonVisibility = false,
            dontShowAgainVisibility = false
        )
    }
}
