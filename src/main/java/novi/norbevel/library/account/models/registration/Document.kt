/*
 * Pairs a document's identifier with its number, both nullable.
 */
package novi.norbevel.library.account.models.registration

data class Document(
    val documentId: String?,
    val documentNumber: String?
)
