/*
 * Consumes a sportsbook Configuration, including null, and does nothing.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.sportsbook.internal.models.Configuration

internal object FetchSessionIgnoreConfiguration : (Configuration?) -> Unit {
    override fun invoke(it: Configuration?) = Unit
}
