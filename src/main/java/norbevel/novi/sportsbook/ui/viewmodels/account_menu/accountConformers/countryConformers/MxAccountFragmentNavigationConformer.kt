/*
 * Sends account menu types through the inherited accountNavigation and supplies KycFragmentMx as
 * the KYC screen.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.countryConformers

import androidx.fragment.app.Fragment

import norbevel.novi.sportsbook.activities.KycFragmentMx
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel.MenuFragmentTypes

class MxAccountFragmentNavigationConformer : AccountDefaultNavigation(),
    AccountFragmentNavigationConformer {

    override fun navigateTo(type: MenuFragmentTypes): Fragment = accountNavigation(type)

    /**
     * The returned lambda ignores its MenuFragmentTypes argument and creates a fresh KycFragmentMx
     * on every call.
     */
    override fun returnKYCFragment(): (MenuFragmentTypes) -> Fragment {
        return { KycFragmentMx() }
    }

}
