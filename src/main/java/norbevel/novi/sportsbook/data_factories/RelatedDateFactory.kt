/*
 * Builds a date entry from a race date; null becomes an empty string and the second argument is
 * true.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.horses.RelatedHorsesDateModel

internal object RelatedDateFactory : (String?) -> RelatedHorsesDateModel {
    override fun invoke(raceDate: String?): RelatedHorsesDateModel = RelatedHorsesDateModel(raceDate ?: "", true)
}
