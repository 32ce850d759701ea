/*
 * Colour constants as ARGB values, with alpha in the top byte and RGB in the lower three bytes.
 */
package norbevel.novi.compose_arch_module.theme

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)

val colorLightBackground = Color(0xE8F0F0F0)
val colorLightCyan = Color(0xFF29A8AC)
/**
 * Alpha 0x66 is 102 of 255, about 40%, over the same RGB as colorLightCyan; the next line's 0x26
 * is 38 of 255, about 15%.
 */
val colorLightCyanDisabledButton40percent = Color(0x6629A8AC)
val colorLightCyan15percent = Color(0x2629A8AC)
val colorListBackground = Color(0x1A0D3859)
val colorForSearch = Color(0x0D0D3859)
val colorForText = Color(0xFF202735)
val colorForTextGray = Color(0xFF828282)
