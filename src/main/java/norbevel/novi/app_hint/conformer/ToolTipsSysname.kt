/*
 * Tooltip kinds, each with a name, pid and priority; shouldInterruptJob is true only for Teams,
 * Live and PreLive.
 */
package norbevel.novi.app_hint.conformer

enum class ToolTipsSysname(
    val type: String,
    val pid: Int,
    val priority: Int,
    val shouldInterruptJob: Boolean = false
) {
    Rebet("Rebet", 1, 1, ),
    Compare("Compare", 2, 2),
    Info("Info", 3, 3),
    Teams("Teams", 4, 3, true),
    Live("Live", 5, 3, true),
    PreLive("PreLive", 6, 3, true),
    CasinoPip("CasinoPip", 8, 2),
    Survey("Survey", 7, 4);
}
