/*
 * Holds one row's placeables together with its mutable measured width and height.
 */
package norbevel.novi.common_views

import androidx.compose.ui.layout.Placeable

private data class MeasuredRow(
    val items: List<Placeable>,
    var width: Int,
    var height: Int
)
