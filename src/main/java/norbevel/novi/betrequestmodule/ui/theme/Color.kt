package norbevel.novi.betrequestmodule.ui.theme

import androidx.compose.ui.graphics.Color

// Colours of the bet request sheet; the others it uses are compose_arch_module.theme's
val colorForButton = Color(0xFF00343F)
