/*
 * Groups three required account options; @Parcelize generates the Parcelable code, so each field
 * type must be parcelable too.
 */
package novi.norbevel.library.account.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class AccountManagementOptions(
    val bettingTimeout: BettingTimeout,
    val selfExclusion: SelfExclusion,
    val closeAccount: CloseAccount
): Parcelable
