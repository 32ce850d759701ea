/*
 * Wraps a nullable, mutable list of complaint results, null by default.
 */
package novi.norbevel.library.account.models

import java.util.ArrayList

data class SearchComplaintsResults (
    val results: ArrayList<ResultComplain>? = null
)
