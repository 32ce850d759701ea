/*
 * Condition that holds only for a non-null user whose isAuthenticated is true.
 */
package norbevel.novi.sportsbook.activities

import novi.norbevel.library.account.models.GenericUserModel

object LoginStateAuthenticated : (GenericUserModel?) -> Boolean by {
    it != null && it.isAuthenticated == true
}
