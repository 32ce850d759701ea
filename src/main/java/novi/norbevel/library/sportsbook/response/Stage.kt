/*
 * Serializable stage record; every field defaults to null, and items decode through StageItem's
 * custom serializer.
 */
package novi.norbevel.library.sportsbook.response

import kotlinx.serialization.Serializable

@Serializable
data class Stage(
    val sysname: String? = null,
    val isCurrentStage: Boolean? = null,
    val marketSysname: String? = null,
    val type: Int? = null,
    val items: List<StageItem>? = null,
)
