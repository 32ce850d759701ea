/*
 * Sealed view state: loading, failed with an optional Throwable, or loaded with a model.
 */
package norbevel.novi.compose_arch_module

sealed class ViewState<out T : ViewFactoryModel>
{
    class Loading: ViewState<Nothing>()
    data class Error(val error : Throwable?): ViewState<Nothing>()
    data class Loaded<T: ViewFactoryModel>(val result : T): ViewState<T>()
}
