package norbevel.novi.sportsbook.models.userbets

/// Implemented by models that can clone themselves for creating a share link,
/// with or without prices.
interface ShareBetConformer {
    /**
     * The return type is Any, so callers must cast the clone to the type they expect.
     */
    fun cloneForShare(showPrices: Boolean): Any
}
