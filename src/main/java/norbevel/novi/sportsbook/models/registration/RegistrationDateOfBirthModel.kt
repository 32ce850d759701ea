/*
 * Groups the day, month, year and age-limit fields with an optional error, plus mutable values to
 * set.
 */
package norbevel.novi.sportsbook.models.registration

import novi.norbevel.library.account.models.RegisterFieldModel

data class RegistrationDateOfBirthModel (@JvmField val day: RegisterFieldModel?,
                                         @JvmField val month: RegisterFieldModel?,
                                         @JvmField val year: RegisterFieldModel?,
                                         @JvmField val ageLimit: RegisterFieldModel?,
                                         @JvmField val error: String?) {
    /**
     * These are declared in the body, so equals, hashCode, copy and toString ignore all three
     * values.
     */
    var dayToSet:Int? = null
    var monthToSet:Int? = null
    var yearToSet:Int? = null
}
