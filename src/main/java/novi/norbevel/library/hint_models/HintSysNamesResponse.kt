/*
 * Data holder wrapping an array of sysname strings.
 */
package novi.norbevel.library.hint_models

data class HintSysNamesResponse(
        val sysnames: Array<String>
)
