/*
 * Holds five nullable strings for one complaint: creation time, description, category, subject and
 * status.
 */
package novi.norbevel.library.account.models

data class ResultComplain (

    val created_at: String?,
    val description: String?,
    val complaintCategory: String?,
    val subject: String?,
    val status: String?

)
