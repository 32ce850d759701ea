/*
 * A two-field registration input: a ConstraintLayout that inflates its own binding, configures
 * each field from XML attributes and from RegisterFieldModel data, and validates a field's text
 * when it loses focus or its keyboard action block runs. checkViewState always checks in the same
 * order: empty text, then the shared Latin-character pattern, then the field's own pattern. The
 * result switches that field's background, error text and end icon between selected, neutral,
 * error and success looks. Success and required-but-empty outcomes go to the lambda given to
 * bindListener as (success, text, isFirstField). Fields are told apart by their tag string, and
 * the bindData calls must run before validation for their patterns and required flags to count.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RegisterTextInputLayoutPlusBinding
import norbevel.novi.sportsbook.utils.extensions.onClickKeyboardDoneButton
import com.google.android.material.textfield.TextInputLayout
import java.lang.ref.WeakReference
import java.util.regex.Pattern
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterFieldModel

class RegisterTextInputPlusLayout : ConstraintLayout, View.OnFocusChangeListener, TextWatcher {
    /**
     * Assigned by initLayout before any attribute is applied; every access uses ?. so calls made
     * while it is null do nothing.
     */
    var binding: RegisterTextInputLayoutPlusBinding? = null

    /**
     * Every notification goes through get(), so a cleared reference or a null listener silently
     * drops the callback.
     */
    private var registerTextInputLayoutCallback: WeakReference<((Boolean, String, Boolean?) -> Unit)?>? =
        null
    private var registerTextInputLayoutListenerHolder: ((Boolean, String, Boolean?) -> Unit)? = null


    // First one data
    private val FIRST_EDITTEXT_TAG = "firstOne"

    /**
     * All patterns supplied for the first field; bindDataOne keeps only one of them in regex.
     */
    private var regexValidation: List<RegexValidation>? = null
    /**
     * Pattern the whole first-field text must match; while null, any non-empty text that passes
     * the Latin check counts as success.
     */
    private var regex: String? = null
    private var textHint: String = ""
    private var passwordHint: String = ""
    private var labelText: String = ""
    /**
     * Holds a View visibility constant after getOnEmptyLabelVisibility has mapped the attribute
     * value.
     */
    private var labelVisibilityValue: Int = 0
    private var buttonImage: Drawable? = null
    private var startImageDrawable: Drawable? = null
    /**
     * 1 applies bold to the first field's current typeface; any other value, including the default
     * 0, applies normal style.
     */
    var textStyle: Int = 0
        set(value) {
            field = value
            binding?.editext?.setTypeface(
                binding?.editext?.typeface,
                if (value == 1) Typeface.BOLD
                else Typeface.NORMAL
            )
        }
    /**
     * 0 asks the keyboard for a Next action and 1 for Done; any other value leaves the field's IME
     * options unchanged.
     */
    var textInputTypeImeOptions: Int = 0
        set(value) {
            field = value
            if (value == 0) binding?.editext?.setImeOptions(EditorInfo.IME_ACTION_NEXT)
            else if (value == 1) binding?.editext?.setImeOptions(EditorInfo.IME_ACTION_DONE)
        }

    // Second one data
    private val SECOND_EDITTEXT_TAG = "secondOne"

    /**
     * Second-field counterparts of the first-field data above, filled by bindDataTwo and read when
     * the tag is not FIRST_EDITTEXT_TAG.
     */
    private var regexValidationExtra: List<RegexValidation>? = null
    private var regexExtra: String? = null
    private var textHintExtra: String = ""
    private var passwordHintExtra: String = ""
    private var startImageDrawableExtra: Drawable? = null
    /**
     * 1 selects bold for the second field; any other value selects normal style.
     */
    var textStyleExtra: Int = 0
        set(value) {
            field = value
            binding?.editextExtra?.setTypeface(
                binding?.editext?.typeface,
                if (value == 1) Typeface.BOLD
                else Typeface.NORMAL
            )
        }
    /**
     * Same mapping as textInputTypeImeOptions, applied to the second field.
     */
    var textInputTypeImeOptionsExtra: Int = 0
        set(value) {
            field = value
            if (value == 0) binding?.editextExtra?.setImeOptions(EditorInfo.IME_ACTION_NEXT)
            else if (value == 1) binding?.editextExtra?.setImeOptions(EditorInfo.IME_ACTION_DONE)
        }

    /**
     * 2 matches TYPE_CLASS_NUMBER; each value is or'ed with TYPE_CLASS_TEXT (1) when applied.
     */
    private val FLAG_PASSWORD = InputType.TYPE_TEXT_VARIATION_PASSWORD
    /**
     * Returned by getInputType for 1 and for any unknown value; applied as 2 or 1 = 3.
     */
    private val FLAG_NUMERIC = 2
    /**
     * Returned for 2; or'ed with TYPE_CLASS_TEXT it becomes 1, plain text.
     */
    private val FLAG_NORMAL = 0
    /**
     * These values are assigned to visibility directly.
     */
    private val FLAG_VISIBLE = View.VISIBLE
    /**
     * getOnEmptyLabelVisibility returns INVISIBLE for 1 and GONE for 2.
     */
    private val FLAG_INVISIBLE = View.INVISIBLE
    private val FLAG_GONE = View.GONE


    /**
     * Property initializers, verifiedImg and regexLatinChar included, run before this body calls
     * initLayout. With no AttributeSet no styled attributes are read, so the input-type setters
     * never run and the fields keep the types from the inflated layout.
     */
    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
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
     * The verified icon is reused for both fields. It is applied with its intrinsic bounds, the
     * same way the start images are.
     */
    private val verifiedImg = ContextCompat.getDrawable(context, R.drawable.ic_check_verified)
    /**
     * Shared by both fields through isValidLatin. A bindDataOne or bindDataTwo call with
     * allowNonLatin sets it to null, which turns the check off for both fields, and no code here
     * sets it back.
     */
    private var regexLatinChar: String? = "^[A-Za-z0-9\\s!@#\$%^&*()_+=-`~\\-\\\\\\]\\[{}|'\u0384;:/.,?><]*\$"

    /**
     * Inflates the binding before reading attributes because every setter called below writes
     * through binding; with a null context it returns before inflating.
     */
    fun initLayout(context: Context?, attrs: AttributeSet? = null) {
        if (context == null) return

        val inflater = LayoutInflater.from(context)
        // attachToParent true adds the inflated views as children of this layout.
        binding = RegisterTextInputLayoutPlusBinding.inflate(inflater, this, true)

        // check for the passed attributes from ui-builder
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.RegisterTextInputPlusLayout
            )

            // A missing string attribute becomes an empty string, so setError has a non-null
            // fallback text.
            textError = typedArray.getString(R.styleable.RegisterTextInputPlusLayout_textError)
                ?: ""
            setTextHint(
                typedArray.getString(R.styleable.RegisterTextInputPlusLayout_textHint)
                    ?: ""
            )
            setLabelText(
                typedArray.getString(R.styleable.RegisterTextInputPlusLayout_labelText)
                    ?: ""
            )
            setButtonImage(typedArray.getDrawable(R.styleable.RegisterTextInputPlusLayout_buttonImage))
            setStartImageDrawable(
                typedArray.getDrawable(R.styleable.RegisterTextInputPlusLayout_startImageDrawable)
            )
            // Applied before the input type, so for a password field the custom font set by the
            // input-type setter replaces this typeface.
            textStyle = typedArray.getInt(
                R.styleable.RegisterTextInputPlusLayout_textStyle,
                0
            )
            // The default 2 maps to plain text; 0 gives a password field, applied as 128 or 1 =
            // 129.
            textInputTypeRegister =
                typedArray.getInt(
                    R.styleable.RegisterTextInputPlusLayout_textInputTypeRegister,
                    2
                )
            textInputTypeImeOptions =
                typedArray.getInt(R.styleable.RegisterTextInputPlusLayout_imeOptions, 0)
            setLabelVisibilityValue(
                typedArray.getInt(
                    R.styleable.RegisterTextInputPlusLayout_labelVisibility,
                    0
                )
            )

            textErrorExtra =
                typedArray.getString(R.styleable.RegisterTextInputPlusLayout_textErrorExtra)
                    ?: ""
            setTextHintExtra(
                typedArray.getString(R.styleable.RegisterTextInputPlusLayout_textHintExtra)
                    ?: ""
            )
            setStartImageDrawableExtra(
                typedArray.getDrawable(R.styleable.RegisterTextInputPlusLayout_startImageDrawableExtra)
            )
            textStyleExtra = typedArray.getInt(
                R.styleable.RegisterTextInputPlusLayout_textStyleExtra,
                0
            )
            textInputTypeRegisterExtra =
                typedArray.getInt(
                    R.styleable.RegisterTextInputPlusLayout_textInputTypeRegisterExtra,
                    2
                )
            textInputTypeImeOptionsExtra =
                typedArray.getInt(R.styleable.RegisterTextInputPlusLayout_imeOptionsExtra, 0)

            // Recycled only after the last read; the TypedArray must not be touched after this.
            typedArray.recycle()
        }


        // set listeners to first
        binding?.editext?.onFocusChangeListener = this
        // When the extension runs this block, the field is validated as if it had just lost focus.
        binding?.editext?.onClickKeyboardDoneButton {
            checkFocus(false, "${binding?.editext?.tag}")
        }

        // set listeners to second
        binding?.editextExtra?.onFocusChangeListener = this
        binding?.editextExtra?.onClickKeyboardDoneButton {
            checkFocus(false, "${binding?.editextExtra?.tag}")
        }
    }


    private fun setLabelText(value: String) {
        labelText = value
        binding?.label?.text = labelText
    }


    // First one setters and getters
    private fun setTextHint(value: String) {
        textHint = value
        binding?.editext?.hint = value
    }

    /**
     * Fallback message for the first field; setError shows it when no message is passed.
     */
    var textError: String = ""
    var textInputTypeRegister: Int = -1
        set(value) {
            // Stores the mapped flag, not the raw attribute: assigning 0 stores 128, which is what
            // the FLAG_PASSWORD comparison below detects.
            field = getInputType(value)

            binding?.editext?.inputType = (field or InputType.TYPE_CLASS_TEXT)
            if (field == FLAG_PASSWORD) {
                // A password field gets the visibility toggle, plus a fixed font and size that
                // override any earlier typeface.
                binding?.inputLayout?.isPasswordVisibilityToggleEnabled = true
                val customFont: Typeface? = ResourcesCompat.getFont(context, R.font.open_sans_regular)
                // The float textSize setter takes scaled pixels, so this is 13sp.
                binding?.editext?.textSize = 13f
                binding?.editext?.typeface = customFont
            }
        }
    var textInputTypeRegisterExtra: Int = -1
        set(value) {
            // Same mapping and password handling as textInputTypeRegister, applied to the second
            // field's views.
            field = getInputType(value)

            binding?.editextExtra?.inputType =
                (field or InputType.TYPE_CLASS_TEXT)
            if (field == FLAG_PASSWORD) {
                binding?.inputLayoutExtra?.isPasswordVisibilityToggleEnabled = true
                val customFont: Typeface? = ResourcesCompat.getFont(context, R.font.open_sans_regular)
                binding?.editextExtra?.textSize = 13f
                binding?.editextExtra?.typeface = customFont
            }
        }
    private fun setLabelVisibilityValue(value: Int) {
        // Example: 2 becomes View.GONE, while 5 falls back to View.VISIBLE.
        labelVisibilityValue = this.getOnEmptyLabelVisibility(value)
        binding?.label?.visibility = labelVisibilityValue
    }

    private fun setButtonImage(value: Drawable?) {
        buttonImage = value
        // A null drawable hides the front button instead of showing an empty image.
        if (buttonImage == null) {
            binding?.registrationFrontBtn?.visibility = GONE
        } else {
            binding?.registrationFrontBtn?.visibility = VISIBLE
            binding?.registrationFrontBtn?.setImageDrawable(buttonImage)
        }
    }

    private fun setStartImageDrawable(value: Drawable?) {
        startImageDrawable = value
        // A null drawable leaves the field's existing compound drawables as they are.
        if (startImageDrawable != null)
            binding?.editext?.setCompoundDrawablesWithIntrinsicBounds(
                startImageDrawable,
                null,
                null,
                null
            )
    }


    // Second one setters and getters
    private fun setTextHintExtra(value: String) {
        textHintExtra = value
        binding?.editextExtra?.hint = value
    }

    var textErrorExtra: String = ""

    private fun setStartImageDrawableExtra(value: Drawable?) {
        startImageDrawableExtra = value
        if (startImageDrawableExtra != null)
            binding?.editextExtra?.setCompoundDrawablesWithIntrinsicBounds(
                startImageDrawableExtra,
                null,
                null,
                null
            )
    }


    /**
     * Maps attribute values to input-type bits: 0 password, 1 numeric, 2 normal, anything else
     * numeric.
     */
    private fun getInputType(type: Int): Int {
        return when (type) {
            0 -> FLAG_PASSWORD
            1 -> FLAG_NUMERIC
            2 -> FLAG_NORMAL
            else -> FLAG_NUMERIC
        }
    }

    /**
     * Maps attribute values to visibility: 0 visible, 1 invisible, 2 gone, anything else visible.
     */
    private fun getOnEmptyLabelVisibility(type: Int): Int {
        return when (type) {
            0 -> FLAG_VISIBLE
            1 -> FLAG_INVISIBLE
            2 -> FLAG_GONE
            else -> FLAG_VISIBLE
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        // The first field counts as current only when its TextInputLayout itself reports focus;
        // otherwise the second field is checked.
        val checkCurrent = if (binding?.inputLayout?.isFocused == true) FIRST_EDITTEXT_TAG
        else SECOND_EDITTEXT_TAG

        checkViewState(checkCurrent)
    }

    /**
     * Copied from RegisterFieldModel.isRequired and false until bound; decides whether an empty
     * field shows the empty-field error and notifies the listener.
     */
    private var isRequired = false
    private var isRequiredExtra = false

    /**
     * The pair's first element picks the field by equality with the first TextInputLayout; any
     * other layout, null included, targets the second field. A null pair or null message changes
     * nothing.
     */
    fun bindError(errorMessage: Pair<TextInputLayout?, String?>?) {
        errorMessage?.second?.let {
            if (errorMessage.first == binding?.inputLayout) {
                setError(
                    it,
                    binding?.inputLayout,
                    binding?.errorTextView,
                    binding?.editext
                )
            } else {
                setError(
                    it,
                    binding?.inputLayoutExtra,
                    binding?.errorTextViewExtra,
                    binding?.editextExtra
                )
            }
        }
    }

    /**
     * Removes whatever touch listener the second field had.
     */
    fun removeTouchListenerExtra() {
        binding?.editextExtra?.setOnTouchListener(null)
    }

    /**
     * Removes all four compound drawables, so the start image and any verified icon go together.
     */
    private fun clearCompoundDrawables(editTextUsed: AppCompatEditText?) {
        editTextUsed?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
    }

    // ErrorState
    private fun setError(
        errorString: String? = null,
        layout: TextInputLayout?,
        errorTextViewUsed: TextView?,
        editTextUsed: AppCompatEditText?
    ) {
        // A null errorString shows textError instead, for whichever field is passed.
        layout?.setBackgroundResource(R.drawable.shape_registration_error)
        errorTextViewUsed?.visibility = VISIBLE
        errorTextViewUsed?.text = errorString ?: textError
        clearCompoundDrawables(editTextUsed)
    }

    /**
     * Hides the one shared info hint, whichever field lost focus.
     */
    private fun hidePasswordInfoHint(view: String) {
        binding?.passwordInfoHint?.visibility = GONE
    }

    // SuccessState
    private fun setSuccess(
        editTextUsed: AppCompatEditText?,
        layoutUsed: TextInputLayout?,
        errorTextViewUsed: TextView?,
        viewTag: String?,
    ) {
        // The verified icon goes at the end; passing null for start removes the start image.
        editTextUsed?.setCompoundDrawablesWithIntrinsicBounds(null, null, verifiedImg, null)
        layoutUsed?.setBackgroundResource(R.drawable.shape_registration_success)
        errorTextViewUsed?.visibility = GONE

        // notify the listener: success flag, entered text and whether it is the first field
        registerTextInputLayoutCallback?.get()
            ?.invoke(true, "${editTextUsed?.text}", viewTag == FIRST_EDITTEXT_TAG)
    }

    // Neutral state
    private fun setNeutral(updateData: Boolean) {
        // Affects only the first field. When required, an empty field shows the empty_field text
        // and notifies the listener; when not required, only the background resets and the error
        // text view keeps its previous visibility and text.
        if (updateData) {
            binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_error)
            binding?.errorTextView?.visibility = VISIBLE
            binding?.errorTextView?.text = context?.getString(R.string.empty_field)
            // notify the listener that the first required field is empty
            registerTextInputLayoutCallback?.get()?.invoke(false, "", true)
        } else {
            binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_normal)
        }
    }

    // Neutral two state
    private fun setNeutralTwo(updateData: Boolean) {
        // Second-field version of setNeutral; its callback passes false as the first-field flag.
        if (updateData) {
            binding?.inputLayoutExtra?.setBackgroundResource(R.drawable.shape_registration_error)
            binding?.errorTextViewExtra?.visibility = VISIBLE
            binding?.errorTextViewExtra?.text = context?.getString(R.string.empty_field)
            // notify the listener that the second required field is empty
            registerTextInputLayoutCallback?.get()?.invoke(false, "", false)
        } else {
            binding?.inputLayoutExtra?.setBackgroundResource(R.drawable.shape_registration_normal)
        }
    }

    // SelectedState
    private fun setCurrentSelected(viewTag: String?) {
        // Any tag other than FIRST_EDITTEXT_TAG selects the second field's views.
        var editTextUsed: AppCompatEditText?
        var layoutUsed: TextInputLayout?
        var errorTextViewUsed: TextView?

        if (viewTag == FIRST_EDITTEXT_TAG) {
            layoutUsed = binding?.inputLayout
            errorTextViewUsed = binding?.errorTextView
            editTextUsed = binding?.editext
        } else {
            layoutUsed = binding?.inputLayoutExtra
            errorTextViewUsed = binding?.errorTextViewExtra
            editTextUsed = binding?.editextExtra
        }

        // set current focus Selected
        layoutUsed?.setBackgroundResource(R.drawable.shape_registration_selected)
        // hide the error text of this field
        errorTextViewUsed?.visibility = GONE
        // Clearing drawables removes a verified icon from an earlier success while the user edits.
        clearCompoundDrawables(editTextUsed)
    }


    /**
     * The listener is also held strongly by this view, so a lambda the caller does not hold
     * elsewhere keeps receiving callbacks.
     */
    fun bindListener(registerTextInputLayoutListener: ((success: Boolean, dataCallback: String, currentEdittextRegister: Boolean?) -> Unit)?) {
        // Passing null stores null in both places, so later notifications are dropped.
        registerTextInputLayoutListenerHolder = registerTextInputLayoutListener
        registerTextInputLayoutCallback = WeakReference(registerTextInputLayoutListener)
    }


    /**
     * A null title leaves the label empty.
     */
    fun bindUniqueLabelTex(title: String?) {
        setLabelText(title ?: "")
    }

    /**
     * Fills the first field from the model. A null model gives empty hint and error text, no
     * patterns and not required; a non-null value is written with setText, null keeps the current
     * text.
     */
    fun bindDataOne(
        registerFieldModel: RegisterFieldModel?,
        value: String?,
        required: Boolean = true,
        allowNonLatin: Boolean = false
    ) {
        setTextHint(registerFieldModel?.hintText ?: "")
        passwordHint = registerFieldModel?.additionalInfo ?: ""
        textError = registerFieldModel?.regexValidationErrorText ?: ""

        regexValidation = registerFieldModel?.regexValidation
        // A key containing "mx" in any case wins: with keys default and MX_phone, the MX_phone
        // value is kept; only when none matches is the exact key default used.
        regex = regexValidation?.firstOrNull { t -> t.key.lowercase().contains("mx") }?.value
        if (allowNonLatin) regexLatinChar = null

        if (regex == null) regex =
            regexValidation?.firstOrNull { t -> t.key == "default" }?.value

        this.isRequired = registerFieldModel?.isRequired ?: false

        value?.let { binding?.editext?.setText(it) }
    }

    fun bindDataTwo(
        registerFieldModel: RegisterFieldModel?,
        value: String?,
        required: Boolean = true,
        allowNonLatin: Boolean = false
    ) {
        // Same steps as bindDataOne, writing to the second field's data and views.
        setTextHintExtra(registerFieldModel?.hintText ?: "")
        passwordHintExtra = registerFieldModel?.additionalInfo ?: ""
        textErrorExtra = registerFieldModel?.regexValidationErrorText ?: ""

        regexValidationExtra = registerFieldModel?.regexValidation
        regexExtra = regexValidationExtra?.firstOrNull { t -> t.key.lowercase().contains("mx") }?.value
        if (allowNonLatin) regexLatinChar = null

        if (regexExtra == null) regexExtra =
            regexValidationExtra?.firstOrNull { t -> t.key == "default" }?.value

        this.isRequiredExtra = registerFieldModel?.isRequired ?: false

        value?.let { binding?.editextExtra?.setText(it) }
    }

    /**
     * A null pattern counts as not valid, which checkViewState turns into success. matches() needs
     * the whole input to match, so \d+ accepts 123 but rejects a123; an invalid pattern makes
     * Pattern.compile throw PatternSyntaxException.
     */
    private fun isValid(input: String, regex: String?): Boolean {
        if (regex == null) return false

        val pattern: Pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(input)
        return matcher.matches()
    }

    private fun isValidLatin(input: String): Boolean {
        // With the check turned off, every input passes.
        if (regexLatinChar == null) return true

        val pattern: Pattern = Pattern.compile(regexLatinChar!!)
        val matcher = pattern.matcher(input)
        return matcher.matches()
    }

    /**
     * Receives focus events from both fields; the view's tag as a string picks the field, and a
     * missing tag becomes the text null.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        checkFocus(hasFocus, "${view?.tag}")
    }

    /**
     * Gaining focus only restyles the field as selected; losing focus validates it, which may
     * notify the listener.
     */
    private fun checkFocus(hasFocus: Boolean, viewTag: String) {
        if (hasFocus) {
            setCurrentSelected(viewTag)
        } else {
            checkViewState(viewTag)
            // when leaving a field, hide the password info hint
            hidePasswordInfoHint(viewTag)
        }
    }

    /**
     * Example for the first field: text abc with pattern \d+ fails isValid, and because the
     * pattern is non-null it shows textError; with no pattern the same text is a success.
     */
    private fun checkViewState(viewTag: String) {
        if (viewTag == FIRST_EDITTEXT_TAG) {
            val editTextEmail = "${binding?.editext?.text}"
            if (editTextEmail == "")
                setNeutral(isRequired)
            else if (!isValidLatin(editTextEmail)) {
                val errorMessage = context?.getString(R.string.only_latin_chars_allowed)
                setError(
                    errorMessage,
                    binding?.inputLayout,
                    binding?.errorTextView,
                    binding?.editext
                )
            } else if (!isValid(editTextEmail, regex)) {
                if (regex != null)
                    // The null message makes setError fall back to textError.
                    setError(null, binding?.inputLayout, binding?.errorTextView, binding?.editext)
                else setSuccess(binding?.editext, binding?.inputLayout, binding?.errorTextView, viewTag)
            } else {
                setSuccess(binding?.editext, binding?.inputLayout, binding?.errorTextView, viewTag)
            }
        } else {
            val editTextPassword = "${binding?.editextExtra?.text}"
            if (editTextPassword == "") {
                setNeutralTwo(isRequiredExtra)
            } else if (!isValidLatin(editTextPassword)) {
                val errorMessage = context?.getString(R.string.only_latin_chars_allowed)
                setError(
                    errorMessage,
                    binding?.inputLayoutExtra,
                    binding?.errorTextViewExtra,
                    binding?.editextExtra
                )
            } else if (!isValid(editTextPassword, regexExtra)) {
                if (regexExtra != null)
                    // textErrorExtra is passed explicitly; a null here would show the first
                    // field's textError.
                    setError(textErrorExtra, binding?.inputLayoutExtra, binding?.errorTextViewExtra, binding?.editextExtra)
                else setSuccess(binding?.editextExtra, binding?.inputLayoutExtra, binding?.errorTextViewExtra, viewTag)
            } else {
                setSuccess(binding?.editextExtra, binding?.inputLayoutExtra, binding?.errorTextViewExtra, viewTag)
            }
        }
    }


    /**
     * color is a color resource id resolved through ContextCompat; a raw ARGB value is not a valid
     * id.
     */
    fun changeTextFirstColor(color: Int) {
        binding?.editext?.setTextColor(ContextCompat.getColor(context, color))
    }

    fun changeTextSecondColor(color: Int) {
        binding?.editextExtra?.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * Required by TextWatcher; only afterTextChanged acts on edits.
     */
    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    /**
     * true enables the first field and false disables it.
     */
    fun disableEnableEditText(state: Boolean) {
        binding?.editext?.isEnabled = state
    }

    /**
     * true enables the second field and false disables it.
     */
    fun disableEnableEditTextExtra(state: Boolean) {
        binding?.editextExtra?.isEnabled = state
    }

}
