/*
 * A card-style download button that has three states: idle, downloading and finished. Setting the
 * state property switches which of the text, progress bar and done icon is shown. It also enables
 * or disables the inner card and changes its colour. Progress only moves the bar. Clicks are
 * forwarded to the inner card, so they stop arriving whenever a state disables that card.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewDownloadButtonBinding

class DownloadButton : FrameLayout {

    enum class DownloadButtonState {
        IDLE,
        DOWNLOADING,
        FINISHED
    }

    /**
     * Inflated straight into this FrameLayout, so every child view below is reached through this
     * binding.
     */
    private val binding: ViewDownloadButtonBinding = ViewDownloadButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The initializer does not run the setter, so the layout's own visibilities hold until state
     * is first assigned.
     */
    var state: DownloadButtonState = DownloadButtonState.IDLE
        set(value) {
            field = value

            // DOWNLOADING leaves the card colour alone, so it keeps whatever colour the previous
            // state set.
            when (field) {
                DownloadButtonState.IDLE -> setIdleState()
                DownloadButtonState.DOWNLOADING -> setDownloadingState()
                DownloadButtonState.FINISHED -> setFinishedState()
            }
        }

    /**
     * The value goes to the bar unchecked, and the bar is only visible in the DOWNLOADING state.
     */
    var progress: Int = 0
        set(value) {
            field = value
            binding.downloadViewPrg.progress = field
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The listener goes to the inner card rather than this frame, so a disabled card (DOWNLOADING
     * or FINISHED) fires no clicks.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.downloadViewRoot.setOnClickListener(l)
    }

    private fun setIdleState() {
        binding.downloadViewRoot.isEnabled = true
        binding.downloadViewRoot.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorDeepPink))
        binding.downloadViewTxt.visibility = View.VISIBLE
        binding.downloadViewPrg.visibility = View.GONE
        binding.downloadViewImgDone.visibility = View.GONE
    }

    private fun setDownloadingState() {
        binding.downloadViewRoot.isEnabled = false
        binding.downloadViewTxt.visibility = View.GONE
        binding.downloadViewPrg.visibility = View.VISIBLE
        binding.downloadViewImgDone.visibility = View.GONE
    }

    private fun setFinishedState() {
        binding.downloadViewRoot.isEnabled = false
        binding.downloadViewRoot.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPetrolBright))
        binding.downloadViewTxt.visibility = View.GONE
        binding.downloadViewPrg.visibility = View.GONE
        binding.downloadViewImgDone.visibility = View.VISIBLE
    }

}
