package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

/**
 * Collects the bet context ids of every bet definition passing LiveGamesBetContextIdLiveFilter; missing bets,
 * items or definitions add nothing.
 */
internal object LiveGamesBetContextIds : (OpenBetsModel) -> Set<Int> {

    override fun invoke(model: OpenBetsModel): Set<Int> {
        // A set, so a context shared by several definitions appears once.
        val ids = mutableSetOf<Int>()
        model.openBets?.items?.forEach { item ->
            item.betDefinitions?.asSequence()?.filter(LiveGamesBetContextIdLiveFilter)?.forEach { detail ->
                ids += detail.betContextId
            }
        }
        return ids
    }
}
