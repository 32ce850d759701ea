/*
 * Wraps an inflated layout that holds an inner TextInputLayout and edit text, and exposes hint,
 * error and input type as properties whose setters forward to those inner views. Every constructor
 * calls initLayout, which must run before any of those setters because the inner views are
 * lateinit. The view also registers itself as the edit text's watcher, so any change to the
 * content, including setText, clears the error.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatEditText
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.isEmpty
import com.google.android.material.textfield.TextInputLayout

@Keep
class VelbetecTextInputView : TextInputLayout, TextWatcher {

    /**
     * The initial empty value goes straight into the backing field without running the setter,
     * which matters because the inner layout does not exist yet during property initialization.
     */
    var textHint: String = ""
        set(value) {
            field = value
            internalTextInputLayout.hint = value
        }

    private val FLAG_PASSWORD = InputType.TYPE_TEXT_VARIATION_PASSWORD
    private var FLAG_NUMERIC = 0
    private var FLAG_NORMAL = 0

    /**
     * The field stores the mapped flag, not the raw code. Example: code 0 gives
     * TYPE_TEXT_VARIATION_PASSWORD or TYPE_CLASS_TEXT, a text password field. Codes 1 and 2 both
     * map to 0, leaving just TYPE_CLASS_TEXT.
     */
    var textInputType: Int = -1
        set(value) {
            val inputType = getInputType(value)
            field = inputType
            internalEditText.inputType = inputType or InputType.TYPE_CLASS_TEXT
        }

    /**
     * Holds only the last value passed to setText. Typing does not update it, so getText reads the
     * edit text instead.
     */
    private var text: String = ""

    var textError: String? = ""
        set(value) {
            field = value
            internalTextInputLayout.error = value
        }

    /**
     * No attribute set is passed here, so the hint, error and input type keep their defaults.
     */
    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayout(context, attrs)
    }

    fun getText(): String = internalEditText.text.toString()
    fun setText(value: String) {
        text = value
        internalEditText.setText(text)
    }

    private fun getInputType(type: Int): Int {
        return when (type) {
            0 -> FLAG_PASSWORD
            1 -> FLAG_NUMERIC
            2 -> FLAG_NORMAL
            else -> 2
        }
    }

    private lateinit var internalEditText: AppCompatEditText
    private lateinit var internalTextInputLayout: TextInputLayout

    fun initLayout(context: Context?, attrs: AttributeSet? = null) {
        context?.let { ctx ->
            val view = LayoutInflater.from(ctx).inflate(R.layout.view_velbetec_text_input, this, true)
            internalEditText = view.findViewById(R.id.text_input_internal_et)
            internalTextInputLayout = view.findViewById(R.id.input_layout)
            internalEditText.addTextChangedListener(this)
            if (attrs != null) {
                // Styleable indices: 0 = hint, 1 = error, 2 = input type
                val a = ctx.obtainStyledAttributes(attrs, R.styleable.VelbetecTextInputView)
                textError = a.getString(1) ?: ""
                textHint = a.getString(0) ?: ""
                // Defaults to index 2, the normal type, so a missing attribute maps through
                // getInputType to FLAG_NORMAL.
                textInputType = a.getInteger(2, 2)
                a.recycle()
            }
        }
    }

    fun isEmpty(): Boolean = internalEditText.isEmpty

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Runs on every content change, so a shown error disappears as soon as the user types or
        // setText is called. Null removes the error from the inner layout.
        textError = null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }
}
