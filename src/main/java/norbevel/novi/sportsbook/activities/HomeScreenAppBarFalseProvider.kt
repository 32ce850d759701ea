/*
 * Supplies a constant false wherever a no-argument Boolean function is expected.
 */
package norbevel.novi.sportsbook.activities

internal object HomeScreenAppBarFalseProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
