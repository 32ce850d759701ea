package norbevel.novi.app_hint.tooltip

/**
 * [title]       title of the tooltip card
 * [description] description of the tooltip card
 * [steps]       steps shown on the tooltip card
 * [buttonText]  text of the tooltip card button
 * */
data class HintToolTipData(
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val steps: String?,
    @JvmField val buttonText : String?
)
