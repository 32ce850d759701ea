/*
 * Singleton (GenericUserModel?) -> Unit with an empty body, usable wherever a login result
 * callback is required but nothing should follow.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.models.GenericUserModel

/**
 * No-op login callback for callers that need no result; null is accepted.
 */
@Suppress("UNUSED_VALUE")
internal object NoOpLoginUserCallback : (GenericUserModel?) -> Unit {

    override fun invoke(genericUserModel: GenericUserModel?) {
        // Intentionally empty.
    }
}
