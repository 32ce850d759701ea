/*
 * Pairs a key with a message for one error entry, and both may be null.
 */
package novi.norbevel.library.account.models.limits

data class Fields(
  val key: String?,
  val message: String?
)
