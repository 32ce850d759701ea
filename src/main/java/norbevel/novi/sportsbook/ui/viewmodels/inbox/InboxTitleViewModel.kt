/*
 * Holds an optional title resource id and size, both null by default; equality is by identity.
 */
package norbevel.novi.sportsbook.ui.viewmodels.inbox

class InboxTitleViewModel(val titleRes: Int? = null, val size: Int? = null)
