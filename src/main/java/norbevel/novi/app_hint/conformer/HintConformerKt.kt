/*
 * Turns a list of tooltip entries into a step-through walkthrough inside an inflated tooltip
 * layout. getToolTipHint gives four TextSwitchers text view factories and shows the first entry.
 * It then wires the action button to move an index that the click listener captures, and
 * updateTooltipText writes the entry at that index into the switchers. The factories have to be
 * set before any setText call, because TextSwitcher.setText works on the two child views that
 * setFactory creates. Both the skip text and stepping past the last entry invoke data.action.
 */
package norbevel.novi.app_hint.conformer

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.app_hint.R
import norbevel.novi.app_hint.tooltip.HintToolTip
import norbevel.novi.app_hint.tooltip.HintToolTipData

fun Context.getToolTipHint(data: HintToolTip): ViewGroup {
    val viewGroup = (LayoutInflater.from(this).inflate(
        R.layout.view_tooltip_hint, null, false
    ) as ConstraintLayout).apply {
        val titleToolTip = findViewById<TextSwitcher>(R.id.titleToolTip)
        val description = findViewById<TextSwitcher>(R.id.description)
        val buttonText = findViewById<TextSwitcher>(R.id.buttonText)
        val stepsText = findViewById<TextSwitcher>(R.id.status)
        val actionButton = findViewById<LinearLayoutCompat>(R.id.actionHintButton)
        val skipText = findViewById<TextView>(R.id.skip)
        // Mutable step index captured and shared by the action button listener; 0 is the first
        // entry.
        var index = 0

        titleToolTip.setFactory(ViewSwitcher.ViewFactory {
            TextView(context).apply {
                gravity = Gravity.START
                textSize = 13f
                setTextColor(Color.WHITE)
                setTypeface(null, Typeface.BOLD)
            }
        })
        description.setFactory(ViewSwitcher.ViewFactory {
            TextView(context).apply {
                gravity = Gravity.START
                textSize = 12f
                setTextColor(Color.WHITE)
            }
        })
        buttonText.setFactory(ViewSwitcher.ViewFactory {
            TextView(context).apply {
                gravity = Gravity.START
                textSize = 12f
                setTextColor(Color.WHITE)
                setTypeface(null, Typeface.BOLD)
            }
        })
        stepsText.setFactory(ViewSwitcher.ViewFactory {
            TextView(context).apply {
                gravity = Gravity.START
                textSize = 12f
                setTextColor(Color.WHITE)
                setTypeface(null, Typeface.BOLD)
            }
        })
        // The slide animations are assigned after this first setText, so the opening entry appears
        // without sliding in.
        updateTooltipText(titleToolTip, description, stepsText, buttonText, data.hintToolTipData, index)
        // Animate title text changes
        titleToolTip.inAnimation =
            AnimationUtils.loadAnimation(this@getToolTipHint, android.R.anim.slide_in_left)
        titleToolTip.outAnimation =
            AnimationUtils.loadAnimation(this@getToolTipHint, android.R.anim.slide_out_right)

        skipText.setOnClickListener {
            data.action?.invoke()
        }
        actionButton.setOnClickListener {
            // Wraps to 0 after the last entry. With 3 entries, index 2 becomes 0 because 3 < 3
            // fails, so the action runs and the text stays on the last entry. With 1 entry, the
            // first click already runs the action.
            index = if ((index + 1) < data.hintToolTipData.size) index + 1 else 0
            if (index != 0) {
                updateTooltipText(titleToolTip, description, stepsText, buttonText, data.hintToolTipData, index)
            } else {
                data.action?.invoke()
            }
        }
    }
    return viewGroup
}

private fun updateTooltipText(
    title: TextSwitcher,
    description: TextSwitcher,
    status: TextSwitcher,
    buttonText: TextSwitcher,
    data: List<HintToolTipData>,
    index: Int
) {
    // getOrNull turns an out-of-range index or an empty list into empty strings instead of
    // throwing.
    title.setText(data.getOrNull(index)?.title ?: "")
    description.setText(data.getOrNull(index)?.description ?: "")
    status.setText(data.getOrNull(index)?.steps ?: "")

    data.getOrNull(index)?.buttonText.apply {
        buttonText.setText(this ?: "")
        // Nothing here sets the button back to VISIBLE, so once an entry hides it, it stays hidden
        // for later entries.
        if (this.isNullOrEmpty()) buttonText.visibility = View.GONE
    }
}
