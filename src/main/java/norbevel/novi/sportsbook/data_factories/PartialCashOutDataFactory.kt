/*
 * Keeps the editing state of a partial cash-out screen for one open bet and turns it into a list
 * of row view models. Each new PartialCashoutModel goes through updateData. There it is compared
 * with the stored copy to pick the apply-button state and maybe reset the inputs, and then it is
 * stored. fetchList reads that stored model and four maps keyed by PartialType (toggle, keyboard,
 * error, amount). From them it builds, in order, a headline row, partial, auto and stop-loss rows,
 * and an apply row. Several setters return lambdas so callers can write amounts, errors and button
 * state back into the shared maps.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialButtonState
import norbevel.novi.sportsbook.ui.viewmodels.PartialType
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.ApplyPartialCashOutViewModel
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.AutoCashOutViewModel
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.CashOutHeadLineViewModel
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.PartialViewModel
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.StopLossViewModel
import norbevel.novi.sportsbook.utils.extensions.addOneExtraZeroDigit
import norbevel.novi.sportsbook.utils.extensions.migrateToFloat
import norbevel.novi.sportsbook.utils.extensions.stringCurrencyFormatted

import kotlin.properties.Delegates

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetMode

class PartialCashOutDataFactory {

    /**
     * Null until the first updateData. Until then fetchList builds rows from the fallback values.
     */
    private var cashoutModel: PartialCashoutModel? = null
    /**
     * Set only inside handleButtonState and cleared by resetErrorMessage. fetchList passes it to
     * the apply row.
     */
    private var errorMsgRes: Int? = null
    private var buttonCurrentState: PartialButtonState = PartialButtonState.NON_APPLICABLE

    /**
     * Toggle state per rule. setPartialTypeStatus clears every entry before setting one, so at
     * most one rule is toggled on.
     */
    private val partialTypeStatusMap = mutableMapOf(
        PartialType.AUTOCASHOUT to false,
        PartialType.PARTIALCASHOUT to false,
        PartialType.STOPLOSSCASHOUT to false
    )
    /**
     * Which rule's keyboard is open. Like the toggles, at most one entry is true.
     */
    private val partialTypeKeyboardStatusMap = mutableMapOf(
        PartialType.AUTOCASHOUT to false,
        PartialType.PARTIALCASHOUT to false,
        PartialType.STOPLOSSCASHOUT to false
    )
    /**
     * Holds the negation of what setError's lambda receives, so true here means the caller
     * reported false for that rule.
     */
    private val partialTypeErrorMap = mutableMapOf(
        PartialType.AUTOCASHOUT to false,
        PartialType.STOPLOSSCASHOUT to false,
        PartialType.PARTIALCASHOUT to false,
    )
    /**
     * Amounts are kept as the strings entered or seeded. They stay null until resetDefaultAmounts
     * first runs.
     */
    private val partialTypeAmountMap = mutableMapOf<PartialType, String?>(
        PartialType.AUTOCASHOUT to null,
        PartialType.PARTIALCASHOUT to null,
        PartialType.STOPLOSSCASHOUT to null
    )

    // Trend of the cash out value: 0 unchanged, 1 decreased, 2 increased
    private var previousCashOutAmount = 0

    /**
     * Fires on every assignment, even of the same value. Example: 10.0 then 8.5 sets the trend to
     * 1, and assigning 8.5 again sets it to 0.
     */
    var cashoutValue: Float by Delegates.observable(0f) { _, oldValue, newValue ->
        if (oldValue == newValue) {
            previousCashOutAmount = 0
        } else if (oldValue > newValue) {
            previousCashOutAmount = 1
        } else if (oldValue < newValue) {
            previousCashOutAmount = 2
        }
    }

    fun fetchList(): MutableList<Any> {
        // Must run before the headline is built, because the headline reads the trend this
        // assignment updates. Calling fetchList twice with no new data resets the trend to 0.
        cashoutValue = cashoutModel?.cashOutReturn ?: 0f
        val list: MutableList<Any> = mutableListOf()
        list.add(
            CashOutHeadLineViewModel(
                cashoutModel?.userBetTypeCaption ?: "",
                cashoutModel?.userBetTypeCaption ?: "",
                cashoutModel?.countOfMatches ?: 0,
                cashoutModel?.userBetTypeSysName ?: "",
                cashoutModel?.betDefinitionForSingle ?: "",
                cashoutModel?.predictionCaption ?: "",
                cashoutModel?.cashOutReturn,
                previousCashOutAmount,
                cashoutModel?.oddPlaced ?: "",
                cashoutModel?.betAmount,
                cashoutModel?.maxReturn
            )
        )
        val stopLoss = cashoutModel?.rulesState?.get(PartialType.STOPLOSSCASHOUT) ?: false
        val auto = cashoutModel?.rulesState?.get(PartialType.AUTOCASHOUT) ?: false
        // True when auto cash-out is enabled on the model and the current return is not zero. The
        // same condition is recomputed for the stop-loss row below.
        val partial = cashoutModel?.autoCashoutEnabled == true && cashoutModel?.cashOutReturn != 0f
        val stopLossWithPartial = cashoutModel?.isPartialAvailiable == true && cashoutModel?.cashOutReturn != 0f
        val partialLossWithAuto = cashoutModel?.autoCashoutEnabled == true && cashoutModel?.cashOutReturn != 0f

        // Each of these three flags is true when either of two rules is already active in the
        // model's rulesState. It is passed to the row of the third rule; for example, an active
        // auto or stop-loss rule marks the partial row.
        val autoCashOutAndStopLoss = getEnabledRule(PartialType.AUTOCASHOUT) == true || getEnabledRule(PartialType.STOPLOSSCASHOUT) == true
        val partialCashOutAndStopLoss = getEnabledRule(PartialType.PARTIALCASHOUT) == true || getEnabledRule(PartialType.STOPLOSSCASHOUT) == true
        val partialCashOutAndAutoCashout = getEnabledRule(PartialType.PARTIALCASHOUT) == true || getEnabledRule(PartialType.AUTOCASHOUT) == true

        val partialCashOut = partialTypeStatusMap[PartialType.PARTIALCASHOUT] == true
        // The apply row shows a formatted amount only while partial cash-out is toggled on;
        // otherwise it gets an empty string.
        val localizedAmount =
            if (partialCashOut) (partialTypeAmountMap[PartialType.PARTIALCASHOUT]
                ?: "0.00").addOneExtraZeroDigit().stringCurrencyFormatted()
            else ""
        // Return left after the partial amount is taken out. Example: 20.0 - "5.00" gives 15.0. A
        // null parse counts as 0.
        val partialReturn = (cashoutModel?.cashOutReturn
            ?: 0f) - ((partialTypeAmountMap[PartialType.PARTIALCASHOUT]
            ?: "0").migrateToFloat()
            ?: 0f)
        // Expected payout on the remaining part, for example odds "2.5" times 15.0 gives 37.5. An
        // unparsed odd gives 0.
        val payout = (cashoutModel?.oddPlaced.migrateToFloat() ?: 0f) * partialReturn

        // Runs before the rows are built, so the two rules that are not toggled show default
        // amounts rather than stale input.
        setDefaultAmountToOtherValues(
            partialTypeStatusMap[PartialType.PARTIALCASHOUT] ?: false,
            partialTypeStatusMap[PartialType.AUTOCASHOUT] ?: false,
            partialTypeStatusMap[PartialType.STOPLOSSCASHOUT] ?: false,
            cashoutModel
        )

        list.add(
            PartialViewModel(
                R.string.partial_cash_out_title,
                partialCashOut,
                buttonCurrentState == PartialButtonState.PENDING_ACCEPT_CHANGES,
                R.string.partial_amount_to_cash_out,
                (partialTypeAmountMap[PartialType.PARTIALCASHOUT] ?: "0.00").addOneExtraZeroDigit(),
                cashoutModel?.partialCashOutMaxProfit((partialTypeAmountMap[PartialType.PARTIALCASHOUT]
                    ?: "0.00").addOneExtraZeroDigit()),
                cashoutModel?.cashOutReturn,
                R.string.min_max_of_stake_amount,
                cashoutModel?.partialInitValue ?: 1f,
                stopLossWithPartial,
                partialTypeErrorMap[PartialType.PARTIALCASHOUT] ?: false,
                partialTypeKeyboardStatusMap[PartialType.PARTIALCASHOUT] ?: false,
                autoCashOutAndStopLoss,
                partialReturn,
                payout
            )
        )
        list.add(
            AutoCashOutViewModel(
                R.string.auto_cash_out,
                partialTypeStatusMap[PartialType.AUTOCASHOUT] ?: false,
                R.string.auto_cash_out_threshold,
                cashoutModel?.autoCashoutUpperLimit ?: 0f,
                cashoutModel?.maxReturn ?: 0f,
                cashoutModel?.cashOutReturn ?: 0f,
                (partialTypeAmountMap[PartialType.AUTOCASHOUT] ?: "0.00").addOneExtraZeroDigit(),
                partialTypeErrorMap[PartialType.AUTOCASHOUT] ?: false,
                getEnabledRule(PartialType.AUTOCASHOUT) ?: false,
                buttonCurrentState == PartialButtonState.PENDING_ACCEPT_CHANGES,
                cashoutModel?.openBetItemId.toString(),
                partial,
                partialTypeKeyboardStatusMap[PartialType.AUTOCASHOUT] ?: false,
                partialCashOutAndStopLoss
            )
        )
        list.add(
            StopLossViewModel(
                R.string.stop_loss_cashout,
                partialTypeStatusMap[PartialType.STOPLOSSCASHOUT] ?: false,
                buttonCurrentState == PartialButtonState.PENDING_ACCEPT_CHANGES,
                R.string.stop_loss_threshold_title,
                cashoutModel?.autoCashoutLowerLimit ?: 0f,
                cashoutModel?.cashOutReturn ?: 0.0f,
                cashoutModel?.minReturn ?: 0.1f,
                (partialTypeAmountMap[PartialType.STOPLOSSCASHOUT] ?: "0.00").addOneExtraZeroDigit(),
                getEnabledRule(PartialType.STOPLOSSCASHOUT) ?: false,
                partialTypeErrorMap[PartialType.STOPLOSSCASHOUT] ?: false,
                partialLossWithAuto,
                partialTypeKeyboardStatusMap[PartialType.STOPLOSSCASHOUT] ?: false,
                partialCashOutAndAutoCashout
            )
        )
        list.add(ApplyPartialCashOutViewModel(buttonCurrentState, errorMsgRes, localizedAmount))
        return list
    }

    /**
     * When one rule is toggled on, the other two amounts are overwritten with model defaults and
     * the toggled rule keeps its input. Example: with partial on, auto gets cashOutReturn and stop
     * loss gets minReturn. With nothing toggled, or with null data, no amount changes.
     */
    fun setDefaultAmountToOtherValues(
        partial: Boolean = false,
        auto: Boolean = false,
        loss: Boolean = false,
        data: PartialCashoutModel?
    ) {
        data?.let {
            if (partial || loss) partialTypeAmountMap[PartialType.AUTOCASHOUT] = "${it.cashOutReturn}"
            if (auto || loss) partialTypeAmountMap[PartialType.PARTIALCASHOUT] = "${it.partialInitValue}"
            if (partial || auto) partialTypeAmountMap[PartialType.STOPLOSSCASHOUT] = "${it.minReturn}"
        }
    }

    /**
     * Turns on only the given rule and turns off the rest. The button becomes APPLY when the rule
     * is enabled and NON_APPLICABLE when it is disabled, since the when covers all three types.
     */
    fun setPartialTypeStatus(type: PartialType, isEnabled: Boolean) {
        buttonCurrentState = PartialButtonState.NON_APPLICABLE
        partialTypeStatusMap.keys.forEach { partialTypeStatusMap[it] = false }
        partialTypeStatusMap[type] = isEnabled
        when (type) {
            PartialType.PARTIALCASHOUT, PartialType.STOPLOSSCASHOUT, PartialType.AUTOCASHOUT -> {
                buttonCurrentState = (if (isEnabled) PartialButtonState.APPLY else PartialButtonState.NON_APPLICABLE)
            }
        }
    }

    /**
     * Opening one keyboard closes the others.
     */
    fun setPartialTypeKeyboardStatus(type: PartialType, open: Boolean) {
        partialTypeKeyboardStatusMap.keys.forEach { partialTypeKeyboardStatusMap[it] = false }
        partialTypeKeyboardStatusMap[type] = open
    }

    /**
     * Lists the toggled rules in the map's insertion order. Because toggling is exclusive, the
     * list has zero or one element.
     */
    fun getToggledRule(): List<PartialType> {
        val list = mutableListOf<PartialType>()
        partialTypeStatusMap.keys.forEach {
            if (partialTypeStatusMap[it] == true)
                list.add(it)
        }
        return list
    }

    /**
     * Returns an empty string for a null type or an amount that was never seeded.
     */
    fun getEnabledRuleAmount(type: PartialType?): String {
        return partialTypeAmountMap[type] ?: ""
    }

    /**
     * The returned lambda stores the amount and passes it through unchanged, so it can be chained.
     */
    fun setPartialTypeAmount(type: PartialType): (String) -> String =
        { amount: String ->
            partialTypeAmountMap[type] = amount
            amount
        }

    /**
     * Stores the inverted flag and returns the original value.
     */
    fun setError(type: PartialType): (Boolean) -> Boolean =
        { value: Boolean ->
            partialTypeErrorMap[type] = !value
            value
        }

    /**
     * The first matching case wins, so order matters. If eligibility flips while the return is
     * nonzero, or any change arrives with a zero return, the result is NON_APPLICABLE with no
     * message. An error gives APPLY with a generic message, and a cancel error gives
     * PENDING_REMOVE_RULE. Any other change gives NON_APPLICABLE with a profit-update message.
     * View mode gives APPLY; otherwise the current state is kept.
     */
    private fun handleButtonState(): (Pair<PartialCashoutModel, PartialCashoutModel>) -> PartialButtonState =
        { (cashoutItem, fetchedData) ->
            when {
                cashoutItem.autoCashoutEnabled != fetchedData.autoCashoutEnabled && fetchedData.cashOutReturn != 0f -> PartialButtonState.NON_APPLICABLE
                cashoutItem.isPartialAvailiable != fetchedData.isPartialAvailiable && fetchedData.cashOutReturn != 0f -> PartialButtonState.NON_APPLICABLE
                cashoutItem != fetchedData && fetchedData.cashOutReturn == 0f -> PartialButtonState.NON_APPLICABLE
                fetchedData.hasError() -> {
                    errorMsgRes = R.string.message_something_went_wrong
                    PartialButtonState.APPLY
                }
                fetchedData.cancelRuleError == true -> {
                    errorMsgRes = R.string.message_something_went_wrong
                    PartialButtonState.PENDING_REMOVE_RULE
                }
                cashoutItem != fetchedData && fetchedData.cashOutReturn != 0f -> {
                    errorMsgRes = R.string.cashout_profit_update
                    PartialButtonState.NON_APPLICABLE
                }
                fetchedData.mode == OpenBetMode.View -> PartialButtonState.APPLY
                else -> buttonCurrentState
            }
        }

    /**
     * Null when there is no model yet or the rule has no entry in rulesState.
     */
    private fun getEnabledRule(type: PartialType): Boolean? = cashoutModel?.rulesState?.get(type)

    /**
     * A null state is stored as NON_APPLICABLE, but the lambda returns the null it was given.
     */
    fun setButtonState(): (PartialButtonState?) -> PartialButtonState? =
        {
            buttonCurrentState = it ?: PartialButtonState.NON_APPLICABLE
            it
        }

    /**
     * The first call only seeds default amounts; there is nothing to compare against yet.
     */
    fun updateData(data: PartialCashoutModel) {
        if (cashoutModel == null) {
            resetDefaultAmounts(data)
        }
        // Compare the previous model with the new one, update the button state, then reset values if needed
        cashoutModel?.let { cashoutData ->
            val handleButtonStateFunc = handleButtonState()
            val buttonState = handleButtonStateFunc(cashoutData to data)
            val setButtonStateFunc = setButtonState()
            val resetVal = setButtonStateFunc(buttonState)
            // Receives the state as computed, so a kept PENDING_ACCEPT_CHANGES resets the inputs
            // against the new data.
            resetValuesForModel(data)(resetVal)
        }
        // A copy is stored so the next call compares against this snapshot.
        cashoutModel = data.copy()
    }

    /**
     * Clears the message so the next fetchList passes no error to the apply row.
     */
    fun resetErrorMessage() {
        errorMsgRes = null
    }

    /**
     * Resets amounts to the new model's defaults and clears all toggles, errors and open
     * keyboards. The button state is left as it was.
     */
    private fun resetValuesForModel(cashoutModel: PartialCashoutModel): (PartialButtonState?) -> Unit =
        {
            if (it == PartialButtonState.PENDING_ACCEPT_CHANGES) {
                resetDefaultAmounts(cashoutModel)
                partialTypeStatusMap.keys.forEach { partialTypeStatusMap[it] = false }
                partialTypeErrorMap.keys.forEach { partialTypeErrorMap[it] = false }
                partialTypeKeyboardStatusMap.keys.forEach { partialTypeKeyboardStatusMap[it] = false }
            }
        }

    /**
     * The defaults are the current return for auto, partialInitValue for partial and minReturn for
     * stop loss, each turned into a string with a template.
     */
    private fun resetDefaultAmounts(data: PartialCashoutModel) {
        partialTypeAmountMap[PartialType.AUTOCASHOUT] = "${data.cashOutReturn}"
        partialTypeAmountMap[PartialType.PARTIALCASHOUT] = "${data.partialInitValue}"
        partialTypeAmountMap[PartialType.STOPLOSSCASHOUT] = "${data.minReturn}"
    }
}
