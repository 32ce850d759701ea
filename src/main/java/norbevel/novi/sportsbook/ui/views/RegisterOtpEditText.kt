/*
 * Shows a phone-number input with a label, a phone-code text and an error line, and reports each
 * validation result to one listener. bindData sets the hint and label and starts a 300 ms
 * debounced check of the text; losing focus runs the same check. bindDataPhoneCode supplies the
 * regex rules and error text, and with no rules every check fails. checkViewState picks the rule
 * for the current phone code, or the "default" rule, then setError or setSuccess shows or hides
 * the error line and calls the listener registered through bindListener.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RegisterOtpPhoneViewBinding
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
import novi.norbevel.library.account.models.RegisterOptionModel

class RegisterOtpEditText : ConstraintLayout, View.OnFocusChangeListener  {

    constructor(context: Context) : super(context) {
        this.initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.initLayout(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.initLayout(context, attrs)
    }

    /**
     * Each constructor fills this through initLayout. It stays null only if initLayout gets a null
     * context.
     */
    var binding: RegisterOtpPhoneViewBinding? = null

    /**
     * Null until the binding is inflated.
     */
    val lineHeightErrorTextView: Int?
        get() {
            return binding?.errorTextView?.lineHeight
        }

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

    /**
     * Shown by setError. It starts from styled attribute 1, and bindDataPhoneCode replaces it with
     * regexValidationErrorText, or with "" when that is missing.
     */
    var textError: String = ""

    fun initLayout(context: Context?, attrs: AttributeSet? = null) {
        context ?: return
        // attachToRoot is true, so the inflated views become children of this layout.
        binding = RegisterOtpPhoneViewBinding.inflate(LayoutInflater.from(context), this, true)
        attrs?.let {
            // Attributes are read by position: 0 is the label, 1 the error text and 2 the hint.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.RegisterTextInputLayoutMobile)
            textError = typedArray.getString(1) ?: ""
            textHint = typedArray.getString(2) ?: ""
            labelText = typedArray.getString(0) ?: ""
            typedArray.recycle()
        }
        binding?.editext?.onFocusChangeListener = this
    }

    private var isRequired: Boolean = false

    /**
     * required defaults to true, so an empty field reports an error unless the caller passes
     * false. A null value leaves the current text as it is.
     */
    fun bindData(registerFieldModel: RegisterFieldModel?, value: String?, required: Boolean = true) {
        textHint = registerFieldModel?.hintText.orEmpty()
        labelText = registerFieldModel?.caption.orEmpty()
        isRequired = required
        binding?.editext
            ?.debounceFlow()
            ?.debounce(300)
            ?.onEach {
                checkViewState()
            }
            ?.launchIn(CoroutineScope(Dispatchers.Main))
        value?.let {
            binding?.editext?.setText(it)
        }
    }

    fun bindListener(registerTextInputLayoutListener: (Boolean, Pair<String, Int?>?) -> Unit ) {
        // The listener is also held strongly by this view, so it lives as long as the view does.
        registerTextInputLayoutListenerHolder = registerTextInputLayoutListener
        // Results are delivered through this reference. If get() returns null, the result is
        // dropped.
        registerTextInputLayoutCallback = WeakReference<(isValid: Boolean, Pair<String, Int?>?) -> Unit>(registerTextInputLayoutListener)
    }

    private var phoneCode: String? = ""
    private var phoneCodeId: Int? = null

    /**
     * Updates the code and id from a spinner selection, so the next checkViewState looks up the
     * rule for the new code.
     */
    private val phoneCodeCallback: (String, Int?) -> Unit = { code, codeId ->
        phoneCode = code
        phoneCodeId = codeId
    }

    fun bindDataPhoneCode(phoneCode: RegisterFieldModel?, phoneCodeSelected: String?) {
        // Null when the model or its options are null. Otherwise it is -1 when no caption matches.
        val phoneCodeSelectedIndex = phoneCode?.options?.indexOfFirst { it.caption == phoneCodeSelected }

        phoneCodeSelectedIndex?.let {
            // With captions ["+381", "+387"], selecting "+387" gives index 1, so "+387" is shown
            // and kept. "+1" gives -1, so "+381" is kept and the text view stays unchanged.
            if (it != -1) {
                binding?.phoneCodeTextview?.text = phoneCodeSelected.toString()
                this.phoneCode = phoneCodeSelected
            } else {
                this.phoneCode = phoneCode?.options?.map { it.caption }?.firstOrNull()?.toString()
            }
        } ?: kotlin.run {
            this.phoneCode = phoneCode?.options?.map { it.caption }?.firstOrNull()?.toString()
        }

        // Replaces any earlier rules. A null model clears them, so every later check ends in
        // setError.
        this.regexValidation = phoneCode?.regexValidation
        textError = phoneCode?.regexValidationErrorText ?: ""

        // The id is parsed from the value of the option whose caption is the kept phone code.
        phoneCodeId = phoneCode?.options?.firstOrNull { it.caption == this.phoneCode }?.value?.toIntOrNull()
    }

    /**
     * Does not call the listener, and a null message changes nothing.
     */
    fun bindError(errorMessage: String?) {
        errorMessage ?: return
        binding?.errorTextView?.text = errorMessage
        binding?.errorTextView?.visibility = View.VISIBLE
        clearCompoundDrawables()
    }

    private var regexValidation: List<RegexValidation>? = null
    private var registerTextInputLayoutCallback: WeakReference<((isValid: Boolean, Pair<String, Int?>?) -> Unit)>? = null
    private var registerTextInputLayoutListenerHolder: ((Boolean, Pair<String, Int?>?) -> Unit)? = null

    private fun clearCompoundDrawables() {
        binding?.editext?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    private fun setError() {
        binding?.errorTextView?.text = textError
        binding?.errorTextView?.visibility = View.VISIBLE
        // Invalid input reports false with no value.
        registerTextInputLayoutCallback?.get()?.invoke(false, null)
    }

    /**
     * For text "641234567" with id 12, the listener gets (true, "641234567" to 12).
     */
    private fun setSuccess() {
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_check_verified)
        drawable?.setBounds(0, 0, dpToPx(12f), dpToPx(12f))
        binding?.errorTextView?.visibility = View.GONE

        registerTextInputLayoutCallback?.get()?.invoke(true, binding?.editext?.text.toString() to phoneCodeId)
    }

    /**
     * Also resets the background. It reports the same result as setSuccess.
     */
    private fun setNeutral() {
        binding?.editext?.setBackgroundResource(R.drawable.shape_registration_normal)
        binding?.errorTextView?.visibility = View.GONE
        registerTextInputLayoutCallback?.get()?.invoke(true, binding?.editext?.text.toString() to phoneCodeId)
    }

    private fun setCurrentSelected() {
        clearCompoundDrawables()
    }

    /**
     * Uses matches(), so the whole text must fit: "12a" fails "\\d+". A null rule counts as a
     * failure, and an invalid pattern makes Pattern.compile throw PatternSyntaxException.
     */
    private fun isValid(text: String, regex: String?): Boolean {
        regex ?: return false
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(text)
        return matcher.matches()
    }

    /**
     * Gaining focus only clears the drawables, and leaving the field validates it.
     */
    private fun checkFocus(hasFocus: Boolean) {
        if (hasFocus) {
            setCurrentSelected()
        } else {
            checkViewState()
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        checkFocus(hasFocus)
    }

    private fun checkViewState(): Boolean {
        val text = binding?.editext?.text.toString()

        // The required check comes before the regex, so an empty required field fails even if its
        // rule would accept "". An empty optional field is still matched against the rule.
        if (isRequired && text == "") {
            setError()
            return false
        }

        // Use the rule for the selected phone code, else the "default" rule
        val pattern: String? =
                regexValidation?.firstOrNull { it.key == this.phoneCode }?.value
                ?: regexValidation?.firstOrNull { it.key == "default" }?.value

        return if (isValid(text, pattern)) {
            setSuccess()
            true
        } else {
            setError()
            false
        }
    }

    /**
     * Each selected item must be a RegisterOptionModel, or the cast throws. A null caption is
     * passed as "" and a non-numeric value as a null id.
     */
    private class AdapterListener(private val phoneCodeCallback: (String, Int?) -> Unit): AdapterView.OnItemSelectedListener {

        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
            val phoneCodeCaption = adapterView?.getItemAtPosition(i) as RegisterOptionModel
            phoneCodeCallback(phoneCodeCaption.caption.orEmpty(), phoneCodeCaption.value?.toIntOrNull())
        }
        /**
         * Keeps the last selected code and id.
         */
        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
    }
}
