/*
 * Holds a parcelable list of options; @Parcelize needs each Option to be parcelable too.
 */
package novi.norbevel.library.account.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class BettingTimeout(
    val options: List<Option>
) : Parcelable
