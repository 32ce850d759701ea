/*
 * Fallback action that throws an Exception whenever it is invoked, marking an unrecognized action
 * name.
 */
package norbevel.novi.sportsbook.utils

object InvalidActionName : () -> Unit {
      override fun invoke() {
            throw Exception("Not valid action name")
      }
}
