package norbevel.novi.sportsbook.fragments

/**
 * Pass where a String callback is required but the value is ignored.
 */
object NoOpStringCallback : (String) -> Unit {
    override fun invoke(value: String) {
        // Intentionally ignores the value.
    }

}
