/*
 * Function object passing each string it receives to the model's setFirstName.
 */
package ixrerex.core

import com.ixrerex.core.models.MrzDataModel

internal class FirstNameSetter(private val model: MrzDataModel) : (String) -> Unit {

    override fun invoke(value: String) {
        model.setFirstName(value)
    }
}
