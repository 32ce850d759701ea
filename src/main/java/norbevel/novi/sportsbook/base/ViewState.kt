/*
 * Four screen states: loading or loaded with a result, a message, or an error.
 */
package norbevel.novi.sportsbook.base

sealed class ViewState {
    data class Loading<out T>(val result: T) : ViewState()
    data class Loaded<out T>(val result: T) : ViewState()
    data class Message(val message: String) : ViewState()
    data class Error(val error: Throwable) : ViewState()
}
