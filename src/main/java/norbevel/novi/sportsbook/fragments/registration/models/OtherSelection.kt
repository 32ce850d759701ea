/*
 * Pairs a limit type with an optional SingleLimit, in the same shape as NoLimitSelection.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import novi.norbevel.library.account.models.limits.SingleLimit

data class OtherSelection(val type: LimitType,
                          val limit: SingleLimit?)
