/*
 * Turns a bet slip response into three things for the bet slip screen: a flat list of row models,
 * a totals model and a list of message models. convertBetSlip is the entry point. It builds error
 * and info messages first, then branches on the slip state. Each branch hands one shared ArrayList
 * to list-transforming functions (free bets, single and bet builder rows, accumulator, multiples,
 * receipt, referral, error handling) that append rows to it. Most handle methods return a function
 * of that list instead of acting at once, so the caller chooses when they run. Swipe states
 * persist in a map between calls, and the row mappers receive this factory so they can call back
 * into its internal helpers.
 */
package norbevel.novi.sportsbook.data_factories

import android.app.Application
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.betslip.BetBuilderItemModel
import norbevel.novi.sportsbook.models.betslip.BetBuilderMultipleModel
import norbevel.novi.sportsbook.models.betslip.BetSlipAccumulatorActions
import norbevel.novi.sportsbook.models.betslip.BetSlipActionsConformer
import norbevel.novi.sportsbook.models.betslip.BetSlipBetBuilderTeamCaptionModel
import norbevel.novi.sportsbook.models.betslip.BetSlipBoostMessage
import norbevel.novi.sportsbook.models.betslip.BetSlipModelMessage
import norbevel.novi.sportsbook.models.betslip.BetSlipTotalsModel
import norbevel.novi.sportsbook.models.betslip2.BetSlipSingleModel
import norbevel.novi.sportsbook.utils.SwipeState
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.curriedChain

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.events.AboveMaxPayout
import novi.norbevel.library.sportsbook.internal.models.events.AllSinglesOrAMultiple
import novi.norbevel.library.sportsbook.internal.models.events.BelowMinAmount
import novi.norbevel.library.sportsbook.internal.models.events.BelowMinCost
import novi.norbevel.library.sportsbook.internal.models.events.BelowMinPrice
import novi.norbevel.library.sportsbook.internal.models.events.BetInstanceLimitViolation
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationAccumulator
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationError
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSingle
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionBetBuilder
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionSingle
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipState
import novi.norbevel.library.sportsbook.internal.models.events.Combination
import novi.norbevel.library.sportsbook.internal.models.events.CombinationErrors
import novi.norbevel.library.sportsbook.internal.models.events.EmptySelections
import novi.norbevel.library.sportsbook.internal.models.events.ErrorBetSlip
import novi.norbevel.library.sportsbook.internal.models.events.ErrorHandling
import novi.norbevel.library.sportsbook.internal.models.events.FailedCombinations
import novi.norbevel.library.sportsbook.internal.models.events.FailedSelections
import novi.norbevel.library.sportsbook.internal.models.events.FundsLimitViolation
import novi.norbevel.library.sportsbook.internal.models.events.InvalidAmount
import novi.norbevel.library.sportsbook.internal.models.events.MaxSelections
import novi.norbevel.library.sportsbook.internal.models.events.MustLogin
import novi.norbevel.library.sportsbook.internal.models.events.NotCombinedSelections
import novi.norbevel.library.sportsbook.internal.models.events.NotEnoughFunds
import novi.norbevel.library.sportsbook.internal.models.events.NothingToSubmit
import novi.norbevel.library.sportsbook.internal.models.events.PlacedTickets
import novi.norbevel.library.sportsbook.internal.models.events.PlayerDepositLimitUndefined
import novi.norbevel.library.sportsbook.internal.models.events.PlayerStakeLimitViolation
import novi.norbevel.library.sportsbook.internal.models.events.PlayerSuspended
import novi.norbevel.library.sportsbook.internal.models.events.ReceiptBetSlip
import novi.norbevel.library.sportsbook.internal.models.events.Referral
import novi.norbevel.library.sportsbook.internal.models.events.RestrictedSingle
import novi.norbevel.library.sportsbook.internal.models.events.Selection
import novi.norbevel.library.sportsbook.internal.models.events.TimeLimitViolation
import novi.norbevel.library.sportsbook.internal.models.events.Unknown

/**
 * Holds state shared across conversions: swipe states per selection id, the last removed swiped
 * item and the lazily built action conformers. It also holds two formatters bound to the account
 * locale, which is read once at construction.
 */
class BetSlipDataFactory2(
    val priceBoostManager: PriceBoostManager
) {
    /**
     * Formatter for free bet dates, built with the account's current locale at construction, so a
     * later locale change only takes effect in a new factory.
     */
    internal val freeBetTimeFormatter = SimpleDateFormat(
        DateFormatType.longDateSlash.format,
        NoviAccountStorage.shared.currentLocale
    )
    /**
     * Parses times of day for calculateTimeInMillis; the pattern has no date part, so only hour,
     * minute and second are read.
     */
    private val betSlipDateFormat =
        SimpleDateFormat("HH:mm:ss", NoviAccountStorage.shared.currentLocale)
    /**
     * Built on first access by lazy; the same instance is handed to every single row and bet
     * builder item row.
     */
    internal val betSlipActionsConformer by lazy(BetSlipActionsConformerInitializer)
    /**
     * Also built on first access; it computes bet builder error data and acts as the actions
     * handler of bet builder header and caption rows.
     */
    internal val betSlipAccumulatorConformer by lazy(BetSlipAccumulatorConformerInitializer)
    /**
     * Keyed by selection id and kept across convertBetSlip calls, so a row keeps its swiped
     * position when the slip is rebuilt. handleSwipedItem writes it and removeSwipedItem clears
     * single ids.
     */
    private var swipedStateMap: MutableMap<String, SwipeState> = mutableMapOf()
    /**
     * Set by removeSwipedItem to the id of the last removed swiped row; nothing in this class
     * resets it.
     */
    internal var nextIterationRemovedItem: String? = null

    /**
     * Builds the full screen content for one response, and messages always lists error messages
     * before info messages. Example: a response with a null state yields an empty row list, null
     * totals and no messages. That happens because handleErrors only reacts to the Error type and
     * handleMessages only to Input, Empty and Delayed.
     */
    fun convertBetSlip(
        data: BetSlipResponse,
        expandedKeyboardItem: String?,
        expandSystems: Boolean,
        expandReceipt: Set<String>,
        shouldGetRejectionModel: Boolean = false,
        hideMessage: Boolean = false,
        betSlipSubscriberSwitchValue: Boolean,
        isFullScreenBetSlip: Boolean = false,
        expandBBOptions: Set<String>,
        bbEventId: String?,
        app: Application
    ): BetSlipResults {
        // Copied into a new HashMap so the row builders get their own mutable map; a null result
        // from the boost manager becomes an empty map.
        val priceBoostMessages: HashMap<String, BetSlipBoostMessage?> = HashMap(priceBoostManager.priceBoostModel(data).orEmpty())
        // Row models in display order; whichever state branch runs appends to this single list.
        val list = arrayListOf<Any>()
        val messages = arrayListOf<Any>()
        // Receipt slips skip the lookup, so neither receipt rendering nor the info messages see a
        // non-combined error there.
        val nonCombinedError =
            if (data.state?.type == BetSlipState.Receipt) null else handleNonCombine(data)
        // handleErrors and handleMessages return functions, and both are applied here straight
        // away to the response.
        val errors = handleErrors(isFullScreenBetSlip)(data)
        val infoMessages = handleMessages(hideMessage, isFullScreenBetSlip, nonCombinedError)(data)
        messages.addAll(errors)
        messages.addAll(infoMessages)

        // Each branch casts data.state to the class matching its type, so a state whose type
        // disagrees with its class fails the cast with a ClassCastException.
        return when (data.state?.type) {
            null -> BetSlipResults(list, null, messages)
            // Receipt, error handling and referral branches only append rows and return null
            // totals.
            BetSlipState.Receipt -> {
                handleReceipt(
                    data.state as ReceiptBetSlip,
                    expandReceipt,
                    betSlipSubscriberSwitchValue,
                    isFullScreenBetSlip
                )(list)
                BetSlipResults(list, null, messages)
            }
            BetSlipState.ErrorHandling -> {
                handleErrorHandling(data.state as ErrorHandling)(list)
                BetSlipResults(list, null, messages)
            }
            BetSlipState.Referral -> {
                handleReferral(data.state as Referral)(list)
                BetSlipResults(list, null, messages)
            }
            // The input-like states share one pipeline. Free bet rows are appended first, and the
            // selected free bet they return then conditions every later row builder.
            BetSlipState.Empty, BetSlipState.Input, BetSlipState.Error, BetSlipState.Delayed -> {
                val freeBetSelected = handleFreeBets(data, isFullScreenBetSlip)(list)
                // Read once and passed to every row builder, so all rows check against the same
                // maximum stake.
                val maxAmount = data.settings?.maxAmount
                val bets = handleBets(
                    data,
                    expandedKeyboardItem,
                    freeBetSelected,
                    isFullScreenBetSlip,
                    nonCombinedError,
                    expandBBOptions,
                    maxAmount,
                    priceBoostMessages
                )
                val accumulator = handleAccumulator(
                    data,
                    expandedKeyboardItem,
                    freeBetSelected,
                    nonCombinedError,
                    maxAmount,
                    priceBoostMessages
                )
                // The bet, accumulator and multiple transforms are only composed here; no row is
                // appended until the composed function is applied to list.
                val betsAndAccumulator = bets curriedChain accumulator
                val multiples = handleMultiples(
                    data,
                    expandedKeyboardItem,
                    expandSystems,
                    freeBetSelected,
                    nonCombinedError,
                    maxAmount
                )
                (betsAndAccumulator curriedChain multiples)(list)
                // Runs after all rows are appended, so the totals function works on the filled
                // list.
                val totals = handleTotals(data, bbEventId)(list)
                BetSlipResults(list, totals, messages)
            }
        }
    }

    /**
     * Delegates to FreeBetsMapper. The returned string is the selected free bet handed to the row
     * builders, or null when none is selected.
     */
    private fun handleFreeBets(
        data: BetSlipResponse,
        isFullScreenBetSlip: Boolean
    ): (ArrayList<Any>) -> String? {
        return { list ->
            FreeBetsMapper(isFullScreenBetSlip, data, this)(list)
        }
    }

    /**
     * Wraps ErrorHandlingMapper so it runs only when convertBetSlip applies the function to its
     * list.
     */
    private fun handleErrorHandling(
        data: ErrorHandling
    ): (ArrayList<Any>) -> ArrayList<Any>? {
        return { list ->
            ErrorHandlingMapper(data)(list)
        }
    }

    /**
     * Wraps the referral mapper and passes this factory so the mapper can reach the shared
     * helpers.
     */
    private fun handleReferral(
        data: Referral
    ): (ArrayList<Any>) -> ArrayList<Any>? {
        return { list ->
            BetSlipReferralLambda(data, this)(list)
        }
    }

    /**
     * Internal so receipt mappers can render a single combination. The expanded set is copied with
     * toMutableSet, so changes the mapper makes never reach the caller's set.
     */
    internal fun handleReceiptCombinationSingle(
        combinationSingle: BetSlipCombinationSingle,
        selections: List<Selection>,
        isFullScreenBetSlip: Boolean,
        expandReceiptList: Set<String>
    ): (ArrayList<Any>) -> ArrayList<Any> {
        return BetSlipReceiptCombinationSingleLambda(
            selections,
            combinationSingle,
            isFullScreenBetSlip,
            this,
            expandReceiptList.toMutableSet()
        )
    }

    /**
     * Returns the receipt mapper itself as the list function; the subscriber switch value reaches
     * only this receipt path.
     */
    private fun handleReceipt(
        data: ReceiptBetSlip,
        expandReceiptList: Set<String>,
        betSlipSubscriberSwitchValue: Boolean,
        isFullScreenBetSlip: Boolean
    ): (ArrayList<Any>) -> ArrayList<Any> {
        return BetSlipDataFactory2HandleReceipt(
            data,
            this,
            expandReceiptList,
            isFullScreenBetSlip,
            betSlipSubscriberSwitchValue
        )
    }

    /**
     * Multiples are built without the price boost messages that bets and the accumulator receive.
     */
    private fun handleMultiples(
        data: BetSlipResponse,
        expandedKeyboardItem: String?,
        expandSystems: Boolean,
        freeBetSelected: String?,
        nonCombinedError: BetSlipCombinationError?,
        maxAmount: Double?
    ): (ArrayList<Any>) -> ArrayList<Any> {
        return BetSlipDataFactory2HandleMultiples(
            nonCombinedError,
            data,
            expandSystems,
            this,
            expandedKeyboardItem,
            freeBetSelected,
            maxAmount
        )
    }

    /**
     * The accumulator transform gets the non-combined error, so it can mark the accumulator, plus
     * the boost messages keyed as the boost manager built them.
     */
    private fun handleAccumulator(
        data: BetSlipResponse,
        expandedKeyboardItem: String?,
        freeBetSelected: String? = null,
        nonCombinedError: BetSlipCombinationError?,
        maxAmount: Double?,
        priceBoostMessages: HashMap<String, BetSlipBoostMessage?>
    ): (ArrayList<Any>) -> ArrayList<Any> {
        return AccumulatorCombinationsTransform(
            nonCombinedError,
            data,
            this,
            expandedKeyboardItem,
            freeBetSelected,
            maxAmount,
            priceBoostMessages
        )
    }

    /**
     * The only builder that receives expandBBOptions, because bet builder rows are produced
     * together with the bet rows.
     */
    private fun handleBets(
        data: BetSlipResponse,
        expandedKeyboardItem: String?,
        freeBetSelected: String? = null,
        isFullScreenBetSlip: Boolean,
        nonCombinedError: NotCombinedSelections?,
        expandBBOptions: Set<String>,
        maxAmount: Double?,
        priceBoostMessages: HashMap<String, BetSlipBoostMessage?>
    ): (ArrayList<Any>) -> ArrayList<Any> {
        return HandleBetsTransform(
            data,
            nonCombinedError,
            this,
            expandedKeyboardItem,
            freeBetSelected,
            isFullScreenBetSlip,
            expandBBOptions,
            maxAmount,
            priceBoostMessages
        )
    }

    /**
     * Public so totals can be computed on their own; the function yields null whenever
     * BetSlipTotalsLambda produces no totals.
     */
    fun handleTotals(
        data: BetSlipResponse,
        bbEventId: String?
    ): (ArrayList<Any>) -> BetSlipTotalsModel? {
        return { list ->
            BetSlipTotalsLambda(data, bbEventId)(list)
        }
    }

    /**
     * show the correct message according to the type of error
     */
    fun handleErrors(isFullScreenBetSlip: Boolean): (betSlipState: BetSlipResponse) -> ArrayList<BetSlipModelMessage> {
        // Only a slip whose type is Error and whose state is an ErrorBetSlip produces messages.
        // Only its first listed error is inspected, so other errors in the same response add
        // nothing. Every other case, and any error type not listed below, returns an empty list.
        return { betSlip ->
            val list = arrayListOf<BetSlipModelMessage>()
            if (betSlip.state?.type == BetSlipState.Error) {
                val errorList =
                    (betSlip.state as? ErrorBetSlip)?.errors?.firstOrNull()
                // AllSinglesOrAMultiple reuses the nothing-to-submit text but shows the info icon
                // instead of the error triangle that NothingToSubmit gets.
                when (errorList) {
                    is AllSinglesOrAMultiple -> list.add(
                        BetSlipModelMessage(
                            betSlipLocalMessage = R.string.nothing_to_submit,
                            image = R.drawable.ic_info_blue
                        )
                    )
                    is NothingToSubmit -> list.add(
                        createBetSlipError(R.string.nothing_to_submit)
                    )
                    is PlayerStakeLimitViolation -> list.add(
                        createBetSlipError(
                            R.string.bets_rejected,
                            image = R.drawable.ic_info_blue
                        )
                    )
                    is PlayerSuspended -> list.add(
                        createBetSlipError(
                            message = R.string.bet_placement_suspended,
                            image = R.drawable.ic_error_triangle
                        )
                    )
                    is EmptySelections -> list.add(
                        createBetSlipError(R.string.empty_selections_error)
                    )
                    is FailedCombinations -> {
                        // Only the first failed combination id is used. Every error of every
                        // combination with that id adds its own message, so two rejected errors
                        // add two identical messages. Example: BelowMinAmount and InvalidAmount on
                        // that combination yield bets_rejected with the info icon, then
                        // bet_radio_error_message with the error triangle.
                        val combinationList = errorList.combinationIds?.firstOrNull()
                        val combinationErrors =
                            betSlip.state?.combinations?.filter { it.id == combinationList }
                                ?.map { it.errors }

                        combinationErrors?.forEach {
                            it?.forEach { error ->
                                when (error) {
                                    is AboveMaxPayout, is BelowMinAmount,
                                    is BelowMinCost, is BelowMinPrice ->
                                        list.add(
                                            createBetSlipError(
                                                message = R.string.bets_rejected,
                                                image = R.drawable.ic_info_blue
                                            )
                                        )
                                    is InvalidAmount -> list.add(
                                        createBetSlipError(
                                            R.string.bet_radio_error_message
                                        )
                                    )
                                    is NotCombinedSelections -> list.add(
                                        BetSlipModelMessage(
                                            betSlipLocalMessage = R.string.not_combine_selectionError,
                                            image = R.drawable.ic_vector_non_comb
                                        )
                                    )
                                    is BetInstanceLimitViolation, is FailedSelections -> list.add(
                                        createBetSlipError(
                                            R.string.bets_rejected
                                        )
                                    )
                                    is RestrictedSingle -> list.add(
                                        createBetSlipError(
                                            R.string.bet_radio_error_message
                                        )
                                    )
                                    else -> {}
                                }
                            }
                        }
                    }
                    is NotEnoughFunds -> list.add(
                        BetSlipModelMessage(
                            betSlipLocalMessage = R.string.not_enough_funds_betslip_error,
                            image = R.drawable.ic_error_triangle,
                            errorAction = BetSlipErrorActions.Deposit,
                            actionTextBtn = R.string.toolbar_user_deposit,
                            isFullScreenBetSlip = isFullScreenBetSlip
                        )
                    )
                    is MustLogin -> list.add(
                        createBetSlipError(R.string.dialog_unauthorized_message)
                    )
                    is TimeLimitViolation -> list.add(
                        createBetSlipError(R.string.time_limit)
                    )
                    is FundsLimitViolation -> list.add(
                        BetSlipModelMessage(
                            betSlipLocalMessage = R.string.loss_limit_reach,
                            image = R.drawable.ic_error_triangle,
                            errorAction = BetSlipErrorActions.Limits,
                            actionTextBtn = R.string.menu_settings,
                            isFullScreenBetSlip = isFullScreenBetSlip
                        )
                    )
                    is PlayerDepositLimitUndefined -> list.add(
                        BetSlipModelMessage(
                            betSlipLocalMessage = R.string.player_deposit_error,
                            image = R.drawable.ic_error_triangle,
                            errorAction = BetSlipErrorActions.Limits,
                            actionTextBtn = R.string.menu_settings,
                            isFullScreenBetSlip = isFullScreenBetSlip
                        )
                    )
                    is MaxSelections -> list.add(
                        createBetSlipError(R.string.maximum_selection_error)
                    )
                    is Unknown -> list.add(
                        createBetSlipError(R.string.bet_radio_error_message)
                    )
                    else -> {}
                }
            }
            list
        }
    }

    /**
     * Builds informational messages. hideMessage suppresses the Input and Empty hints but not the
     * Delayed waiting message.
     */
    private fun handleMessages(
        hideMessage: Boolean,
        isFullScreenBetSlip: Boolean,
        nonCombinedError: NotCombinedSelections?
    ): (betSlipState: BetSlipResponse) -> ArrayList<Any> {
        return { betSlip ->
            val list = arrayListOf<Any>()

            if (!hideMessage) {
                when (betSlip.state?.type) {
                    BetSlipState.Input -> {
                        // The input hint is left out whenever the accumulator carries a
                        // non-combined error, because handleErrors covers that case with its own
                        // message.
                        if (nonCombinedError !is NotCombinedSelections) {
                            list.add(
                                BetSlipModelMessage(
                                    betSlipLocalMessage = R.string.bet_radio_input_message,
                                    image = R.drawable.ic_formkit_addbetslip
                                )
                            )
                        }
                    }
                    BetSlipState.Empty -> {
                        // The empty slip hint with its view-all-bets button appears only when open
                        // bets are enabled; missing settings count as disabled.
                        if (betSlip.settings?.enableOpenBets == true) {
                            list.add(
                                BetSlipModelMessage(
                                    betSlipLocalMessage = R.string.bet_slip_empty_open_view_bets_message,
                                    image = R.drawable.ic_open_all_bets,
                                    actionTextBtn = R.string.bet_slipp_view_all_bets_caption,
                                    isFullScreenBetSlip = isFullScreenBetSlip
                                )
                            )
                        }
                    }
                    else -> {}
                };
            }

            // Checked outside the hideMessage guard, so a delayed slip always shows the waiting
            // message.
            if (betSlip.state?.type == BetSlipState.Delayed) {
                list.add(
                    BetSlipModelMessage(
                        betSlipLocalMessage = R.string.please_wait,
                        image = R.drawable.ic_waiting_for_response
                    )
                )
            }

            list
        }
    }

    /**
     * Converts a time of day string into milliseconds since midnight. Null input, empty input,
     * unparseable input and a null parse result all give 0, so 0 is also what a failure looks
     * like.
     */
    internal fun calculateTimeInMillis(time: String?): Long {
        if (time.isNullOrEmpty()) return 0L

        // Calendar.getInstance and the formatter both use the default time zone, so the fields
        // read below match the parsed clock time.
        val calendar = Calendar.getInstance()

        try {
            betSlipDateFormat.parse(time)?.let { date -> calendar.time = date }
                ?: return 0
        } catch (exception: Exception) {
            // The exception is printed and then swallowed; callers only ever see the 0 result.
            exception.printStackTrace()
            return 0
        }

        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minutes = calendar.get(Calendar.MINUTE)
        val seconds = calendar.get(Calendar.SECOND)
        // HOUR_OF_DAY is the 24-hour field (0..23), so a parsed "13:05:10" yields 13h 5m 10s =
        // 47,110,000 ms; only the time of day is kept and the date part of the parsed
        // value is dropped.
        val totalsMilliseconds = hour * 60 * 60 * 1000 + minutes * 60 * 1000 + seconds * 1000
        return totalsMilliseconds.toLong()
    }

    /**
     * The slip counts as locked in every state except Empty and Input. let without a safe call
     * passes a null type into the check, so a missing state also counts as locked.
     */
    internal fun isBetSlipLocked(betSlip: BetSlipResponse) =
        betSlip.state?.type.let { it != BetSlipState.Empty && it != BetSlipState.Input }

    /**
     * Ticket ids that are null, not numeric or outside the Int range become null in toIntOrNull
     * and are dropped. The result is a new mutable list in ticket order.
     */
    internal fun handleSubscribedIds(placedTickets: ArrayList<PlacedTickets>): MutableList<Int> {
        return placedTickets.mapNotNull {
            it.ticketId?.toIntOrNull()
        }.toMutableList()
    }

    /**
     * Calculates the percentage of the tax that is covered by the bonus
     *
     * @param bonusTax the part of the tax covered by the bonus
     * @param totalsTax the total tax
     * @return the percentage as string, for example, "50"
     */
    internal fun calculateBonusCover(bonusTax: Double?, totalsTax: Double?): String {
        // Returns an empty string when either value is missing or the total is zero, which avoids
        // dividing by zero. Example: bonusTax 1.5 and totalsTax 4.5 give 33.33, formatted with no
        // decimals as "33". Formatting follows the default locale.
        return if (bonusTax != null && totalsTax != null && totalsTax != 0.0) {
            val bonusCoverComputation = String.format("%.0f", (bonusTax / totalsTax.toDouble()) * 100)
            bonusCoverComputation
        } else {
            ""
        }
    }

    /**
     * A tax can be partially covered by a bonus
     *
     * @param bonusTax the tax bonus number
     * @return true if the tax is partially covered by a bonus
     */
    internal fun shouldShowTaxBonusInfo(bonusTax: Double?): Boolean {
        // Zero and negative bonus values both count as no bonus.
        return bonusTax != null && bonusTax > 0.0
    }

    /**
     * Every error message falls back to the error triangle when no image is given.
     */
    private fun createBetSlipError(
        @StringRes message: Int,
        messageValue: String? = null,
        @DrawableRes image: Int? = null
    ): BetSlipModelMessage {
        return BetSlipModelMessage(
            betSlipLocalMessage = message,
            messageValue = messageValue,
            image = image ?: R.drawable.ic_error_triangle
        )
    }

    /**
     * Converts a bonus factor into a whole percent string. Example: factor 1.125 leaves 0.125,
     * which scales to 12.5 and rounds half up to "13%". A null factor becomes 0.0, and any factor
     * at or below 1.0 gives "0%".
     */
    internal fun getBonusPercentage(bonusFactor: Double?): String {
        val value = bonusFactor ?: 0.0
        val bonusPercentage = value - 1.0f
        val roundedBonus = BigDecimal(100.0 * bonusPercentage).setScale(0, RoundingMode.HALF_UP)
        return if (bonusPercentage > 0.0) "${roundedBonus.toInt()}%" else "0%"
    }

    /**
     * Maps the fold count of a multiple to a fixed description string; null and any count outside
     * 2 to 10 get the generic value.
     */
    internal fun getContentDescription(fold: Int?): String = when (fold) {
        2 -> "DoublesAmount"
        3 -> "TreblesAmount"
        4 -> "4FoldsAmount"
        5 -> "5FoldsAmount"
        6 -> "6FoldsAmount"
        7 -> "7FoldsAmount"
        8 -> "8FoldsAmount"
        9 -> "9FoldsAmount"
        10 -> "10FoldsAmount"
        else -> "FoldsAmount"
    }

    /**
     * With a null receipt the returned function is the identity, so the list passes through
     * unchanged.
     */
    internal fun handleCombinationsReceipt(
        combinationList: List<Combination>,
        data: ReceiptBetSlip?,
        expandReceiptList: Set<String>,
        isFullScreenBetSlip: Boolean
    ): (ArrayList<Any>) -> ArrayList<Any> {
        return data?.let { CombinationsReceiptMapper(combinationList, it, this, isFullScreenBetSlip, expandReceiptList) } ?: { it }
    }

    /**
     * Appends one single-selection row and returns the same list, so calls can be chained.
     */
    internal fun handleSingleBetDefinition(list: ArrayList<Any>,
                                          combination: BetSlipCombinationSingle?,
                                          singleSelection: BetSlipSelectionSingle,
                                           data: BetSlipResponse,
                                           expandedKeyboardItem: String?,
                                           index: Int,
                                           sizeOfSelections: Int?,
                                           freeBetSelected: String?, isFullScreenBetSlip: Boolean, nonCombineList: MutableList<String>?,
                                           maxAmount: Double?): ArrayList<Any> {
        val isBetSlipLocked = isBetSlipLocked(data)
        // The keyboard opens on this row when the expanded keyboard item equals the combination
        // id.
        val isSelectionShortHandled = expandedKeyboardItem == combination?.id
        val isFirstItem = 0 == index
        // The row counts as a single bet only when exactly one selection is present; a null count
        // does not.
        val hasOneItem = sizeOfSelections == 1
        // Any non-empty free bet value means a free bet is selected.
        val isFreeBetSelected = !freeBetSelected.isNullOrEmpty()
        // The banker option is hidden when there are at most two selections or the count is
        // unknown.
        val hasTwoItem = sizeOfSelections?.let { it <= 2 } ?: true
        // Stays null, rather than false, when no non-combined list is given.
        val isNonCombined = nonCombineList?.contains(singleSelection.id)
        // Selections that were never swiped start in the initial swipe state.
        val swipeState = swipedStateMap[singleSelection.id] ?: SwipeState.initial
        list.add(
            BetSlipSingleModel(
                singleCombination = combination,
                singleSelection = singleSelection,
                isLocked = isBetSlipLocked,
                isKeyboardOpen = isSelectionShortHandled,
                isFirst = isFirstItem,
                isSingleBet = hasOneItem,
                isFreeBetSelected = isFreeBetSelected,
                shouldNotShowBanker = hasTwoItem,
                isNonCombine = isNonCombined,
                swipeState = swipeState,
                isFullScreenBetSlip = isFullScreenBetSlip,
                betSlipActionsConformer = betSlipActionsConformer,
                amount = combination?.amount ?: 0.0,
                maxAmount = maxAmount
            )
        )

        return list
    }


    /**
     * Appends a bet builder block in this order: a header row, one item row per bet instance when
     * expanded, a caption row, then an optional boost message. Example: an expanded selection with
     * three bet instance states and a boost message adds six rows. A collapsed one adds two rows.
     */
    internal fun handleBetBuilderBetDefinition(
        list: ArrayList<Any>,
        singleCombination: BetSlipCombinationSingle?,
        selection: BetSlipSelectionBetBuilder,
        data: BetSlipResponse,
        expandedKeyboardItem: String?,
        index: Int,
        sizeOfSelections: Int?,
        freeBetSelected: String?,
        isFullScreenBetSlip: Boolean,
        expandBBOptions: Set<String>,
        nonCombineList: MutableList<String>?,
        maxAmount: Double?,
        priceBoostMessage: BetSlipBoostMessage?
    ): ArrayList<Any> {
        val isNonCombined = nonCombineList?.contains(selection.id)
        // 0 when no bet instance states exist; exactly 1 sets the warning flag on the header.
        val size = selection.betInstanceStates?.size ?: 0
        // expandBBOptions holds the ids of collapsed blocks. A combination whose id is in the set
        // is collapsed, and every other combination is expanded.
        val expandAccumulatorItems = !expandBBOptions.contains(singleCombination?.id)
        // This error data decides the rejected styling: the header and its items are marked
        // rejected exactly when it has a background color.
        val errorData = betSlipAccumulatorConformer.handleAccumulatorErrors(
            singleCombination,
            selection.errors
        )

        list.add(BetBuilderMultipleModel(
                betSlipSelectionBetBuilder = selection,
                betSlipCombinationSingle = singleCombination,
                isLocked = isBetSlipLocked(data),
                isKeyboardOpen = expandedKeyboardItem == singleCombination?.id,
                freeBetSelected = freeBetSelected,
                betSlipAccumulatorActions = betSlipAccumulatorConformer,
                isNonCombine = isNonCombined,
                hasNotAccumulator = sizeOfSelections?.let { it <= 2 } ?: true,
                shouldShowWarning = (size == 1),
                isFirst = (index == 0),
                maxAmount = maxAmount,
                isExpanded = expandAccumulatorItems,
                bbRejected = errorData?.backGroundColor != null
        )
        )

        if (expandAccumulatorItems) {
            // Each item row gets its index and the total count so it can place itself in the
            // group. An instance listed in redundantBetInstanceIds is flagged redundant, and a
            // missing list means not redundant.
            selection.betInstanceStates?.forEachIndexed { childIndex, state ->
                list.add(
                    BetBuilderItemModel(
                        betInstanceState = state,
                        selectionId = selection.id,
                        itemsSize = size,
                        currentItemIndex = childIndex,
                        betSlipActionsConformer = betSlipActionsConformer,
                        isNonCombine = isNonCombined,
                        isActive = selection.isActive,
                        isRedundant = selection.redundantBetInstanceIds?.contains(state.betInstanceId)
                            ?: false,
                        bbRejected = errorData?.backGroundColor != null
                    )
                )
            }
        }

        // The caption row is added even when the block is collapsed. Its boost caption is the
        // combination's bonus factor as a percent from getBonusPercentage.
        list.add(
            BetSlipBetBuilderTeamCaptionModel(
                amount = singleCombination?.amount,
                competitionContextSysname = selection.competitionContextSysname,
                betContextCaption = selection.betContextCaption,
                isSelected = selection.isActive,
                isNonCombine = isNonCombined,
                combination = singleCombination,
                betSlipSelectionBetBuilder = selection,
                betSlipAccumulatorActions = betSlipAccumulatorConformer,
                boostCaption = getBonusPercentage(singleCombination?.financials?.bonus?.factor)
            )
        )

        // A boost message only shows under an expanded block.
        if (priceBoostMessage != null && expandAccumulatorItems) {
            list.add(priceBoostMessage)
        }

        return list
    }

    /**
     * Looks only at the first accumulator combination and returns its first error whose type
     * matches the non-combined type, cast to NotCombinedSelections. It returns null when there is
     * no accumulator, no such error, or an error of another class.
     */
    fun handleNonCombine(data: BetSlipResponse): NotCombinedSelections? {
        return (data.state?.combinations?.find { combination -> combination is BetSlipCombinationAccumulator }
            )?.errors?.find { error -> error.type ==  CombinationErrors.NotCombinedSelections.type } as? NotCombinedSelections
    }

    /**
     * Returns a callback that records a row's swipe state for later rebuilds; a missing state is
     * stored as the initial state.
     */
    fun handleSwipedItem(): (Pair<String, SwipeState?>?) -> Unit {
        return { swipedItem ->
            swipedStateMap[swipedItem?.first ?: ""] = swipedItem?.second ?: SwipeState.initial
        }
    }

    /**
     * Returns a callback that remembers the removed id for the next rebuild and forgets its swipe
     * state.
     */
    fun removeSwipedItem(): (String?) -> Unit {
        return { swipedItemId ->
            nextIterationRemovedItem = swipedItemId
            // Removing an id that is not in the map changes nothing.
            swipedStateMap.remove(swipedItemId)
        }
    }

    companion object {
        const val ACCUMULATOR = "ACCUMULATOR"
    }
}
