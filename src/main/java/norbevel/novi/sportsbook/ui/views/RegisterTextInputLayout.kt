/*
 * Provides a registration form field that wraps an inflated binding holding a label, an edit text,
 * an error line, a password hint and side images, and that validates and styles its own input. The
 * field is configured either from XML attributes in initLayout or from a field model through
 * bindData, bindDocumentData and bindResetOldPasswordData. These bind methods fill the shared
 * state (regex, regexLatinChar, regexGreekChar, isGreekOnly, isRequired, textError) that
 * checkViewState reads, so they must run before validation is expected to be correct. Gaining
 * focus shows the selected look; losing focus or pressing Done runs checkViewState, which picks a
 * neutral, error or success look and, for success or an empty required field, reports through the
 * weakly held callback.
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
import android.view.inputmethod.InputMethodManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RegisterTextInputLayoutBinding
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.onClickKeyboardDoneButton
import norbevel.novi.sportsbook.utils.extensions.setSafeOnTouchListener

import java.lang.ref.WeakReference
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterFieldModel
import novi.norbevel.library.account.models.RegisterOptionModel

class RegisterTextInputLayout : ConstraintLayout, TextWatcher, View.OnFocusChangeListener {
    /**
     * These flags are ORed with TYPE_CLASS_TEXT in setTextInputTypeRegister.
     */
    private val FLAG_PASSWORD: Int = InputType.TYPE_TEXT_VARIATION_PASSWORD
    /**
     * Zero, so ORing it with TYPE_CLASS_TEXT leaves a plain text input type.
     */
    private var FLAG_NORMAL: Int = 0

    private val FLAG_NUMERIC: Int = 0b00000010

    /**
     * These values are assigned straight to a view's visibility.
     */
    private var FLAG_VISIBLE: Int = View.VISIBLE

    private val FLAG_INVISIBLE: Int = View.INVISIBLE

    private val FLAG_GONE: Int = View.GONE
    /**
     * Loaded once when the view is built and shared by showSuccess and setSuccess; both set its
     * bounds each time because setCompoundDrawables uses the drawable's own bounds.
     */
    private val verifiedImg = ContextCompat.getDrawable(
        context,
        R.drawable.ic_check_verified
    )
    /**
     * When null, isValidLatin accepts every text, which turns the Latin character check off.
     */
    private var regexLatinChar: String? =
        "^[A-Za-z0-9\\s!@#\$%^&*()_+=-`~\\-\\\\\\]\\[{}|'\u0384;:/.,?><]*\$"
    /**
     * Read by checkViewState only while isGreekOnly is true; null turns the Greek check off.
     */
    private var regexGreekChar: String? =
        "^[\u03b1-\u03c9\u0391-\u03a90-9\\s]*\$"
    private var isGreekOnly: Boolean = false
    /**
     * Kept from bindData so that bindDocumentData can later look up an entry by option sysname;
     * while it is null, both lookups give a null regex.
     */
    private var regexValidation: List<RegexValidation>? = null
    private var labelText: String = "";
    private var textHint: String = "";
    private var passwordHint: String = "";
    /**
     * Stays -1 until setTextInputTypeRegister runs, so a view built without attributes is never
     * treated as a password field.
     */
    private var textInputTypeRegister: Int = -1
    private var textInputTypeImeOptions: Int = 0
    private var textStyle: Int = 0
    private var buttonImage: Drawable? = null
    private var startImageDrawable: Drawable? = null
    private var labelVisibilityValue: Int = 0
    private var selectorDrawable: Drawable? = null
    private var regex: String? = null
    private var isRequired: Boolean = false


    /**
     * The lambdas are held only weakly, so a caller must keep its own strong reference or the
     * callbacks may stop firing silently.
     */
    private var registerTextInputLayoutCallback: WeakReference<((Boolean, String) -> Unit)?>? =
        null

    private var registerTextInputPasswordHintCallback: WeakReference<(() -> Unit)?>? =
        null


    var textError: String = ""

    private fun setLabelText(value: String) {
        this.labelText = value
        binding?.label?.apply { text = labelText }

    }

    /**
     * Code 1 means bold; any other value means normal.
     */
    fun getTextStyle(): Int {
        return textStyle
    }

    fun setTextStyle(value: Int) {
        this.textStyle = value
        if (value == 1) {
            // The current typeface is passed back in so only the style changes and the font family
            // stays.
            binding?.editext?.setTypeface(binding?.editext?.typeface, Typeface.BOLD)
        } else {
            binding?.editext?.setTypeface(binding?.editext?.typeface, Typeface.NORMAL)
        }
    }

    private fun setTextHint(value: String) {
        this.textHint = value
        binding?.editext?.apply { hint = value }
    }

    fun getTextInputTypeRegister(): Int {
        return textInputTypeRegister
    }

    /**
     * Takes a type code (0 password, 1 numeric, 2 normal) and stores the mapped flag, which is
     * then ORed with TYPE_CLASS_TEXT.
     */
    fun setTextInputTypeRegister(type: Int) {
        this.textInputTypeRegister = getInputType(type)

        binding?.editext?.apply {
            inputType =
                InputType.TYPE_CLASS_TEXT or textInputTypeRegister
        }

        // Only type code 0 reaches this branch. A password input type makes TextView switch to a
        // monospace face, so the font and size are set after inputType. This also replaces any
        // bold style set earlier by setTextStyle.
        if (this.textInputTypeRegister == FLAG_PASSWORD) {
            binding?.inputLayout?.apply { isPasswordVisibilityToggleEnabled = true }
            val font = ResourcesCompat.getFont(
                context,
                R.font.open_sans_regular
            )
            binding?.editext?.textSize = 13f

            binding?.editext?.typeface = font
        }
    }

    private fun setLabelVisibilityValue(value: Int) {
        // Codes 0, 1 and 2 map to visible, invisible and gone; any other code shows the label.
        this.labelVisibilityValue = getOnEmptyLabelVisibility(value)

        binding?.label?.apply { visibility = labelVisibilityValue }
    }

    fun getTextInputTypeImeOptions(): Int {
        return textInputTypeImeOptions
    }

    fun setTextInputTypeImeOptions(value: Int) {
        this.textInputTypeImeOptions = value

        // Code 0 gives Next and 1 gives Done; any other value, including the attribute default of
        // 2, leaves imeOptions as the layout set it.
        if (value == 0) {
            binding?.editext?.apply { imeOptions = EditorInfo.IME_ACTION_NEXT }
        } else if (value == 1) {
            binding?.editext?.apply { imeOptions = EditorInfo.IME_ACTION_DONE }
        }
    }

    private fun setButtonImage(value: Drawable?) {
        this.buttonImage = value
        // A null image hides the front button instead of leaving an empty view.
        if (buttonImage == null) {
            binding?.registrationFrontBtn?.visibility = View.GONE
        } else {
            binding?.registrationFrontBtn?.visibility = View.VISIBLE
            binding?.registrationFrontBtn?.setImageDrawable(buttonImage)
        }
    }

    private fun setStartImageDrawable(value: Drawable?) {
        this.startImageDrawable = value
        // A null drawable leaves the current compound drawables as they are.
        // clearCompoundDrawables clears all four sides, so this start image is removed at the
        // first focus or error.
        if (startImageDrawable != null) {
            binding?.editext?.apply {
                setCompoundDrawablesWithIntrinsicBounds(
                    startImageDrawable,
                    null,
                    null,
                    null
                )
            }
        }
    }

    private fun getInputType(type: Int): Int {
        return when (type) {
            0 -> FLAG_PASSWORD
            1 -> FLAG_NUMERIC
            2 -> FLAG_NORMAL
            else -> 2
        }
    }


    /**
     * Used by setLabelVisibilityValue to turn an attribute code into a View visibility value.
     */
    private fun getOnEmptyLabelVisibility(type: Int): Int {
        return when (type) {
            0 -> FLAG_VISIBLE
            1 -> FLAG_INVISIBLE
            2 -> FLAG_GONE
            else -> FLAG_VISIBLE
        }
    }

    private fun setSelectorDrawable(value: Drawable?) {
        this.selectorDrawable = value

        // The state methods later replace this background through setBackgroundResource, so the
        // selector only holds until the first focus or validation change.
        if (selectorDrawable != null) {
            binding?.inputLayout?.background = selectorDrawable
        } else {
            binding?.inputLayout?.background = ContextCompat.getDrawable(
                context,
                R.drawable.text_layout_selector
            )
        }
    }

    var binding: RegisterTextInputLayoutBinding? = null

    /**
     * Without attributes, initLayout only inflates the layout and wires the focus and Done
     * handlers.
     */
    constructor(context: Context) : super(context) {
        initLayout(context)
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
        // attachToRoot is true, so the inflated views become children of this layout.
        binding =
            RegisterTextInputLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        if (attrs != null) {
            // Attribute indices within R.styleable.RegisterTextInputLayout
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.RegisterTextInputLayout)
            // The setters run in this order, so the password font from setTextInputTypeRegister
            // replaces any bold style applied by setTextStyle just before it.
            textError = typedArray.getString(2) ?: ""
            setTextHint(typedArray.getString(3) ?: "")
            setLabelText(typedArray.getString(0) ?: "")
            setButtonImage(typedArray.getDrawable(4))
            setStartImageDrawable(typedArray.getDrawable(9))
            setTextStyle(typedArray.getInt(7, 0))
            setTextInputTypeRegister(typedArray.getInt(6, 2))

            setTextInputTypeImeOptions(typedArray.getInt(5, 2))
            setLabelVisibilityValue(typedArray.getInt(1, 0))
            setSelectorDrawable(typedArray.getDrawable(8))
            // Must follow every read, because a TypedArray cannot be used after it is recycled.
            typedArray.recycle()
        }

        binding?.editext?.onFocusChangeListener = this
        // Done runs the same path as losing focus, validating and hiding the password hint while
        // focus stays where it is.
        binding?.editext?.onClickKeyboardDoneButton {
            checkFocus(false)
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Each text change passed to this watcher re-runs the full validation.
     */
    override fun afterTextChanged(s: Editable?) {
        checkViewState()
    }

    fun getLineHeightErrorTextView(): Int? {
        return binding?.errorTextView?.lineHeight
    }

    fun getPasswordInfoHintHeight(): Int? {
        return binding?.passwordInfoHint?.height
    }


    fun setRequiredField(required: Boolean) {
        this.isRequired = required
    }


    /**
     * A null message is ignored. A non-null one goes to setError, which also removes the check
     * mark.
     */
    fun bindError(errorMessage: String?) {
        errorMessage?.let {
            setError(it)
        }
    }

    /**
     * Matches setError but ignores a null message instead of falling back to textError.
     */
    fun showError(errorMessage: String?) {
        errorMessage?.let {
            binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_error)
            binding?.errorTextView?.visibility = View.VISIBLE
            binding?.errorTextView?.text = errorMessage
            clearCompoundDrawables()
        }
    }

    private fun setError(errorString: String? = null) {
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_error)
        binding?.errorTextView?.visibility = View.VISIBLE
        // setError() with no argument shows textError, the message set by the bind methods or
        // attributes.
        binding?.errorTextView?.text = if (errorString == null) textError else errorString
        clearCompoundDrawables()
    }

    /**
     * Returns the field to its idle look and also hides responseImg, which only the banner methods
     * show.
     */
    fun setInitState() {
        clearCompoundDrawables()
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_normal)
        binding?.errorTextView?.visibility = View.GONE
        binding?.responseImg?.visibility = View.GONE
    }

    /**
     * Same look as setSuccess but does not call the listener, so the success state can be shown
     * without reporting a value.
     */
    fun showSuccess() {
        verifiedImg?.setBounds(
            0,
            0,
            dpToPx(12f),
            dpToPx(12f)
        )
        binding?.editext?.setCompoundDrawables(null, null, verifiedImg, null)
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_success)
        binding?.errorTextView?.visibility = View.GONE
    }


    /**
     * Turns the error line into a green banner with an icon. The container color and black text
     * set here stay until changed again, because none of the other state methods reset them.
     */
    fun showSubmitSuccess(msg: String?) {
        clearCompoundDrawables()
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_normal)
        binding?.errorTextView?.visibility = View.VISIBLE
        binding?.errorCnt?.setBackgroundColor(context.resources.getColor(R.color.colorGreenBrightOpacity))
        binding?.errorTextView?.text = msg
        binding?.errorTextView?.setTextColor(context.resources.getColor(R.color.colorBlack))
        binding?.responseImg?.visibility = View.VISIBLE
        binding?.responseImg?.setImageDrawable(context.resources.getDrawable(R.drawable.ic_won_round_check))
    }


    /**
     * Replaces any earlier touch listener on the edit text; removeTouchListener clears it again.
     */
    fun bindTouchListener(openMap: () -> Unit) {
        binding?.editext?.setSafeOnTouchListener {
            openMap.invoke()
        }
    }

    fun removeTouchListener() {
        binding?.editext?.setOnTouchListener(null)
    }

    private fun clearCompoundDrawables() {
        binding?.editext?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * With no argument, it shows the default password info string.
     */
    private fun setPasswordInfoHint(
        infoHint: String = context.getString(
            R.string.register_password_info_hint
        )
    ) {
        binding?.infoHint?.text = infoHint
    }


    /**
     * An empty passwordHint, for example when the model had no additionalInfo, hides the hint area
     * instead of showing a blank one.
     */
    private fun handlePasswordHint() {
        if (passwordHint.isEmpty()) {
            hidePasswordInfoHint()
        } else {
            showPasswordInfoHint()
        }
    }


    private fun showPasswordInfoHint() {
        binding?.passwordInfoHint?.visibility = View.VISIBLE
        setPasswordInfoHint(passwordHint)
        // Fires after the hint is visible and its text is set, so the listener sees the final
        // content.
        registerTextInputPasswordHintCallback?.get()?.invoke()

    }

    private fun hidePasswordInfoHint() {
        binding?.passwordInfoHint?.visibility = View.GONE
    }

    /**
     * The only path that reports success. The listener gets true and the current text.
     */
    private fun setSuccess() {
        verifiedImg?.setBounds(
            0,
            0,
            dpToPx(12f),
            dpToPx(12f)
        )
        binding?.editext?.setCompoundDrawables(null, null, verifiedImg, null)
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_success)
        binding?.errorTextView?.visibility = View.GONE
        registerTextInputLayoutCallback?.get()?.invoke(true, this.binding?.editext?.text.toString())
    }

    /**
     * Red banner counterpart of showSubmitSuccess, with the same lasting container color and text
     * color.
     */
    fun setNonSelectedError(msg: String?) {
        clearCompoundDrawables()
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_normal)
        binding?.errorTextView?.visibility = View.VISIBLE
        binding?.errorCnt?.setBackgroundColor(context.resources.getColor(R.color.colorRedLightOpacity))
        binding?.errorTextView?.text = msg
        binding?.errorTextView?.setTextColor(context.resources.getColor(R.color.colorBlack))
        binding?.responseImg?.visibility = View.VISIBLE
        binding?.responseImg?.setImageDrawable(context.resources.getDrawable(R.drawable.ic_error))
    }

    /**
     * updateData is isRequired. For example, an empty required field shows the empty_field message
     * and reports (false, ""), while an empty optional field just returns to the normal background
     * without calling the listener.
     */
    private fun setNeutral(updateData: Boolean) {
        if (updateData) {
            binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_error)
            binding?.errorTextView?.visibility = View.VISIBLE
            binding?.errorTextView?.text = this.context?.getString(R.string.empty_field)
            registerTextInputLayoutCallback?.get()?.invoke(false, "")
        } else {
            binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_normal)
        }

    }

    /**
     * Runs when focus is gained. The password hint is considered only when the field's type code
     * was 0.
     */
    private fun setCurrentSelected() {
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_selected)
        binding?.errorTextView?.visibility = View.GONE

        clearCompoundDrawables()
        if (this.textInputTypeRegister == FLAG_PASSWORD) {
            handlePasswordHint()
        } else {
            hidePasswordInfoHint()
        }
    }

    private fun clearStateAfterSelectingDocumentType() {
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_normal)
        binding?.errorTextView?.visibility = View.GONE

        clearCompoundDrawables()

    }

    /**
     * Passing null stores a reference that yields nothing, which stops callbacks.
     */
    fun bindListener(
        registerTextInputLayoutListener: ((isSuccess: Boolean, text: String) -> Unit)?
    ) {
        this.registerTextInputLayoutCallback =
            WeakReference(registerTextInputLayoutListener)
    }


    fun bindPasswordHintListener(
        registerTextInputPasswordHinTListener: () -> Unit
    ) {
        this.registerTextInputPasswordHintCallback =
            WeakReference(registerTextInputPasswordHinTListener)
    }


    // Returns the current text of the input field
    fun setPassword(): String {
        return binding?.editext?.text.toString()
    }

    /**
     * Sets the text without calling checkViewState, so the visual state is not refreshed here.
     */
    fun bindPassword(value: String?) {
        binding?.editext?.setText(value ?: "")
    }

    /**
     * A non-null value is validated at once so the field shows its state; null only clears the
     * text.
     */
    fun bindPlainData(value: String?) {
        if (value != null) {
            binding?.editext?.setText(value)
            checkViewState()
        } else {
            binding?.editext?.setText("")
        }
    }

    /**
     * Picks the regex whose key matches the option's sysname and falls back to the "default" key.
     * If neither exists, regex stays null and any text that passes the character check (Latin,
     * or Greek for idCard) is accepted.
     */
    fun bindDocumentData(option: RegisterOptionModel?, required: Boolean = true) {
        regex = regexValidation?.find {
            it.key == option?.sysname
        }?.value

        if (regex == null) {
            regex = regexValidation?.find {
                it.key == "default"
            }?.value
        }

        // Resets the Latin and Greek character patterns for this option, which undoes earlier
        // changes made by forceNotAllowOnlyGreek or allowNonLatin.
        setRegexByOptionSysName(option?.sysname)
        isGreekOnly = option?.sysname == "idCard"
        // Only idCard replaces textError. Other options keep whatever message was set before.
        if (option?.sysname == "idCard") {
            textError = context?.getString(R.string.only_greek_chars_allowed).toString()
        }
        binding?.editext?.setText("")
    }

    /**
     * Must precede bindDocumentData, because it stores the regexValidation list that
     * bindDocumentData searches. isRequired comes from the model, not from the required argument.
     */
    fun bindData(
        registerFieldModel: RegisterFieldModel?,
        value: String?,
        required: Boolean = true,
        allowNonLatin: Boolean = false,
        hideLabelText: Boolean = false
    ) {
        setTextHint(registerFieldModel?.hintText ?: "")
        setLabelText(registerFieldModel?.caption ?: "")

        passwordHint = registerFieldModel?.additionalInfo ?: ""

        textError = registerFieldModel?.regexValidationErrorText ?: ""

        regexValidation = registerFieldModel?.regexValidation

        // Takes the first entry whose key contains "mx" in either case, and falls back to the
        // "default" key below.
        regex = registerFieldModel
            ?.regexValidation?.find {
                it.key.lowercase(Locale.getDefault()).contains("MX".lowercase(Locale.getDefault()))
            }?.value

        // Turns the Latin character check off, so only the regex decides validity.
        if (allowNonLatin) {
            regexLatinChar = null
        }
        if (regex == null) {
            regex = registerFieldModel?.regexValidation?.find {
                it.key == "default"
            }?.value
        }

        this.isRequired = registerFieldModel?.isRequired ?: false

        // A null value keeps the current text unchanged.
        if (value != null) {
            binding?.editext?.setText(value)
        }

    }


    /**
     * For an idCard option, call this after bindDocumentData, since setRegexByOptionSysName sets
     * the Greek pattern again.
     */
    fun forceNotAllowOnlyGreek() {
        regexGreekChar = null
    }

    /**
     * Leaves regex and regexValidation as they were, so validation uses whatever an earlier bind
     * stored. A customLabel takes priority over the model caption.
     */
    fun bindResetOldPasswordData(
        registerFieldModel: RegisterFieldModel?,
        value: String?,
        required: Boolean = true,
        allowNonLatin: Boolean = false,
        allowNonGreek: Boolean = false,
        customLabel: String? = null
    ) {
        setTextHint("")
        setLabelText(customLabel ?: registerFieldModel?.caption ?: "")
        textError = registerFieldModel?.regexValidationErrorText ?: ""
        this.isRequired = required

        if (allowNonGreek) {
            regexGreekChar = null
        }

        if (value != null) {
            binding?.editext?.setText(value)
        }

    }


    /**
     * passport keeps only the Latin check, idCard keeps only the Greek check, and any other name,
     * or null, turns both off, so the field regex alone decides.
     */
    private fun setRegexByOptionSysName(name: String?) {
        if (name == "passport") {
            regexGreekChar = null
            regexLatinChar =
                "^[A-Za-z0-9\\s!@#\$%^&*()_+=-`~\\-\\\\\\]\\[{}|'\u0384;:/.,?><]*\$"
        } else if (name == "idCard") {
            regexLatinChar = null
            regexGreekChar =
                "^[\u03b1-\u03c9\u0391-\u03a90-9\\s]*\$"
        } else {
            regexGreekChar = null
            regexLatinChar = null
        }
    }


    /**
     * A null regex fails here; checkViewState treats a null regex as success through its own null
     * check. The pattern is compiled again on every call.
     */
    private fun isValid(text: String?, regex: String?): Boolean {
        regex ?: return false
        val pattern: Pattern = Pattern.compile(regex)
        val matcher: Matcher = pattern.matcher(text)
        return matcher.matches()
    }

    /**
     * Uses matches(), so every character of the text must fit the pattern, not just part of it.
     */
    private fun isValidLatin(text: String?): Boolean {
        regexLatinChar ?: return true
        val pattern: Pattern = Pattern.compile(regexLatinChar)
        val matcher: Matcher = pattern.matcher(text)
        return matcher.matches()

    }

    override fun onFocusChange(view: View?, focus: Boolean) {
        checkFocus(focus)
    }

    /**
     * true shows the selected state; false validates and hides the password hint.
     */
    private fun checkFocus(focus: Boolean) {
        if (focus) {
            setCurrentSelected()
        } else {
            checkViewState()
            hidePasswordInfoHint()
        }
    }

    /**
     * Validation runs in a fixed order. Empty text is checked first, so an empty field never
     * reaches the character or regex checks. The Latin character check runs next, then the Greek
     * one for idCard, and both win over the field regex. A null regex counts as success, so any
     * text that passes these checks is accepted.
     */
    private fun checkViewState() {
        // Example: with isGreekOnly set and regexGreekChar set to null by forceNotAllowOnlyGreek,
        // the Greek step is skipped and the field regex decides. setError never calls the
        // listener, so callers only hear about success or an empty required field.
        val text: String = binding?.editext?.text.toString()

        if (text == "") {
            setNeutral(isRequired)
        } else if (!isValidLatin(text)) {
            setError(this@RegisterTextInputLayout.context?.getString(R.string.only_latin_chars_allowed))
        } else if (isGreekOnly && regexGreekChar != null && !isValid(text, regexGreekChar)) {
            setError()
        } else if (isValid(text, regex) || regex == null) {
            setSuccess()
        } else {
            setError()
        }
    }

    fun showKeyboard() {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * Only the edit text is toggled; the label and touch listener stay as they are.
     */
    fun disableEnableEditText(state: Boolean) {
        binding?.editext?.isEnabled = state
    }

    fun changeTextColor(color: Int) {
        // color is a color resource id that ContextCompat resolves, not a raw color value.
        binding?.editext?.setTextColor(ContextCompat.getColor(context, color))

    }
}
