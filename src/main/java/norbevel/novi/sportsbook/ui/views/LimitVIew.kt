/*
 * Wraps an inflated input field and an error label in a layout whose background, trailing icon and
 * label show one of five states: initial, selected, empty, error or verified. initLayout inflates
 * the binding once, reads the error text and text style from XML, and registers the view as the
 * field's focus listener. Focus changes drive the state: gaining focus selects the field, and
 * losing it shows the empty-field message only when the text is empty. Callers set the error,
 * verified or initial state directly.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.LimitViewBinding
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.setSafeOnTouchListener

class LimitVIew : ConstraintLayout, View.OnFocusChangeListener, TextWatcher {

    var binding: LimitViewBinding? = null
    var textError: String = ""
    /**
     * Any value other than Typeface.BOLD, such as Typeface.ITALIC, gives NORMAL, and the setter
     * has no visible effect while binding is still null.
     */
    var textStyle: Int = 0
        set(value) {
            field = value
            if (value == Typeface.BOLD) {
                binding?.editext?.setTypeface(binding?.editext?.typeface, Typeface.BOLD)
            } else {
                binding?.editext?.setTypeface(binding?.editext?.typeface, Typeface.NORMAL)
            }
        }
    /**
     * One drawable per view, reused on every success call, so the bounds set in setSuccess stay on
     * it; the initializer runs after the superclass constructor, when context is already
     * available.
     */
    private val verifiedImg = ContextCompat.getDrawable(context, R.drawable.ic_check_verified)

    constructor(context: Context?) : super(context!!) {
        initLayout(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initLayout(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        initLayout(context, attrs)
    }

    fun initLayout(context: Context?, attrs: AttributeSet? = null) {
        if (context == null) return

        // Inflating before the attributes are read matters, because the textStyle setter called
        // below only reaches the field once binding exists.
        binding =
            LimitViewBinding.inflate(LayoutInflater.from(context), this, true)

        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, R.styleable.RegisterTextInputLayout)
            // index 2: error text, index 7: text style
            textError = a.getString(2) ?: ""
            textStyle = a.getInt(7, 0)
            // recycle returns the TypedArray for reuse, so it must not be read after this.
            a.recycle()
        }

        binding?.editext?.onFocusChangeListener = this
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        checkViewState()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}

    /**
     * A null message leaves the current state untouched, while a non-null one, even an empty
     * string, is shown as the error.
     */
    fun bindError(errorMessage: String?) {
        errorMessage?.let { error ->
            this.setError(error)
        }
    }

    fun bindTouchListener(openMap: () -> Unit) {
        binding?.editext?.setSafeOnTouchListener { openMap() }
    }

    fun removeTouchListener() {
        binding?.editext?.setOnTouchListener(null)
    }

    private fun clearCompoundDrawables() {
        binding?.editext?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    private fun setError(errorString: String? = null) {
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_error)
        binding?.errorTextView?.visibility = View.VISIBLE
        // Falls back to the XML error text when no message is passed.
        binding?.errorTextView?.text = errorString ?: textError
        clearCompoundDrawables()
    }

    fun setSuccess() {
        // setCompoundDrawables draws with the drawable's existing bounds, so a 12dp square is set
        // first; without it the icon would have no size.
        verifiedImg?.setBounds(
            0, 0,
            dpToPx(12f), dpToPx(12f)
        )
        binding?.editext?.setCompoundDrawables(
            null,
            null,
            verifiedImg,
            null
        )
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_success)
        binding?.errorTextView?.visibility = View.GONE
    }

    fun seEmptyState() {
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_error)
        binding?.errorTextView?.visibility = View.VISIBLE
        binding?.errorTextView?.text = context?.getString(R.string.empty_field)
        clearCompoundDrawables()
    }

    fun setInitState() {
        // Returns to the neutral limits background and also clears the label text, whereas the
        // selected state only hides it.
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_limits_normal)
        binding?.errorTextView?.visibility = View.GONE
        binding?.errorTextView?.text = ""
        clearCompoundDrawables()
    }

    fun setCurrentSelected() {
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_selected)
        binding?.errorTextView?.visibility = View.GONE
        clearCompoundDrawables()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        this.checkFocus(hasFocus)
    }

    /**
     * Example: focusing an empty field shows the selected style, and leaving it still empty
     * switches to the empty error. Leaving it with text keeps the selected style, because
     * checkViewState changes nothing then.
     */
    fun checkFocus(hasFocus: Boolean) {
        if (hasFocus) {
            this.setCurrentSelected()
        } else {
            checkViewState()
        }
    }

    private fun checkViewState() {
        // If binding or the field is null, toString gives "null", which is not empty, so the state
        // stays as it is.
        if (binding?.editext?.text.toString().isEmpty()) {
            this.seEmptyState()
        }
    }

}
