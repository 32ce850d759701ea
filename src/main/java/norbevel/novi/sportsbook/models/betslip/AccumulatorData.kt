/*
 * Immutable value holding an accumulator's boost figures, bonus and returns text, compared field
 * by field.
 */
package norbevel.novi.sportsbook.models.betslip

data class AccumulatorData(
        val boost: Double,
        val boostCaption: String,
        val boostMaxPrice: Double,
        val isFakeTier: Boolean,
        val bonus: Double,
        val returns: String
)
