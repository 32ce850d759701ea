/*
 * Holds terms-and-conditions text items, defaulting to an empty mutable list.
 */
package novi.norbevel.library.account.models.termsAndConditions

import java.util.ArrayList

data class TermsAndConditions(
        val items: ArrayList<String> = arrayListOf()
)
