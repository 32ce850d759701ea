package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * A POST with no body override, unlike the other Ixrerex settings requests here.
 */
class IxrerexIdSettingsRequest : NoviRequest() {

    override var path = "useraccount/ixrerex-id-settings"

    override var method: Method
        get() = Method.POST
        set(_) {}
}
