/*
 * Maps a credential part to its enum constant name.
 */
package ixrerex.dui

import com.ixrerex.sdk.enums.IxrerexCredentialPart

internal object PartNameMapper : (IxrerexCredentialPart) -> String {

    override fun invoke(part: IxrerexCredentialPart) = part.name
}
