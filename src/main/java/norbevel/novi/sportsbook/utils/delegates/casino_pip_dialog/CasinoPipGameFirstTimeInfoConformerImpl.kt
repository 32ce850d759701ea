/*
 * Supplies fixed content for the first-time info dialog, under the notification title, with reject
 * and approve buttons and the don't-show-again option visible.
 */
package norbevel.novi.sportsbook.utils.delegates.casino_pip_dialog

import norbevel.novi.sportsbook.R

class CasinoPipGameFirstTimeInfoConformerImpl : CasinoPipDialogConformer {
    override fun getDialogData(): PipInfoDialogData {
        return PipInfoDialogData(
            titleText = R.string.notification_text,
            mainText = R.string.pip_first_time_info,
            cancelButtonText = R.string.reject,
            submitButtonText = R.string.approve_text,
            dontShowAgainVisibility = true
        )
    }
}
