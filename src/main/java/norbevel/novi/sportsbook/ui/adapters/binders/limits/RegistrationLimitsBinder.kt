/*
 * Shows one registration limit (deposit, time or loss) as a spinner of preset amounts plus a
 * number field for a typed amount, and reports each choice through submissionCallBack. The binder
 * inflates the layout and hands the callback to each holder. On bind, the holder builds one
 * LimitViewModelSubmit and composes its setters with the callback. It then fills the spinner for
 * the model's frequency, or for Monthly if none is given, which also appends a no-limit option.
 * Spinner choices go through valueSelectedCallback, which either submits the preset value or
 * enables the field, whose text watcher validates each edit against min/max and submits parsed
 * numbers.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.limits

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderRegViewLimitBinding
import norbevel.novi.sportsbook.ui.adapters.limits.AccountLimitSpinnerAdapter
import norbevel.novi.sportsbook.ui.viewmodels.limits.LimitViewModelSubmit
import norbevel.novi.sportsbook.ui.viewmodels.limits.RegistrationLimitViewModel
import norbevel.novi.sportsbook.utils.extensions.containsNumbers
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.isGreaterThan
import norbevel.novi.sportsbook.utils.extensions.isSmallerThan
import norbevel.novi.sportsbook.utils.extensions.maxLength
import novi.norbevel.library.account.models.limits.LimitFrequency
import novi.norbevel.library.account.models.limits.LimitTypes
import novi.norbevel.library.account.models.limits.Limits
import novi.norbevel.library.account.models.limits.Options
import novi.norbevel.library.account.models.limits.SingleLimit

class RegistrationLimitsBinder(
    private val submissionCallBack: (LimitViewModelSubmit) -> Unit,
) :
    BaseItemViewBinder<RegistrationLimitViewModel, RegistrationLimitsBinder.RegistrationLimitBinderItemHolder>(
        RegistrationLimitViewModel::class.java) {

    /**
     * attachToRoot is false because RecyclerView attaches the holder's root view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderRegViewLimitBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        return RegistrationLimitBinderItemHolder(binding, submissionCallBack)
    }

    override fun bindViewHolder(model: RegistrationLimitViewModel, viewHolder: RegistrationLimitBinderItemHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: RegistrationLimitViewModel, newItem: RegistrationLimitViewModel) = oldItem == newItem

    /**
     * Always false, so any pair judged to be the same item counts as changed and is bound again,
     * which rebuilds the holder's state from the model.
     */
    override fun areContentsTheSame(oldItem: RegistrationLimitViewModel, newItem: RegistrationLimitViewModel) = false

    /**
     * The layout resource id doubles as the view type, so it must differ from other binders' types
     * in the same adapter.
     */
    override fun getItemType(): Int = R.layout.holder_reg_view_limit

    class RegistrationLimitBinderItemHolder(
        val binding: HolderRegViewLimitBinding,
        private val submissionCallBack: (LimitViewModelSubmit) -> Unit,
    ) :
        BaseItemViewHolder<RegistrationLimitViewModel>(binding.root) {

        /**
         * Built in bind; valueSelectedCallback calls it with !!, so a spinner selection before the
         * first bind would throw.
         */
        private var selectedValueComposition: ((Int?) -> Unit)? = null
        private var selectedFrequencyComposition: ((LimitFrequency?) -> Unit)? = null
        /**
         * One object per bind that setValue and setFrequency mutate and return, so the callback
         * receives the same instance on every change.
         */
        private lateinit var submittedData: LimitViewModelSubmit
        /**
         * Only the newest watcher from createTextWatcher is kept here, and that is the one
         * valueSelectedCallback removes.
         */
        private var textWatcher: TextWatcher? = null

        /**
         * Frequency given to the spinner adapter; set to Monthly by initLimitFrequency when the
         * model has none.
         */
        private var limitFrequency: LimitFrequency? = null
        private lateinit var limitTypes: LimitTypes
        /**
         * Frequency used to pick the SingleLimit when validating typed input.
         */
        private var selectedFrequency: LimitFrequency? = null
        private var otherValue: Int? = null

        private var userLimits: Limits? = null
        private lateinit var noLimitItem: Options

        /**
         * noLimitItem is assigned before setFrequencyLimits because initLimitFrequency reaches
         * addOptions, which reads the lateinit field.
         */
        override fun bind(data: RegistrationLimitViewModel) {
            limitTypes = data.limitType
            userLimits = data.limits

            submittedData = LimitViewModelSubmit(limitTypes, data.frequency, data.defaultValue)

            selectedValueComposition = setValue(submittedData).curriedChain(submissionCallBack)
            selectedFrequencyComposition = setFrequency(submittedData).curriedChain(submissionCallBack)

            // Its value is null, so valueSelectedCallback tells it apart from other null-valued
            // options by == against this instance.
            noLimitItem = Options(null, context.getString(R.string.no_limit_item))

            limitTypes = data.limitType
            binding.limitChoiceTxt.text = context.getString(data.limitTitle)
            binding.regLimitView.binding?.editext?.hint = context.getString(data.limitHint)
            setFrequencyLimits(data.frequency, data.limits)
            // Example: a model with frequency null gets Monthly here, because setFrequencyLimits
            // has just set limitFrequency to Monthly.
            selectedFrequency = data.frequency ?: limitFrequency
        }

        private fun setFrequencyLimits(frequency: LimitFrequency?, data: Limits?) {
            limitFrequency = frequency
            initLimitFrequency(frequency, data)
            // A null frequency falls to else, since initLimitFrequency has already bound the
            // monthly options.
            when (frequency) {
                LimitFrequency.Monthly -> {
                    data?.monthlyLimit.let {
                        // Preselects the caption of the option whose value equals defaultValue; if
                        // none matches, the caption is null and no selection is made.
                        bindSpinnerData(it?.options as MutableList<Options>,
                            it?.options?.firstOrNull { item -> item.value == it?.defaultValue }?.caption)
                    }
                }
                LimitFrequency.Weekly -> {
                    data?.weeklyLimit.let {
                        bindSpinnerData(it?.options as MutableList<Options>,
                            it?.options?.firstOrNull { item -> item.value == it?.defaultValue }?.caption)
                    }
                }
                LimitFrequency.Daily -> {
                    data?.dailyLimit.let {
                        bindSpinnerData(it?.options as MutableList<Options>,
                            it?.options?.firstOrNull { item -> item.value == it?.defaultValue }?.caption)
                    }
                }
                else -> {}
            }
        }

        private fun initLimitFrequency(frequency: LimitFrequency?, data: Limits?) {
            if (frequency == null) {
                limitFrequency = LimitFrequency.Monthly
                // With no frequency, the first monthly option is preselected rather than one
                // matching defaultValue.
                bindSpinnerData(data?.monthlyLimit?.options as MutableList<Options>, data?.monthlyLimit?.options?.first()?.caption)
                // The no-limit item is appended after the adapter is built, into the model's own
                // lists.
                addOtherItem(data)
            }
        }

        /**
         * A null options list leaves the spinner with a null adapter; the listener is replaced on
         * every call.
         */
        private fun bindSpinnerData(options: List<Options>?, option: String?) {
            var accountLimitSpinnerAdapter: AccountLimitSpinnerAdapter? = null

            options?.let {
                accountLimitSpinnerAdapter = AccountLimitSpinnerAdapter(context, it, limitFrequency)
            }

            binding.regLimitView.binding?.registrationLimitSpinner?.dataSpinner?.adapter =
                accountLimitSpinnerAdapter
            binding.regLimitView.binding?.registrationLimitSpinner?.dataSpinner?.onItemSelectedListener =
                LimitAdapterListener(valueSelectedCallback)

            option?.let {
                // Selection is by caption: captions ["100", "500"] with option "500" give index 1,
                // and an unmatched caption gives -1 and is skipped.
                val selection = options?.indexOfFirst { it.caption == option }

                selection?.let {
                    if (selection != -1) {
                        binding.regLimitView.binding?.registrationLimitSpinner?.dataSpinner?.setSelection(it)
                    }
                }
            }
        }

        private fun addOtherItem(data: Limits?) {
            // If any one of the three limits accepts nullable, the item is added to all three
            // lists.
            if (data?.monthlyLimit?.acceptNullable == true ||
                data?.weeklyLimit?.acceptNullable == true ||
                data?.dailyLimit?.acceptNullable == true) {
                addOptions(data, noLimitItem)
            }
        }

        /**
         * These lists are the ones held by the model's Limits, so appending here changes the
         * model; binding the same model again replaces the earlier item instead of adding another.
         */
        private fun addOptions(data: Limits?, option: Options) {
            (data?.monthlyLimit?.options as MutableList<Options>).replaceOption(option)
            (data?.weeklyLimit?.options as MutableList<Options>).replaceOption(option)
            (data?.dailyLimit?.options as MutableList<Options>).replaceOption(option)
        }

        private fun MutableList<Options>.replaceOption(option: Options) {
            // Matches on both value and caption, so the no-limit item is removed and appended
            // again, staying last.
            removeAll { it.value == option.value && it.caption == option.caption }
            add(option)
        }

//region listeners

        private val valueSelectedCallback: (Options?) -> Unit = {
            when {
                // Checked before the null-value branch because noLimitItem's value is also null
                // and would otherwise open the number field.
                it != null && it == noLimitItem -> {
                    selectedValueComposition!!.invoke(it.value)
                    setUnfocusedEditText()
                }
                // Any other option without a value means the user types an amount, so null is
                // submitted until a number is entered.
                it?.value == null -> {
                    selectedValueComposition!!.invoke(it?.value)
                    setFocusedEditText()
                }
                else -> {
                    // The watcher is removed first so that clearing the text in
                    // setUnfocusedEditText does not run getCustomValue on the emptied field.
                    textWatcher?.let {
                        binding.regLimitView.binding?.editext?.removeTextChangedListener(it)
                    }
                    setUnfocusedEditText()
                    selectedValueComposition!!.invoke(it?.value)
                }
            }
        }

//endregion listeners

//region edittext handling
        private fun handleInput(input: String?, frequency: LimitFrequency?) {

            // Limits come from userLimits for the selected frequency; a null frequency skips
            // validation and length limits.
            when (frequency) {
                LimitFrequency.Monthly -> {
                    handleInputValidity(input, userLimits?.monthlyLimit, frequency)
                    setMaxLength(binding.regLimitView, userLimits?.monthlyLimit?.max)
                }
                LimitFrequency.Weekly -> {
                    handleInputValidity(input, userLimits?.weeklyLimit, frequency)
                    setMaxLength(binding.regLimitView, userLimits?.weeklyLimit?.max)
                }
                LimitFrequency.Daily -> {
                    handleInputValidity(input, userLimits?.dailyLimit, frequency)
                    setMaxLength(binding.regLimitView, userLimits?.dailyLimit?.max)
                }
                else -> {}
            }
        }

        /**
         * Length is the digit count of max: max 10000 allows 5 characters, so 99999 can be typed
         * and is then flagged by the range check.
         */
        private fun setMaxLength(view: View, max: Int?) {
            if (max != null) {
                val digits = max.toString().length
                binding.regLimitView.binding?.editext?.maxLength(digits)
            }
        }

        /**
         * An empty string shows the empty state, a value outside min/max shows the range error,
         * and anything else shows success.
         */
        private fun handleInputValidity(input: String?, limits: SingleLimit?, frequency: LimitFrequency?) {
            when {
                input == "" -> {
                    binding.regLimitView?.seEmptyState()
                }

                input?.toIntOrNull() isSmallerThan limits?.min
                        || input?.toIntOrNull() isGreaterThan limits?.max -> {
                    handleLimitInputRegion(frequency, limits?.min, limits?.max ?: null)
                }
                else -> {
                    binding.regLimitView?.setSuccess()
                }
            }
        }

        /**
         * Each call adds a new watcher to the field; earlier ones stay attached, but only the
         * newest is kept in textWatcher.
         */
        private fun setFocusedEditText() {
            binding.regLimitView.binding?.editext?.isEnabled = true
            binding.regLimitView.binding?.editext?.requestFocus()
            binding.regLimitView?.setCurrentSelected()
            binding.regLimitView.binding?.editext?.inputType = InputType.TYPE_CLASS_NUMBER
            binding.regLimitView.binding?.editext?.addTextChangedListener(createTextWatcher())
        }

        /**
         * Focus moves to the title text so the disabled field does not keep it, and the field
         * returns to its initial state.
         */
        private fun setUnfocusedEditText() {
            binding.limitChoiceTxt.requestFocus()
            binding.limitChoiceTxt.isEnabled = true
            binding.regLimitView.binding?.editext?.text = null
            binding.regLimitView.binding?.editext?.isEnabled = false
            binding.regLimitView?.setInitState()
        }

        /**
         * Validation runs before the numeric check, so the field's state is updated even for input
         * that is not submitted.
         */
        private fun getCustomValue(stringValue: String?) {
            handleInput(stringValue, selectedFrequency)
            // When containsNumbers reports no digits, nothing is submitted and the last submitted
            // value stays in submittedData.
            if (!stringValue.containsNumbers()) {
                return
            }
            // Text with digits that still fails to parse, such as "12a", gives null and is not
            // submitted; "250" submits 250.
            val value = stringValue?.toIntOrNull()
            otherValue = value
            selectedValueComposition?.let {
                value?.let {
                    selectedValueComposition?.invoke(it)
                }
            }
        }
//endregion edittext handling

//region callbacks to viewModel
        private fun setValue(submittedData: LimitViewModelSubmit) = { value: Int? ->
            submittedData.value = value
            submittedData
        }

        /**
         * Returns a setter for submitedData.type; like setValue it returns the mutated instance
         * for the composed callback.
         */
        private fun setFrequency(submitedData: LimitViewModelSubmit) = { type: LimitFrequency? ->
            submitedData.type = type
            submitedData
        }

        private fun createTextWatcher(): TextWatcher {
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Runs getCustomValue with null before each change, so validation also sees a
                    // null input ahead of every edit.
                    getCustomValue(null)
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Passes the full new text, so each keystroke is validated and, if numeric,
                    // submitted.
                    getCustomValue(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }

            return textWatcher!!
        }

//endregion callbacks to viewModel

        private fun handleLimitInputRegion(frequency: LimitFrequency?, min: Int?, max: Int?) {
            var stringError: String? = null
            // Limit kinds are compared by their type field; any other kind leaves stringError
            // null.
            if (limitTypes.type == LimitTypes.DepositLimits.type) {
                stringError = when (frequency) {
                    // Each message is formatted with min and max, picked by limit kind and
                    // frequency.
                    LimitFrequency.Monthly -> context.resources.getString(R.string.deposit_monthly_limit_region,
                        min.toString(),
                        max.toString())
                    LimitFrequency.Weekly -> context.resources.getString(R.string.deposit_weekly_limit_region,
                        min.toString(),
                        max.toString())
                    LimitFrequency.Daily -> context.resources.getString(R.string.deposit_daily_limit_region,
                        min.toString(),
                        max.toString())
                    null -> null
                }
            } else if (limitTypes.type == LimitTypes.TimeLimits.type) {
                stringError = when (frequency) {
                    LimitFrequency.Monthly -> context.resources.getString(R.string.time_monthly_limit_region,
                        min.toString(),
                        max.toString())
                    LimitFrequency.Weekly -> context.resources.getString(R.string.time_weekly_limit_region,
                        min.toString(),
                        max.toString())
                    LimitFrequency.Daily -> context.resources.getString(R.string.time_daily_limit_region,
                        min.toString(),
                        max.toString())
                    null -> null
                }
            } else if (limitTypes.type == LimitTypes.LossLimits.type) {
                stringError = when (frequency) {
                    LimitFrequency.Monthly -> context.resources.getString(R.string.loss_monthly_limit_region,
                        min.toString(),
                        max.toString())
                    LimitFrequency.Weekly -> context.resources.getString(R.string.loss_weekly_limit_region,
                        min.toString(),
                        max.toString())
                    LimitFrequency.Daily -> context.resources.getString(R.string.loss_daily_limit_region,
                        min.toString(),
                        max.toString())
                    null -> null
                }
            }
            // Called even when stringError is null, for example when the frequency is null.
            binding.regLimitView.bindError(stringError)
        }

        private class LimitAdapterListener(
            private val limitSelectedCallback: (Options) -> Unit,
        ) :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Adapter items are cast to Options, so every entry in the spinner's adapter must
                // be an Options.
                limitSelectedCallback.invoke(parent?.getItemAtPosition(position) as Options)
            }

            /**
             * Nothing is cleared when the spinner has no selection; the last submitted value
             * stays.
             */
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }
}
