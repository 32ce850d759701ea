/*
 * Builds a new LiveGameExtraScoreConformer on every invoke, so separate calls never share an
 * instance.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.live_page.LiveGameExtraScoreConformer

internal object LiveExtraScoreConformerProvider : Function0<LiveGameExtraScoreConformer> {
    override fun invoke(): LiveGameExtraScoreConformer {
        return LiveGameExtraScoreConformer()
    }
}
