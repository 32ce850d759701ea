/*
 * Builds user-menu fragments through the inherited accountNavigation and supplies its own
 * responsible-gambling fragment factory.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.countryConformers

import androidx.fragment.app.Fragment

import norbevel.novi.sportsbook.fragments.compose.user_menu.GamblingFragment
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel

class GrAccountFragmentNavigationConformer:AccountDefaultNavigation(), AccountFragmentNavigationConformer {
    override fun navigateTo(type: UserMenuViewModel.MenuFragmentTypes): Fragment {
        return accountNavigation(type)
    }
    override fun returnResponsibleGamblingFragment(): (UserMenuViewModel.MenuFragmentTypes) -> Fragment {
        // The lambda ignores its MenuFragmentTypes argument and creates a new GamblingFragment
        // each time it is invoked.
        return {
            GamblingFragment()
        }
    }
}
