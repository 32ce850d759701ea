package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import norbevel.novi.app_hint.conformer.ToolTipsSysname
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.models.account_menu.AccountInfoModel
import norbevel.novi.sportsbook.models.account_menu.AccountSectionListViewModel
import norbevel.novi.sportsbook.models.account_menu.AccountSurveyButtonBinderModel
import norbevel.novi.sportsbook.models.account_menu.AccountUserNameAmountModel
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.storage.HintStorage

/**
 * View model for account sections, which return lists of view clicks and amount of funds
 *
 * @property application reference to [VelbetecApplication]
 */
class AccountMenuBottomSheetViewModel(application: VelbetecApplication): BaseViewModel(application) {

    /** Private properties **/
    private var remainAmount: String? = null
    /**
     * Amount fields stay null until updateAmountValues runs, so a list built before that shows
     * null values.
     */
    private var withDrawAmount: String? = null
    private var sportsBookBonus: Triple<Boolean, String, Int> ?= null
    private var totalAmount: String? = null
    /**
     * Starts false, so the quick messages indicator is hidden until an update passes true. A null
     * passed later also hides it.
     */
    private var showInboxIndicator: Boolean? = false

    /** Public properties **/
    var isSurveyEnabled: Boolean? = null

    /**
     *  Lambda to create the user name and amounts model from the current user session
     *
     *  @property hideValues not used when building the model
     * */
    private val createAccountUserNameAmountModel: (Boolean) -> AccountUserNameAmountModel = { hideValues ->
        val userName = NoviAccountStorage.shared.userSession?.userName
        val fundsVisibility = LocalStorage.preferences.getFundsVisibility()
        val list = createListModel()
        AccountUserNameAmountModel(username = userName, infoList = list, isValuesHided = fundsVisibility)
    }

    /**
     * Lambda to create the account section list view models
     *
     * @property updatedKycValue KYC value from the API; the KYC section is added when it is false,
     * or when it is null and the user session needs verification
     **/
    private val createAccountSectionListViewModel: (Boolean?) -> List<Any> = { updatedKycValue ->
        val sectionList = mutableListOf<Any>(
            AccountSectionListViewModel(R.string.account_menu_quick_messages,null, if (showInboxIndicator == true) 0 else 4),
            AccountSectionListViewModel(R.string.account_account,UserMenuViewModel.MenuFragmentTypes.AccountDetails),
            AccountSectionListViewModel(R.string.Transactions,UserMenuViewModel.MenuFragmentTypes.TransactionHistory)
        )

        val requireKyc = updatedKycValue?.not() ?: (NoviAccountStorage.shared.userSession?.needVerifyUser == true)
        if (requireKyc) {
            // The KYC row goes after the three fixed sections and before the survey button, so it
            // always keeps that position in the list.
            sectionList.add(
                AccountSectionListViewModel(
                    R.string.kyc_title,
                    UserMenuViewModel.MenuFragmentTypes.KYC,
                    0,
                    true
                )
            )
        }
        if(isSurveyEnabled == true)
            sectionList.add(AccountSurveyButtonBinderModel(R.string.user_survey_button_text))
        sectionList
    }

    /** Public methods **/

    /**
     * Method to put lists of models inside one list which recyclerview use for creating view holders from view types
     *
     * @param updatedKycValue the updated [Boolean] coming from Api for kycStatus
     * @param hideValues passed to the user name and amounts model lambda
     * @return list containing all models [List]<[Any]>
     */
    fun fetchMyData(hideValues: Boolean = false, updatedKycValue: Boolean? = null): List<Any> {
        // The user name and amounts model always comes first, followed by the section rows, so the
        // adapter can rely on index 0.
        val finalList: MutableList<Any> = mutableListOf()
        // The amounts list is built from the values of the last updateAmountValues call, so that
        // call must come first for current figures.
        val listOfAccountNameAmount = createAccountUserNameAmountModel(hideValues)
        val listOfAccountSectionListViewAmount = createAccountSectionListViewModel.invoke(updatedKycValue)
        finalList.add(listOfAccountNameAmount)
        finalList.addAll(listOfAccountSectionListViewAmount)
        return finalList
    }

    /**
     * Method to update amounts
     *
     * @param remainAmount new remaining amount value
     * @param withDrawAmount new withdrawable amount value
     * @param sportsBookBonus whether to show the bonus, its value and its title resource
     * @param totalAmount new total amount value
     * @param showInboxIndicator to determine whether to show or hide inbox indicator
     */
    fun updateAmountValues(remainAmount: String, withDrawAmount: String, sportsBookBonus: Triple<Boolean, String, Int>, totalAmount: String?, showInboxIndicator: Boolean?) {
        // This only stores the values. Nothing is rebuilt here, so fetchMyData must be called
        // again to reflect them.
        this.remainAmount = remainAmount
        this.withDrawAmount = withDrawAmount
        this.sportsBookBonus = sportsBookBonus
        this.totalAmount = totalAmount
        // This also drives the inbox indicator visibility in the next section list.
        this.showInboxIndicator = showInboxIndicator
    }

    /**
     * Records the survey tooltip sysname in hint storage so the hint counts as admitted.
     */
    fun setSurveyHintAdmitted() {
        HintStorage.shared.addSysname(ToolTipsSysname.Survey.type)
    }
    /** Private methods **/

    /**
     * Method to collect values to create listViewModels for recyclerView
     *
     * @return collected list of [AccountInfoModel] from view models
     */
    private fun createListModel(): List<AccountInfoModel> {
        // The order is fixed: total balance, withdrawal, optional bonus, optional total funds.
        return arrayListOf<AccountInfoModel>().apply {
            /** Add values for total balance and withdrawal **/
            add(AccountInfoModel(title = R.string.account_total_balance_title, value = remainAmount,
                icon = R.drawable.ic_sync, tint = R.color.casinoHistoryBonusGray)
            )
            // Both rows are always added, even when their values are still null.
            add(AccountInfoModel(title = R.string.account_withdrawal, value = withDrawAmount))
            /** Add value for account bonus if sportsBonusBook is true **/
            sportsBookBonus?.let { sportsBookBonusList ->
                if (sportsBookBonusList.first)
                // The bonus row takes its title from the resource in third and its value from
                // second. It is added only when first is true.
                add(AccountInfoModel(sportsBookBonusList.third, sportsBookBonusList.second))
            }
            /** Add value for account totalAmount if totalAmount is set **/
            totalAmount?.let { totalAmountValue ->
                add(AccountInfoModel(title = R.string.account_menu_total_funds, value = totalAmountValue))
            }
        }.toList()
    }

    /**
     * This forwards to the tracker with the screen name passed as the feature.
     */
    fun gA4ProfileEventClick(screenName: GA4ScreenName, ga4Analytics:GA4Analytics, eventName: GA4EventName) {
        ga4Analytics.trackGA4Event(eventName = eventName, screenName = screenName)
    }
}
