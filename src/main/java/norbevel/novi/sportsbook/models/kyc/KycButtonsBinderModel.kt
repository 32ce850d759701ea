/*
 * Maps a KYC button's state to the values a view binds: alpha, info-text visibility and text,
 * icon, icon tint, label and background colour. Each value is computed lazily, once, from
 * buttonState. buttonState is a val, so showing a new state needs a new instance. NORMAL and
 * DISABLED share every resource and differ only in alpha and in whether the info text is shown.
 */
package norbevel.novi.sportsbook.models.kyc

import android.view.View.GONE
import android.view.View.VISIBLE
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.KycDataFactoryMX

data class KycButtonsBinderModel(
    val sysName: KycDataFactoryMX.ButtonSyName,
    val buttonState: KycButtonState,
    val isLastItem: Boolean
) {

    /**
     * DISABLED is dimmed to 0.4, and every other state is fully opaque.
     */
    val alpha by lazy { if (buttonState != KycButtonState.DISABLED) 1.0f else 0.4f }

    /**
     * The info text is shown only for DISABLED, so the step-one hint that NORMAL also resolves
     * stays hidden.
     */
    val infoTextVisibility by lazy { if (buttonState != KycButtonState.DISABLED) GONE else VISIBLE }

    val infoText by lazy {
        when (buttonState) {
            KycButtonState.NORMAL, KycButtonState.DISABLED -> R.string.kyc_button_info_step_one
            // These states have no info string, so the value is null and readers must allow for
            // that.
            KycButtonState.PENDING, KycButtonState.SUCCESS -> null
        }
    }

    val imageColor by lazy {
        when (buttonState) {
            KycButtonState.NORMAL, KycButtonState.DISABLED -> R.color.colorPrimaryGreyDark
            KycButtonState.PENDING -> R.color.kycPendingImgMexico
            KycButtonState.SUCCESS -> R.color.colorGreenBright
        }
    }

    val imageLeft by lazy {
        when (buttonState) {
            KycButtonState.NORMAL,KycButtonState.DISABLED -> R.drawable.ic_upload
            KycButtonState.PENDING -> R.drawable.ic_pending_icon_kyc_mexico
            KycButtonState.SUCCESS -> R.drawable.ic_tick_green
        }
    }

    val btnText by lazy {
        when (buttonState) {
            KycButtonState.NORMAL, KycButtonState.DISABLED -> R.string.kyc_submit
            KycButtonState.PENDING -> R.string.kyc_pedning_for_card
            KycButtonState.SUCCESS -> R.string.kyc_approved_for_card
        }
    }

    val btnColor by lazy {
        when (buttonState) {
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
