package ixrerex.core

import com.ixrerex.core.models.AuthorizationModel

/** What every call of a session is sent with. */
class ApiCallSettings(
    val serverConfig: BackendConfig,
    val authorizationModel: AuthorizationModel,
    val timeout: Int = 60000
)
