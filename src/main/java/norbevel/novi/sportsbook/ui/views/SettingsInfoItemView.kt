/*
 * A settings row that shows a title, a description and an indicator text, inflated from its own
 * layout. The title and description are read from SettingsItemView XML attributes at construction.
 * The description and indicator can be changed later through the setters.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.R

class SettingsInfoItemView : ConstraintLayout {
    private lateinit var txtTitle: TextView
    private lateinit var txtDescription: TextView
    private lateinit var txtIndicator: TextView
    /**
     * Only setIndicatorText keeps this in step with the displayed text. Assigning the property
     * directly does not update the view.
     */
    var indicator : String? = null

    /**
     * Only constructors that take attributes are defined, so creating this view from code needs an
     * AttributeSet argument. If that argument is null, the title and description stay empty.
     */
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

    private fun initLayout(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_settings_info_item, this, true)

        txtTitle = findViewById(R.id.settings_item_title_txt)
        txtDescription = findViewById(R.id.settings_item_description_txt)
        txtIndicator = findViewById(R.id.settings_item_indicator_txt)

        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.SettingsItemView)

            // index 1: title, index 0: description
            txtTitle.text = styledAttributes?.getString(1)
            txtDescription.text =
                styledAttributes?.getString(0)
            styledAttributes?.recycle()
        }
    }

    fun setIndicatorText(text: String) {
        indicator = text
        txtIndicator.text = text
    }

    fun setDescription(text: String) {
        txtDescription.text = text
    }
}
