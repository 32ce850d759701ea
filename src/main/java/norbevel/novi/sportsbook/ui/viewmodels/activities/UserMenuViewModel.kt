/*
 * Holds the state of the user account menu: its tab list, the selected tab index and the
 * pending-withdrawals count shown on the Withdrawal tab. saveTypeOfList must run before fetchData,
 * which builds the tabs from the data factory for that list type. updatePendingWithdrawalsCount
 * writes the count into the Withdrawal tab model and fires updateTabs, so observers redraw.
 * dispose releases the count manager.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.data_factories.user_acount.UserMenuDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.UserMenuViewPagerModel
import norbevel.novi.sportsbook.utils.managers.PendingWithdrawalsCountManager

class UserMenuViewModel(app: VelbetecApplication, val dataFactory: UserMenuDataFactory) :
    BaseViewModel(app) {


    /**
     * Tab models carry one of these types, which is how the Withdrawal tab is found for count
     * updates.
     */
    enum class MenuFragmentTypes {
        AccountDetails,
        Deposit,
        Withdrawal,
        KYC,
        TransactionHistory,
        CasinoHistory,
        BetHistory,
        ResponsibleGambling
    }

    /**
     * Kept so that dispose can release it. A new instance replaces it on every fetchData.
     */
    private var pendingWithdrawalsCountManager: PendingWithdrawalsCountManager? = null


    private val selectedTab = MutableLiveData<Int>()

    private var depositLimitRestrictions = MutableLiveData<Boolean>()

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        selectedTab.removeObservers(owner)
    }

    /**
     * If this is still null, fetchData starts the count fetch but then returns, leaving the tabs
     * and tab-layout flag unchanged.
     */
    var typeOfList: UserMenuDataFactory.ListOfTabs? = null

    /**
     * Fired after a tab count changes, so that observers rebuild the tabs.
     */
    var updateTabs: SingleLiveEvent<Unit> = SingleLiveEvent<Unit>()

    var listOfTabs: List<UserMenuViewPagerModel> = emptyList()
    var showTabLayout: Boolean = true
        private set

    var showPendingWithdrawsBs = true

    override fun fetchData() {
        super.fetchData()
        getPendingWithdrawalsCount()
        // The elvis return leaves fetchData entirely, so showTabLayout is not touched when there
        // is no list type.
        listOfTabs = typeOfList?.let { dataFactory.fetchTabsList(it) } ?: return
        showTabLayout = typeOfList?.let { dataFactory.shouldShowTabLayout(it) } ?: return
    }

    private fun getPendingWithdrawalsCount() {
        pendingWithdrawalsCountManager = PendingWithdrawalsCountManager().also {
            it.fetchData()
        }
    }

    fun updatePendingWithdrawalsCount(count: Int) {
      // The tab model in the list is changed in place. Without a Withdrawal tab, only the event
      // fires.
      listOfTabs.firstOrNull { it.type == MenuFragmentTypes.Withdrawal }?.apply {
          this.count = count
      }
        updateTabs.postValue(Unit)
    }

    /**
     * Names map to fixed positions in this table, not to the enum's order: "BetHistory" gives 5,
     * and any unknown name gives 0.
     */
    fun selectedTab(tab: String): Int {
        return when (tab) {
            "AccountDetails" -> 0
            "Deposit" -> 1
            "Withdrawal" -> 2
            "KYC" -> 3
            "TransactionHistory" -> 4
            "BetHistory" -> 5
            "CasinoHistory" -> 6
            "ResponsibleGambling" -> 7
            else -> 0
        }
    }

    fun getTabCount(position: Int): String? {
        // A count of 3 gives "3", while a count of 0 or less, or a position out of range, gives
        // null.
        val count = listOfTabs.getOrNull(position)?.count ?: return null
        return if (count > 0)
            count.toString()
        else
            null
    }

    fun observeSelectedTab(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
        selectedTab.observe(lifecycleOwner, observer)
    }

    fun saveTypeOfList(typeOfList: UserMenuDataFactory.ListOfTabs) {
        this.typeOfList = typeOfList
    }

    /**
     * The description is looked up against the current listOfTabs.
     */
    fun fetchContentDescriptionForAutomationTesting(position: Int) =
        dataFactory.fetchDescription(position, listOfTabs)

    fun postSelectedTab(tabSelected: Int) {
        selectedTab.postValue(tabSelected)
    }

    fun dispose() {
        pendingWithdrawalsCountManager?.dispose()
        // Clearing the reference lets a later fetchData create a fresh manager.
        pendingWithdrawalsCountManager = null
    }

}
