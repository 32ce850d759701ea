/*
 * Calling the instance posts true to the SingleLiveEvent it was built with; each call posts again.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import norbevel.novi.compose_arch_module.utils.SingleLiveEvent

class ButtonLayoutProceed(private val registrationProceed: SingleLiveEvent<Boolean>) {
    operator fun invoke() {
        registrationProceed.postValue(true)
    }
}
