/*
 * Supplies a SpecialCompetitionStagesConformerImpl; every call builds a fresh instance, so callers
 * share no conformer state through it.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

import norbevel.novi.sportsbook.utils.delegates.special_competition.SpecialCompetitionStagesConformerImpl

internal object StagesConformerProvider :
    () -> SpecialCompetitionStagesConformerImpl {

    override fun invoke(): SpecialCompetitionStagesConformerImpl {
        return SpecialCompetitionStagesConformerImpl()
    }
}
