/*
 * Defines one Compose font family that maps bundled Open Sans resources to light, normal, semibold
 * and bold weights, plus an italic style.
 */
package norbevel.novi.shared_module.extensions

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import norbevel.novi.shared_module.R

/**
 * Only the normal weight has an italic entry; every other weight is registered upright only.
 */
val openSansFamily = FontFamily(
        Font(R.font.open_sans_regular, FontWeight.Normal),
        Font(R.font.open_sans_light, FontWeight.Light),
        Font(R.font.open_sans_italic, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.open_sans_semibold, FontWeight.SemiBold),
        Font(R.font.open_sans_bold, FontWeight.Bold)
    )
