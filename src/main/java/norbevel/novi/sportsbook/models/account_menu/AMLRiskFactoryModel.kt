/*
 * Passes AML risk rows, a button and an isVerified flag, which is false unless given, as a
 * ViewFactoryModel.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.compose_arch_module.ViewFactoryModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationViewItem
import norbevel.novi.sportsbook.fragments.registration.view_items.ButtonModel

class AMLRiskFactoryModel(@JvmField val list: List<RegistrationViewItem>, @JvmField val buttonModel: ButtonModel, @JvmField val isVerified: Boolean = false)
    : ViewFactoryModel
