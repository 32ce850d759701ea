/*
 * Builds a new HintConformerImpl on every call, so no instance is shared.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.app_hint.conformer.HintConformerImpl

object HintConformerProvider : () -> HintConformerImpl {

    override fun invoke() = HintConformerImpl()
}
