/*
 * Holds nullable context, message and exception text as Java-visible fields.
 */
package novi.norbevel.library.account.models

data class LogWarningsModel(
    @JvmField val context: String?,
    @JvmField val message: String?,
    @JvmField val exception: String?,
)
