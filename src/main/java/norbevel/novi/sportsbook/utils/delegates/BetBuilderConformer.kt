package norbevel.novi.sportsbook.utils.delegates

/**
 * Each method returns a callback bound to one event id.
 */
interface BetBuilderConformer {
    fun showAlert(eventId: Int): (Unit) -> Unit
    fun onBetBuilderToggle(eventId: Int): (Boolean) -> Unit
}
