/*
 * Wraps one integer image value; @JvmField exposes it to Java as a field.
 */
package norbevel.novi.sportsbook.models.registration

data class SingleImageModel(@JvmField val imageView: Int)
