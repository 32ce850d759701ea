/*
 * Combinators over one-argument functions. They chain two functions, chain while keeping the
 * intermediate value, build constant conditions from a nullable Boolean, and run condition/action
 * tables that decide what happens to an input. compose, for example, with toString followed by
 * length, maps 42 to the pair ("42", 2). Conditions are plain lambdas, so any (T) -> Boolean works
 * where a Condition is expected.
 */
package norbevel.novi.sportsbook.utils.extensions

import norbevel.novi.sportsbook.activities.CurriedChain
import norbevel.novi.sportsbook.utils.OppositeCondition
import norbevel.novi.sportsbook.utils.SelfCondition

/**
 * A predicate on one input; the tables below pair each one with the action it guards.
 */
typealias Condition<T> = (T) -> Boolean

/**
 * Function composition: the result of this function is handed to [next].
 */
infix fun <A, B, C> ((A) -> B).curriedChain(next: (B) -> C): (A) -> C = CurriedChain(this, next)

/**
 * Hands this function's result to [next] and hands on both: the result paired with what [next] gave.
 */
fun <A, B, C> ((A) -> B).compose(next: (B) -> C): (A) -> Pair<B, C> = { input ->
    this(input).let { it to next(it) }
}

/**
 * A condition that ignores its input and answers this value (null counts as false).
 */
fun Boolean?.mySelf(): (Any?) -> Boolean = SelfCondition(this == true)

/**
 * JvmName is needed because the Boolean? extension above compiles to the same static
 * mySelf(Boolean) signature, and the two would clash on the JVM.
 */
@JvmName("mySelfOf")
fun mySelf(value: Boolean?): (Any?) -> Boolean = value.mySelf()

/**
 * Passes this == true, so null reaches OppositeCondition as false, as in mySelf.
 */
fun Boolean?.myOpposite(): (Any?) -> Boolean = OppositeCondition(this == true)

/**
 * Same JVM signature clash as mySelfOf, this time with the myOpposite extension.
 */
@JvmName("myOppositeOf")
fun myOpposite(value: Boolean?): (Any?) -> Boolean = value.myOpposite()

/**
 * Every action whose condition holds runs, in list order, and the last result is returned; with no
 * match the result is null.
 */
fun <T, R> pairConditionedCurriedChain(conditions: List<Pair<Condition<T>, (T) -> R>>): (T) -> R = { input ->
    var result: R? = null
    conditions.forEach { (condition, action) ->
        if (condition(input)) result = action(input)
    }
    @Suppress("UNCHECKED_CAST")
    result as R
}

/**
 * Same JVM clash: the extension and the top-level function both take one List. Example with input
 * 10 and conditions (x > 0 → x * 2) and (x > 5 → x + 1): both actions run, and 11, the last
 * result, is returned.
 */
@JvmName("pairConditionedCurriedChainOf")
fun <T, R> List<Pair<Condition<T>, (T) -> R>>.pairConditionedCurriedChain(): (T) -> R =
    pairConditionedCurriedChain(this)

/**
 * Runs this function, then the action of the first condition that holds for its result; a null
 * action result, or no match, goes to [else].
 */
fun <A, B> ((A) -> B).ifElseCurriedChain(
    vararg conditions: Pair<Condition<B>, (B) -> B?>,
    `else`: (B) -> B = { it }
): (A) -> B = { input ->
    val value = this(input)
    val match = conditions.firstOrNull { (condition, _) -> condition(value) }
    match?.second?.invoke(value) ?: `else`(value)
}
