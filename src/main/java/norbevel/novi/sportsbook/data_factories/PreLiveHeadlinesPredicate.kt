/*
 * Matches bet views that are headlines with the pre-live display format. ConvertPreLiveHeadlines
 * sends these to the headline conformer, while headlines of other formats match neither predicate.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.utils.delegates.headlines.HeadLineCompetitors
import norbevel.novi.sportsbook.utils.delegates.headlines.HeadLineDisplayCompetitors

import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesBetViewModel

internal object PreLiveHeadlinesPredicate : (HeadlinesBetViewModel) -> Boolean {
    override fun invoke(it: HeadlinesBetViewModel): Boolean =
        it.modelType == HeadLineCompetitors.HEADLINES.value && it.displayFormat == HeadLineDisplayCompetitors.PreLive.value
}
