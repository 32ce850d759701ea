/*
 * Holds one shared bet-slip selection. computerCompositeId must run before compositeId is read,
 * since reading an unset lateinit property throws.
 */
package novi.norbevel.library.sportsbook.internal.models.share

data class GetBetSlipSelections(
    @JvmField val betInstanceId: Long,
    @JvmField val betContextId: Int,
    @JvmField val marketInstanceId: Int,
    @JvmField val betContextTypeSysname:  String?
){
    lateinit var compositeId: String
        private set

    fun computerCompositeId() {
        // Null or unknown context types give no prefix. For example, EVENT_HISTORY with context 12
        // and instance 345 gives "e12-345", while null gives "12-345".
        val former = if (betContextTypeSysname?: "" == "EVENT_HISTORY") "e" else if (betContextTypeSysname ?: "" == "COMPETITION_HISTORY") "c" else ""
        compositeId =  "$former$betContextId-$betInstanceId"
    }

}
