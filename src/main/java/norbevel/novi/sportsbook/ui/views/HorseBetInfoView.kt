/*
 * A compound view that inflates view_horse_details_group into itself in every constructor and
 * keeps the binding. setInfo then writes the horse details into the labels.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import norbevel.novi.sportsbook.databinding.ViewHorseDetailsGroupBinding

class HorseBetInfoView : ConstraintLayout {

    private val binding: ViewHorseDetailsGroupBinding

    constructor(context: Context) : super(context) {
        this.binding =
            ViewHorseDetailsGroupBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.binding =
            ViewHorseDetailsGroupBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        this.binding =
            ViewHorseDetailsGroupBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Appends ": value" to each label's existing text, so age 4 adds ": 4". A second call adds
     * another suffix rather than replacing the first.
     */
    fun setInfo(
        breeder: String,
        age: String,
        weight: String,
        form: String,
        country: String
    ) {
        binding.txtBreed.append(": $breeder")
        binding.txtAge.append(": $age")
        binding.txtWeight.append(": $weight")
        binding.txtFormFigure.append(": $form")
        binding.txtCountry.append(": $country")
    }
}
