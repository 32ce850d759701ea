/*
 * Turns each user-menu fragment type into a fragment by handing it to the inherited
 * accountNavigation, with no country-specific choices.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.countryConformers

import androidx.fragment.app.Fragment

import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel

class DefaultAccountFragmentNavigationConformer:AccountDefaultNavigation(),
    AccountFragmentNavigationConformer {
    override fun navigateTo(type:UserMenuViewModel.MenuFragmentTypes): Fragment {
        return  accountNavigation(type)
    }
}
