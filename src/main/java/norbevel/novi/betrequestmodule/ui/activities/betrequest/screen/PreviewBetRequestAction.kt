/*
 * No-op function object, usable wherever a () -> Unit callback is required.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest.screen

private object PreviewBetRequestAction : () -> Unit {
    override fun invoke() {}
}
