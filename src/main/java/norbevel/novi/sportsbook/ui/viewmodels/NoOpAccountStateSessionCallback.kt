/*
 * Empty user callback passed to fetchSession when only the refetch matters and not its result.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.models.GenericUserModel

/**
 * No-op session callback; the refetched user is not used.
 */
@Suppress("UNUSED_VALUE")
internal object NoOpAccountStateSessionCallback : (GenericUserModel?) -> Unit {

    override fun invoke(genericUserModel: GenericUserModel?) {
        // Intentionally empty.
    }
}
