package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * The league's terms and conditions as HTML content.
 */
data class TnCs(
    val content: String,
)
