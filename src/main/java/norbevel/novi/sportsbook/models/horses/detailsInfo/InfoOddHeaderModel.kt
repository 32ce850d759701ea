/*
 * Nullable id and code; @Parcelize generates the Parcelable code, so instances can go into Android
 * Bundles.
 */
package norbevel.novi.sportsbook.models.horses.detailsInfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoOddHeaderModel(val id: String?, val code: String?) : Parcelable
