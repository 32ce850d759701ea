/*
 * Lists the three kinds of credential a workflow can ask for.
 */
package com.ixrerex.sdk.credentials

enum class IxrerexCredentialCategory {
    ID, FACE, DOCUMENT
}
