/*
 * Turns the casino promotions response into screen state and routes promotion events to the
 * screen. fetchData subscribes to the controller's response, rebuilds the chip list with an "All"
 * chip first, then calls providePromotions to filter items by the selected chip and emit a Loaded
 * state. startObserverWithLifeCycle forwards pipeline events into this view model's LiveData and
 * tags action and learn-more events with a screen name taken from the selected chip.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.models.casino.models.ActionButtonOffer
import norbevel.novi.sportsbook.models.casino.models.CasinoPromotionsViewItem
import norbevel.novi.sportsbook.models.casino.models.PromotionItem
import norbevel.novi.sportsbook.models.casino.models.PromotionsSelection
import norbevel.novi.sportsbook.pipelines.CasinoPromotionsPipeLines

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.casino.controllers.CasinoPromotionsController
import novi.norbevel.library.casino.response.CasinoPromotionsResponse

class CasinoPromotionsViewModel (
    val app: Application,
    pipeLines: CasinoPromotionsPipeLines
): BaseViewModel<CasinoPromotionsPipeLines,CasinoPromotionsViewItem>(app, pipeLines) {
    /**
     * Holds the latest non-null response; until one arrives, providePromotions emits a null
     * promotion list.
     */
    private var casinoPromotionsResponse: CasinoPromotionsResponse? = null

    /**
     * The controller is built on first access to value, which first happens in fetchData.
     */
    private val casinoPromotionsController = lazy {
        CasinoPromotionsController()
    }

    private var selectionPromotions = mutableListOf<PromotionsSelection>()
    private var mutableLiveDataAction = MutableLiveData<Pair<PromotionItem, GA4ScreenName>>()
    private var mutableLiveUrlClick = MutableLiveData<Pair<Boolean,String>>()
    private var mutableLiveLearnMoreClick = MutableLiveData<Pair<String, GA4ScreenName>>()

    /**
     * Starts at Casino and outlives response refreshes, because each new response is rendered with
     * the chip held here.
     */
    private var selectedChip = CHIPCATEGORIES.Casino.category

    override fun fetchData() {
        super.fetchData()

        disposable(this.casinoPromotionsController.value
            .response) {
                // A null response is ignored, so the previous chips and items remain.
                if (it == null) return@disposable
                casinoPromotionsResponse = it
                // Clearing first stops repeated responses from adding the same chips again.
                selectionPromotions.clear()
                selectionPromotions.add(
                    PromotionsSelection(
                        CHIPCATEGORIES.All.category,
                        false,
                        it.firstCategory
                    )
                )
                selectionPromotions.addAll(it.categories.map {
                    PromotionsSelection(
                        it.sysname,
                        false,
                        it.categoryName
                    )
                })

                // Re-renders with the current chip, so new data keeps the user's selection.
                providePromotions(selectedChip)
            }

        this.casinoPromotionsController.value.fetchData()
    }

    private fun providePromotions(selectedSysnameValue: String) {
        val userSession = NoviAccountStorage.shared.userSession
        // With no session, the user is treated as anonymous.
        val isAuthenticated = userSession?.isAuthenticated ?: false

        // Only chips whose sysname equals the selected value are marked; if none match, no chip is
        // selected.
        selectionPromotions.forEach { it.isSelected = selectedSysnameValue == it.sysname }

        // Without a matching category, the items of all categories are shown
        val promotions = casinoPromotionsResponse?.categories
            ?.firstOrNull { it.sysname == selectedSysnameValue }
            ?.categoryItems
            ?: casinoPromotionsResponse?.categories?.flatMap { it.categoryItems }

        // A signed-in user gets actionName, actionLink and the firstButton caption; an anonymous
        // user gets the Anonymous variants of each. The second button caption is the same for
        // both. The unnamed null is a positional argument.
        val listOfPromotions = promotions?.map {
            PromotionItem(
                bgImage = it.image,
                imageTitle = it.imageAlt,
                description = it.description,
                firstButtonAction = ActionButtonOffer(if (isAuthenticated) it.actionName else it.actionNameAnonymous, if (isAuthenticated) it.actionLink else it.actionLinkAnonymous),
                firstButtonTitle = if (isAuthenticated) it.firstButton?.caption else it.firstButtonAnonymous?.caption,
                null,
                secondButtonTitle = it.secondButton?.caption,
                mainPopUp = it.mainPopup,
            )
        }

        handleViewModelState(ViewState.Loaded(
            CasinoPromotionsViewItem(selectionPromotions, listOfPromotions)
        ))
    }

    /**
     * Changes only the stored chip; the list is not rebuilt until the next response or chip event
     * calls providePromotions.
     */
    fun selectTabFromSB() {
        this.selectedChip = CHIPCATEGORIES.Sports.category
    }

    fun startObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        this.pipelines?.selectedSysname?.observe(viewLifecycleOwner) {
            // A null emission keeps the previous chip but still rebuilds the list.
            selectedChip = it ?: selectedChip
            providePromotions(selectedChip)
        }
        this.pipelines?.selectedPromotionΑction?.observe(viewLifecycleOwner) {
            // The helper returns a function, which is then called with the current chip to get the
            // screen name.
            this.mutableLiveDataAction.postValue(it to this.getScreenNameFromSelectedChip()(selectedChip))
        }
        this.pipelines?.selectedPromotionLearnMoreEvent?.observe(viewLifecycleOwner) {
            this.mutableLiveLearnMoreClick.postValue(it to this.getScreenNameFromSelectedChip()(selectedChip))
        }

        (this.pipelines as CasinoPromotionsPipeLines).onUrlClick.observe(viewLifecycleOwner) {
            this.mutableLiveUrlClick.postValue(it)
        }
    }

    fun observeAction(viewLifecycleOwner: LifecycleOwner,observer: Observer<Pair<PromotionItem,GA4ScreenName>>) {
        // Swapping in a new instance drops any value posted to the old one, and observers of the
        // old instance stop getting events.
        this.mutableLiveDataAction = MutableLiveData()
        this.mutableLiveDataAction.observe(viewLifecycleOwner, observer)
    }

    fun observeUrlClick(viewLifecycleOwner: LifecycleOwner,observer: Observer<Pair<Boolean,String>>) {
        this.mutableLiveUrlClick = MutableLiveData()
        this.mutableLiveUrlClick.observe(viewLifecycleOwner,observer)
    }

    fun observeLearnMoreClick(viewLifecycleOwner: LifecycleOwner,observer: Observer<Pair<String, GA4ScreenName>>) {
        this.mutableLiveLearnMoreClick = MutableLiveData()
        this.mutableLiveLearnMoreClick.observe(viewLifecycleOwner,observer)
    }

    /**
     * Only the action observers are removed; the URL and learn-more observers stay tied to their
     * lifecycle owner.
     */
    fun removeObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        this.mutableLiveDataAction.removeObservers(viewLifecycleOwner)
    }

    /**
     * For example, "Sports" maps to SportsPromotions; any other key, including the All or Casino
     * chip, maps to CasinoPromotions.
     */
    private fun getScreenNameFromSelectedChip() = fun(key: String) : GA4ScreenName {
        return when(key) {
            CHIPCATEGORIES.Sports.category -> GA4ScreenName.SportsPromotions
            else -> GA4ScreenName.CasinoPromotions
        }
    }
}
