/*
 * Pairs a limit type with an optional SingleLimit; it has no view-item base class.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import novi.norbevel.library.account.models.limits.SingleLimit

data class NoLimitSelection(val type: LimitType,
                            val limit: SingleLimit?)
