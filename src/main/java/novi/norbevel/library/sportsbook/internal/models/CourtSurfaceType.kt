package novi.norbevel.library.sportsbook.internal.models

/**
 * Court surface type.
 */
enum class CourtSurfaceType {
    /**
     * Clay.
     */
    Clay,
    /**
     * Grass.
     */
    Grass,
    /**
     * Hard .
     */
    Hard
}
