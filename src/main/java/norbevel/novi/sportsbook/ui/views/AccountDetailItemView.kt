/*
 * Compound row view that inflates a caption, a value and an arrow icon into itself and exposes
 * them as properties. Each setter stores the value and pushes it to its child view. Every
 * constructor calls initLayout, which looks up the children once, so a setter that runs before
 * inflation only stores the field. XML attributes from the DetailsItemView styleable set the
 * caption and value through those same setters.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import norbevel.novi.sportsbook.R

class AccountDetailItemView : ConstraintLayout {

    private var imgArrow: ImageView? = null
    private var txtValue: TextView? = null
    private var txtCaption: TextView? = null

    var detailsCaption: String? = ""
        set(value) {
            field = value
            txtCaption?.text = value
        }
    var detailsValue: String? = ""
        set(value) {
            field = value
            txtValue?.text = value
        }

    /**
     * The initial false never runs this setter, so the arrow keeps the layout's own visibility
     * until canExpand is assigned.
     */
    var canExpand: Boolean = false
        set(value) {
            field = value
            imgArrow?.isVisible = value
        }

    constructor(context: Context) : super(context) {
        initLayout(context, null)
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

    private fun initLayout(context: Context, attrs: AttributeSet?) {

        // attachToRoot is true, so the returned view is this layout and the lookups below search
        // its new children.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_account_detail_item, this, true)

        txtCaption = view.findViewById(R.id.detail_item_caption)
        txtValue = view.findViewById(R.id.detail_item_value)
        imgArrow = view.findViewById(R.id.details_arrow)

        attrs?.let {
            val attrsArray = context?.obtainStyledAttributes(it, R.styleable.DetailsItemView)
            // Indices within R.styleable.DetailsItemView: caption first, value second
            detailsCaption = attrsArray?.getString(0)
            detailsValue = attrsArray?.getString(1)
            // Recycling returns the TypedArray to the framework, so it has to come after both
            // reads.
            attrsArray?.recycle()
        }
    }
}
