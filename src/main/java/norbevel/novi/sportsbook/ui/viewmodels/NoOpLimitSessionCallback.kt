/*
 * A callback for an optional API response that discards it and does nothing.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.response.GenericApiResponse

private object NoOpLimitSessionCallback : (GenericApiResponse?) -> Unit {
    override fun invoke(response: GenericApiResponse?) = Unit
}
