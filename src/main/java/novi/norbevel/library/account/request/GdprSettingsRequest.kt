/*
 * Defines a GET that fetches the user's GDPR settings from a fixed path.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class GdprSettingsRequest : NoviRequest() {

    override var path = "useraccount/gdpr-settings"

    override var method: Method
        get() = Method.GET
        set(_) {}
}
