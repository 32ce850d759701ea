/*
 * Background WorkManager worker that loads up to three top-bets groups for the prelive page and
 * broadcasts them as JSON to the VelbetecWidget receiver. startWork makes sure prelive settings
 * exist, fetching the config first when no top-bets group id is known. It then passes the settings
 * through setPage, initControllerObservers and initControllersAndFetchData in that order. Each
 * controller response is inserted into the shared PreLivePage while a DispatchGroup tracks the
 * pending subscriptions. The group's notify callback converts the page into LocalWidgetModel
 * items, sends the broadcast, tears everything down and completes the future with success.
 */
package norbevel.novi.sportsbook.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.VelbetecWidget
import norbevel.novi.sportsbook.models.local.LocalWidgetBets
import norbevel.novi.sportsbook.models.local.LocalWidgetModel
import norbevel.novi.sportsbook.ui.pages.PreLivePage
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.getIndexOrNull
import norbevel.novi.sportsbook.utils.extensions.secondOrNull
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.controllers.SportBookConfigController
import novi.norbevel.library.sportsbook.controllers.TopBetsController
import novi.norbevel.library.sportsbook.internal.models.EventCaptionTypes
import novi.norbevel.library.sportsbook.internal.models.PrelivePageSettings
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsMarketViewModel
import novi.norbevel.library.sportsbook.utils.DispatchGroup

class TopEventsWidgetWorker(appContext: Context, workerParams: WorkerParameters) : ListenableWorker(appContext, workerParams) {

    companion object {

        /**
         * The receiver gets a Bundle stored under BUNDLE_KEY, and that Bundle holds the JSON list
         * under TOP_EVENTS_KEY, so it has to read both keys in turn.
         */
        const val BUNDLE_KEY = "bundle"
        const val TOP_EVENTS_KEY = "TopEvents"
    }

    /**
     * Stays null until setPage receives non-null settings; insertData and convertHighLight reach
     * it through safe calls, so a null page yields an empty widget list.
     */
    private var page: PreLivePage? = null

    private val sportsBookConfigController by lazy {
        SportBookConfigController()
    }
    /**
     * One controller per group slot; purge calls every controller, so it instantiates any lazy
     * controller that was never used.
     */
    private val firstTopBetsController by lazy {
            TopBetsController()
        }
    private val secondTopBetsController by lazy {
            TopBetsController()
        }
    private val thirdTopBetsController by lazy {
        TopBetsController()
    }

    /**
     * Entered once per subscribed subject in dispatchGroupDisposable and left after each handled
     * emission; its notify block triggers postData.
     */
    internal val dispatchGroup = DispatchGroup()
    /**
     * Holds only the config subscription and is disposed after the first config response and again
     * in purge; a disposed CompositeDisposable disposes anything added to it afterwards.
     */
    internal val configDisposable = CompositeDisposable()

    /**
     * Keyed by the subject's hashCode as a string, so subscribing the same subject again disposes
     * and replaces the previous subscription.
     */
    private val disposables: MutableMap<String, Disposable> = mutableMapOf()

    override fun startWork(): ListenableFuture<Result> {
        // The future finishes only through completer.set: success from the dispatch group's notify
        // block, or failure when the config request errors.
        return CallbackToFutureAdapter.getFuture { completer ->
            CoroutineScope(Dispatchers.IO).launch {
                val throughSetPage = setPage()
                val throughAdditionalControllers = initControllerObservers(completer)
                val throughControllersAndFetchData = initControllersAndFetchData()

                // setPage -> initControllerObservers -> initControllersAndFetchData
                val fullPipeline = throughSetPage
                    .curriedChain(throughAdditionalControllers)
                    .curriedChain(throughControllersAndFetchData)
                // True when there is no cached configuration or its first top-bets group id is
                // null, so a cache without group ids forces a config fetch.
                val needRefresh = SportBookStorage.configuration?.content?.prelive.topEventsDataNeedsRefresh()
                if (needRefresh) {
                    fetchConfig(completer, fullPipeline)
                } else {
                    fullPipeline.invoke(
                        SportBookStorage.configuration?.content?.prelive
                    )
                }
            }
        }
    }

    override fun onStopped() {
        super.onStopped()
        purge()
    }

    /**
     * For example, topBetsGroupIds of [] or null gives true, while [12, 7] gives false.
     */
    internal fun PrelivePageSettings?.topEventsDataNeedsRefresh(): Boolean {
        val firstTopBetsGroupId = this?.topBetsGroupIds?.firstOrNull()
        return firstTopBetsGroupId == null
    }

    internal fun fetchConfig(
        completer: CallbackToFutureAdapter.Completer<Result>,
        onConfigReady: (response: PrelivePageSettings?) -> PrelivePageSettings?
    ) {
        // The pipeline runs inside onNext, before configDisposable is disposed, so setup always
        // finishes before the config subscription is dropped.
        configDisposable.add(
            sportsBookConfigController.response.subscribe({
                val prelivePageSettings = it?.content?.prelive
                onConfigReady(prelivePageSettings)
                configDisposable.dispose()
            },
                {
                    completer.set(Result.failure())
                }
            )
        )

        // The subscription is in place before fetchData is called, so a response emitted during
        // the fetch still reaches the callback.
        sportsBookConfigController.fetchData()
    }

    internal fun initControllerObservers(
        completer: CallbackToFutureAdapter.Completer<Result>
    ): (response: PrelivePageSettings?) -> PrelivePageSettings? {
        return { prelivePage ->

            dispatchGroup.notify {
                postData()
                completer.set(Result.success())
            }

            // Each id may be null, and a missing id leaves that controller unsubscribed and
            // unfetched.
            val firstTopBetsGroupId = prelivePage?.topBetsGroupIds?.firstOrNull()
            val secondTopBetsGroupId = prelivePage?.topBetsGroupIds?.secondOrNull()
            val thirdTopBetsGroupId = prelivePage?.topBetsGroupIds?.getIndexOrNull(2)

            firstTopBetsGroupId ?.let {
                dispatchControllerResponse(
                    firstTopBetsController.response,
                    index = it
                )
            }

            secondTopBetsGroupId ?.let {
                dispatchControllerResponse(
                    secondTopBetsController.response,
                    index = it
                )
            }

            thirdTopBetsGroupId ?.let {
                dispatchControllerResponse(
                    thirdTopBetsController.response,
                    index = it
                )
            }
            prelivePage
        }
    }

    /**
     * Must run after initControllerObservers, because PublishSubject does not replay, so responses
     * that arrive before subscription would be lost.
     */
    internal fun initControllersAndFetchData(): (response: PrelivePageSettings?) -> PrelivePageSettings? {
        return { prelivePage ->

            val firstTopBetsGroupId = prelivePage?.topBetsGroupIds?.firstOrNull()
            val secondTopBetsGroupId = prelivePage?.topBetsGroupIds?.secondOrNull()
            val thirdTopBetsGroupId = prelivePage?.topBetsGroupIds?.getIndexOrNull(2)

            firstTopBetsGroupId?.let {
                firstTopBetsController.initRequest(firstTopBetsGroupId)
                firstTopBetsController.fetchData()
            }

            secondTopBetsGroupId?.let {
                secondTopBetsController.initRequest(secondTopBetsGroupId)
                secondTopBetsController.fetchData()
            }

            thirdTopBetsGroupId?.let {
                thirdTopBetsController.initRequest(thirdTopBetsGroupId)
                thirdTopBetsController.fetchData()
            }

            prelivePage
        }
    }

    internal fun setPage(): (response: PrelivePageSettings?) -> PrelivePageSettings? {

        return { prelivePage ->
            prelivePage ?.let {
                // Null settings leave page unchanged.
                page = PreLivePage(it)
            }
            prelivePage
        }
    }

    /**
     * A zero value makes dispatchGroupDisposable return early, so nothing subscribes and the
     * dispatch group is not entered for that response.
     */
    private fun dispatchControllerResponse(response: PublishSubject<Array<HighlightsMarketViewModel>>, index: Int?) {
        if (index != null)
            response.dispatchGroupDisposable(index != 0) { models ->
                page?.insertData(
                    index,
                    models.toList(),
                    HighlightsMarketViewModel::class.java
                )
            }
    }

    internal fun postData() {
        val convertHighLight = convertHighLight()
        val updateWidget = updateWidget()

        // Passes the current page through convertHighLight and hands the result to updateWidget,
        // which also purges the worker.
        convertHighLight.curriedChain(updateWidget).invoke(page)
    }

    private fun convertHighLight(): (PreLivePage?) -> List<LocalWidgetModel> {

        return { prelivePage ->
            val list: MutableList<LocalWidgetModel> = mutableListOf()

            // Null tops are kept in the list and skipped by the safe-call forEach below.
            val allHighlightsModels = mutableListOf(
                prelivePage?.firstTop,
                prelivePage?.secondTop,
                prelivePage?.thirdTop,
            )

            // One LocalWidgetModel is produced for each non-null bet item in every market of every
            // top, and null bet views or items are skipped.
            allHighlightsModels.forEach { thisHighlightModel ->
                thisHighlightModel ?.forEach { thisHighlightsMarketViewModel ->
                    thisHighlightsMarketViewModel.betViews.forEach { betView ->
                        betView ?.items?.forEach { thisBetItems ->
                            thisBetItems ?.let { local ->
                                list.add(local.constructWidgetModel(betView))
                            }
                        }
                    }
                }
            }

            list
        }
    }

    private fun updateWidget(): (List<LocalWidgetModel>) -> Unit {

        return { list ->
            val bundle = Bundle()
            // An empty list still serializes to a JSON array and is broadcast.
            bundle.putString(TOP_EVENTS_KEY, Gson().toJson(list))
            val broadcastIntent = Intent(applicationContext, VelbetecWidget::class.java).putExtra(
                BUNDLE_KEY, bundle

            )
            applicationContext.sendBroadcast(broadcastIntent)

            // Purging after the broadcast stops SignalR observation and destroys the controllers;
            // onStopped may call purge again.
            purge()
        }
    }

    private fun HighlightsBetViewItemModel.constructWidgetModel(betView: HighlightsBetViewModel?): LocalWidgetModel {

        val betModels = arrayListOf<LocalWidgetBets>()
        // Only the first market's bet items are used, and no markets gives an empty bets list; a
        // null bet item still adds a LocalWidgetBets whose fields are all null.
        markets.firstOrNull()?.betItems ?.forEach { betItemModel ->
            betModels.add(
                LocalWidgetBets(
                    label = betItemModel?.caption,
                    value = betItemModel ?.oddsText,
                    betContextId = betItemModel?.betContextId?.toString(),
                    price = betItemModel ?.price,
                    betInstanceId = betItemModel ?.id,
                    betItemModel?.marketInstanceId
                )
            )
        }

        // True if any market tag equals ODDS_KEY_0; it is passed on as isZeroOdds.
        val isTwoWay = marketTags.any { it.tag == "ODDS_KEY_0" }

        val types = EventCaptionTypes(additionalCaptions)


        // Kotlin string templates render a null region or competition caption as the text null,
        // giving a league such as "null - Cup".
        return LocalWidgetModel(
            time = this.startTime,
            teamHome = types.twoCompetitors?.competitor1,
            teamAway = types.twoCompetitors?.competitor2,
            league = "$regionCaption - $competitionCaption",
            hasStream = liveStreamingCountries != null,
            icon = SharedSportBookRepository.getFilterIcon(betView?.betViewKey),
            bets = betModels,
            isZeroOdds = isTwoWay,
            betContextId = eventBetContextId
        )
    }

    /**
     * Runs from both updateWidget and onStopped, so every step here may run more than once.
     */
    private fun purge() {
        stopObservation()
        destroyControllers()
        disposeObjects()
    }

    private fun disposeObjects() {
        configDisposable.dispose()
        disposables.forEach { it.value.dispose() }
        disposables.clear()
    }

    private fun stopObservation() {
        secondTopBetsController.stopSignalRObservation()
        firstTopBetsController.stopSignalRObservation()
        thirdTopBetsController.stopSignalRObservation()
    }

    private fun destroyControllers() {
        firstTopBetsController.destroy()
        thirdTopBetsController.destroy()
        secondTopBetsController.destroy()
    }

    /**
     * With condition false nothing is entered or subscribed, so notify does not wait on that
     * subject.
     */
    private fun <M> PublishSubject<M>.dispatchGroupDisposable(condition: Boolean = true, action: (M) -> Unit = {}) {
        if (!condition) return
        // The subject's hashCode is used both as the dispatch-group key and as the map id, so each
        // enter pairs with the leave of the same subject.
        val key = this.hashCode()
        dispatchGroup.enter(key)

        val id = key.toString()
        // Disposes an earlier subscription to the same subject before storing the new one.
        disposables[id]?.dispose()
        disposables[id] = subscribe {
            // The action runs before leave, so the page already holds this response when leaving
            // the group can trigger postData.
            action(it)
            dispatchGroup.leave(key)
        }
    }
}
