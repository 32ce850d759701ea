/*
 * Contract for building a function that turns an int id into a composite string id.
 */
package norbevel.novi.sportsbook.utils.delegates

interface CompositeHandlerConformer {
    fun handleCompositeId(betContextTypeSysname: String?, betInstanceId: Long?): (Int) -> String
}
