/*
 * Open bet view model that extends GenericBetViewModel with read-only text and url string fields.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.GenericBetViewModel

open class NewsflashBetViewModel : GenericBetViewModel()
{
    val text: String = ""

    val url: String = ""
}
