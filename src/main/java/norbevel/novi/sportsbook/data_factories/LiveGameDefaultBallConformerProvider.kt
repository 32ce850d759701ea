/*
 * Builds a new LiveGameDefaultConformer on every invoke, so separate calls never share an
 * instance.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.live_page.LiveGameDefaultConformer

internal object LiveGameDefaultBallConformerProvider : Function0<LiveGameDefaultConformer> {
    override fun invoke(): LiveGameDefaultConformer {
        return LiveGameDefaultConformer()
    }
}
