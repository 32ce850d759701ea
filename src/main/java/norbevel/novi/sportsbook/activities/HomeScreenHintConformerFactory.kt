/*
 * Factory function that builds a new HintConformerImpl on every call.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.app_hint.conformer.HintConformerImpl

internal object HomeScreenHintConformerFactory : () -> HintConformerImpl {
    override fun invoke(): HintConformerImpl = HintConformerImpl()
}
