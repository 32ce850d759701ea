/*
 * Decides which account-menu tabs to show for a domain and gives each tab a text label. A domain
 * string is first mapped to a ListOfTabs value or name. fetchTabsList turns that value into an
 * ordered list of tab models, each a fragment type paired with a string resource. fetchDescription
 * takes a position in such a list, and shouldShowTabLayout takes the same ListOfTabs value. Each
 * list is built fresh on every call, so no state is shared between calls.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.UserMenuViewPagerModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel

class UserMenuDataFactory {

    enum class ListOfTabs {
        Default, OnlyWithdraw, OnlyKyc, CY, GR, MGA;

        companion object {
            /**
             * Matches the enum name exactly and is case-sensitive, returning the name rather than
             * the constant. For example "GR" gives "GR", but "gr" or null gives "Default".
             */
            fun mapDomain(domain: String?): String {
                return ListOfTabs.values().firstOrNull { it.name == domain }?.name
                    ?: Default.name
            }
            /**
             * Only "GR" and "CY" give OnlyWithdraw; every other string, including null, gives MGA.
             */
            fun mapDomainSelfExclusion(domain: String?): ListOfTabs{
                return if (domain in arrayOf("GR","CY")) {
                    OnlyWithdraw
                } else {
                    MGA
                }
            }
        }


    }


    /**
     * GR and CY get the same eight-tab layout. Because this when is exhaustive, a new ListOfTabs
     * constant needs a branch here.
     */
    fun fetchTabsList(typeOfList: ListOfTabs): List<UserMenuViewPagerModel> {
        return when(typeOfList){
            ListOfTabs.Default -> createDefaultTabs()
            ListOfTabs.GR -> createAdditionalRgTab()
            ListOfTabs.CY -> createAdditionalRgTab()
            ListOfTabs.OnlyWithdraw -> createOnlyWithdrawList()
            ListOfTabs.OnlyKyc -> createOnlyKycList()
            ListOfTabs.MGA -> createSelfExclusionList()
        }
    }

    /**
     * The position must be in 0 until listOfTabs.size, or the list access throws. The label comes
     * from the tab's type, not its index.
     */
    fun fetchDescription(position: Int, listOfTabs: List<UserMenuViewPagerModel>) : String{
        // This when covers every MenuFragmentTypes value, so adding a fragment type forces a new
        // label here.
        return when(listOfTabs[position].type){
            UserMenuViewModel.MenuFragmentTypes.AccountDetails ->"User Account"
            UserMenuViewModel.MenuFragmentTypes.Deposit -> "Deposit"
            UserMenuViewModel.MenuFragmentTypes.Withdrawal ->"Withdrawal"
            UserMenuViewModel.MenuFragmentTypes.KYC ->"Verification"
            UserMenuViewModel.MenuFragmentTypes.ResponsibleGambling -> "Responsible Gambling"
            UserMenuViewModel.MenuFragmentTypes.TransactionHistory ->"Wallet"
            UserMenuViewModel.MenuFragmentTypes.BetHistory ->"Bet History"
            UserMenuViewModel.MenuFragmentTypes.CasinoHistory ->"Casino History"

        }
    }

    /**
     * Hides the tab strip only for the two single-tab lists; MGA still shows it for its two tabs.
     */
    fun shouldShowTabLayout(typeOfList: ListOfTabs): Boolean {
        return when(typeOfList){
            ListOfTabs.OnlyWithdraw -> false
            ListOfTabs.OnlyKyc -> false
            else -> true
        }
    }



    /**
     * Returns a new MutableList of seven tabs on each call, so createAdditionalRgTab can append to
     * it without changing any other result.
     */
    private fun createDefaultTabs()= mutableListOf(
        UserMenuViewPagerModel(
            UserMenuViewModel.MenuFragmentTypes.AccountDetails,
            R.string.account_menu_user_settings
        ),
        UserMenuViewPagerModel(
            UserMenuViewModel.MenuFragmentTypes.Deposit,
            R.string.account_menu_deposit
        ),
        UserMenuViewPagerModel(
            UserMenuViewModel.MenuFragmentTypes.Withdrawal,
            R.string.account_menu_quick_withdrawal
        ),
        UserMenuViewPagerModel(
            UserMenuViewModel.MenuFragmentTypes.KYC,
            R.string.kyc_title
        ),
        UserMenuViewPagerModel(
            UserMenuViewModel.MenuFragmentTypes.TransactionHistory,
            R.string.account_menu_quick_transaction_history
        ),
        UserMenuViewPagerModel(
            UserMenuViewModel.MenuFragmentTypes.BetHistory,
            R.string.account_menu_bet_history
        ),
        UserMenuViewPagerModel(
            UserMenuViewModel.MenuFragmentTypes.CasinoHistory,
            R.string.account_menu_casino_history
        )
    )


    private fun createAdditionalRgTab() : List<UserMenuViewPagerModel>{
        // Responsible Gambling is appended last, so it becomes index 7 of eight tabs.
        return createDefaultTabs().apply {
            this.add(UserMenuViewPagerModel(
                    UserMenuViewModel.MenuFragmentTypes.ResponsibleGambling,
                    R.string.deposit_limit_responsible_title
            ))
        }
    }

    private fun createOnlyKycList() : List<UserMenuViewPagerModel> {
        return listOf(
            UserMenuViewPagerModel(
                UserMenuViewModel.MenuFragmentTypes.KYC,
                R.string.kyc_title
            )
        )
    }

    /**
     * The self-exclusion layout shows account details first, then withdrawal.
     */
    private fun createSelfExclusionList() : List<UserMenuViewPagerModel>{
        return listOf(
            UserMenuViewPagerModel(
                UserMenuViewModel.MenuFragmentTypes.AccountDetails,
                R.string.account_menu_user_settings
            ),
            UserMenuViewPagerModel(
                UserMenuViewModel.MenuFragmentTypes.Withdrawal,
                R.string.account_menu_quick_withdrawal
            )
        )
    }
    private fun createOnlyWithdrawList() : List<UserMenuViewPagerModel> {
        return listOf(
            UserMenuViewPagerModel(
                UserMenuViewModel.MenuFragmentTypes.Withdrawal,
                R.string.account_menu_quick_withdrawal
            )
        )
    }
}
