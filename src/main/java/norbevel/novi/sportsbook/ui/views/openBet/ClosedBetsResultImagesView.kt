/*
 * Renders a closed bet's result markers from a nullable ClosedBetsResultImageModel. The layout is
 * inflated and attached by a field initialiser, and bind feeds the void marker and an extra result
 * row with its text, background colour and leading icon. A null model makes every visibility flag
 * false and the text falls back to R.string.empty.
 */
package norbevel.novi.sportsbook.ui.views.openBet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ClosedBetsResultImageViewBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetsResultImageModel
import norbevel.novi.sportsbook.utils.extensions.toggleView

class ClosedBetsResultImagesView : ConstraintLayout {
    /**
     * Inflated with attachToRoot true, so the child views are already inside this layout when any
     * constructor finishes.
     */
    val binding = ClosedBetsResultImageViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun bind(model: ClosedBetsResultImageModel?) {
        handleFirstTextViewBasedOnBetResult(model)
        handleSecondTextViewBasedOnBetResult(model)
    }

    private fun handleFirstTextViewBasedOnBetResult(model: ClosedBetsResultImageModel?) {
        binding.userBetVoid.toggleView(model?.shouldShowVoid == true)
    }

    private fun handleSecondTextViewBasedOnBetResult(model: ClosedBetsResultImageModel?) {
        binding.userBetResultLayout.toggleView(model?.shouldShowExtraTextField == true)
        val context = binding.userBetResultLayout.context
        // A null colour leaves the row's current background as it is rather than clearing it.
        model?.backGroundOfExtraTextField?.let { binding.userBetResultLayout.setBackgroundColor(ContextCompat.getColor(context, it)) }
        binding.userBetResultTextView.text = this.context.getString(model?.textValueOfExtraTextField ?: R.string.empty)
        // The icon's visibility flag is true only when a drawable resource is given, and the
        // drawable is set as the view's background, not its image source.
        binding.tickImage.toggleView(model?.extraIconAtTheStart != null)
        val imageContext = binding.tickImage.context
        model?.extraIconAtTheStart?.let { binding.tickImage.background = ContextCompat.getDrawable(imageContext, it) }
    }
}
