/*
 * Immutable holder of display values for one special odds item; every field but
 * superEnhancedTagVisibility may be null, and the generated equality compares all eight fields.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.ui.views.SpecialViewEnhancedOddViewModel

data class SpecialOddsViewModel(val superOddsText: Int?,
                                val titleText: String?,
                                val marketTags: Triple<Int, Int?, Int?>?,
                                val marketText: String?,
                                val date: String?,
                                val width: Float?,
                                val colorsConformer: SpecialViewEnhancedOddViewModel?,
                                val superEnhancedTagVisibility: Boolean)
