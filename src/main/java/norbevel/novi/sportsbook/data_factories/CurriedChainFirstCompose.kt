package norbevel.novi.sportsbook.data_factories

/**
 * Runs this function once, hands its result to [sideEffect], and returns [result] of that same
 * value.
 */
fun <A, B, C> ((A) -> B).curriedChainFirstCompose(result: (B) -> C, sideEffect: (B) -> Any?): (A) -> C = { input ->
    val value = this(input)
    sideEffect(value)
    result(value)
}
