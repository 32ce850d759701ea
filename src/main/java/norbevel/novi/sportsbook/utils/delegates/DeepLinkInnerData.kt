/*
 * Parcelable holder for a sport id, a nullable list of ints and an event flag, all nullable, so it
 * can be passed in a Bundle or Intent.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeepLinkInnerData(
    @JvmField val sportId: String?,
    @JvmField val listOfLeagues: List<Int?>?,
    @JvmField val isEvent: Boolean?
) : Parcelable
