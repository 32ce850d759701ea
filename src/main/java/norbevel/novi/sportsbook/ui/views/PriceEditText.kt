/*
 * Turns keys from an in-app keyboard into a price string, kept in typedValue, and shows it as the
 * view's text. The overridden setText either shows text as given, once after setTextToOverride, or
 * reads it as a key and sends it to delete, methodSeparator or numeric. A click while focused sets
 * shouldDeleteAll, so the next key replaces the whole value. priceValue reads typedValue back as a
 * Double, and the watcher set through setTypeListener sees each text change.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.TextView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.Debouncer
import norbevel.novi.sportsbook.utils.extensions.removeTrailingZeros
import norbevel.novi.sportsbook.utils.listeners.DebounceTextWatcher

class PriceEditText : TextView{

    constructor(context: Context) : super(context){
        // A click while already focused sets shouldDeleteAll, so the next key replaces the value
        // instead of editing it.
        setOnClickListener {
            if(isFocused) shouldDeleteAll = true
        }
        // On ACTION_UP while unfocused the touch listener is told first. The event still goes to
        // TextView's own touch handling, so clicks and focus keep working.
        setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP && !isFocused) {
                touchListener?.onPriceTouch()
            }
            super.onTouchEvent(motionEvent)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        setOnClickListener {
            if(isFocused) shouldDeleteAll = true
        }
        setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP && !isFocused) {
                touchListener?.onPriceTouch()
            }
            super.onTouchEvent(motionEvent)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle){
        setOnClickListener {
            if(isFocused) shouldDeleteAll = true
        }
        setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP && !isFocused) {
                touchListener?.onPriceTouch()
            }
            super.onTouchEvent(motionEvent)
        }
    }

    private var debounceListener: Debouncer.OnDebounceListener? = null
    private var textWatcher: TextWatcher? = null
    private var touchListener : PriceTouchListener? = null

    /**
     * The most digits allowed after the separator; numeric drops a digit that would go past it.
     */
    private var MAX_FLOAT_CHARS : Int = 2
    private var separator : Char = '.'

    /**
     * The value built from keys, which can differ from the shown text: "0.00" may be shown while
     * this holds "0".
     */
    private var typedValue : String = ""
    val priceValue: Double
        get() {
            // Empty input reads as 0.0, and a value that fails to parse is logged and also reads
            // as 0.0. A trailing separator, as in "12.", parses as 12.0.
            return try{
                if(typedValue.isNotEmpty()) typedValue.toDouble() else 0.0
            }catch (e : Exception) {
                Log.e("PriceEditText", "Failed to parse typedValue: ",e)
                0.0
            }
        }

    //Separated methods, since we will either use a plain TextWatcher
    //or DebounceTextWatcher
    fun setTypeListener(listener: Debouncer.OnDebounceListener){
        debounceListener = listener
        // Removing the previous watcher before adding keeps watchers from accumulating.
        removeDebounceListener()
        textWatcher = DebounceTextWatcher(listener)
        addTextChangedListener(textWatcher)
    }

    /**
     * Takes the place of the current watcher, of either kind, with a plain TextWatcher.
     */
    fun setTypeListener(listener : TextWatcher){
        removeDebounceListener()
        textWatcher = listener
        addTextChangedListener(textWatcher)
    }

    fun setFocusListener(listener: PriceTouchListener){
        touchListener = listener
    }

    private fun removeDebounceListener(){
        removeTextChangedListener(textWatcher)
    }

    /**
     * shouldOverride lets the next setText show its text as given instead of reading it as a key.
     * receivesInitialValue lets setText run while the view is disabled.
     */
    private var shouldOverride = true
    private var receivesInitialValue = true

    /**
     * Both branches reach the overridden setText with shouldOverride true, so the text is shown as
     * given. An initial zero shows as "0.00" while typedValue stays "0".
     */
    fun setTextToOverride(text : CharSequence, isInitial : Boolean = false) {
        typedValue = text.toString().removeTrailingZeros().orEmpty()
        shouldOverride = true
        receivesInitialValue = isInitial
        if (isInitial && typedValue == "0") setText("0.00")
        else super.setText(typedValue)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // While disabled, every call is ignored unless an initial value is being received.
        if (isEnabled || receivesInitialValue) {
            if (shouldOverride){
                super.setText(text, type)
                shouldOverride = false
            } else{
                if (TextUtils.isEmpty(text)) {
                    super.setText("", type)
                } else if (text == context.getString(R.string.keyboard_tag_submit) || text == context.getString(
                        R.string.keyboard_tag_max
                    )
                ) {
                    // submit and max keys leave the text unchanged
                } else {
                    // A digit, delete or separator key is folded into typedValue, and the result
                    // is shown.
                    super.setText(getValidValue(text.toString()), type)
                }
            }
        }
    }

    private var shouldDeleteAll : Boolean = false

    private fun getValidValue(text : String) : String {
        typedValue = when {
            text == context.getString(R.string.keyboard_tag_delete) -> delete()
            text == context.getString(R.string.keyboard_tag_separator) -> methodSeparator()
            else -> numeric(text)
        }
        return typedValue
    }

    /**
     * Empty stays empty. Removing the last character of a one-character value falls back to
     * "0.00".
     */
    private fun delete() : String {
        typedValue = when {
            shouldDeleteAll -> { shouldDeleteAll = false; "0.00" }
            typedValue.isEmpty() -> typedValue
            else -> {
                val tempValue = typedValue.substring(0, typedValue.length -1)
                when {
                    tempValue.isEmpty() -> "0.00"
                    // A separator left at the end is dropped too: "12.5" becomes "12." and then
                    // "12".
                    tempValue.last() == separator -> tempValue.replace(separator.toString(),"")
                    else -> tempValue
                }
            }
        }
        return typedValue
    }

    private fun numeric(value : String) : String {
        // After a focused click, or while the value is a leading-zero integer or "0.00", the digit
        // replaces the value: "0" and then "5" gives "5".
        if (shouldDeleteAll) { typedValue = value; shouldDeleteAll = false}
        else if ((typedValue.firstOrNull() == '0' && !typedValue.contains(separator)) || typedValue == "0.00") typedValue = value
        else {
            val tempValue = "$typedValue$value"
            // The digits after the separator are checked against MAX_FLOAT_CHARS: "12.34" plus "5"
            // would give three, so the value stays "12.34".
            val numberOfFloatNumbers = if (tempValue.split(separator).size > 1) tempValue.split(separator)[1] else ""
            typedValue =
                if (numberOfFloatNumbers.length <= MAX_FLOAT_CHARS) tempValue
                else typedValue
        }
        return typedValue
    }

    private fun methodSeparator() : String {
        // A second separator is ignored. After a focused click the value restarts as "0.",
        // otherwise "12" becomes "12.".
        typedValue = when {
            shouldDeleteAll -> {shouldDeleteAll = false; "0$separator"}
            typedValue.contains(separator) -> typedValue
            else -> "$typedValue$separator"
        }
        return typedValue
    }

    fun isEnabled(betPriceEnabled : Boolean, isKeyboardOpen : Boolean) {
        // Enabled gates setText; activated only reflects whether the keyboard is open.
        isEnabled = betPriceEnabled
        isActivated = isKeyboardOpen
    }

    interface PriceTouchListener{
        fun onPriceTouch()
    }
}
