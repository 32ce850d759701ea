/*
 * One tournament month with its sysname, year, month name and MonthItems list, all nullable.
 */
package novi.norbevel.library.casino.response

import java.util.ArrayList

class TournamentMonths {
    var sysname : String? = null
    var year: String? = null
    var monthName: String? = null
    var monthItems: ArrayList<MonthItems>? = null
}
