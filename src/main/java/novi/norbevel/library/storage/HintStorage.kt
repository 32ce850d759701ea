/*
 * Keeps two sets of sysname strings in license storage, one for tooltips and one for hints. Every
 * change reads the whole set, edits it and writes the whole set back.
 */
package novi.norbevel.library.storage

class HintStorage {

    companion object {
        val shared = HintStorage()
    }

    var toolTipLocal: MutableSet<String>
        get() = NoviLocalStorage.license.getToolTip()
        set(value) = NoviLocalStorage.license.putTooltipStorage(value)

    /**
     * The set is written back even when the sysname was already present and nothing changed.
     */
    fun addSysname(sysname: String) {
        val tooltipStorage = toolTipLocal
        tooltipStorage.add(sysname)
        toolTipLocal = tooltipStorage
    }

    var hintLocalSysname: MutableSet<String>
        get() = NoviLocalStorage.license.getLocalHint()
        set(value) = NoviLocalStorage.license.putHintStorage(value)

    /**
     * Nothing is stored when this is called; the add runs only when the returned lambda is
     * invoked, and that lambda returns true whether or not the hint was new.
     */
    fun addHint(): (String) -> Boolean {
        return {
            val localHints: MutableSet<String> = hintLocalSysname
            localHints.add(it)
            hintLocalSysname = localHints
            true
        }
    }

    /**
     * Removing an absent sysname still writes the set back, and the lambda still returns true.
     */
    fun removeHint(): (String) -> Boolean {
        return {
            val localHints: MutableSet<String> = hintLocalSysname
            localHints.remove(it)
            hintLocalSysname = localHints
            true
        }
    }
}
