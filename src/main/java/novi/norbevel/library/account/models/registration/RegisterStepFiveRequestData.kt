/*
 * Request data for the fifth registration step; every field is nullable with no default, so each
 * must be passed explicitly, null allowed.
 */
package novi.norbevel.library.account.models.registration

import novi.norbevel.library.account.models.limits.LimitBonus

data class RegisterStepFiveRequestData(
    @JvmField val receiveNews: Boolean?,
    @JvmField val receiveSms: Boolean?,
    @JvmField val receivePhone: Boolean?,
    @JvmField val welcomeBonusSysname: String?,
    @JvmField val favoriteTeamId: String?,
    @JvmField val limits: LimitBonus?,
    @JvmField val document: Document?
)
