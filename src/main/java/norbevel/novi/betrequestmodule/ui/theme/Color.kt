package norbevel.novi.betrequestmodule.ui.theme

import androidx.compose.ui.graphics.Color

// Colours of the bet request sheet
val colorForText = Color(0xFF2B2B2B)
val colorForTextGray = Color(0xFF8C8C8C)
val colorForSearch = Color(0xFFF0F0F0)
val colorListBackground = Color(0xFFF6F6F6)
val colorForButton = Color(0xFF00343F)
val colorLightCyan = Color(0xFF00A6B8)
val colorLightCyan15percent = colorLightCyan.copy(alpha = 0.15f)
val colorLightCyanDisabledButton40percent = colorLightCyan.copy(alpha = 0.40f)
