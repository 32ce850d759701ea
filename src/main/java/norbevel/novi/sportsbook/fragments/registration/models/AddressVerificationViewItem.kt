/*
 * Bundles a list of address view items as a single ViewFactoryModel.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import norbevel.novi.compose_arch_module.ViewFactoryModel

data class AddressVerificationViewItem(
    val list: List<RegistrationViewItemsAddress>,
) : ViewFactoryModel
