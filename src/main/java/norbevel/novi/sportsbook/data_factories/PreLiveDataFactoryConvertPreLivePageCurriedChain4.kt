/*
 * Composes two one-argument functions into one. Values pass between them as Any? with no type
 * check, so callers must line up the types.
 */
package norbevel.novi.sportsbook.data_factories

import kotlin.jvm.internal.Lambda

class PreLiveDataFactoryConvertPreLivePageCurriedChain4(outer: (Any?) -> Any?,
                                                        inner: (Any?) -> Any?) :
        Lambda<Any?>(1), (Any?) -> Any? {
    private val outer: (Any?) -> Any? = outer
    private val inner: (Any?) -> Any? = inner
    // Applies inner first, then outer
    override fun invoke(value: Any?): Any? = outer(inner(value))
}
