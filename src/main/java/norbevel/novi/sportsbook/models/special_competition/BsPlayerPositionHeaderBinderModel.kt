/*
 * Parcelable header model holding a title resource id and an optional background color resource,
 * which defaults to a light grey translucent color.
 */
package norbevel.novi.sportsbook.models.special_competition

import android.os.Parcelable
import norbevel.novi.sportsbook.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class BsPlayerPositionHeaderBinderModel(
    val headerTitle: Int,
    val backgroundColor: Int? = R.color.grey_light_ten_percent_trans
) : Parcelable
