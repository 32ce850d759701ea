/*
 * Maps Open Sans font resources onto Compose weights and styles; the regular file takes the
 * default normal weight and upright style.
 */
package norbevel.novi.sportsbook.ui.views

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import norbevel.novi.sportsbook.R

val openSansFamily = FontFamily(
    Font(R.font.open_sans_regular),
    Font(R.font.open_sans_light, FontWeight.Light),
    Font(R.font.open_sans_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.open_sans_semibold, FontWeight.SemiBold),
    Font(R.font.open_sans_bold, FontWeight.Bold)
)
