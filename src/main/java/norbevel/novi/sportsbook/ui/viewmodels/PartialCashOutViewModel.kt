/*
 * Manages the editing and submission of three cash-out rule kinds for one open bet: partial
 * cash-out, auto cash-out and stop-loss. initData or updateData stores a copy of the bet model and
 * passes it to the data factory. Each user action then changes state held in the factory and posts
 * the factory's list as ViewState.Loaded. Amounts come from custom-keyboard keys or from a
 * percentage, and are checked against bounds read from the stored model. setButtonStateAction
 * moves the button state to its next value and passes a rule-submission, rule-removal or dismiss
 * request to caller-supplied callbacks. Bounds fall back to defaults until a model has been
 * stored, so initData should run first.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.PartialCashOutDataFactory
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.utils.extensions.checkForComma
import norbevel.novi.sportsbook.utils.extensions.migrateStringToFloat
import norbevel.novi.sportsbook.utils.extensions.migrateToFloat
import norbevel.novi.sportsbook.utils.extensions.numberOfDecimalDigitsWithComma
import norbevel.novi.sportsbook.utils.extensions.round
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.math.max
import kotlin.math.roundToInt
import novi.norbevel.library.sportsbook.internal.models.SubmitAutoCashOutRulesModel
import novi.norbevel.library.sportsbook.internal.models.SubmitPartialRuleModel

/**
 * Most private helpers return lambdas. Public handlers build these first and then chain them, so
 * each handler runs as a pipeline from the input to the posted list.
 */
class PartialCashOutViewModel(application: VelbetecApplication, private val dataFactory: PartialCashOutDataFactory) :
    BaseViewModel(application) {

    /**
     * Holds the last received model, or null before initData. updateData compares against it, and
     * every amount bound and percentage mapping reads from it.
     */
    private var cashoutModel: PartialCashoutModel? = null

    override fun postData(data: Any) {
        // Every refresh in this class goes through here, replacing the view state with the
        // factory's current list.
        viewState = ViewState.Loaded(data)
    }

    fun initData(data: PartialCashoutModel) {
        cashoutModel = data.copy()
        dataFactory.updateData(data)
        postData(dataFactory.fetchList())
    }

    fun updateData(data: PartialCashoutModel) {
        // Skip the refresh only when nothing changed and neither the new nor the stored model has an error
        if (data == cashoutModel && !data.hasError() && cashoutModel?.hasError() != true) return
        cashoutModel = data.copy()
        dataFactory.updateData(data)
        postData(dataFactory.fetchList())
    }

    fun handlePartialTypeStatus(type: PartialType, isEnabled: Boolean) {
        dataFactory.setPartialTypeStatus(type, isEnabled)
        postData(dataFactory.fetchList())
        checkAmountAndSetButtonState()
    }

    fun handlePartialTypeKeyboardStatus(type: PartialType, open: Boolean) {
        dataFactory.setPartialTypeKeyboardStatus(type, open)
        postData(dataFactory.fetchList())
    }

    /**
     * Handles one key from the custom keyboard for the given rule type. Every stage is built up
     * front so the calls below can run in a fixed order.
     */
    fun setUserAmountForPartialType(type: PartialType, typedKey: String) {
        val concatAmountForType = getConcatAmountForType(type)
        val setPartialTypeAmount = dataFactory.setPartialTypeAmount(type)
        val stringToFloat = migrateStringToFloat()
        val validAmount = isValidAmount(type)
        val setError = dataFactory.setError(type)
        val validateAmount = validateUserAmount()
        val updateAmount = updateAmmountIfAppropriate()
        // Runs right to left: the key is merged into the current text, the factory stores that
        // text, migrateStringToFloat converts the result, and the range check's Boolean becomes
        // the type's error flag.
        setError(validAmount(stringToFloat(setPartialTypeAmount(concatAmountForType(typedKey)))))
        // The applicability check is null when no rule is toggled or the toggled rule has no
        // amount. In that case the button falls to NON_APPLICABLE, as it does for an out-of-range
        // amount.
        val isApplicable = if (getEnableRuleAmount() != null && getEnabledRule() != null)
            isValidAmount(getEnabledRule()!!)(validateUserAmount()(getEnableRuleAmount().toString()))
        else null
        val state = if (isApplicable == true) PartialButtonState.APPLY else PartialButtonState.NON_APPLICABLE
        dataFactory.setButtonState()(state)
        // Runs last, so the posted list already carries both the error flag and the button state
        // set above.
        updateAmount(validateAmount(getEnableRuleAmount() ?: typedKey))
    }

    /**
     * The percentage is turned into amount text by calculateUserAmount. The error flag is set to
     * true, the value a passing range check produces in setUserAmountForPartialType. The list is
     * posted once inside checkAmountAndSetButtonState and once more here.
     */
    fun setUserPercentageForPartialCashOut(percentage: Float, type: PartialType) {
        val calculateAmount = calculateUserAmount(type)
        val setPartialTypeAmount = dataFactory.setPartialTypeAmount(type)
        setPartialTypeAmount(calculateAmount(percentage))
        dataFactory.setError(type)(true)
        checkAmountAndSetButtonState()
        postData(dataFactory.fetchList())
    }

    /**
     * Matches the tail of setUserAmountForPartialType, with an empty string in place of the typed
     * key when the enabled rule has no amount.
     */
    private fun checkAmountAndSetButtonState() {
        val validateAmount = validateUserAmount()
        val updateAmount = updateAmmountIfAppropriate()
        val isApplicable = if (getEnableRuleAmount() != null && getEnabledRule() != null)
            isValidAmount(getEnabledRule()!!)(validateUserAmount()(getEnableRuleAmount().toString()))
        else null
        val state = if (isApplicable == true) PartialButtonState.APPLY else PartialButtonState.NON_APPLICABLE
        dataFactory.setButtonState()(state)
        updateAmount(validateAmount(getEnableRuleAmount() ?: ""))
    }

    fun setButtonState(currentState: PartialButtonState) {
        if (getEnableRuleAmount() != null && getEnabledRule() != null) {
            if (isValidAmount(getEnabledRule()!!)(validateUserAmount()(getEnableRuleAmount().toString()))
                    .not() && getEnabledRule() !in arrayOf(
                    PartialType.PARTIALCASHOUT,
                    PartialType.STOPLOSSCASHOUT,
                    PartialType.AUTOCASHOUT
                )
            ) return
        }
        // Advances the state, stores it in the factory, and refreshes the list unless the stored
        // result is SUBMITTED.
        val update = updateButtonState()
        val setState = dataFactory.setButtonState()
        val refresh = refreshList()
        refresh(setState(update(currentState)))
    }

    /**
     * A SUBMITTED state leaves the last posted list in place. Any other state, including null,
     * triggers a fresh fetch.
     */
    private fun refreshList(): (PartialButtonState?) -> Unit = func@{
        if (it == PartialButtonState.SUBMITTED)
            return@func
        postData(dataFactory.fetchList())
    }

    private fun updateAmmountIfAppropriate(): (Float?) -> Unit = { amount ->
        postData(dataFactory.fetchList())
    }

    // Builds the new amount text of the enabled rule from the key typed on the custom keyboard
    private fun getConcatAmountForType(type: PartialType): (String) -> String = func@{
        // Only the enabled rule accepts input. Keys for any other type produce "0".
        if (getEnabledRule() == type) {
            val currentAmount = getEnableRuleAmount() ?: ""
            // The amount's separator is taken from its current text, so an amount already holding
            // a comma keeps using a comma.
            val separator =
                if (currentAmount.contains(",")) "," else "."
            // A second separator key is ignored. A first one always appends a dot.
            if (it == app.getString(R.string.keyboard_tag_separator) && currentAmount.contains(
                    separator
                )
            )
                return@func currentAmount
            if (it == app.getString(R.string.keyboard_tag_separator))
                return@func currentAmount.plus(".")
            // Submit closes the keyboard and pads to two decimals, going by
            // numberOfDecimalDigitsWithComma: "12." becomes "12.00", one reported digit as in
            // "12.5" becomes "12.50", and none as in "12" becomes "12.00".
            if (it == app.getString(R.string.keyboard_tag_submit)) {
                dataFactory.setPartialTypeKeyboardStatus(type, false)
                return@func when {
                    currentAmount.isEmpty() -> ""
                    currentAmount.endsWith(separator) -> currentAmount.plus("00")
                    currentAmount.numberOfDecimalDigitsWithComma() == 1 ->currentAmount.plus("0")
                    currentAmount.numberOfDecimalDigitsWithComma() == 0 ->currentAmount.plus(".00")
                    else -> currentAmount
                }
            }
            if (it == app.getString(R.string.keyboard_tag_delete) && currentAmount.isEmpty())
                return@func ""
            if (it == app.getString(R.string.keyboard_tag_delete))
                return@func currentAmount.removeRange(currentAmount.lastIndex..currentAmount.lastIndex)
            // Quick-add keys such as "+5" add to the parsed amount, which counts as 0 when it does
            // not parse. For "10.5", 15.5f prints as "15.5" and gains a "0"; for "10", the result
            // is "15.0".
            if (it.startsWith("+")) {
                val delta = it.removePrefix("+").toFloat()
                val totalAmount = (currentAmount.migrateToFloat() ?: 0f).plus(delta)
                val finalAmount = totalAmount.toString()
                return@func if (currentAmount.numberOfDecimalDigitsWithComma() == 1)
                    finalAmount.plus("0")
                else finalAmount
            }

            // An ordinary digit is appended unless that would give three decimals, so "3.45" plus
            // "6" stays "3.45".
            val finalAmount = currentAmount.plus(it)
            if (finalAmount.numberOfDecimalDigitsWithComma() <= 2)
                return@func finalAmount
            else return@func currentAmount

        } else return@func "0"
    }

    /**
     * A null amount is treated as -1, which always fails the partial range because its floor is 1.
     * Partial allows 1 up to cashOutReturn. Auto allows cashOutReturn up to maxReturn. Stop-loss
     * allows minReturn (0.1 when there is no model) up to cashOutReturn. With no model, the
     * partial range is 1..0 and rejects everything.
     */
    private fun isValidAmount(type: PartialType): (Float?) -> Boolean = { amount ->
        when (type) {
            PartialType.PARTIALCASHOUT -> (amount ?: -1f) in 1f..(cashoutModel?.cashOutReturn ?: 0f)
            PartialType.AUTOCASHOUT -> ((amount ?: -1f) >= (cashoutModel?.cashOutReturn ?: 0f) &&
                (amount ?: -1f) <= (cashoutModel?.maxReturn ?: 0f))
            PartialType.STOPLOSSCASHOUT -> ((amount ?: -1f) >= (cashoutModel?.minReturn ?: 0.1f) &&
                (amount ?: -1f) <= (cashoutModel?.cashOutReturn ?: 0f))
        }
    }

    // Parses the typed amount (an optional trailing euro sign allowed) rounded to two decimals
    private fun validateUserAmount(): (String) -> Float? = func@{
        if (it.isEmpty()) null
        else {
            var amount = it
            // A trailing euro sign is stripped, while one anywhere else yields 0f. A lone "€"
            // strips to empty and also returns 0f.
            if (it.lastOrNull().toString() == app.getString(R.string.euro_symbol)) amount =
                it.removeRange(it.lastIndex..it.lastIndex)
            else if (it.contains(app.getString(R.string.euro_symbol))) return@func 0f
            // A leading or trailing non-digit rejects the text, so "12." and ".5" both give null.
            if (amount?.firstOrNull()?.isDigit() == false) return@func null
            if (amount?.lastOrNull()?.isDigit() == false) return@func null
            if (amount.isNullOrEmpty()) {
                0f
            } else {
                (((amount.migrateToFloat() ?: 0f) * 100).roundToInt() / 100.0).toFloat()
            }
        }
    }

    /**
     * Maps a percentage linearly onto each rule's span. For auto with cashOutReturn 20 and
     * maxReturn 50, 0.5 gives 20 + 0.5 × 30 = 35, formatted as "35.00". Stop-loss spans minReturn
     * to cashOutReturn. Partial starts at 1 and scales cashOutReturn minus partialInitValue.
     */
    private fun calculateUserAmount(type: PartialType) = { amount: Float ->
        when (type) {
            PartialType.PARTIALCASHOUT -> {
                ((1f + amount.times((cashoutModel?.cashOutReturn ?: 1f).minus((cashoutModel?.partialInitValue ?: 1f)))))
                    .let {
                        // DecimalFormat follows the default locale, so the text may contain a
                        // comma before checkForComma processes it.
                        DecimalFormat("0.00").format(it).toString().checkForComma()
                    }
            }
            PartialType.AUTOCASHOUT -> {
                ((cashoutModel?.cashOutReturn ?: 1f)).plus(amount.times(((cashoutModel?.maxReturn
                    ?: 1f).minus((cashoutModel?.cashOutReturn ?: 1f))))).let {
                    DecimalFormat("0.00").format(it).toString().checkForComma()
                }
            }
            PartialType.STOPLOSSCASHOUT -> {
                ((cashoutModel?.minReturn ?: 1f)).plus(amount.times(((cashoutModel?.cashOutReturn
                    ?: 1f).minus((cashoutModel?.minReturn ?: 1f))))).let {
                    DecimalFormat("0.00").format(it).toString().checkForComma()
                }
            }
        }
    }

    /**
     * Pending states advance to their completed form, confirmation states lead to SUBMITTED, and
     * CLOSE, SUBMITTED and REMOVE_RULE map to themselves.
     */
    private fun updateButtonState(): (PartialButtonState) -> PartialButtonState = func@{
        val newState = when (it) {
            PartialButtonState.APPLY -> {
                // With no amount, the text checked is "null", which parses to null and fails the
                // range. The rule is flagged, and APPLY is kept instead of SUBMITTED when setError
                // yields false.
                if (getEnableRuleAmount() == null && getEnabledRule() != null) {
                    val validateAmount = validateUserAmount()
                    val validAmount = isValidAmount(getEnabledRule()!!)
                    val setError = dataFactory.setError(getEnabledRule()!!)
                    if (!setError(validAmount(validateAmount(getEnableRuleAmount().toString()))))
                        return@func it
                }
                PartialButtonState.SUBMITTED
            }
            PartialButtonState.NON_APPLICABLE -> PartialButtonState.CLOSE
            PartialButtonState.CONFIRM -> PartialButtonState.SUBMITTED
            PartialButtonState.CLOSE -> PartialButtonState.CLOSE
            PartialButtonState.SUBMITTED -> PartialButtonState.SUBMITTED
            PartialButtonState.REMOVE_RULE -> PartialButtonState.REMOVE_RULE
            PartialButtonState.PENDING_REMOVE_RULE -> PartialButtonState.REMOVE_RULE
            PartialButtonState.PENDING_ACCEPT_CHANGES -> PartialButtonState.ACCEPTED_CHANGES
            PartialButtonState.ACCEPTED_CHANGES -> PartialButtonState.SUBMITTED
        }

        return@func newState
    }

    /**
     * The enabled rule is the first toggled one, or null when none is toggled.
     */
    private fun getEnabledRule() = dataFactory.getToggledRule().firstOrNull()
    private fun getEnableRuleAmount(): String? = dataFactory.getEnabledRuleAmount(getEnabledRule())

    fun setButtonStateAction(
        currentState: PartialButtonState,
        submitRuleCallback: (Pair<SubmitAutoCashOutRulesModel, PartialType>) -> Unit,
        removeRuleCallback: ((Pair<String, Boolean>) -> Unit)?,
        submitPartialRuleCallback: (SubmitPartialRuleModel) -> Unit,
        dismissRequestCallback: (() -> Unit)?
    ) {

        // Each entry pairs a state test with its handler. Every test matches a single state, so a
        // given state runs at most one handler. APPLY and SUBMITTED share the submit handler.
        val actionList: List<Pair<(PartialButtonState) -> Boolean, (PartialButtonState) -> Any?>> =
            mutableListOf(
                isRemoveRuleState() to handleRemoveRuleState(removeRuleCallback),
                isSubmitRuleSate() to handleSubmitRuleState(
                    submitRuleCallback,
                    submitPartialRuleCallback
                ),
                isApplyRuleSate() to handleSubmitRuleState(
                    submitRuleCallback,
                    submitPartialRuleCallback
                ),
                isAcceptChanges() to handleAcceptChanges(dismissRequestCallback),
            )

        // No amount entered for the enabled rule: flag the error and refresh instead of acting
        if (getEnableRuleAmount() == null && getEnabledRule() != null) {
            val validateAmount = validateUserAmount()
            val validAmount = isValidAmount(getEnabledRule()!!)
            val setError = dataFactory.setError(getEnabledRule()!!)
            // "0.0" parses to 0f, which always fails the partial range. Auto and stop-loss pass it
            // only when their lower bound is zero or less.
            setError(validAmount(validateAmount("0.0")))
            updateAmmountIfAppropriate()(validateUserAmount()("0.0"))
            return
        }

        updateButtonState().run {
            // Inside this block, this is the state returned by updateButtonState, not
            // currentState.
            this(currentState).run {
                actionList.forEach { (condition, action) ->
                    if (condition(this)) action(this)
                }
            }
        }
    }

    private fun isRemoveRuleState() = { state: PartialButtonState ->
        state == PartialButtonState.REMOVE_RULE
    }
    private fun isSubmitRuleSate() = { state: PartialButtonState ->
        state == PartialButtonState.SUBMITTED
    }
    private fun isApplyRuleSate() = { state: PartialButtonState ->
        state == PartialButtonState.APPLY
    }

    private fun isAcceptChanges() = { state: PartialButtonState ->
        state == PartialButtonState.ACCEPTED_CHANGES
    }

    private fun handleSubmitRuleState(
        submitRuleCallback: (Pair<SubmitAutoCashOutRulesModel, PartialType>) -> Unit,
        submitPartialRuleCallback: (SubmitPartialRuleModel) -> Unit
    ): (PartialButtonState) -> Unit = {
        when (getEnabledRule()) {
            // The typed amount goes through checkForComma and is parsed, scaled by getMaxProfit,
            // and sent as a partial cash-out request.
            PartialType.PARTIALCASHOUT -> submitPartialRuleCallback(
                submitPartialCashOut(
                    getMaxProfit(
                        getEnableRuleAmount()?.checkForComma()?.toFloat()
                    ).toFloat()
                )
            )
            // For auto and stop-loss, the parsed amount is wrapped into a rule model and sent
            // together with its type.
            PartialType.AUTOCASHOUT -> submitAutoCashOutRule(getEnableRuleAmount()?.checkForComma()?.toFloat())?.let {
                submitRuleCallback(
                    it to PartialType.AUTOCASHOUT
                )
            }
            PartialType.STOPLOSSCASHOUT -> submitStopLossCashOutRule(getEnableRuleAmount()?.checkForComma()?.toFloat())?.let {
                submitRuleCallback(
                    it to PartialType.STOPLOSSCASHOUT
                )
            }
            else -> Unit

        }

    }

    /**
     * Scales the requested amount to the matching share of the stake: max(value, floor) divided by
     * cashoutReturns, times betAmount, both after round(2). The floor is 1.0 when cashoutReturns
     * exceeds 1, otherwise 0.0. A null amount returns 0.0.
     */
    private fun getMaxProfit(value: Float?): Double {
        if (value == null) return 0.0
        val cashout: Double = cashoutModel?.cashoutReturns?.run {
            if (this > 1.0) 1.0 else 0.0
        } ?: 0.0
        // Example: value 30, cashoutReturns 60, betAmount 10 gives 30 / 60 × 10 = 5.0. A value of
        // 0.5 is raised to 1, giving about 0.167. With no model, both the divisor and the
        // multiplier are 1.0.
        return ((max(value.toDouble(), cashout)) / (cashoutModel?.cashoutReturns?.round(2) ?: 1.0)) * (cashoutModel?.betAmount?.toDouble()?.round(2) ?: 1.0)
    }


    /**
     * Sends the bet id, or an empty string when absent, paired with true.
     */
    private fun handleRemoveRuleState(removeRuleCallback: ((Pair<String, Boolean>) -> Unit)?): (PartialButtonState) -> Unit =
        {
            removeRuleCallback?.invoke((cashoutModel?.openBetItemId ?: "").toString() to true)
        }


    /**
     * Clears the factory's error message. A cash-out return of exactly 0 dismisses the request;
     * any other value resets the button through NON_APPLICABLE, which advances to CLOSE and posts
     * the list.
     */
    private fun handleAcceptChanges(dismissRequestCallback: (() -> Unit)?): (PartialButtonState) -> Unit =
        {
            dataFactory.resetErrorMessage()
            if (cashoutModel?.cashOutReturn == 0f) dismissRequestCallback?.invoke()
            else {
                setButtonState(PartialButtonState.NON_APPLICABLE)
            }
        }

    /**
     * The Float goes through its string form, so 35.5f becomes BigDecimal 35.5 rather than a
     * binary expansion. Auto rules carry the amount in the second slot.
     */
    private fun submitAutoCashOutRule(userAmount: Float?) = SubmitAutoCashOutRulesModel(
        cashoutModel?.openBetItemId.toString(),
        userAmount?.run { BigDecimal(this.toString()) },
        null
    )

    /**
     * Stop-loss uses the same model as auto, with the amount moved to the third slot and the
     * second left null.
     */
    private fun submitStopLossCashOutRule(userAmount: Float?) = SubmitAutoCashOutRulesModel(
        cashoutModel?.openBetItemId.toString(),
        null,
        userAmount?.run { BigDecimal(this.toString()) }

    )

    /**
     * Carries the stake share from getMaxProfit as a Double, paired with the bet id.
     */
    private fun submitPartialCashOut(userAmount: Float?) = SubmitPartialRuleModel(
        cashoutModel?.openBetItemId,
        userAmount?.toDouble()
    )

}
