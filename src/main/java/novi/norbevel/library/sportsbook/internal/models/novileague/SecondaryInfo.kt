/*
 * Groups four non-null info sections with no defaults, so all four must be supplied.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

data class SecondaryInfo(
    val info : InfoData,
    val tnCs : TnCs,
    val howTo: HowTo,
    val general : PrimaryInfo,

)
