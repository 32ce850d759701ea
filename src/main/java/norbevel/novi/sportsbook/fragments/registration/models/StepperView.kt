/*
 * Resource ids for the progress indicator, from the first stage's icon through the lines to the
 * third image.
 */
package norbevel.novi.sportsbook.fragments.registration.models

data class StepperView(
    @JvmField val firstIcon: Int,
    @JvmField val firstLine: Int,
    @JvmField val secondImage: Int,
    @JvmField val secondLine: Int,
    @JvmField val thirdImage: Int
)
