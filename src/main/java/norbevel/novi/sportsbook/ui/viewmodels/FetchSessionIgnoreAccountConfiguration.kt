/*
 * Accepts an account Configuration, possibly null, and does nothing with it.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.models.Configuration

internal object FetchSessionIgnoreAccountConfiguration : (Configuration?) -> Unit {
    override fun invoke(it: Configuration?) = Unit
}
