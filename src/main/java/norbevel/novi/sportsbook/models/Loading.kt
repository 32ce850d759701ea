package norbevel.novi.sportsbook.models

class Loading(val type: Type) : LocalModel(2001303836, type) {

    /**
     * Loading instances count as equal in content whenever both are Loading, regardless of type.
     */
    override fun compareContent(other: Any?): Boolean {
        // Any other Loading counts as the same content, whatever its type.
        return when (other) {
            is Loading -> true
            else -> false
        }
    }
}
