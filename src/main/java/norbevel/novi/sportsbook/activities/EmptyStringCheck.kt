/*
 * Returns true for a null or zero-length string, false otherwise.
 */
package norbevel.novi.sportsbook.activities

internal object EmptyStringCheck : ((String?) -> Boolean) {
    override fun invoke(value: String?) = value.isNullOrEmpty()
}
