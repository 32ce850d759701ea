/*
 * Supplies the ViewPager2 pages for a user menu: the page count is the size of the given item
 * list, and each page's fragment comes from a navigation conformer chosen by that item's type. One
 * conformer instance serves every position.
 */
package norbevel.novi.sportsbook.activities

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import norbevel.novi.sportsbook.ui.viewmodels.account_menu.UserMenuViewPagerModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.countryConformers.AccountFragmentNavigationConformer
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.countryConformers.MxAccountFragmentNavigationConformer

class UserMenuViewPagerAdapter(
  fragmentManager: FragmentManager,
  lifecycle: Lifecycle,
  private val subItem: List<UserMenuViewPagerModel>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

  /**
   * Declared as the general conformer but always built as the Mx one; lazy delays creation until
   * the first createFragment call.
   */
  private val accountFragmentNavigationConformerBasedOnCountry: AccountFragmentNavigationConformer
            by lazy {
              MxAccountFragmentNavigationConformer()
            }

  override fun getItemCount(): Int {
    return subItem.size
  }

  override fun createFragment(position: Int): Fragment {
    // Position must lie in 0 until getItemCount(); with 3 items, positions 0 to 2 are valid.
    return accountFragmentNavigationConformerBasedOnCountry.navigateTo(subItem[position].type)
  }

}
