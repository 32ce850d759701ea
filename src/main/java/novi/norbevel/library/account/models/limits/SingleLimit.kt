/*
 * Immutable limit record holding the current choice, selectable options, min and max bounds and
 * defaults, all nullable; acceptNullable defaults to false but still accepts null.
 */
package novi.norbevel.library.account.models.limits

data class SingleLimit(
    @JvmField val currentLimit: Options?,
    @JvmField val date: String?,
    @JvmField val defaultValue: Int?,
    @JvmField val options: List<Options>?,
    @JvmField val detailedLimitValue: DetailedLimitValue?,
    @JvmField val min: Int?,
    @JvmField val max: Int?,
    @JvmField val applicableValue: Int?,
    @JvmField val acceptNullable: Boolean? = false
)
