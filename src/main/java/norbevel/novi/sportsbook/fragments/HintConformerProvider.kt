/*
 * Singleton factory that builds a fresh HintConformerImpl on every call.
 */
package norbevel.novi.sportsbook.fragments

import norbevel.novi.app_hint.conformer.HintConformerImpl

object HintConformerProvider : () -> HintConformerImpl {
    override fun invoke(): HintConformerImpl {
        return HintConformerImpl()
    }
}
