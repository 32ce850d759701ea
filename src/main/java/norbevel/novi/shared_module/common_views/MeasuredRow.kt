package norbevel.novi.shared_module.common_views

import androidx.compose.ui.layout.Placeable

/**
 * A measured row is a row whose children have been measured.
 *
 * @param items List of placeables representing children
 * @param width width of the row
 * @param height height of the row
 */
internal data class MeasuredRow(
    val items: List<Placeable>,
    var width: Int,
    var height: Int
)
