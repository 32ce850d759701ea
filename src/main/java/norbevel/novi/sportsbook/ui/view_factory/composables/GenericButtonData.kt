/*
 * Bundles a button's enabled flag, text value, colour resource ids and alpha, defaulting to grey
 * text on white at full opacity with a null borderColor.
 */
package norbevel.novi.sportsbook.ui.view_factory.composables

import norbevel.novi.sportsbook.R

data class GenericButtonData(
    val isEnabled: Boolean = true,
    val text: Int,
    val textColor: Int = R.color.colorPrimaryGreyDark,
    val borderColor: Int? = null,
    val backgroundColor: Int = R.color.white,
    val alpha: Float = 1f
)
