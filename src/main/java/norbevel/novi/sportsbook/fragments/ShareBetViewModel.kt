/*
 * Prepares bets for sharing by turning bet-slip, open-bet and closed-bet data into three things:
 * ordered row lists for a share preview, a status triple of text, colour and visibility, and a
 * share payload of single and bet-builder selections. Most members are function values or
 * factories that return lambdas, so a caller sets them up, for example with showPrices, and
 * applies them to a cell later. The payload goes to the second share controller, and its response
 * hash is made into a link that is handed to a callback. Another lambda copies a rendered file to
 * a user-chosen content uri on the IO dispatcher.
 */
package norbevel.novi.sportsbook.fragments

import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.models.betslip.BetBuilderItemModel
import norbevel.novi.sportsbook.models.betslip.BetBuilderMultipleModel
import norbevel.novi.sportsbook.models.betslip.BetSlipAccumulatorCombination
import norbevel.novi.sportsbook.models.betslip.BetSlipBetBuilderTeamCaptionModel
import norbevel.novi.sportsbook.models.betslip2.BetSlipSingleModel
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetBuilderItemBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetDefinitionSingleBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetsCell
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionBinderModel
import norbevel.novi.sportsbook.utils.delegates.CompositeHandlerConformer
import norbevel.novi.sportsbook.utils.delegates.CompositeHandlerConformerImp
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipShareAddController
import novi.norbevel.library.sportsbook.controllers.betslip.BetslipShareController
import novi.norbevel.library.sportsbook.internal.models.events.BetInstanceStateShare
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipShareDataModel
import novi.norbevel.library.sportsbook.internal.models.events.SelectionShareBetBuilder
import novi.norbevel.library.sportsbook.internal.models.events.SelectionShareSingle

class ShareBetViewModel(application: VelbetecApplication) : BaseViewModel(application) {

    private val shareBetController: BetslipShareController by lazy { BetslipShareController() }
    /**
     * Created lazily; shareBetSlip2 subscribes to its response stream and then fires the request
     * on it.
     */
    internal val shareBetControllerV2 by lazy { BetSlipShareAddController() }
    private val compositeIdConformer: CompositeHandlerConformer by lazy { CompositeHandlerConformerImp() }

    var shareUrl: String? = null
    var shouldShowEmptyLine: Boolean? = true

    var showPriceData = true
        set(isShow) {
            field = !isShow
        }

    /**
     * Returns the lambda to run with the payload. The response subscription is set up before the
     * request is launched. The link joins the fragment's prefix string, the share path and the
     * response hash. The fragment is held only weakly by the returned lambda.
     */
    fun shareBetSlip2(
        shareBetsBottomSheetFragment: WeakReference<ShareBetsBottomSheetFragment>,
        betSlipId: String?,
        callBack: ((String) -> Unit)?
    ): (BetSlipShareDataModel?) -> Unit = {
        disposable(shareBetControllerV2.response) { response ->
            shareBetsBottomSheetFragment.get()?.resources?.getString(R.string.share_link_prefix)
                    .plus("https://www.betshare.example/${URL_TO_SHARE}${response.hash}")
                    .also { url -> callBack?.invoke(url) }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // A null payload skips the request. Otherwise the request is set up with the payload
            // and the slip id, and then fetched on the IO dispatcher.
            it?.run { shareBetControllerV2.initRequest(this, betSlipId); shareBetControllerV2.fetchData() }
        }
    }

    /**
     * Rows come out in this order: each multiple bet builder, followed by its items whose
     * selectionId equals the builder's selection id and by the first caption with the same context
     * caption; then only the selected singles; then every accumulator combination. For example,
     * builders A and B with items a1, b1 and b2 give A, a1, B, b1, b2. Rows of any other type are
     * dropped, and the second value is always null.
     */
    val betToShareFromBetslip: (List<Any>?) -> Pair<ArrayList<Any>, String?> = {
        val resultList = ArrayList<Any>()
        val multiBetBuilders = it?.filterIsInstance<BetBuilderMultipleModel>().orEmpty()
        val betBuilderItems = it?.filterIsInstance<BetBuilderItemModel>().orEmpty()
        val betContexts = it?.filterIsInstance<BetSlipBetBuilderTeamCaptionModel>().orEmpty()
        multiBetBuilders.forEach { betBuilder ->
            resultList.add(betBuilder)
            resultList.addAll(betBuilderItems.filter { item -> item.selectionId == betBuilder.betSlipSelectionBetBuilder.id })
            betContexts.firstOrNull { context -> context.betContextCaption == betBuilder.betContextCaption }
                    ?.let { resource -> resultList.add(resource) }
        }

        val singleBets = it?.filterIsInstance<BetSlipSingleModel>()?.filter { single -> single.isSelected }.orEmpty()
        val accumulators = it?.filterIsInstance<BetSlipAccumulatorCombination>().orEmpty()

        if (singleBets.isNotEmpty()) {
            resultList.addAll(singleBets)
        }

        if (accumulators.isNotEmpty()) {
            resultList.addAll(accumulators)
        }
        resultList to null
    }

    /**
     * Builds the preview rows of an open bet in this order: accumulator cell, bet builder cell,
     * each builder combo header with its builder items, combo definitions, single definitions, and
     * the cash-out button only when showPrices is true. Headers and definitions are cloned with
     * showPrices, builder items are added unchanged, and other item types are skipped. The second
     * value is the issue date from the bottom info, or null for a null cell.
     */
    fun getBetToShare(showPrices: Boolean): (OpenBetsCell?) -> Pair<ArrayList<Any>, String?> = {
        val resultList = ArrayList<Any>()

        //Acumulator bet
        it?.accumulatorCell
                ?.also { item -> resultList.add(item.cloneForShare(showPrices)) }
        //Bet builder bet
        it?.betBuilderCell?.also { item -> resultList.add(item.cloneForShare(showPrices)) }


        //betBuilder Combo bets
        it?.betBuilderComboData
                ?.onEach { betBuilderComboBet ->
                    resultList.add(betBuilderComboBet.betBuilderHeader.cloneForShare(showPrices))
                    // Only OpenBetsBetBuilderBinderModel entries are kept here, because the when
                    // has no other branch.
                    betBuilderComboBet.betBuilderComboItems?.forEach { item ->
                        when (item) {
                            is OpenBetsBetBuilderBinderModel -> resultList.add(item)
                        }
                    }
                }
        //Combo bets
        it?.comboBetDefinitions?.forEach { item ->
            when (item) {
                is OpenBetsDefinitionBinderModel -> resultList.add(item.cloneForShare(showPrices))
                is OpenBetsBetBuilderBinderModel -> resultList.add(item)
            }
        }
        //Single bets
        it?.betDefinitions?.forEach { item ->
            when (item) {
                is OpenBetsDefinitionBinderModel -> resultList.add(item.cloneForShare(showPrices))
                is OpenBetsBetBuilderBinderModel -> resultList.add(item)

            }
        }

        //cashout
        if (showPrices) it?.button?.also { item -> resultList.add(item) }

        resultList to it?.bottomInfo?.dateIssued
    }

    /**
     * Does the same for a settled bet. The header is cloned with showPrices, and each builder
     * combo header and its items are added as they are. From betDefinitionsInfoToShare, singles
     * are cloned and builder items are added unchanged. The date comes from the footer.
     */
    fun getClosedBetToShare(showPrices: Boolean): (ClosedBetsCell?) -> Pair<ArrayList<Any>, String?> = {
        val resultList = ArrayList<Any>()
        it?.header?.also { header -> resultList.add(header.cloneForShare(showPrices)) }
        it?.betBuilderComboData
                ?.forEach { betBuilderCombo ->
                    resultList.add(betBuilderCombo.betBuilderHeader)
                    resultList.addAll(betBuilderCombo.betBuilderComboItems.orEmpty())
                }

        it?.betDefinitionsInfoToShare
                ?.onEach { single ->
                    when (single) {
                        is ClosedBetDefinitionSingleBinderModel -> resultList.add(single.cloneForShare(showPrices))
                        is ClosedBetBuilderItemBinderModel -> resultList.add(single)
                    }

                }

        resultList to it?.footer?.dateIssued
    }

    /**
     * Takes the result from the header and falls back to the first shareable definition when that
     * is a single. Won and lost are shown with their own text and colour. Every cash-out kind gets
     * the cash-out text and GONE. Anything else, including no result at all, gets the generic bet
     * text in red.
     */
    val closedBetStatus: (ClosedBetsCell?) -> Triple<Int, Int, Int> = {

        val result = it?.header?.betResult?.first ?: (it?.betDefinitionsInfoToShare?.firstOrNull() as? ClosedBetDefinitionSingleBinderModel)?.result?.first
        when (result) {
            HistoryBetSettleStatus.WON -> Triple(R.string.game_status_won, R.color.light_green, View.VISIBLE)
            HistoryBetSettleStatus.LOST -> Triple(R.string.game_status_lost, R.color.light_red, View.VISIBLE)
            HistoryBetSettleStatus.CASHED_OUT,
            HistoryBetSettleStatus.CASHED_OUT_PARTIAL,
            HistoryBetSettleStatus.STOP_LOSS_CASH_OUT,
            HistoryBetSettleStatus.AUTO_CASH_OUT -> Triple(R.string.cash_out_bets, R.color.green, View.GONE)
            else -> Triple(R.string.bet, R.color.red, View.VISIBLE)
        }

    }

    /**
     * Returns a lambda that copies the given file to the uri in 1024-byte chunks on the IO
     * dispatcher. It reports true when done, or false if an IOException is thrown. With a null uri
     * it reports true at once and copies nothing. The callback is invoked from the IO coroutine.
     */
    fun copyFileToUsersLocation(uri: Uri?, callBack: ((Boolean) -> Unit)? = null): (File) -> Unit =
            {
                if (uri == null) {
                    callBack?.invoke(true)
                } else {
                    viewModelScope.launch(Dispatchers.IO) {
                        try {
                            // use closes the input stream, and the nested use closes the output,
                            // whether or not the copy throws.
                            FileInputStream(it).use { input ->
                                val outputStream = app?.contentResolver?.openOutputStream(uri)
                                outputStream.use { output ->
                                    val buffer = ByteArray(1024)
                                    var read: Int
                                    // read returns -1 at end of stream, which ends the loop, and
                                    // each pass writes only the bytes actually read.
                                    while (input.read(buffer).also { size -> read = size } > 0) {
                                        output?.write(buffer, 0, read)
                                    }
                                }
                            }
                            callBack?.invoke(true)
                        } catch (err: IOException) {
                            callBack?.invoke(false)
                            err.printStackTrace()
                        }
                    }
                }


            }

    /**
     * Builds the share payload of a settled bet from betDefinitionsInfo, not the preview's
     * betDefinitionsInfoToShare. Each builder combo group becomes one builder selection of its
     * builder items, keyed by the first item's context id, or null when the first item is not a
     * builder item. Builder definitions then form one more selection. Each single definition from
     * betDefinitionsInfo and comboBetDefinitions becomes its own single selection. For example,
     * two combo groups, one builder definition and three singles give three builder selections and
     * three singles.
     */
    val closedBetToFetchItem: (ClosedBetsCell?) -> BetSlipShareDataModel = {
        val shareDataList = arrayListOf<SelectionShareSingle>()
        val shareBetBuilderList = arrayListOf<SelectionShareBetBuilder>()

        it?.betBuilderComboData?.takeIf { item -> item.isNotEmpty() }?.forEach { data ->
            val stateShareList = arrayListOf<BetInstanceStateShare>()
            data.betBuilderComboItems?.forEach { item ->
                (item as? ClosedBetBuilderItemBinderModel)?.also { bet -> stateShareList.add(BetInstanceStateShare(bet.marketInstanceId.toString(), bet.betInstanceId)) }
            }
            val key = (data.betBuilderComboItems?.firstOrNull() as? ClosedBetBuilderItemBinderModel)?.betContextId?.toString()
            shareBetBuilderList.add(SelectionShareBetBuilder(type = "SharedBetslipSelectionPayload.BetBuilder", betContextId = key, betInstances = stateShareList))
        }


        it?.betDefinitionsInfo?.filterIsInstance<ClosedBetBuilderItemBinderModel>()?.takeIf { item -> item.isNotEmpty() }?.let { betGroup ->
            val stateShareList = arrayListOf<BetInstanceStateShare>()
            for (bet in betGroup) {
                stateShareList.add(BetInstanceStateShare(bet.marketInstanceId.toString(), bet.betInstanceId))
            }
            // All builder definitions are merged into one selection keyed by the first
            // definition's context id.
            shareBetBuilderList.add(SelectionShareBetBuilder(type = "SharedBetslipSelectionPayload.BetBuilder", betContextId = betGroup.first().betContextId.toString(), betInstances = stateShareList))
        }



        it?.betDefinitionsInfo?.filterIsInstance<ClosedBetDefinitionSingleBinderModel>()?.takeIf { item -> item.isNotEmpty() }?.let { singleGroup ->
            for (bet in singleGroup) {
                shareDataList.add(SelectionShareSingle(type = "SharedBetslipSelectionPayload.Single", betContextId = bet.betContextId.toString(), betInstance = BetInstanceStateShare(bet.marketInstanceId.toString(), bet.betInstanceId)))
            }
        }

        it?.comboBetDefinitions?.filterIsInstance<ClosedBetDefinitionSingleBinderModel>()?.takeIf { item -> item.isNotEmpty() }?.let { comboSingleGroup ->
            for (bet in comboSingleGroup) {
                shareDataList.add(SelectionShareSingle(type = "SharedBetslipSelectionPayload.Single", betContextId = bet.betContextId.toString(), betInstance = BetInstanceStateShare(bet.marketInstanceId.toString(), bet.betInstanceId)))
            }
        }

        BetSlipShareDataModel(
                selectionsShare = shareDataList,
                selectionsShareBetBuilder = shareBetBuilderList
        )
    }

    /**
     * The open-bet counterpart. Within a builder combo group, each builder item's nested items are
     * flattened into one selection keyed by the first item's context id. Builder definitions are
     * merged the same way into one selection keyed by the first one's context id. Definitions from
     * betDefinitions and then comboBetDefinitions become single selections.
     */
    val openBetToFetchItem: (OpenBetsCell?) -> BetSlipShareDataModel = {
        val shareDataList = arrayListOf<SelectionShareSingle>()
        val shareBetBuilderList = arrayListOf<SelectionShareBetBuilder>()
        it?.betBuilderComboData?.takeIf { item -> item.isNotEmpty() }?.forEach { data ->
            val key = data.selectionGroupItem.betInstanceIds
            val stateShareList = arrayListOf<BetInstanceStateShare>()
            data.betBuilderComboItems?.forEach { item ->
                (item as? OpenBetsBetBuilderBinderModel)?.items?.forEach { bet -> stateShareList.add(BetInstanceStateShare(bet.marketInstanceId.toString(), bet.betInstanceId)) }
            }
            val selectionKey = (data.betBuilderComboItems?.firstOrNull() as? OpenBetsBetBuilderBinderModel)?.betContextId?.toString()
            shareBetBuilderList.add(SelectionShareBetBuilder(type = "SharedBetslipSelectionPayload.BetBuilder", betContextId = selectionKey, betInstances = stateShareList))
        }


        it?.betDefinitions?.filterIsInstance<OpenBetsBetBuilderBinderModel>()?.takeIf { item -> item.isNotEmpty() }?.let { betGroup ->
            val resultKey = betGroup.firstOrNull()?.betContextId?.toString()
            val stateShareList = arrayListOf<BetInstanceStateShare>()
            // Each builder definition holds several legs, and all legs of all definitions go into
            // one list. For example, two definitions with 2 and 3 legs give 5 instances.
            for (single in betGroup.flatMap { item -> item.items }) {
                stateShareList.add(BetInstanceStateShare(single.marketInstanceId.toString(), single.betInstanceId))
            }
            shareBetBuilderList.add(SelectionShareBetBuilder(type = "SharedBetslipSelectionPayload.BetBuilder", betContextId = resultKey, betInstances = stateShareList))
        }



        it?.betDefinitions?.filterIsInstance<OpenBetsDefinitionBinderModel>()?.takeIf { item -> item.isNotEmpty() }?.let { singleGroup ->
            for (bet in singleGroup) {
                shareDataList.add(SelectionShareSingle(type = "SharedBetslipSelectionPayload.Single", betContextId = bet.betContextId.toString(), betInstance = BetInstanceStateShare(bet.marketInstanceId.toString(), bet.betInstanceId)))
            }
        }

        it?.comboBetDefinitions?.filterIsInstance<OpenBetsDefinitionBinderModel>()?.takeIf { item -> item.isNotEmpty() }?.let { comboSingleGroup ->
            for (bet in comboSingleGroup) {
                shareDataList.add(SelectionShareSingle(type = "SharedBetslipSelectionPayload.Single", betContextId = bet.betContextId.toString(), betInstance = BetInstanceStateShare(bet.marketInstanceId.toString(), bet.betInstanceId)))
            }
        }
        BetSlipShareDataModel(
                selectionsShare = shareDataList,
                selectionsShareBetBuilder = shareBetBuilderList
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Forgets the last share link when the view model is cleared.
        shareUrl = null
    }

    companion object {
        /**
         * Path segment placed after the host and before the response hash when the share link is
         * built.
         */
        const val URL_TO_SHARE = "sports/shared-bet/"
    }
}
