/*
 * Material shape set: small and medium components get 4dp rounded corners, and large ones get
 * square corners.
 */
package norbevel.novi.compose_arch_module.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(0.dp)
)
