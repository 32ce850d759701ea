/*
 * Collects one limit choice to submit; frequency and value are nullable and can be set later.
 */
package norbevel.novi.sportsbook.ui.viewmodels.limits

import novi.norbevel.library.account.models.limits.LimitFrequency
import novi.norbevel.library.account.models.limits.LimitTypes

data class LimitViewModelSubmit(
    val limitType: LimitTypes,
    var type: LimitFrequency?,
    var value: Int?
)
