/*
 * Throws a plain Exception on every call, rejecting an invalid action name.
 */
package norbevel.novi.sportsbook.utils

internal object InvalidActionNameThrower : () -> Unit {
    override fun invoke() {
        throw Exception("Not valid action name");
    }
}
