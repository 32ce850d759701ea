/*
 * Mutable button data with two parallel sets of name, link and Mobile fields, plain and anonymous,
 * all null until assigned.
 */
package novi.norbevel.library.casino.response

class ActionButtonMobile {
    var actionName: String? = null
    var actionLink: String? = null

    var actionNameAnonymous: String? = null
    var actionLinkAnonymous: String? = null

    var mobile: Mobile? = null
    var mobileAnonymous: Mobile? = null
}
