package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.Type

/**
 * Model used to provide data to ForgotPasswordFragment
 */
data class ForgotPasswordModel(var field: String, val value: String) : LocalModel(Type.UNIT){
    /**
     * Always true, so any two instances count as having the same content.
     */
    override fun compareContent(other: Any?): Boolean = true
}
