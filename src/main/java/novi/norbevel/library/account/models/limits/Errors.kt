/*
 * Groups error entries as a list of Fields, and the list itself may be null.
 */
package novi.norbevel.library.account.models.limits

data class Errors(
  val fields: List<Fields>?
)
