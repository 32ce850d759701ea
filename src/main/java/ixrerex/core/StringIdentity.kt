/*
 * Identity function object that returns each string it receives unchanged.
 */
package ixrerex.core

object StringIdentity : (String) -> String {
    override fun invoke(it: String): String = it
}
