/*
 * Model for unauthenticated users; it adds nothing to GenericUserModel, and the deserializer
 * chooses it.
 */
package novi.norbevel.library.account.models

open class GuestUserModel(
    data: ServerUserModel
) : GenericUserModel(data)
