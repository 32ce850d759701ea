/*
 * A ConstraintLayout banner that inflates view_top_popup, fills its title, icon, divider and
 * expandable detail text from a TopPopUpModel, and dismisses itself either after a countdown or
 * through a close icon. Callers call setTopPopUpModel first, then show: the timer created in show
 * reads displayTimeInMillis, which setTopPopUpModel sets. The model chooses between two modes that
 * share arrowImageView: the close icon, or the expand arrow with an optional click handler on the
 * whole banner. hide runs an optional callback, hides the root layout and detaches this view from
 * its parent.
 */
package norbevel.novi.sportsbook.ui

import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.TopPopUpModel
import norbevel.novi.sportsbook.utils.extensions.semiRotateClockWise
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.setHeight
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setWidth
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.toggleView
import norbevel.novi.sportsbook.utils.pictureinpictureview.removeFromParent
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class TopPopUpView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val rootLayoutView: ConstraintLayout
    private val infoTextView: TextView
    private val arrowImageView: ImageView
    private val dividerImageView: View
    private val infoImageView: ImageView
    private val infoText: TextView

    /**
     * Detail-text state, flipped only by taps on the expand arrow, so the next tap knows which way
     * to rotate.
     */
    private var isExpanded = false
    private var topPopUpModel = TopPopUpModel()
    /**
     * Holds the pending auto-dismiss timer so a later show call can cancel it.
     */
    private var countDownTimer: WeakReference<CountDownTimer>? = null
    /**
     * Default of 5000 ms, replaced in setTopPopUpModel by the model's value or the same fallback.
     */
    private var displayTimeInMillis: Long = 5000L

    init {
        // attachToRoot is true, so the layout becomes a child of this view and the lookups below
        // search it.
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.view_top_popup, this, true)

        rootLayoutView = view.findViewById(R.id.rootLayout)
        infoTextView = view.findViewById(R.id.infoTextView)
        arrowImageView = view.findViewById(R.id.arrowImageView)
        dividerImageView = view.findViewById(R.id.dividerImageView)
        infoImageView = view.findViewById(R.id.infoImageView)
        infoText = view.findViewById(R.id.infoText)

        // These checks use the default model built at field initialisation; later steps only make
        // these views visible and never set them back to GONE.
        arrowImageView.visibility = if (topPopUpModel.hasArrowImage == true) View.VISIBLE else View.GONE
        dividerImageView.visibility = if (topPopUpModel.hasDividerView == true) View.VISIBLE else View.GONE
    }

    fun show(showWithTimer: Boolean = true) {
        // Cancels the timer from an earlier show even when showWithTimer is false, so a show
        // without a timer stays up until hide is called.
        countDownTimer?.get()?.cancel()
        rootLayoutView.visibility = View.VISIBLE
        if (showWithTimer) {
            // The timer is created and started on the main thread
            CoroutineScope(Dispatchers.Main).async {
                // The timer is held only through a WeakReference, so nothing here keeps it
                // strongly reachable after start; each call to show cancels the previous timer
                // before creating a new one and replacing the reference.
                countDownTimer?.get()?.cancel()
                // With the 5000 ms default and a 1000 ms interval, onTick runs about once a second
                // and onFinish hides the popup after about 5 s.
                countDownTimer = WeakReference( object : CountDownTimer(displayTimeInMillis, 1_000L) {
                    override fun onFinish() {
                        hide()
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        //ignored
                    }
                })
                countDownTimer?.get()?.start()
            }
        }
    }

    /**
     * The callback runs before the view is hidden and detached.
     */
    fun hide(onCloseCallback: (() -> Unit)? = null) {
        onCloseCallback?.invoke()
        rootLayoutView.toggleView(false)
        removeFromParent()
    }

    fun setTopPopUpModel(model: TopPopUpModel, onHideCallback: (() -> Unit)? = null) {
        topPopUpModel = model
        // A null model time falls back to 5000 ms; a value of 3000 makes the popup hide about 3 s
        // after show.
        displayTimeInMillis = model.displayTimeInMillis ?: 5_000L
        updateInfoText()
        showDivider()
        // A null or false hasDismissalTimer takes the close-icon path; only true wires the click
        // handler and the expand arrow.
        if (model.hasDismissalTimer != true) {
            setCloseSuffixIcon(onHideCallback)
        } else {
            model.clickHandler?.let { clickListener ->
                rootLayoutView.setSafeOnClickListener { clickListener() }
            }
            isExpandable(model)
        }
    }

    private fun setCloseSuffixIcon(onCloseCallback: (() -> Unit)?) {
        // The close icon reuses the arrow view, so the banner shows either a close icon or an
        // expand arrow, never both.
        val closeImageView = arrowImageView
        // Both sides are set to 16 dp converted to pixels for the current screen density.
        closeImageView.setHeight(closeImageView.dpToPx(16f))
        closeImageView.setWidth(closeImageView.dpToPx(16f))
        closeImageView.setImageResource(R.drawable.ic_close)
        closeImageView.setColorFilter(
            ContextCompat.getColor(
                closeImageView.context,
                R.color.black
            )
        )
        closeImageView.setSafeOnClickListener {
            hide(onCloseCallback)
            onCloseCallback?.invoke()
        }
        closeImageView.toggleView(true)
    }

    private fun isExpandable(model: TopPopUpModel) {
        if (model.hasArrowImage == true) {
            arrowImageView.visibility = VISIBLE
            arrowImageView.setSafeOnClickListener {
                // The first tap rotates the arrow counter-clockwise and reveals the detail text;
                // the next tap rotates it back and hides the text.
                if (!isExpanded) {
                    arrowImageView.semiRotateCounterClockWise()
                        .duration(800L)
                        .interpolate(BounceInterpolator())
                        .start()
                    infoText.visibility = VISIBLE
                    infoText.setText(model.infoText)
                    isExpanded = true
                } else if (isExpanded) {
                    arrowImageView.semiRotateClockWise()
                        .duration(800L)
                        .interpolate(BounceInterpolator())
                        .start()
                    infoText.visibility = GONE
                    isExpanded = false
                }
            }
        }
    }

    private fun updateInfoText() {
        // A spannable text takes precedence over the plain title.
        if (topPopUpModel.infoTextSpannable == null) {
            infoTextView.setText(topPopUpModel.infoTitle)
        } else {
            infoTextView.setText(topPopUpModel.infoTextSpannable)
        }
        // The title is bold only for expandable popups.
        if (topPopUpModel.hasArrowImage == true) {
            infoTextView.setTypeface(null, Typeface.BOLD)
        }
    }

    private fun showDivider() {
        if (topPopUpModel.hasDividerView == true) {
            dividerImageView.visibility = VISIBLE
        }
        // The icon is replaced only when the model provides one; otherwise the layout's own image
        // stays.
        if (topPopUpModel.infoImage != null) {
            topPopUpModel.infoImage?.let { infoImageView.setImageResource(it) }
        }
    }
}
