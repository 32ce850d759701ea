package norbevel.novi.sportsbook.ui.viewmodels.liveevent

// Applies thisCurriedChain first, then passes its result to next.
class EventOpenBetsViewModelSetErrorViewStateChain(
    private val next: (Any?) -> Any?,
    private val thisCurriedChain: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The order matters here: thisCurriedChain's result becomes the input to next.
        return next(thisCurriedChain(value))
    }
}
