package norbevel.novi.sportsbook.utils

/**
 * No-op action; invoking it has no effect.
 */
object WebActionsGeneratorGetAction23 : (() -> Unit) {
    override fun invoke() {}
}
