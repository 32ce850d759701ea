/*
 * Defines one Compose font family from six bundled font resources, so text can select light,
 * normal, semibold or bold weights, plus normal and bold italic, by weight and style.
 */
package norbevel.novi.shared_module

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

val openSansFamily = FontFamily(
    Font(R.font.open_sans_regular, FontWeight.Normal),
    Font(R.font.open_sans_light, FontWeight.Light),
    Font(R.font.open_sans_italic, weight = FontWeight.Normal, style = FontStyle.Italic),
    Font(R.font.opens_sans_bold_italic, weight = FontWeight.Bold, style = FontStyle.Italic),
    Font(R.font.open_sans_semibold, FontWeight.SemiBold),
    Font(R.font.open_sans_bold, FontWeight.Bold)
)
