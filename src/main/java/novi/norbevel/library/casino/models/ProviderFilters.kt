/*
 * Wraps the JSON "filters" array as a java.util.ArrayList of Filters, or null.
 */
package novi.norbevel.library.casino.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ProviderFilters(

    @SerializedName("filters")
    @JvmField
    val filters: ArrayList<Filters>? = null
)
