/*
 * FrameLayout that inflates the streaming tooltip layout into itself and exposes its binding; it
 * has no behaviour of its own.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import norbevel.novi.sportsbook.databinding.TooltipStreamingBinding

/**
 * The "live streaming" tooltip of a headline; the headline shows and hides it.
 */
class StreamTooltip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Public so the owner can reach the tooltip's views directly.
     */
    val binding: TooltipStreamingBinding =
        TooltipStreamingBinding.inflate(LayoutInflater.from(context), this, true)
}
