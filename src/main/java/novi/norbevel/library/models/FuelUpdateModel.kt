/*
 * Bundles string headers with query parameters that can take any value type.
 */
package novi.norbevel.library.models

data class FuelUpdateModel(
    val headers: Map<String,String>,
    val queryParam: Map<String, Any>
)
