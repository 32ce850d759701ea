/*
 * View model for a coupon-editing screen. It fetches a coupon menu for a market code through
 * CouponController, caches it in localData, and turns it into display lists with
 * EditCouponDataFactory, published through LiveData. getCouponStructure either reuses the cache
 * (same marketId) or starts a new fetch. Fetched results come back through a subscription on the
 * controller's response stream and go to postData, or to handlePopulars for the popular mode. User
 * actions change selectedItems, filteredText and hasSearchFocus, post the selection count and call
 * postDispatchData. clearCoupon drops the cache and selections, so the next getCouponStructure
 * call fetches again.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.EditCouponDataFactory
import norbevel.novi.sportsbook.models.LoadingModel
import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel
import norbevel.novi.sportsbook.models.local.prelive.FilterModel

import io.reactivex.disposables.Disposable

import novi.norbevel.library.ExceptionsCode
import novi.norbevel.library.sportsbook.NoviException
import novi.norbevel.library.sportsbook.controllers.CouponController
import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuModel

class EditCouponViewModel(application: Application, private val dataFactory: EditCouponDataFactory) : BaseViewModel(application) {

    /**
     * -1 means no market has been requested; getCouponData sets the code once a request starts,
     * and clearCoupon puts -1 back.
     */
    internal var marketId: Int = -1
    private var localData: CouponMenuModel? = null
    private var couponDisposable: Disposable? = null
    private val couponController: CouponController by lazy { CouponController() }
    private var filteredText: String? = ""
    /**
     * Keyed by marketViewGroupId, so there is at most one selection per group; postData passes
     * these keys to convertData as the current selections.
     */
    private val selectedItems = mutableMapOf<Int?, CouponLeagueModel>()
    private val selectedItemsSize: MutableLiveData<Int> = MutableLiveData()
    private val couponData: MutableLiveData<List<Any>> = MutableLiveData()
    private val initialCouponData: MutableLiveData<List<Any>> = MutableLiveData()
    private var skippedItemsCoupon: MutableLiveData<List<CouponLeagueModel>> = MutableLiveData()
    private var couponFabAction: MutableLiveData<CouponFabAction> = MutableLiveData()
    private val couponLeagueModelsToDisplay = mutableListOf<CouponLeagueModel>()
    private var hasSearchFocus = false

    init {
        viewState = ViewState.Loading(arrayListOf(LoadingModel(R.drawable.ic_logo_toolbar_n_dark, R.color.colorWhite)))
    }

    /**
     * Example: with a cached menu for code 5, calling with code 5 only re-runs postData, while
     * code 7 first posts a single loading item to couponData and then fetches. Without a cache, it
     * always fetches.
     */
    fun getCouponStructure(filterModel: FilterModel, isPopular: Boolean = false) {
        if (localData == null) {
            getCouponData(isPopular, filterModel)
        } else {
            if (this.marketId == filterModel.code) {
                postData()
            } else {
                this.couponData.postValue(arrayListOf(LoadingModel(R.drawable.ic_logo_toolbar_n_dark, R.color.colorWhite)))
                getCouponData(isPopular, filterModel)
            }
        }
    }

    /* Network calls */
    private fun getCouponData(isPopular: Boolean, filterModel: FilterModel) {
        // Codes of zero or below fail before any request is made, and marketId stays unchanged.
        if (filterModel.code <= 0) {
            viewState = ViewState.Error(NoviException(ExceptionsCode.LOCATIONNOTFOUND.code, ""))
            return
        }
        couponController.response.run {
            // The key comes from the response object itself, so each call disposes the previous
            // subscription on the same stream before adding a new one. This keeps results from
            // being handled more than once.
            val key = this.hashCode().toString()
            disposables[key]?.dispose()
            disposables[key] = subscribe {
                // Failures clear localData, so the next request fetches again, and switch the
                // view state to an error.
                if (it.isFailure) {
                    this@EditCouponViewModel.localData = null
                    viewState = ViewState.Error(it.exceptionOrNull() as? NoviException ?: NoviException(ExceptionsCode.LOCATIONNOTFOUND.code, ""))
                    return@subscribe
                }
                this@EditCouponViewModel.localData = it.getOrNull()
                if (isPopular) it.getOrNull()?.run { handlePopulars(this) }
                else postData()
            }
        }
        // The subscription above is in place before the request is started here.
        couponController.run {
            initRequest(filterModel.code)
            fetchData()
        }
        this.marketId = filterModel.code
    }

    private fun handlePopulars(data: CouponMenuModel) {
        val newList = dataFactory.convertDataForPopular(data)
        // When there is only one popular league, it also becomes the display list.
        if (newList.size == 1) updateCouponLeagueModels(newList.firstOrNull())
        // Every popular league starts out selected.
        newList.forEach { selectedItems[it.marketViewGroupId] = it }
        skippedItemsCoupon.postValue(newList)
    }

    fun observeSelectedItems(owner: LifecycleOwner, observer: Observer<Int>) {
        selectedItemsSize.observe(owner, observer)
    }

    fun observePopularItems(owner: LifecycleOwner, observer: Observer<List<CouponLeagueModel>>) {
        // Each call makes a fresh LiveData, so this observer only gets values posted after it
        // subscribes.
        skippedItemsCoupon = MutableLiveData()
        skippedItemsCoupon.observe(owner, observer)
    }

    fun observeCouponData(owner: LifecycleOwner, observer: Observer<List<Any>>) {
        couponData.observe(owner, observer)
    }

    fun observeInitialCouponData(owner: LifecycleOwner, observer: Observer<List<Any>>) {
        initialCouponData.observe(owner, observer)
    }

    override fun postData() {
        val newList = mutableListOf<Any>()
        val selections = selectedItems.keys.toList()
        // Returns without changing any state when no menu is cached.
        newList.addAll(dataFactory.convertData(this@EditCouponViewModel.localData ?: return, selections, filteredText, hasSearchFocus))
        viewState = ViewState.Loaded(newList)
        // initialCouponData is filled only while it has no value or an empty list, so it keeps the
        // first non-empty result.
        if (null == initialCouponData.value || initialCouponData.value?.isEmpty() == true) {
            initialCouponData.postValue(newList)
        }
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        selectedItemsSize.removeObservers(owner)
        skippedItemsCoupon.removeObservers(owner)
    }

    private fun addOrRemoveAndUpdate(couponItem: CouponLeagueModel) {
        // Toggle: a group that is already selected is removed, otherwise the item is added. For
        // example, tapping the same group twice leaves it unselected.
        val existing = selectedItems.values.firstOrNull { it.marketViewGroupId == couponItem.marketViewGroupId }
        if (existing == null) selectedItems[couponItem.marketViewGroupId] = couponItem
        else selectedItems.remove(existing.marketViewGroupId)
        selectedItemsSize.postValue(selectedItems.size)
    }

    fun clearCoupon() {
        this.marketId = -1
        localData = null
        // Set to null here, while losing search focus sets it to an empty string.
        filteredText = null
        selectedItems.clear()
        hasSearchFocus = false
        selectedItemsSize.postValue(0)
        couponLeagueModelsToDisplay.clear()
    }

    fun dismiss(owner: LifecycleOwner) {
        couponDisposable?.dispose()
    }

    val couponAddRemoveMultiple: (CouponLeagueModel?) -> Unit = { item ->
        item?.run {
            addOrRemoveAndUpdate(this)
            postDispatchData()
        }
    }

    val couponRemoveMultiple: (CouponLeagueModel?) -> Unit = { item ->
        item?.run {
            // Removes the item from both the selections and the display list, and posts the new
            // count.
            selectedItems.remove(this.marketViewGroupId)
            couponLeagueModelsToDisplay.removeAll { it.marketViewGroupId == item.marketViewGroupId }
            selectedItemsSize.postValue(selectedItems.size)
            postDispatchData()
        }
    }

    /**
     * Returns the backing list itself, so changes made by callers change the list this view model
     * holds.
     */
    val couponItemsForDisplay: MutableList<CouponLeagueModel>
        get() = couponLeagueModelsToDisplay

    /**
     * With includeSelected, the list becomes all selected leagues. Otherwise it holds just the
     * given model, or stays empty when that model is null.
     */
    fun updateCouponLeagueModels(convertLeagueModel: CouponLeagueModel? = null, includeSelected: Boolean = false) {
        couponLeagueModelsToDisplay.clear()
        if (includeSelected) {
            couponLeagueModelsToDisplay.addAll(selectedItems.values.toMutableList())
        } else couponLeagueModelsToDisplay.add(convertLeagueModel ?: return)
    }

    fun updatePopulars(convertLeagueModels: List<CouponLeagueModel>?) {
        couponLeagueModelsToDisplay.clear()
        // A null argument leaves the display list empty.
        couponLeagueModelsToDisplay.addAll(convertLeagueModels ?: return)
    }

    val updateFilteredText: (String?) -> Unit = {
        filteredText = it
        postDispatchData()
    }

    fun resetSearchMode() {
        // Re-applies the current filter text only while the search field has focus.
        if (hasSearchFocus) updateFilteredText(filteredText)
    }

    /**
     * Losing focus clears the text through updateFilteredText, so postDispatchData runs twice in
     * that case.
     */
    val changeSearchFocus: (Boolean) -> Unit = {
        hasSearchFocus = it
        if (!hasSearchFocus) updateFilteredText("")
        postDispatchData()
    }

    val clearSelections: (Unit) -> Unit = {
        selectedItems.clear()
        selectedItemsSize.postValue(selectedItems.size)
        postDispatchData()
    }

    fun getMarketId(): Int = marketId

    fun postCouponFabAction(action: CouponFabAction) = couponFabAction.postValue(action)

    fun observeCouponFab(owner: LifecycleOwner, observer: Observer<CouponFabAction>) {
        // Like observePopularItems, this replaces the LiveData, so a previous observer no longer
        // receives actions.
        couponFabAction = MutableLiveData()
        couponFabAction.observe(owner, observer)
    }

    override fun resetData() {
        super.resetData()
        // Puts back the same loading state that init sets, after the base reset.
        viewState = ViewState.Loading(arrayListOf(LoadingModel(R.drawable.ic_logo_toolbar_n_dark, R.color.colorWhite)))
    }

    enum class CouponFabAction {
        SHRINK, EXPAND
    }
}
