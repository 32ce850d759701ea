/*
 * Makes the user model open to subclassing and passes a ServerUserModel straight to
 * GenericUserModel.
 */
package novi.norbevel.library.account.models

open class UserModel(data: ServerUserModel) : GenericUserModel(data)
