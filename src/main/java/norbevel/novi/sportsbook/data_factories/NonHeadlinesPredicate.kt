/*
 * Matches headline bet views whose model type differs from the headlines type;
 * ConvertPreLiveHeadlines turns these into promotions.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.utils.delegates.headlines.HeadLineCompetitors

import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesBetViewModel

internal object NonHeadlinesPredicate : (HeadlinesBetViewModel) -> Boolean {
    override fun invoke(it: HeadlinesBetViewModel): Boolean =
       it.modelType != HeadLineCompetitors.HEADLINES.value
}
