/*
 * Builds composite string ids: the bet context sysname picks a letter prefix for the id, and the
 * bet instance id is appended after a dash.
 */
package norbevel.novi.sportsbook.utils.delegates

class CompositeHandlerConformerImp : CompositeHandlerConformer {

    override fun handleCompositeId(
        betContextTypeSysname: String?,
        betInstanceId: Long?
    ): (Int) -> String =
        { id ->
            when (betContextTypeSysname) {
                "EVENT_HISTORY" -> {
                    "e$id-$betInstanceId"
                }
                "COMPETITION_HISTORY" -> {
                    "c$id-$betInstanceId"
                }
                else -> {
                    ""
                }
            }
        }
}
