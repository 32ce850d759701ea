/*
 * Derives the display values of a KYC button from its sysName and KycButtonState. Each property is
 * computed lazily on first read and then cached. Because buttonState is a val, the cached values
 * cannot fall out of step with the state. DISABLED shares NORMAL's text, icon and color but is
 * dimmed and shows its info text.
 */
package norbevel.novi.sportsbook.models.account_menu.kyc

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.KycDataFactoryMX

data class KycButtonsBinderModel(val sysName: KycDataFactoryMX.ButtonSyName, val buttonState: KycButtonState,
                                 val isLastItem: Boolean) {

    /**
     * Only DISABLED dims the button, to 0.4 alpha; every other state draws fully opaque.
     */
    val alpha : Float by lazy {
        if (buttonState != KycButtonState.DISABLED) 1.0f else 0.4f
    }

    /**
     * The info text is visible only for DISABLED, although infoText also returns a string for
     * NORMAL.
     */
    val infoTextVisibility : Int by lazy {
        if (buttonState != KycButtonState.DISABLED) View.GONE else View.VISIBLE
    }
    /**
     * PENDING and SUCCESS get null.
     */
    val infoText : Int? by lazy {
        when(buttonState) {
            KycButtonState.NORMAL, KycButtonState.DISABLED -> R.string.kyc_button_info_step_one
            else -> null
        }
    }
    /**
     * NORMAL and DISABLED fall through to the grey default.
     */
    val imageColor : Int by lazy {
        when(buttonState) {
            KycButtonState.SUCCESS -> R.color.colorGreenBright
            KycButtonState.PENDING -> R.color.colorSaffron
            else -> R.color.colorPrimaryGreyDark
        }
    }
    /**
     * This when has no else branch, so adding a new enum state fails to compile until every branch
     * is updated.
     */
    val imageLeft : Int by lazy {
        when(buttonState) {
            KycButtonState.NORMAL, KycButtonState.DISABLED -> R.drawable.ic_upload
            KycButtonState.PENDING -> R.drawable.ic_pending_icon_kyc_mexico
            KycButtonState.SUCCESS -> R.drawable.ic_tick_green
        }
    }

    val btnText : Int by lazy {
        when(buttonState) {
            KycButtonState.NORMAL, KycButtonState.DISABLED -> R.string.kyc_submit
            KycButtonState.PENDING -> R.string.kyc_pending_btn
            KycButtonState.SUCCESS -> {
                // ButtonStepOne gets its own success text, and any other sysName gets the step-2
                // text.
                if (sysName == KycDataFactoryMX.ButtonSyName.ButtonStepOne) R.string.kyc_success_btn else R.string.kyc_success_btn_step_2
            }
        }
    }
    val btnColor : Int by lazy {
        when(buttonState) {
            KycButtonState.NORMAL, KycButtonState.DISABLED -> R.color.colorPetrolBrightOpacity
            KycButtonState.PENDING -> R.color.kycPendingMexico
            KycButtonState.SUCCESS -> R.color.lightGreen
        }
    }

    enum class KycButtonState {
        PENDING,
        SUCCESS,
        NORMAL,
        DISABLED
    }
}
