package novi.norbevel.library.account.models

/**
 * Every field is nullable, so a failed or partial reply can leave either interval null.
 */
data class CasinoRealityCheckIntervalResponse(
    @JvmField val success: Boolean?,
    @JvmField val message: String?,
    @JvmField val realityCheckInterval: Int?, //Интервал времени, распространяющийся на сайт и мобильные приложения
    @JvmField val mtRealityCheckInterval:Int? //Интервал времени, распространяющийся на лобби MT
)
