/*
 * Holds one chat department entry; every field may be null.
 */
package novi.norbevel.library.account.response

data class ChatDepartment(
        val sysName: String?,
        val isActive: Boolean?,
        val chatId: String?,
        val title: String?,
        val helviaSysname: String?
)
