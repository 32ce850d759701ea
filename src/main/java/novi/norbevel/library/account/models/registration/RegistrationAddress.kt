/*
 * Pairs nullable staddress and stnumber strings as one value.
 */
package novi.norbevel.library.account.models.registration

data class RegistrationAddress(
    val staddress:String?,
    val stnumber:String?
)
