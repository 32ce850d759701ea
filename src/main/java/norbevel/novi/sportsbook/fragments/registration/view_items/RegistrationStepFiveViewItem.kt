/*
 * Holds the immutable state of registration step five as a ViewFactoryModel, pairing its item list
 * with one button state.
 */
package norbevel.novi.sportsbook.fragments.registration.view_items

import norbevel.novi.compose_arch_module.ViewFactoryModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationViewItems

/**
 * isVerified is stored apart from buttonModel.isVerified, and nothing here keeps the two equal.
 */
data class RegistrationStepFiveViewItem(val list:List<RegistrationViewItems>,val buttonModel: ButtonModel,val isVerified: Boolean = false) : ViewFactoryModel
