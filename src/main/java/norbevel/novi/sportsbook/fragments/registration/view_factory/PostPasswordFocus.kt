/*
 * Posts a Unit event to the given event holder; a null holder makes this do nothing.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import norbevel.novi.compose_arch_module.utils.SingleLiveEvent

internal suspend fun postPasswordFocus(focusState: SingleLiveEvent<Unit>?) {
    focusState?.postValue(Unit)
}
