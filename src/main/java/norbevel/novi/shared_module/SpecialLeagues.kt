/*
 * Enumerates leagues given special treatment, each paired with the sysName string that incoming
 * identifiers must equal.
 */
package norbevel.novi.shared_module

enum class SpecialLeagues(val sysName: String) {
    SPECIAL_WORLD_CUP_2022_SYSNAME(sysName = "EUROBASKET_2022"),
    SPECIAL_FIBA_WORLD_CUP_2023_SYSNAME(sysName = "FIBA_WORLD_CUP_2023"),
    SPECIAL_FIBA_WORLD_CUP_2023_SYSNAME_1(sysName = "SPORT_FIBA_WORLD_CUP_2023"),
    NBA_SYSNAME(sysName = "NBA")
}
