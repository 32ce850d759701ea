/*
 * Carries one Pip info dialog's string resource ids and visibility flags; @Parcelize makes it
 * Parcelable for passing through Android bundles.
 */
package norbevel.novi.sportsbook.utils.delegates.casino_pip_dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PipInfoDialogData(
    val titleText: Int?,
    val mainText: Int?,
    val cancelButtonText: Int?,
    val submitButtonText: Int?,
    val cancelButtonVisibility: Boolean = true,
    val dontShowAgainVisibility: Boolean = false
) : Parcelable
