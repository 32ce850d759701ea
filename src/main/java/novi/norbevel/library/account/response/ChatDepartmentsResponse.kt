/*
 * Wraps a list of chat departments, its type declared non-null.
 */
package novi.norbevel.library.account.response

data class ChatDepartmentsResponse(
        val departments: List<ChatDepartment>
)
