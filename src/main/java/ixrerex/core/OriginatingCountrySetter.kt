/*
 * Function object that writes each string it receives into the wrapped model's originatingCountry.
 */
package ixrerex.core

import com.ixrerex.core.models.MrzDataModel

class OriginatingCountrySetter(private val model: MrzDataModel) : (String) -> Unit {
    override fun invoke(it: String) {
        model.originatingCountry = it
    }
}
