/*
 * A phone-number registration field made of a label, a text box, an error line and a spinner of
 * phone codes. The owner fills it through bindData, bindListener and bindDataPhoneCode. Picking a
 * spinner item stores that code's caption and numeric value. Losing focus checks the text against
 * the regex keyed by the stored caption, or against the "default" key if that caption has none.
 * Each check paints the box as error, success or neutral and sends the listener a flag together
 * with the text paired with the code id.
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
import norbevel.novi.sportsbook.databinding.RegisterTextInputLayoutPhoneBinding
import norbevel.novi.sportsbook.ui.adapters.RegistrationAdapter
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import java.lang.ref.WeakReference
import java.util.regex.Pattern
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterFieldModel
import novi.norbevel.library.account.models.RegisterOptionModel

/**
 * The view is its own focus listener, and initLayout attaches it to the text box so that
 * validation runs each time focus leaves.
 */
class RegisterTextInputLayoutMobile : ConstraintLayout, View.OnFocusChangeListener {
    /**
     * Stays null until initLayout runs with a non-null context, and every UI access uses ?., so
     * calls made earlier do nothing.
     */
    var binding: RegisterTextInputLayoutPhoneBinding? = null
    private var isRequired: Boolean = false
    private var regexValidation: List<RegexValidation>? = null
    /**
     * Held weakly here, with a strong reference kept alongside so the listener lives as long as
     * this view.
     */
    private var registerTextInputLayoutCallback: WeakReference<((Boolean, Pair<String, Int?>?) -> Unit)?>? =
        null
    private var registerTextInputLayoutCallbackStrong: ((Boolean, Pair<String, Int?>?) -> Unit)? =
        null
    var labelText: String = ""
        set(value) {
            field = value
            this.binding?.label?.text = field
        }
    var textHint: String = ""
        set(value) {
            field = value
            this.binding?.editext?.hint = value
        }
    /**
     * Shown by setError. It starts from styled attribute 1, but bindDataPhoneCode replaces it with
     * the model's regex error text, or with an empty string when the model has none.
     */
    var textError: String = ""
    /**
     * Compared with the regex keys in checkViewState. bindDataPhoneCode sets it, and so does each
     * spinner selection through phoneCodeCallback.
     */
    private var phoneCode: String? = ""
    /**
     * Set only through the spinner callback. It becomes null when the option value is not an
     * integer.
     */
    private var phoneCodeId: Int? = null
    private val phoneCodeCallback: (String, Int?) -> Unit = { code, codeId ->
        this.phoneCode = code
        this.phoneCodeId = codeId
    }

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initLayout(context, attrs)
    }

    /**
     * Returns null until the layout has been inflated.
     */
    fun getLineHeightErrorTextView(): Int? {
        return this.binding?.errorTextView?.lineHeight
    }

    fun initLayout(context: Context?, attrs: AttributeSet? = null) {
        if (context == null) {
            return
        }
        this.binding =
            RegisterTextInputLayoutPhoneBinding.inflate(LayoutInflater.from(context), this, true)
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.RegisterTextInputLayoutMobile)
            // Styled attributes are read by position: 0 is the label, 1 the error text and 2 the
            // hint.
            textError = typedArray.getString(1) ?: ""
            textHint = typedArray.getString(2) ?: ""
            labelText =
                typedArray.getString(0) ?: ""
            typedArray.recycle()
        }
        this.binding?.editext?.onFocusChangeListener = this
    }

    fun bindData(
        registerFieldModel: RegisterFieldModel?,
        valueSelected: String?,
        isRequired: Boolean = true
    ) {
        textHint = registerFieldModel?.hintText ?: ""
        labelText = registerFieldModel?.caption ?: ""
        this.isRequired = isRequired
        // A null value leaves the current text alone, and setting the text here runs no
        // validation.
        valueSelected?.let {
            this.binding?.editext?.setText(it)
        }
    }

    fun bindListener(callback: ((Boolean, Pair<String, Int?>?) -> Unit)?) {
        this.registerTextInputLayoutCallbackStrong = callback
        // Both references are replaced together, so passing null silences every later result.
        this.registerTextInputLayoutCallback = WeakReference(callback)
    }

    fun bindDataPhoneCode(registerFieldModel: RegisterFieldModel?, valueSelected: String?) {
        val adapter = registerFieldModel?.let { optionObj ->
            optionObj.options?.let { optionList ->
                RegistrationAdapter(this.context, optionList)
            }
        }
        this.binding?.spinnerInternal?.adapter = adapter
        this.binding?.spinnerInternal?.onItemSelectedListener =
            AdapterListener(phoneCodeCallback)
        // The arrow is hidden only when there is exactly one option, and it stays visible when
        // there are none.
        if (registerFieldModel?.options?.size == 1) {
            this.binding?.spinnerImage?.visibility = View.INVISIBLE
        }
        (registerFieldModel?.options?.indexOfFirst { it.caption == valueSelected } ?: -1)
            .apply {
                // With option captions ["+30", "+44"] and valueSelected "+44", the index is 1, so
                // the spinner moves to it and phoneCode becomes "+44". With "+1", the index is -1
                // and phoneCode takes the first caption, "+30", while the spinner selection is
                // left unchanged.
                if (this != -1) {
                    this@RegisterTextInputLayoutMobile.binding?.spinnerInternal?.setSelection(this)
                    this@RegisterTextInputLayoutMobile.phoneCode = valueSelected
                } else {
                    this@RegisterTextInputLayoutMobile.phoneCode =
                        registerFieldModel?.options?.map { it.caption }?.firstOrNull()?.toString()
                }
            }
        // Until this runs the list is null, so any non-empty text fails validation.
        regexValidation = registerFieldModel?.regexValidation
        textError = registerFieldModel?.regexValidationErrorText ?: ""
    }

    /**
     * A null message does nothing. Unlike setError, this shows the given message and does not
     * notify the listener.
     */
    fun bindError(errorMessage: String?) {
        errorMessage?.let {
            this@RegisterTextInputLayoutMobile.binding?.editext?.setBackgroundResource(R.drawable.shape_registration_error)
            this@RegisterTextInputLayoutMobile.binding?.errorTextView?.visibility = View.VISIBLE
            this@RegisterTextInputLayoutMobile.binding?.errorTextView?.text = it
            clearCompoundDrawables()
        }
    }

    private fun clearCompoundDrawables() {
        this.binding?.editext?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    private fun setError() {
        this.binding?.editext?.setBackgroundResource(R.drawable.shape_registration_error)
        this.binding?.errorTextView?.visibility = View.VISIBLE
        this.binding?.errorTextView?.text = textError
        // A failure sends false with no payload.
        this.registerTextInputLayoutCallback?.get()?.invoke(false, null)
    }

    private fun setSuccess() {
        val drawableEnd = ContextCompat.getDrawable(context, R.drawable.ic_check_verified)
        // setCompoundDrawables draws nothing without bounds, so the check icon is given a 12 dp
        // square.
        drawableEnd?.setBounds(0, 0, this.dpToPx(12f), this.dpToPx(12f))
        this.binding?.editext?.setCompoundDrawables(null, null, drawableEnd, null)
        this.binding?.editext?.setBackgroundResource(R.drawable.shape_registration_success)
        this.binding?.errorTextView?.visibility = View.GONE
        // Success sends true, the current text and the stored code id.
        this.registerTextInputLayoutCallback?.get()
            ?.invoke(true, Pair(this.binding?.editext?.text.toString(), phoneCodeId))
    }

    private fun setNeutral() {
        this.binding?.editext?.setBackgroundResource(R.drawable.shape_registration_normal)
        this.binding?.errorTextView?.visibility = View.GONE
        // An empty optional field also reports true, with an empty string as its text.
        this.registerTextInputLayoutCallback?.get()
            ?.invoke(true, Pair(this.binding?.editext?.text.toString(), phoneCodeId))
    }

    private fun setCurrentSelected() {
        this.binding?.editext?.setBackgroundResource(R.drawable.shape_registration_selected)
        // Removes the success check while the user is editing.
        clearCompoundDrawables()
    }

    /**
     * A null pattern counts as invalid, so a field with no entry for the phone code and no
     * "default" entry ends in setError unless it is optional and empty.
     */
    private fun isValid(text: String, regex: String?): Boolean {
        return regex?.let {
            Pattern.compile(regex)
                .matcher(text).matches()
        } ?: false
    }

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

    /**
     * The only caller ignores the returned flag.
     */
    private fun checkViewState(): Boolean {
        val text = this.binding?.editext?.text.toString()
        // An empty optional field skips the regex check and is shown in the neutral state.
        if (isRequired && text == "") {
            setError()
            return false
        } else if (text == "") {
            setNeutral()
            return true
        } else {
            // With keys "+30" and "default" and phoneCode "+44", this lookup finds nothing, so the
            // next step uses the "default" pattern.
            var regex = regexValidation?.find { it.key == phoneCode }?.value
            // Fall back to the "default" pattern when the selected phone code has none
            if (regex == null) {
                regex = regexValidation?.find { it.key == "default" }?.value
            }
            return if (isValid(text, regex)) {
                setSuccess()
                true
            } else {
                setError()
                false
            }
        }
    }

    /**
     * A nested, not inner, class, so it holds only the callback and not the view.
     */
    private class AdapterListener(private var phoneCodeCallback: (String, Int?) -> Unit) :
        AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Assumes every adapter item is a RegisterOptionModel.
            val adapter = parent?.getItemAtPosition(position) as RegisterOptionModel

            adapter.run {
                // A null caption becomes "", and a value that is not numeric gives a null code id.
                phoneCodeCallback.invoke(this.caption.orEmpty(), this.value?.toIntOrNull())
            }
        }

        /**
         * When nothing is selected, the stored code and id keep their previous values.
         */
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
