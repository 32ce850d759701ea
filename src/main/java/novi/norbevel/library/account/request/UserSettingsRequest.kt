/*
 * Describes a bodiless GET to the user-settings path, taking no arguments.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class UserSettingsRequest : NoviRequest(){
    override var method: Method
        get() = Method.GET
        set(value) {}

    override var path: String = "useraccount/user-settings"

}
