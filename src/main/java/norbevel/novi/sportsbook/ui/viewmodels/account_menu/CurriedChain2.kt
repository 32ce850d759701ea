package norbevel.novi.sportsbook.ui.viewmodels.account_menu

/**
 * Used to chain invokes of curried functions in Kotlin. This is an anonymous higher order function that wraps two other functions and evaluates them in order: first then next.
 * This generic class differs from CurriedChain1 in that it accepts generic values for both its parameter and return values
 * @param next The second function to be evaluated
 * @param first The first function to be evaluated
 */
private class CurriedChain2<T,E>(
    private val next: (value: T?) -> E?,
    private val first: (value: T?) -> T?
) :
    (T?) -> E? {
    /**
     * Invokes the chained function with the given value and returns the result of the second function
     * @param value The value to be passed as an argument into the first functions
     * @return The value of the second functions resulting bound expression
     */
    override fun invoke(value: T?): E? {
        // The first function keeps its result as T?, so only next changes the type to E. Swapping
        // the two arguments will not compile unless T and E are the same type.
        return next(first(value))
    }
}
