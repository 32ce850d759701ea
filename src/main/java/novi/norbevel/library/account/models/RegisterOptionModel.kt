/*
 * Describes one selectable option for a registration field, with optional parent and country links
 * and a preselection flag.
 */
package novi.norbevel.library.account.models

data class RegisterOptionModel(
    @JvmField var sysname: String?,
    @JvmField var caption: String?,
    @JvmField var value: String?,
    @JvmField var captionRes: Int? = null,
    @JvmField var countrySysname: String? = null,
    @JvmField val parentSysname: String? = null,
    @JvmField val isSelected: Boolean = false
)
