/*
 * Holds one prediction's caption, id, name and result; all start null, and outside code can read
 * but not set them.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * Model class for a prediction.
 */
class Predictions {
    var caption: String? = null
        private set
    var id: Int? = null
        private set
    var name: String? = null
        private set
    var result: String? = null
        private set
}
