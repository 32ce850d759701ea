/*
 * Appends a popular-filter section to a list of pre-live rows. It does so only when a menu is
 * present and the factory turns it into a non-empty list; then a header row and a filter row
 * holding that list are added, in that order.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.models.local.prelive.PreLivePopularFilterModel
import norbevel.novi.sportsbook.models.local.prelive.PreLiveSportModel
import kotlin.jvm.internal.Lambda
import novi.norbevel.library.sportsbook.internal.models.NavigationMenuModel

internal class ConvertPreLivePopular(private val popularMenu: NavigationMenuModel?, private val factory: PreLiveDataFactory) :
        Lambda<MutableList<Any>>(1), (MutableList<Any>) -> MutableList<Any> {
    override fun invoke(data: MutableList<Any>): MutableList<Any> {
        popularMenu?.let {
            val list = factory.convertPopular(it)
            // An empty conversion adds nothing, so a header never appears without its filter
            // items.
            if (list.isNotEmpty()) {
                data.add(PreLiveSportModel(tag = FilterModel.FilterEnum.POPULAR.tag,
                        title = R.string.filter_popular))
                data.add(PreLivePopularFilterModel(list))
                return data
            }
        }
        return data
    }
}
