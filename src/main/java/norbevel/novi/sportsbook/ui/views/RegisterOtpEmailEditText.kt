/*
 * A composite ConstraintLayout that shows a label, an edit text and an error line for one
 * registration field, and checks the typed text against regex rules taken from a
 * RegisterFieldModel. Each constructor inflates the binding and reads the label, hint and error
 * text from XML attributes. bindData then replaces these with the model's values, stores the bound
 * value as the key for rule lookup and starts a debounced validation on text changes. Validation
 * also runs when the field loses focus. Each result shows or hides the error line and is reported
 * to the listener given to bindListener.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RegisterOtpEmailViewBinding
import norbevel.novi.sportsbook.utils.extensions.debounceFlow
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import java.lang.ref.WeakReference
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterFieldModel

class RegisterOtpEmailEditText : ConstraintLayout, View.OnFocusChangeListener {
    var binding: RegisterOtpEmailViewBinding? = null
    private var isRequired: Boolean = false
    private var email: String? = ""
    private var regexValidation: List<RegexValidation>? = null
    /**
     * Held weakly, so the caller must keep its own reference to the lambda for it to keep
     * receiving results.
     */
    private var registerTextInputLayoutCallback: WeakReference<((Boolean, String?) -> Unit)>? =
        null
    var labelText: String = ""
        set(value) {
            field = value
            binding?.label?.text = labelText
        }
    var textHint: String = ""
        set(value) {
            field = value
            binding?.editext?.hint = value
        }
    var textError: String = ""

    constructor(context: Context) : super(context) {
        initLayout(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout(context, attrs)
    }

    fun initLayout(context: Context?, attrs: AttributeSet? = null) {
        if (context == null) return
        val inflater = LayoutInflater.from(context)
        // Attaches the inflated layout to this view; the focus listener and all later UI updates
        // go through this binding.
        binding = RegisterOtpEmailViewBinding.inflate(inflater, this, true)
        attrs?.let {
            // Styleable indices 0, 1 and 2 are read as the label, the error and the hint, matching
            // the assignments below.
            context.obtainStyledAttributes(it, R.styleable.RegisterTextInputLayoutMobile).apply {
                textError = getString(1) ?: ""
                textHint = getString(2) ?: ""
                labelText = getString(0) ?: ""
                recycle()
            }
        }
        binding?.editext?.onFocusChangeListener = this
    }

    fun bindData(
        registerFieldModel: RegisterFieldModel?,
        value: String? = null,
        required: Boolean = true
    ) {
        email = value
        // Without rules, getRegexValidation returns null and isValid returns false, so every check
        // reports an error.
        regexValidation = registerFieldModel?.regexValidation
        // The model's error text wins; if it is null, the XML error text is kept.
        textError = registerFieldModel?.regexValidationErrorText ?: textError
        textHint = registerFieldModel?.hintText ?: ""
        labelText = registerFieldModel?.caption ?: ""
        this.isRequired = required

        // Each emission of the text flow is debounced by 300 ms, so a burst of typing triggers one
        // checkViewState after the last change.
        binding?.editext?.debounceFlow()
            ?.debounce(300L)
            ?.onEach { checkViewState() }
            ?.launchIn(CoroutineScope(Dispatchers.Main))
        // Setting the text after the flow is started means a bound value is validated like typed
        // input.
        if (value != null) {
            binding?.editext?.setText(value)
        }
    }

    fun bindListener(registerTextInputLayoutListener: (Boolean, String?) -> Unit) {
        registerTextInputLayoutCallback = WeakReference(registerTextInputLayoutListener)
    }

    private fun clearCompoundDrawables() {
        binding?.editext?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    private fun setError() {
        binding?.errorTextView?.text = textError
        binding?.errorTextView?.visibility = View.VISIBLE
        // Failures report (false, null) and never pass the rejected text.
        registerTextInputLayoutCallback?.get()?.invoke(false, null)
    }

    private fun setSuccess() {

        ContextCompat.getDrawable(
            context,
            R.drawable.ic_check_verified
        )?.apply {
            setBounds(
                0,
                0,
                dpToPx(12f),
                dpToPx(12f)
            )
        }

        binding?.errorTextView?.visibility = View.GONE
        registerTextInputLayoutCallback?.get()?.invoke(true, binding?.editext?.text.toString())
    }

    private fun setCurrentSelected() {
        clearCompoundDrawables()
    }

    /**
     * A null regex counts as a failure, not as "no constraint".
     */
    private fun isValid(text: String, regex: String?): Boolean {
        return if (regex == null)
            false
        else
            Pattern.compile(regex).matcher(text).matches()
    }

    private fun checkFocus(hasFocus: Boolean) {
        // Gaining focus only clears the drawables; validation waits for focus loss or the
        // debounced text flow.
        if (hasFocus) setCurrentSelected()
        else checkViewState()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        checkFocus(hasFocus)
    }

    private fun checkViewState(): Boolean {
        val text = binding?.editext?.text.toString()

        // An empty required field fails at once, without consulting the rules. An empty optional
        // field still goes through the regex and passes only if the pattern matches an empty
        // string.
        if (isRequired && text == "")
            return setError().let { false }

        val regex: String? = getRegexValidation()
        return if (isValid(text, regex))
            setSuccess().let { true }
        else
            setError().let { false }
    }

    companion object {
        const val DEFAULT_REGEX = "default"
    }

    // Uses the rule keyed by the bound value, falling back to the "default" rule.
    private fun getRegexValidation(): String? {
        // A rule found by key but holding a null value also falls back. For example, with rules
        // [("default", "^.+@.+$")] and email "x", no key matches "x", so "^.+@.+$" is used.
        val item: RegexValidation? = regexValidation?.firstOrNull { it.key == email }
        return if (item?.value == null) regexValidation?.firstOrNull { it.key == DEFAULT_REGEX }?.value
        else item.value
    }
}
