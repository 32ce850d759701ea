package novi.norbevel.library.sportsbook.internal.models

open class GenericHeadlinesBetViewModel : GenericBetViewModel() {

    open val displayFormat = ""

    open val text = ""

    open val url: String? = ""

    open val urlType: String? = null

    open val imageId: Int? = -1

    fun getContextId(): Int {
        // the context id is the last path segment of the url
        try {
            // Takes the last "/" segment as an integer. For example, "a/b/42" gives 42. A null url
            // or a non-numeric tail gives -1.
            return url?.split("/")?.last()?.toInt() ?: -1
        } catch (e: NumberFormatException) {
            return -1
        }
    }

    fun getUrlEnumType(): HeadlineSimpleType {
        // A null type maps to oldType and an empty one maps to none. Any other value is matched
        // by the raw string of each constant ("old" gives oldType); an unknown one maps to none.
        val type = urlType ?: return HeadlineSimpleType.oldType
        if(type.isEmpty())
            return HeadlineSimpleType.none
        return HeadlineSimpleType.values().firstOrNull { it.strType == type } ?: HeadlineSimpleType.none
    }


}
