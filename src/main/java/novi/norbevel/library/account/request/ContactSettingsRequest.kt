/*
 * Defines a GET that fetches the user's contact settings from a fixed path.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class ContactSettingsRequest : NoviRequest() {

    override var path = "useraccount/contact-settings"

    override var method: Method
        get() = Method.GET
        set(_) {}
}
