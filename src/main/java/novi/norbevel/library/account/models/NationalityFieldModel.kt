/*
 * Describes a field by sysname, caption and pre-fill value, all defaulting to null, while options
 * stays reassignable.
 */
package novi.norbevel.library.account.models

data class NationalityFieldModel(
    @JvmField val sysname: String? = null,
    @JvmField val caption: String? = null,
    @JvmField val preFillValue: String? = null,
    @JvmField var options: List<RegisterOptionModel>? = null
)
