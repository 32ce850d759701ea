package norbevel.novi.sportsbook.ui.viewmodels.liveevent

// Applies thisCurriedChain first, then passes its result to next.
class EventOpenBetsViewModelRebetClickCurriedChain(
    private val next: (Any?) -> Any?,
    private val thisCurriedChain: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // thisCurriedChain runs before next, so next sees the transformed value.
        return next(thisCurriedChain(value))
    }
}
