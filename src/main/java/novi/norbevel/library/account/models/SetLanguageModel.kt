/*
 * Nullable success flag, message and session; each has a default, session null.
 */
package novi.norbevel.library.account.models

data class SetLanguageModel(
    @JvmField val success: Boolean? = false,
    @JvmField val message: String? = "",
    @JvmField val session: ServerUserModel? = null
)
