/*
 * Builds a GET request whose path ends with the caller's calendar parameter, inserted into the
 * string exactly as given.
 */
package novi.norbevel.library.casino.request

import novi.norbevel.library.NoviRequest

class CasinoCalendarRequest(calendarRequestParam: String) : NoviRequest(){

    override var path: String = "mrk/api/casino-api-promotions/${calendarRequestParam}"

    override var method: Method
        get() = Method.GET
        set(value) {}

}
