/*
 * Shows registration progress as step circles and connector views, inflated in each constructor.
 * Its two methods restyle those views by swapping background resources. No state is kept, and
 * nothing resets a step once it has been set.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RegisterStepperViewBinding

class RegisterStepperView : ConstraintLayout {
    private val binding: RegisterStepperViewBinding

    constructor(context: Context) : super(context) {
        binding =
            RegisterStepperViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        binding =
            RegisterStepperViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding =
            RegisterStepperViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Marks the second step circle complete and greys stepperSecondView.
     */
    fun setUpNextStep() {
        binding.stepperSecondTextView.setBackgroundResource(R.drawable.shape_stepper_circle_complete)
        binding.stepperSecondView.setBackgroundResource(R.color.colorGradientGrey)
    }


    /**
     * Marks the same second circle complete as setUpNextStep, but greys stepperFirstView instead
     * of stepperSecondView.
     */
    fun setUpSecondStep() {
        binding.stepperSecondTextView.setBackgroundResource(R.drawable.shape_stepper_circle_complete)
        binding.stepperFirstView.setBackgroundResource(R.color.colorGradientGrey)
    }
}
