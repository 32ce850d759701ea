package norbevel.novi.compose_arch_module

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's text styles: h1 to h3 for titles, body1 and body2 for text.
 */
val noviTypo = Typography(
    h1 = TextStyle(fontWeight = FontWeight.Bold, fontSize = 16.sp),
    h2 = TextStyle(fontWeight = FontWeight.SemiBold, fontSize = 14.sp),
    h3 = TextStyle(fontWeight = FontWeight.Normal, fontSize = 12.sp),
    body1 = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp),
    body2 = TextStyle(fontWeight = FontWeight.Normal, fontSize = 12.sp)
)
