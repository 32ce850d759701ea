/*
 * Compound settings row that inflates its layout in both XML constructors and fills the title and
 * description from styled attributes. It offers setters for the description and an indicator text,
 * and disabling the row also dims it.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewSettingsItemBinding

/**
 * Settings row with a title, a description and an indicator text (e.g. the chosen language);
 * title and description come from the SettingsItemView XML attributes.
 */
class SettingsItemView : ConstraintLayout {
    /**
     * Assigned by initLayout from each constructor, so it is ready before any setter can run.
     */
    private lateinit var binding: ViewSettingsItemBinding
    /**
     * Holds the last text passed to setIndicatorText; assigning it directly does not change the
     * shown text.
     */
    var indicator: String? = null

    /**
     * There is no context-only constructor, so the view is created from XML or with an attribute
     * set.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayout(context, attrs)
    }

    private fun initLayout(context: Context, attrs: AttributeSet?) {
        binding = ViewSettingsItemBinding.inflate(LayoutInflater.from(context), this, true)
        if (attrs != null) {
            // Attributes missing from the XML yield null strings, which leave the text views
            // empty.
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.SettingsItemView)
            binding.settingsItemTitleTxt.text = styledAttributes.getString(R.styleable.SettingsItemView_settingsTitle)
            binding.settingsItemDescriptionTxt.text =
                styledAttributes.getString(R.styleable.SettingsItemView_settingsDescription)
            // TypedArray instances are pooled and must be recycled after reading.
            styledAttributes.recycle()
        }
    }

    fun setIndicatorText(text: String) {
        indicator = text
        binding.settingsItemIndicatorTxt.text = text
    }

    fun setDescription(text: String) {
        binding.settingsItemDescriptionTxt.text = text
    }

    /**
     * A disabled row is dimmed.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabled rows get half opacity; enabling restores full opacity.
        alpha = if (enabled) 1f else 0.5f
    }
}
