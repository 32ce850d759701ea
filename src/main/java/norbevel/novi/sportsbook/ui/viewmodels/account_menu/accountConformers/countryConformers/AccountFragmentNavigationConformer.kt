/*
 * Turns a user-menu fragment type into the Fragment instance to show; each implementation decides
 * which Fragment every MenuFragmentTypes value yields.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.countryConformers

import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel

interface AccountFragmentNavigationConformer {
    fun navigateTo(type: UserMenuViewModel.MenuFragmentTypes):Fragment

}
