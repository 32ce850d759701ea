/*
 * Describes a GET request to challenge/getsecondaryinfo; assigning method leaves it GET.
 */
package novi.norbevel.library.sportsbook.request.novileague

import novi.norbevel.library.NoviRequest

internal class SecondaryInfoRequest: NoviRequest() {
    override var path: String = "challenge/getsecondaryinfo"
    override var method: Method
        get() = Method.GET
        set(value) {}
}
