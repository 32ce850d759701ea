/*
 * Builds a new LiveGameTennisConformer on every invoke, so separate calls never share an instance.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.live_page.LiveGameTennisConformer

internal object LiveGameTennisConformerProvider : Function0<LiveGameTennisConformer> {
    override fun invoke(): LiveGameTennisConformer {
        return LiveGameTennisConformer()
    }
}
