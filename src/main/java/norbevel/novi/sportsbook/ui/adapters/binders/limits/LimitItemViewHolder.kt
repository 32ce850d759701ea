/*
 * Binds one limit row: a daily, weekly and monthly radio group, a spinner of preset amounts plus
 * "other" and optional "no limit" entries, and a numeric field for a custom amount. When the user
 * already has a current limit, it shows a read-only summary instead. Each bind creates one
 * LimitViewModelSubmit and two closures that mutate it and pass it to submissionCallBack, so
 * frequency changes, spinner picks and parsed typed numbers all report that same object. Radio
 * clicks reach setUpLimits, which rebinds the spinner for that frequency, and spinner picks reach
 * valueSelectedCallback, which opens or closes the custom field.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.limits

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLimitViewBinding
import norbevel.novi.sportsbook.models.limits.EnabledLimits
import norbevel.novi.sportsbook.ui.adapters.limits.AccountLimitSpinnerAdapter
import norbevel.novi.sportsbook.ui.viewmodels.limits.LimitViewModel
import norbevel.novi.sportsbook.ui.viewmodels.limits.LimitViewModelSubmit
import norbevel.novi.sportsbook.utils.extensions.containsNumbers
import norbevel.novi.sportsbook.utils.extensions.maxLength
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import java.util.Locale
import novi.norbevel.library.account.models.limits.LimitFrequency
import novi.norbevel.library.account.models.limits.LimitTypes
import novi.norbevel.library.account.models.limits.Limits
import novi.norbevel.library.account.models.limits.Options
import novi.norbevel.library.account.models.limits.SingleLimit

/**
 * submissionCallBack receives the same LimitViewModelSubmit instance on every change within one
 * bind. The instance holds the latest frequency in type and the latest amount in value.
 */
class LimitItemViewHolder(
    private val binding: HolderLimitViewBinding,
    private val submissionCallBack: (item: LimitViewModelSubmit) -> Unit,
) : BaseItemViewHolder<LimitViewModel>(binding.root) {

    /**
     * Both are assigned in initView before anything reads them, so any method that runs before
     * bind would throw on access.
     */
    private lateinit var limitTypes: LimitTypes
    private lateinit var submittedData: LimitViewModelSubmit
    private var userLimits: Limits? = null
    /**
     * Wraps setFrequency's closure with submissionCallBack. setUpLimits calls it with !!, so it
     * must be assigned before any frequency is set up.
     */
    private var selectedFrequencyComposition: ((item: LimitFrequency?) -> Unit)? =
        null

    /**
     * The same pairing for amounts. It is called with spinner picks, including null for the
     * free-entry item, and with numbers parsed from the typed text.
     */
    private var selectedValueComposition: ((item: Int?) -> Unit)? = null
    /**
     * Frequency last set up by setUpLimits. getCustomValue validates typed text against the limits
     * of this frequency.
     */
    var selectedFrequency: LimitFrequency? = null

    /**
     * Built in initView with null values and localized labels, then appended to the option lists.
     * valueSelectedCallback tells them apart by comparing an item with noLimitItem.
     */
    private lateinit var otherItem: Options
    private lateinit var noLimitItem: Options
    /**
     * Holds the watcher most recently made by createTextWatcher, so valueSelectedCallback can
     * detach it before the field is cleared.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * Last amount parsed from the free-entry field, or null when the text did not parse.
     */
    private var otherValue: Int? = null
    /**
     * Passed to each AccountLimitSpinnerAdapter. It is assigned at the end of initView from
     * submittedData.type.
     */
    private var limitFrequency: LimitFrequency? = null

    override fun bind(data: LimitViewModel) {
        initView(data = data)
    }

    /**
     * Order matters here. The compositions are created before initCheckbox and initLimits because
     * both may call setUpLimits, which invokes selectedFrequencyComposition with !!. With
     * frequency Monthly and no current limit, setUpLimits runs twice in one bind: once through
     * initCheckbox and once through initLimits.
     */
    private fun initView(data: LimitViewModel) {
        limitTypes = data.limitType
        userLimits = data.limits
        val frequency = data.frequency
        val defaultValue = data.defaultValue
        // One object per bind. The closures below capture it, so later changes mutate this
        // instance rather than creating new ones.
        submittedData = LimitViewModelSubmit(limitTypes, frequency, defaultValue)
        // Each composition updates the submitted data and hands it to the callback.
        val valueComposition = setValue(submittedData)
        selectedValueComposition =
            { value: Int? -> submissionCallBack(valueComposition(value)) }
        val freqComposition = setFrequency(submittedData)
        selectedFrequencyComposition = { frequencyType: LimitFrequency? ->
            submissionCallBack(freqComposition(frequencyType))
        }
        otherItem = Options(null, context.resources?.getString(R.string.other_item))
        noLimitItem = Options(null, context.resources?.getString(R.string.no_limit_item))
        binding.limitTextView.text = context.getString(data.viewTitle)
        initCheckbox(data.frequency)
        handleCheckbox()
        initLimits(data.limits, binding.root, limitTypes, data.frequency)
        limitFrequency = submittedData.type
    }

    /**
     * Picks the SingleLimit that matches the frequency, validates the text against it, then caps
     * the field length from that limit's max. A null frequency does nothing.
     */
    private fun handleInput(input: String?, frequency: LimitFrequency?) {
        when (frequency) {
            LimitFrequency.Monthly -> {
                handleInputValidity(
                    input,
                    userLimits?.monthlyLimit,
                    frequency,
                )
                setMaxLength(
                    binding, userLimits?.monthlyLimit?.max,
                )
            }
            LimitFrequency.Weekly -> {
                handleInputValidity(
                    input,
                    userLimits?.weeklyLimit,
                    frequency,
                )
                setMaxLength(
                    binding, userLimits?.weeklyLimit?.max,
                )
            }
            LimitFrequency.Daily -> {
                handleInputValidity(
                    input,
                    userLimits?.dailyLimit,
                    frequency,
                )
                setMaxLength(
                    binding, userLimits?.dailyLimit?.max,
                )
            }
            else -> {}
        }
    }

    /**
     * Caps the length at the digit count of max, not at max itself. For example, max 5000 gives
     * "5000", which is four characters, so 9999 can still be typed; handleInputValidity then flags
     * it as above max. A null max leaves the length unchanged.
     */
    private fun setMaxLength(
        view: HolderLimitViewBinding,
        max: Int?,
    ) {
        max?.let { lengthLimit ->
            val maxValue = lengthLimit.toString()
            view.holderLimitView?.binding?.editext?.maxLength(maxValue.length)
        }
    }

    /**
     * Branches are tried in order. Empty text shows the empty state, and text that does not parse
     * as Int (including null) returns with no state change. When limits or min is null, the ?:
     * return in the conditions also leaves the state unchanged. A null max returns once the
     * below-min check has failed. Example with min 10 and max 5000: "5" and "6000" show the region
     * error, and "100" shows success.
     */
    private fun handleInputValidity(
        input: String?,
        limits: SingleLimit?,
        frequency: LimitFrequency?,
    ) {
        when {
            input == "" -> {
                binding.holderLimitView.seEmptyState()
            }
            input?.toIntOrNull() == null -> {
                return
            }
            input.toIntOrNull()!! < limits?.min ?: return -> {
                handleLimitInputRegion(
                    frequency, limits?.min, limits?.max,
                )
            }
            input.toIntOrNull() ?: -1 > (limits?.max ?: return) -> {
                handleLimitInputRegion(
                    frequency, limits?.min, limits?.max,
                )
            }
            else -> {
                binding.holderLimitView?.setSuccess()
            }
        }
    }

    /**
     * Chooses the message by limit type, compared through .type, and by frequency, formatting min
     * and max into it. When no type or frequency matches, error stays null and bindError receives
     * null.
     */
    private fun handleLimitInputRegion(
        frequency: LimitFrequency?,
        min: Int?,
        max: Int?,
    ) {
        var error: String? = null
        when {
            limitTypes.type == LimitTypes.DepositLimits.type -> {
                error = when (frequency) {
                    LimitFrequency.Monthly -> {
                        context.resources.getString(
                            R.string.deposit_monthly_limit_region,
                            min.toString(), max.toString(),
                        )
                    }
                    LimitFrequency.Weekly -> {
                        context.resources.getString(
                            R.string.deposit_weekly_limit_region,
                            min.toString(), max.toString(),
                        )
                    }
                    LimitFrequency.Daily -> {
                        context.resources.getString(
                            R.string.deposit_daily_limit_region,
                            min.toString(), max.toString(),
                        )
                    }
                    else -> null
                }
            }
            limitTypes.type == LimitTypes.TimeLimits.type -> {
                error = when (frequency) {
                    LimitFrequency.Monthly -> {
                        context.resources.getString(
                            R.string.time_monthly_limit_region,
                            min.toString(), max.toString(),
                        )
                    }
                    LimitFrequency.Weekly -> {
                        context.resources.getString(
                            R.string.time_weekly_limit_region,
                            min.toString(), max.toString(),
                        )
                    }
                    LimitFrequency.Daily -> {
                        context.resources.getString(
                            R.string.time_daily_limit_region,
                            min.toString(), max.toString(),
                        )
                    }
                    else -> null
                }
            }
            limitTypes.type == LimitTypes.LossLimits.type -> {
                error = when (frequency) {
                    LimitFrequency.Monthly -> {
                        context.resources.getString(
                            R.string.loss_monthly_limit_region,
                            min.toString(), max.toString(),
                        )
                    }
                    LimitFrequency.Weekly -> {
                        context.resources.getString(
                            R.string.loss_weekly_limit_region,
                            min.toString(), max.toString(),
                        )
                    }
                    LimitFrequency.Daily -> {
                        context.resources.getString(
                            R.string.loss_daily_limit_region,
                            min.toString(), max.toString(),
                        )
                    }
                    else -> null
                }
            }
        }
        binding.holderLimitView.bindError(error)
    }

    /**
     * Opens the field for a custom amount with a numeric keyboard and attaches a new watcher.
     * createTextWatcher also stores that watcher in textWatcher so it can be removed later.
     */
    private fun setFocusedEditText(view: HolderLimitViewBinding) {
        view.holderLimitView?.binding?.editext?.isEnabled = true
        view.holderLimitView?.binding?.editext?.requestFocus()
        view.holderLimitView?.setCurrentSelected()
        view.holderLimitView?.binding?.editext?.inputType = InputType.TYPE_CLASS_NUMBER
        view.holderLimitView?.binding?.editext?.addTextChangedListener(
            createTextWatcher(),
        )
    }

    /**
     * Resets the field to its initial state. valueSelectedCallback detaches the watcher before
     * calling this, so clearing the text here does not run getCustomValue.
     */
    private fun setUnfocusedEditText(view: HolderLimitViewBinding) {
        view.holderLimitView?.binding?.editext?.text = null
        view.holderLimitView?.binding?.editext?.isEnabled = false
        view.holderLimitView?.binding?.editext?.clearFocus()
        view.holderLimitView?.setInitState()
    }

    /**
     * Validation runs first, so the field's error or success state follows every change. Only text
     * that toIntOrNull parses reaches the value closure: "250" submits 250, while text that does
     * not parse leaves otherValue null and submits nothing.
     */
    private fun getCustomValue(stringValue: String?) {
        handleInput(stringValue, selectedFrequency)
        if (stringValue.containsNumbers() == false) return
        otherValue = stringValue?.toIntOrNull()
        selectedValueComposition?.let { callback ->
            otherValue?.let { callback(it) }
        }
    }

    /**
     * Receives every spinner selection through SpinnerLimitAdapter, including the selection set in
     * binderSpinnerData.
     */
    private val valueSelectedCallback: (Options) -> Unit =
        { item ->
            when {
                // The "other" item is built with a null value; it submits null and opens the
                // free-entry field. "No limit" also has a null value but closes the field.
                item.value == null && item != noLimitItem -> {
                    // Null is submitted before the field opens. The typed amount arrives later
                    // through the watcher.
                    selectedValueComposition!!.invoke(item.value)
                    setFocusedEditText(binding)
                }
                else -> {
                    // Detaching first keeps the text clearing in setUnfocusedEditText from
                    // validating an empty field and showing its empty state.
                    textWatcher?.let {
                        binding.holderLimitView.binding?.editext?.removeTextChangedListener(
                            it,
                        )
                    }
                    setUnfocusedEditText(binding)
                    // Submitted after the field is reset, so a preset amount, or the null of "no
                    // limit", replaces any amount typed earlier in submittedData.value.
                    selectedValueComposition!!.invoke(item.value)
                }
            }
        }

    /**
     * Returns a closure over the given object that writes value and returns the same instance. The
     * caller can then pass the updated object straight to submissionCallBack.
     */
    private fun setValue(submittedData: LimitViewModelSubmit):
        (item: Int?) -> LimitViewModelSubmit =
        { value: Int? ->
            submittedData.value = value
            submittedData
        }

    /**
     * Same shape as setValue, but writes type instead of value.
     */
    private fun setFrequency(submitedData: LimitViewModelSubmit):
        (item: LimitFrequency?) -> LimitViewModelSubmit =
        { type: LimitFrequency? ->
            submitedData.type = type
            submitedData
        }

    /**
     * Only Monthly checks a radio here, and it also runs that radio's setup at once. Other
     * frequencies check no radio in this method.
     */
    private fun initCheckbox(frequency: LimitFrequency?) {
        when {
            frequency == LimitFrequency.Monthly -> {
                binding.monthlyRadioBtn?.isChecked = true
                binding.monthlyRadioBtn?.let {
                    setRadioActions(
                        it,
                    )
                }
            }
        }
    }

    /**
     * Wires click handling only. No frequency setup runs here until a radio is clicked.
     */
    private fun handleCheckbox() {
        checkLimitRadio(binding.dailyRadioBtn)
        checkLimitRadio(binding.weeklyRadioBtn)
        checkLimitRadio(binding.monthlyRadioBtn)
    }

    /**
     * Checks the clicked button in code before setting up its frequency.
     */
    private fun checkLimitRadio(radioButton: RadioButton) {
        radioButton.setSafeOnClickListener {
            radioButton.isChecked = true
            setRadioActions(radioButton)
        }
    }

    /**
     * Maps the button id to a frequency. An id outside the three does nothing.
     */
    private fun setRadioActions(radioButton: RadioButton) {
        when (radioButton.id) {
            R.id.dailyRadioBtn -> {
                setUpLimits(LimitFrequency.Daily)
            }
            R.id.monthlyRadioBtn -> {
                setUpLimits(LimitFrequency.Monthly)
            }
            R.id.weeklyRadioBtn -> {
                setUpLimits(LimitFrequency.Weekly)
            }
        }
    }

    /**
     * The editor is shown only when no frequency has a current limit; a current limit in any one
     * of them switches the row to the enabled-limits summary. The extra choices are appended in
     * both cases.
     */
    private fun initLimits(
        limits: Limits?,
        view: View,
        limitType: LimitTypes,
        frequency: LimitFrequency?,
    ) {
        if (limits?.dailyLimit?.currentLimit == null &&
            limits?.weeklyLimit?.currentLimit == null &&
            limits?.monthlyLimit?.currentLimit == null
        ) {
            binding.limitsLayout.visibility = View.VISIBLE
            binding.enabledLimitsView.root.visibility = View.GONE
            setUpLimits(frequency)
        } else {
            initEnabledLimitsView(limitType)
        }
        // The cast succeeds only for mutable lists, and the item is appended in place. An entry
        // already present in a list is not added again.
        addAdditionalChoices(userLimits, otherItem)
        // "No limit" is offered in all three lists when any one frequency accepts a null limit.
        if (userLimits?.dailyLimit?.acceptNullable == true ||
            userLimits?.monthlyLimit?.acceptNullable == true ||
            userLimits?.weeklyLimit?.acceptNullable == true
        ) {
            addAdditionalChoices(userLimits, noLimitItem)
        }
    }

    private fun addAdditionalChoices(userLimits: Limits?, option: Options) {
        (userLimits?.monthlyLimit?.options as? MutableList<Options>)
            ?.takeUnless { it.contains(option) }?.add(option)
        (userLimits?.weeklyLimit?.options as? MutableList<Options>)
            ?.takeUnless { it.contains(option) }?.add(option)
        (userLimits?.dailyLimit?.options as? MutableList<Options>)
            ?.takeUnless { it.contains(option) }?.add(option)
    }

    /**
     * Each branch does the same steps for its own frequency. It records selectedFrequency and
     * writes the info text with the frequency's plain label, lowercased in the default locale. It
     * then rebinds the spinner with that frequency's options and default, clears the custom text,
     * and reports the frequency through the composition. A null frequency changes nothing.
     */
    private fun setUpLimits(limitFrequency: LimitFrequency?) {
        when (limitFrequency) {
            LimitFrequency.Monthly -> {
                selectedFrequency = LimitFrequency.Monthly
                val ok = context.resources
                    .getString(R.string.deposit_limit_monthly_limit_plain)
                binding.limitChoiceTxt.text =
                    context.resources.getString(
                        R.string.limits_info,
                        ok.lowercase(Locale.getDefault()),
                    )
                binderSpinnerData(
                    userLimits?.monthlyLimit?.options,
                    userLimits?.monthlyLimit?.defaultValue,
                    context,
                )
                binding.holderLimitView.binding?.editext?.text = null
                selectedFrequencyComposition!!.invoke(limitFrequency)
            }
            LimitFrequency.Weekly -> {
                selectedFrequency = LimitFrequency.Weekly
                val ok = context.resources
                    .getString(R.string.deposit_limit_weekly_limit_plain)
                binding.limitChoiceTxt.text = context.resources.getString(
                    R.string.limits_info,
                    ok.lowercase(Locale.getDefault()),
                )
                binderSpinnerData(
                    userLimits?.weeklyLimit?.options,
                    userLimits?.weeklyLimit?.defaultValue,
                    context,
                )
                binding.holderLimitView.binding?.editext?.text = null
                selectedFrequencyComposition!!.invoke(limitFrequency)
            }
            LimitFrequency.Daily -> {
                selectedFrequency = LimitFrequency.Daily
                val ok = context.resources
                    .getString(R.string.deposit_limit_daily_limit_plain)
                binding.limitChoiceTxt.text = context.resources.getString(
                    R.string.limits_info,
                    ok.lowercase(Locale.getDefault()),
                )
                binderSpinnerData(
                    userLimits?.dailyLimit?.options,
                    userLimits?.dailyLimit?.defaultValue,
                    context,
                )
                binding.holderLimitView.binding?.editext?.text = null
                selectedFrequencyComposition!!.invoke(limitFrequency)
            }
            else -> {}
        }
    }

    /**
     * Builds an adapter only when both options and context exist; otherwise the spinner gets a
     * null adapter. The listener is set before setSelection, so a selection made here goes through
     * valueSelectedCallback.
     */
    private fun binderSpinnerData(
        options: List<Options>?,
        defaultValue: Int?,
        context: Context?,
    ) {
        val spinnerAdapter = options?.let { localOptions ->
            context?.let {
                AccountLimitSpinnerAdapter(
                    context,
                    localOptions,
                    limitFrequency,
                )
            }
        }

        binding.holderLimitView?.binding?.registrationLimitSpinner?.dataSpinner?.apply {
            adapter = spinnerAdapter
        }

        binding.holderLimitView.binding?.registrationLimitSpinner?.dataSpinner?.apply {
            onItemSelectedListener =
                SpinnerLimitAdapter(valueSelectedCallback, defaultValue)
        }

        binding.holderLimitView.binding?.registrationLimitSpinner?.dataSpinner?.run {
            // indexOfFirst gives -1 when no option matches, and the whole expression is null when
            // options is null. Example: values [100, 500, null] with default 500 give position 1,
            // and null options select position 0.
            val position = options?.indexOfFirst {
                it.value == defaultValue
            }
            // Keep the current selection when the default value is not among the options.
            if (position != -1) {
                this.setSelection(position ?: 0)
            }
        }
    }

    /**
     * Forwards the selected item, cast to Options, to the holder's valueSelectedCallback.
     */
    private class SpinnerLimitAdapter(
        private val valueSelectedCallback: (Options) -> Unit,
        private val defaultValue: Int?,
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long,
        ) {
            val limitOption = parent?.getItemAtPosition(position)
            valueSelectedCallback(limitOption as Options)
        }

        /**
         * Clearing the selection reports nothing, so submittedData keeps its last value.
         */
        override fun onNothingSelected(parent: AdapterView<*>) {
        }
    }

    /**
     * Shows the summary instead of the editor. The title and description depend on the limit type,
     * and one row is added for each frequency whose current caption is non-blank, in daily,
     * weekly, monthly order. Row labels come from the deposit plain frequency strings for every
     * type. For example, if only weekly has the caption "500", the list has one row with the
     * weekly label.
     */
    private fun initEnabledLimitsView(limitType: LimitTypes) {
        when (limitType) {
            LimitTypes.DepositLimits -> {
                binding.enabledLimitsView.enabledLimits.text =
                    context.resources.getString(R.string.deposit_limit)
                binding.enabledLimitsView.enabledLimitsDesc.text =
                    context.resources.getString(R.string.enabled_deposit_limits_info)
            }
            LimitTypes.LossLimits -> {
                binding.enabledLimitsView.enabledLimits.text =
                    context.resources.getString(R.string.stop_loss_limit)
                binding.enabledLimitsView.enabledLimitsDesc.text =
                    context.resources.getString(R.string.enabled_stopLoss_limits_info)
            }
            LimitTypes.TimeLimits -> {
                binding.enabledLimitsView.enabledLimits.text =
                    context.resources.getString(R.string.time_limit)
                binding.enabledLimitsView.enabledLimitsDesc.text =
                    context.resources.getString(R.string.enabled_time_limits_info)
            }
            else -> {
            }
        }
        // This settings text is the same for every limit type, including types that fall into the
        // empty else branch.
        binding.enabledLimitsView.limitSettings.text =
            context.resources.getString(R.string.enable_limits_settings)
        val enabledList = arrayListOf<EnabledLimits>()
        if (userLimits?.dailyLimit?.currentLimit?.caption.isNullOrBlank().not()) {
            val daily =
                context.resources.getString(R.string.deposit_limit_daily_limit_plain)
            enabledList.add(
                EnabledLimits(daily, userLimits?.dailyLimit?.currentLimit?.caption),
            )
        }
        if (userLimits?.weeklyLimit?.currentLimit?.caption.isNullOrBlank().not()) {
            val weekly =
                context.resources.getString(R.string.deposit_limit_weekly_limit_plain)
            enabledList.add(
                EnabledLimits(weekly, userLimits?.weeklyLimit?.currentLimit?.caption),
            )
        }
        if (userLimits?.monthlyLimit?.currentLimit?.caption.isNullOrBlank().not()) {
            val monthly =
                context.resources.getString(R.string.deposit_limit_monthly_limit_plain)
            enabledList.add(
                EnabledLimits(monthly, userLimits?.monthlyLimit?.currentLimit?.caption),
            )
        }
        val enabledLimitsAdapter = EnabledLimitsRecyclerAdapter(enabledList)
        binding.enabledLimitsView.enabledRecyclerLimits.apply {
            adapter = enabledLimitsAdapter
        }
        binding.enabledLimitsView.enabledRecyclerLimits.layoutManager =
            LinearLayoutManager(context)
        // Visibility is swapped last, the reverse of the editor branch in initLimits.
        binding.limitsLayout.visibility = View.GONE
        binding.enabledLimitsView.root.visibility = View.VISIBLE
    }

    /**
     * Each call makes a new watcher and stores it in textWatcher, replacing the reference held
     * before.
     */
    private fun createTextWatcher(): TextWatcher {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                start: CharSequence?,
                charStart: Int,
                count: Int,
                after: Int,
            ) {
                // With null, handleInputValidity returns at its parse check, and no amount is
                // submitted because a null otherValue is skipped.
                getCustomValue(null)
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Runs on every edit with the field's full new text, so validation and submission
                // follow the text as it is typed. A null CharSequence becomes the string "null",
                // which does not parse.
                getCustomValue(text.toString())
            }

            override fun afterTextChanged(text: Editable?) {
            }
        }
        return textWatcher!!
    }
}
