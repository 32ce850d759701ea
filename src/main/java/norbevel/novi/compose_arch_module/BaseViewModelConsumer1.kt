package norbevel.novi.compose_arch_module

import io.reactivex.functions.Consumer

/**
 * BaseViewModelConsumer1
 *
 * this class implements the rx java consumer to allow for lambda/callback intitiation of the disposable subscriber
 * */
class BaseViewModelConsumer1<M>(private val function: (M) -> Unit): Consumer<M> {
    /**
     * Forwards each value to the wrapped lambda so a Kotlin function can be passed where RxJava
     * needs a Consumer.
     */
    override fun accept(value: M) {
        function(value)
    }
}
