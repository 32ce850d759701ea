/*
 * Function object that returns its string argument unchanged.
 */
package ixrerex.core

internal object StringIdentityMapper: (String) -> String {
    override fun invoke(it: String): String = it
}
