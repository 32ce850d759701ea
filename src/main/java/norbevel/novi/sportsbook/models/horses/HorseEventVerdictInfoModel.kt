/*
 * Parcelable text block for a horse event verdict, with an optional logo image.
 */
package norbevel.novi.sportsbook.models.horses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HorseEventVerdictInfoModel(
    val imageLogo: String? = null,
    val subTitleInfo: String,
    val content: String
) : Parcelable
