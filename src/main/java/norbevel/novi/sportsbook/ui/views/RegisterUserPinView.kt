/*
 * A custom view for entering a four-digit code, built from four one-character EditText fields and
 * a status image. Each field's text watcher moves focus forward after a digit. When the fourth
 * digit is typed, it joins the digits and sends them to the callback. Touches and delete presses
 * go through provideFocus, which moves the caret to the last filled field instead of the field
 * that was tapped. Call bindListener before bindData or typing; until then the callback and both
 * image resources are null, so nothing is reported or shown.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RegisterUserPinViewLayoutBinding

class RegisterUserPinView : ConstraintLayout, View.OnKeyListener, View.OnTouchListener {
    /**
     * Null only if no context was supplied; every access is null-safe, so the view then does
     * nothing.
     */
    private var binding: RegisterUserPinViewLayoutBinding? = null
    /**
     * Gets (true, four-character code, autoVerify) when the fourth field is filled, and (false,
     * null, false) when it is cleared or not focused.
     */
    private var userPinCallback: ((completed: Boolean, pin: String?, autoVerify: Boolean) -> Unit)? =
        null
    private var verificationImageCompleted: Int? = null
    private var verificationImageIncomplete: Int? = null
    /**
     * Set by bindData and sent once as autoVerify in the next completed callback;
     * updatePinViewCompleted resets it right after.
     */
    private var autoCompleteCode = false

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

    private fun initLayout(context: Context?, attrs: AttributeSet? = null) {
        if (context == null) return
        binding = RegisterUserPinViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        initListeners()
    }

    /**
     * Chooses the completed and incomplete images for mobile or email verification, then shows the
     * incomplete one at once.
     */
    fun bindListener(userPinCallback: (completed: Boolean, pin: String?, autoVerify: Boolean) -> Unit, isMobileVerification: Boolean) {
        this.userPinCallback = userPinCallback

        if (isMobileVerification) {
            verificationImageCompleted = R.drawable.ic_pin_completed
            verificationImageIncomplete = R.drawable.ic_pin_not_complete
        } else {
            verificationImageCompleted = R.drawable.email_verification_completed
            verificationImageIncomplete = R.drawable.email_verification_incomplete
        }
        verificationImageIncomplete?.let {
            binding?.imageViewPin?.setImageResource(it)
        }
    }

    private fun initListeners() {
        binding?.apply {
            setPinViewTextWatcher(editTextFirstNumber)
            setPinViewTextWatcher(editTextSecondNumber)
            setPinViewTextWatcher(editTextThirdNumber)
            setPinViewTextWatcher(editTextFourthNumber)

            editTextFirstNumber.setOnKeyListener(this@RegisterUserPinView)
            editTextSecondNumber.setOnKeyListener(this@RegisterUserPinView)
            editTextThirdNumber.setOnKeyListener(this@RegisterUserPinView)
            editTextFourthNumber.setOnKeyListener(this@RegisterUserPinView)

            editTextFirstNumber.setOnTouchListener(this@RegisterUserPinView)
            editTextSecondNumber.setOnTouchListener(this@RegisterUserPinView)
            editTextThirdNumber.setOnTouchListener(this@RegisterUserPinView)
            editTextFourthNumber.setOnTouchListener(this@RegisterUserPinView)
        }
    }

    /**
     * Each watcher checks only the field it is attached to, so forward focus moves one step per
     * typed character.
     */
    private fun setPinViewTextWatcher(editText: EditText) {
        editText.addTextChangedListener(object : PinViewTextWatcher(editText) {
            override fun validate(editText: EditText, text: String) {

                // Only a focused field with a single character advances. A change made while
                // another field holds focus, such as bindData clearing fields, goes to the else
                // branch.
                if (editText.hasFocus() && text != "") {
                    when (editText.id) {
                        R.id.editTextFirstNumber -> {
                            if (text.length == 1)
                                focusSecondEdiText()
                        }
                        R.id.editTextSecondNumber -> {
                            if (text.length == 1)
                                focusThirdEdiText()
                        }
                        R.id.editTextThirdNumber -> {
                            if (text.length == 1)
                                focusFourthEdiText()
                        }
                        R.id.editTextFourthNumber -> {
                            if (text.length == 1)
                                updatePinViewCompleted()
                        }
                    }
                } else {
                    // An empty or unfocused fourth field reports the code as incomplete, including
                    // each time it is cleared by delete or bindData.
                    if (editText.id == R.id.editTextFourthNumber) {
                        updatePinViewInCompleted()
                    }
                }
            }
        })
    }

    /**
     * Picks the field just before the first empty one. For example, with digits in fields one and
     * two only, a delete focuses and clears field two. A touch focuses it and sets its text again.
     * If all four are filled, delete clears field four and a touch focuses it.
     */
    private fun provideFocus(shouldDelete: Boolean = false) {
        when {
            // When field one is empty, every field gets focus there, with nothing to delete.
            binding?.editTextFirstNumber?.text?.isEmpty() == true -> {
                focusFirstEdiText()
            }
            binding?.editTextSecondNumber?.text?.isEmpty() == true -> {
                focusFirstEdiText()
                if (shouldDelete) {
                    binding?.editTextFirstNumber?.setText("")
                } else {
                    binding?.editTextFirstNumber?.setText(binding?.editTextFirstNumber?.text)
                }
            }
            binding?.editTextThirdNumber?.text?.isEmpty() == true -> {
                focusSecondEdiText()
                if (shouldDelete) {
                    binding?.editTextSecondNumber?.setText("")
                } else {
                    binding?.editTextSecondNumber?.setText(binding?.editTextSecondNumber?.text)
                }
            }
            binding?.editTextFourthNumber?.text?.isEmpty() == true -> {
                focusThirdEdiText()
                if (shouldDelete) {
                    binding?.editTextThirdNumber?.setText("")
                } else {
                    binding?.editTextThirdNumber?.setText(binding?.editTextThirdNumber?.text)
                }
            }
            else -> {
                if (shouldDelete) {
                    binding?.editTextFourthNumber?.setText("")
                } else {
                    focusFourthEdiText()
                }
            }
        }
    }

    private fun focusFirstEdiText() {
        binding?.editTextFirstNumber?.requestFocus()
    }

    /**
     * The nullable Editables become strings through toString, so the code is the four field texts
     * joined in order, for example "1","2","3","4" give "1234".
     */
    private fun updatePinViewCompleted() {
        verificationImageCompleted?.let {
            binding?.imageViewPin?.setImageResource(it)
        }

        hideKeyboard()

        val firstNumber = binding?.editTextFirstNumber?.text
        val secondNumber = binding?.editTextSecondNumber?.text
        val thirdNumber = binding?.editTextThirdNumber?.text
        val fourthNumber = binding?.editTextFourthNumber?.text

        val combinedCode =
            String.format("%s%s%s%s", firstNumber.toString(), secondNumber.toString(), thirdNumber.toString(), fourthNumber.toString())

        // autoVerify carries the bindData flag, so only the first completion after a prefill is
        // marked automatic.
        userPinCallback?.invoke(true, combinedCode, autoCompleteCode)
        autoCompleteCode = false
    }

    private fun updatePinViewInCompleted() {
        verificationImageIncomplete?.let {
            binding?.imageViewPin?.setImageResource(it)
        }
        userPinCallback?.invoke(false, null, false)
    }

    private fun focusFourthEdiText() {
        binding?.editTextFourthNumber?.requestFocus()
    }

    private fun focusThirdEdiText() {
        binding?.editTextThirdNumber?.requestFocus()
    }

    private fun focusSecondEdiText() {
        binding?.editTextSecondNumber?.requestFocus()
    }

    private fun hideKeyboard() {
        // Uses this view's window token, so the keyboard is hidden whichever field had focus.
        val inputManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(windowToken, 0)
    }

    private fun showKeyboard() {
        val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // findFocus returns the focused field inside this layout, which provideFocus has just
        // chosen.
        inputManager.showSoftInput(findFocus(), InputMethodManager.SHOW_FORCED)
    }

    /**
     * Runs on the key-down before the default handling, so delete clears and focuses the previous
     * filled field first.
     */
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        event?.let {
            if (it.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    provideFocus(shouldDelete = true)
                }
            }
        }
        // Returning false lets the EditText still handle the key itself.
        return false
    }

    /**
     * Returning true consumes the touch, so the tapped field does not take focus or move its
     * caret. The view sets focus and opens the keyboard itself.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        event?.let {
            if (it.action == MotionEvent.ACTION_DOWN) {
                provideFocus()
                showKeyboard()
            }
        }
        return true
    }

    /**
     * Clears all four fields, which makes the fourth field's watcher report incomplete, then fills
     * them if pin has exactly four characters. Any other length, null included, leaves them empty.
     */
    fun bindData(pin: String?, autoCompleteCode: Boolean = false) {
        this.autoCompleteCode = autoCompleteCode
        binding?.editTextFirstNumber?.setText("")
        binding?.editTextSecondNumber?.setText("")
        binding?.editTextThirdNumber?.setText("")
        binding?.editTextFourthNumber?.setText("")
        // Field one needs focus before the digits are set, because the watchers advance only from
        // a focused field.
        focusFirstEdiText()

        if (pin != null && pin.length == 4) {
            binding?.editTextFirstNumber?.setText("${pin[0]}")
            binding?.editTextSecondNumber?.setText("${pin[1]}")
            binding?.editTextThirdNumber?.setText("${pin[2]}")
            binding?.editTextFourthNumber?.setText("${pin[3]}")

            // Shows the completed image, hides the keyboard and sends the prefilled code with the
            // autoCompleteCode flag.
            updatePinViewCompleted()
        } else {
            updatePinViewInCompleted()
        }
    }

    /**
     * Lets each field use one validate override. It reads the field's full current text instead of
     * only the changed range.
     */
    abstract class PinViewTextWatcher(private val editText: EditText) : TextWatcher {

        abstract fun validate(editText: EditText, text: String)

        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Runs on every edit, including setText calls made by this view, so changes made in
            // code also move focus and report status.
            validate(editText, editText.text.toString())
        }
    }
}
