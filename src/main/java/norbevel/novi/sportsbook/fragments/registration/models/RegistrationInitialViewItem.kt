/*
 * Initial registration screen state: ordered view items, the button model and a verified flag that
 * defaults to false.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import norbevel.novi.compose_arch_module.ViewFactoryModel
import norbevel.novi.sportsbook.fragments.registration.view_items.ButtonModel

data class RegistrationInitialViewItem(
    val list: List<RegistrationViewItems>,
    val buttonModel: ButtonModel,
    val isVerified: Boolean = false,
) : ViewFactoryModel
