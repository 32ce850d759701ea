/*
 * Returns true only for a non-null string with at least one character.
 */
package norbevel.novi.sportsbook.activities

internal object NonEmptyStringCheck : ((String?) -> Boolean) {
    override fun invoke(value: String?) = value.isNullOrEmpty().not()
}
