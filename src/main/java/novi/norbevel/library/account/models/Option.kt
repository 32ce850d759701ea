/*
 * Carries three nullable strings as a Parcelable whose parcel code @Parcelize generates.
 */
package novi.norbevel.library.account.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Option (
    val caption: String?,
    val value: String?,
    val sysname: String?,
) : Parcelable
