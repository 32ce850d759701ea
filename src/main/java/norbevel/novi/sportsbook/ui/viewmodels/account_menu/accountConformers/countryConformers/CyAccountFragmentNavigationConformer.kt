/*
 * Resolves user-menu fragments by handing each type to the inherited accountNavigation, and
 * supplies a responsible-gambling factory that yields GamblingFragment for every menu type.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.countryConformers

import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.GamblingFragment
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel.MenuFragmentTypes

class CyAccountFragmentNavigationConformer :AccountDefaultNavigation(),AccountFragmentNavigationConformer {

    override fun navigateTo(type: MenuFragmentTypes):Fragment{
        return accountNavigation(type)
    }

    /**
     * The returned lambda ignores its MenuFragmentTypes argument and builds a new GamblingFragment
     * each time it is invoked.
     */
    override fun returnResponsibleGamblingFragment():((MenuFragmentTypes) -> Fragment)  = {
        GamblingFragment()
    }
}
