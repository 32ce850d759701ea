/*
 * Card showing one race-position caption. bind copies a HorseRacePositionModel's enabled flag,
 * alpha, selection, caption and colour selectors onto the card, or clears its state when given
 * null.
 */
package norbevel.novi.sportsbook.ui.views.horses

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.databinding.HolderRacePositionViewBinding

class HorseRacePositionBinder @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    lateinit var binding: HolderRacePositionViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Attached to this card, so the layout is the card's child.
        binding = HolderRacePositionViewBinding.inflate(inflater, this, true)
        cardElevation = 0F
    }

    /**
     * Clears only enabled and selected; caption, alpha and colours keep whatever an earlier bind
     * set.
     */
    fun bind() {
        isEnabled = false
        isSelected = false
    }

    fun bind(data: HorseRacePositionModel?) {
        if (data == null) {
            bind()
        } else {
            isEnabled = data.isEnabled
            alpha = data.alpha

            binding.position.text = data.caption
            isSelected = data.isSelected
            // The colours are resource ids resolved as ColorStateLists, so selector resources
            // follow the enabled and selected state set above.
            setCardBackgroundColor(ContextCompat.getColorStateList(context, data.backgroundColor))
            binding.position.setTextColor(ContextCompat.getColorStateList(context, data.captionColor))
        }
    }
}
