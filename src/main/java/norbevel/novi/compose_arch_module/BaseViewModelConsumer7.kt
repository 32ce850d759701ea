/*
 * Lets a plain lambda act as an RxJava Consumer: accept calls it with each value.
 */
package norbevel.novi.compose_arch_module

import io.reactivex.functions.Consumer

class BaseViewModelConsumer7<M>(private val function: (M) -> Unit): Consumer<M> {
    override fun accept(value: M) {
        function(value)
    }
}
