/*
 * Function object that writes each string it receives into the wrapped model's issuingCountry.
 */
package ixrerex.core

import com.ixrerex.core.models.MrzDataModel

class IssuingCountrySetter(private val model: MrzDataModel) : (String) -> Unit {
    override fun invoke(it: String) {
        model.issuingCountry = it
    }
}
