package norbevel.novi.sportsbook.ui.viewmodels.account_menu

/**
 * Used to chain invokes of curried functions in Kotlin. This is an anonymous higher order function that wraps two other functions and evaluates them in order: first then next
 * @param next The second function to be evaluated
 * @param first The first function to be evaluated
 */
private class CurriedChain1<T>(
    private val next: (value: T?) -> T?,
    private val first: (value: T?) -> T?
) :
    (T?) -> T? {
    /**
     * Invokes the chained function with the given value and returns the result of the second function
     * @param value The value to be passed as an argument into the first functions
     * @return The value of the second functions resulting bound expression
     */
    override fun invoke(value: T?): T? {
        // The output of first is passed to next unchanged, null included; neither function is
        // skipped when the value is null. Since both have type T? to T?, the result can be fed
        // into another chain.
        return next(first(value))
    }


}
