/*
 * Maps a registration step to the drawable and color resource ids that draw a three-stage progress
 * indicator in the registration list.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import norbevel.novi.sportsbook.R

data class RegistrationStepperModel(
    override val isRequired: Boolean = false,
    @JvmField val step: StepperStep
) : RegistrationViewItems() {
    /**
     * Worked out once at construction from step. The ids fill StepperView in order: first icon,
     * first line, second image, second line, third image.
     */
    val stepper = when (step) {
        StepperStep.FIRST -> StepperView(
            R.drawable.current,
            R.color.color_odds_filter_unselected,
            R.drawable.register_middle,
            R.color.color_odds_filter_unselected,
            R.drawable.register_middle
        )
        // On the second step the first stage is ticked with its line colored, and the second stage
        // shows as current.
        StepperStep.SECOND -> StepperView(
            R.drawable.item_tick, R.color.colorPetrolDark, R.drawable.current,
            R.color.color_odds_filter_unselected, R.drawable.ic_reg_bonus
        )
        StepperStep.THIRD -> StepperView(
            R.drawable.item_tick, R.color.colorPetrolDark, R.drawable.item_tick,
            R.color.colorPetrolDark, R.drawable.reg_image_bonus_selected
        )
        else -> StepperView(
            R.drawable.current,
            R.color.color_odds_filter_unselected,
            R.drawable.register_middle,
            R.color.color_odds_filter_unselected,
            R.drawable.register_middle
        )
    }
}
