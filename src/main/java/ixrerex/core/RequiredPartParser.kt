/*
 * Function object that turns each string into a RequiredPart through RequiredPart.fromString.
 */
package ixrerex.core

import com.ixrerex.core.credentials.RequiredPart

object RequiredPartParser : (String) -> RequiredPart {
    override fun invoke(item: String): RequiredPart =
        RequiredPart.fromString(item)
}
