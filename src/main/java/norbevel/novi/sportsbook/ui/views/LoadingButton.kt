/*
 * A frame layout that wraps an inflated button and progress bar, showing a spinner instead of the
 * button's text while loading. Its properties push each value into the inner button as soon as it
 * is set. When XML attributes are present, the constructors apply them through those same setters.
 * Setting isLoading switches the enabled flag, spinner and text through load, then records the
 * state that getState reports. Clicks on the inner button are passed to loadingClickListener.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import norbevel.novi.sportsbook.R

class LoadingButton : FrameLayout {
    enum class State {
        IDLE, LOADING
    }
    private var progressBar: ProgressBar? = null
    var internalButton: Button? = null
    private var state: State = State.IDLE
    var loadingClickListener: ((View) -> Unit)? = null

    var text = ""
        set(value) {
            field = value
            internalButton?.setText(value)
        }

    var allCaps = false
        set(value) {
            field = value
            internalButton?.setAllCaps(value)
        }

    /**
     * True disables the inner button and false enables it; only the button's enabled flag is
     * written here.
     */
    var disable = false
        set(value) {
            internalButton?.setEnabled(!value)
        }

    /**
     * Drives load and the recorded state together, so getState matches what the button shows.
     */
    var isLoading = false
        set(value) {
            if (value) {
                load(true)
                setState(State.LOADING)
            } else {
                load(false)
                setState(State.IDLE)
            }
        }

    /**
     * Holds a color resource id, not a color value; ContextCompat resolves it when it is set.
     */
    var btnTextColor: Int = R.color.listGamePreLiveTextColor
        set(value) {
            field = value
            internalButton?.setTextColor(ContextCompat.getColor(context, value))
        }

    /**
     * The resource id is resolved as a color state list and used as the background tint. The !!
     * means this may only be set after initLayout has found the inner button.
     */
    var btnBackgroundColor: Int = R.color.betBackgroundPreLiveNormal
        set(value) {
            field = value
            ViewCompat.setBackgroundTintList(internalButton!!, ContextCompat.getColorStateList(this.context, value))
        }

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayout(context, attrs)
    }

    private fun setState(state: State) {
        this.state = state
    }

    fun getState(): State {
        return this.state
    }

    private fun initLayout(context: Context, attrs: AttributeSet? = null) {
        // With attachToRoot true, the returned view is this frame layout, so the lookups below
        // search the inflated children.
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.view_loading_button, this, true)
        internalButton = rootView.findViewById(R.id.loading_btn_button)
        progressBar = rootView.findViewById(R.id.loading_btn_progress)
        // Only the XML constructors pass attrs; a button created in code keeps the property
        // defaults.
        attrs?.let {
            val styledAttrs = context.obtainStyledAttributes(it, R.styleable.LoadingButton)
            // These assignments go through the property setters, so the views must already be
            // found for the values to reach the button.
            text = styledAttrs.getString(R.styleable.LoadingButton_lb_text) ?: ""
            allCaps = styledAttrs.getBoolean(R.styleable.LoadingButton_lb_allCaps, false)
            btnBackgroundColor = styledAttrs.getResourceId(R.styleable.LoadingButton_lb_backgroundColor, R.color.betBackgroundPreLiveNormal)
            btnTextColor = styledAttrs.getResourceId(R.styleable.LoadingButton_lb_textColor, R.color.listGamePreLiveTextColor)
            styledAttrs.recycle()
        }
        // The listener is read at click time, so it can be assigned after construction; while it
        // is null, clicks do nothing. While loading, the button is disabled and so sends no
        // clicks.
        internalButton?.setOnClickListener {
            loadingClickListener?.let { listener -> listener(it) }
        }
    }

    /**
     * The drawable background replaces the look set by btnBackgroundColor, and the tint is cleared
     * so it does not recolor that drawable. Text size is read as a dimension in pixels, and the
     * progress bar padding is given in raw pixels.
     */
    fun updateLoadingBtnForNovileague() {
        internalButton?.setBackgroundResource(R.drawable.deposit_btn_background)
        ViewCompat.setBackgroundTintList(internalButton!!, null)
        internalButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, (resources.getDimension(R.dimen.text_toolbar)))
        internalButton?.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        internalButton?.setLayoutParams(LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        internalButton?.setTypeface(ResourcesCompat.getFont(context, R.font.open_sans_bold))
        progressBar?.setPadding(10, 10, 10, 10)
    }

    /**
     * Loading blanks the shown text but leaves the text property alone, so the idle branch can
     * restore it.
     */
    private fun load(isLoading: Boolean) {
        if (isLoading) {
            internalButton?.setEnabled(false)
            progressBar?.setVisibility(View.VISIBLE)
            internalButton?.setText("")
        } else {
            internalButton?.setEnabled(true)
            progressBar?.setVisibility(View.GONE)
            internalButton?.setText(text)
        }
    }


}
