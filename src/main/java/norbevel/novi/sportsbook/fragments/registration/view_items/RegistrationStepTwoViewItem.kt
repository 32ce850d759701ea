/*
 * Holds the immutable state of registration step two as a ViewFactoryModel, pairing its item list
 * with one button state.
 */
package norbevel.novi.sportsbook.fragments.registration.view_items

import norbevel.novi.compose_arch_module.ViewFactoryModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationViewItems

/**
 * Shape matches the other step classes, but each is its own type, so instances of different steps
 * never compare equal.
 */
data class RegistrationStepTwoViewItem(val list:List<RegistrationViewItems>,val buttonModel: ButtonModel,val isVerified: Boolean = false) : ViewFactoryModel
