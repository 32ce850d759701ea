package novi.norbevel.library.casino.models

/**
 * Every field defaults, so a partial result still constructs.
 */
data class CasinoPlayGame(
    @JvmField val frameSrc: String? = null,
    @JvmField val bannedFromCasino: Boolean? = false, // banned
    @JvmField val providerSysname: String? = null,
    @JvmField val gameParams: GameParams? = null,
    @JvmField val gameSysname: String? = null,
    @JvmField val caption: String? = null,
    @JvmField val noDemoPlayAllowed: Boolean? = null, // flag indicating that no demoplay is allowed
        @JvmField val mtRealityCheckInterval: Int? = null, // custom interval for reality check popups
        @JvmField val realityCheckInterval: Int? = null, // custom interval for reality check popups
           @JvmField val isReal: Boolean? = null,
        @JvmField val errorMessage: String? = null
)
