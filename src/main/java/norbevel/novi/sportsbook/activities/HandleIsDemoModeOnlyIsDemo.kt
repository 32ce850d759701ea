package norbevel.novi.sportsbook.activities

/**
 * Condition that returns the flag unchanged, so it matches only true.
 */
object HandleIsDemoModeOnlyIsDemo : (Boolean) -> Boolean {
    override fun invoke(isReal: Boolean) = isReal
}
