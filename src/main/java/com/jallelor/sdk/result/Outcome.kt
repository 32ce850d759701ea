/*
 * Wraps the parsing of the server's session configuration, so callers get either a success holding
 * the state or a failure holding an exception instead of a throw.
 */
package com.jallelor.sdk.result

import android.content.Context
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.core.exception.UnexpectedErrorException
import com.jallelor.sdk.session.SessionState
import com.jallelor.sdk.transport.SessionConfigParser
import org.json.JSONException
import org.json.JSONObject

/** A session configuration from the server, read or failed to read. */
internal sealed class Outcome {
    class SuccessOutcome(val state: SessionState) : Outcome()
    class FailureOutcome(val exception: JalleLorException) : Outcome()

    companion object {
        /** Reads the configuration the server sent as JSON. */
        fun decodeOutcome(context: Context?, content: String): Outcome = try {
            // Content that is not JSON, or a JSONException from the parser, becomes a
            // FailureOutcome. A null context throws from the !! and is not caught here.
            SuccessOutcome(SessionConfigParser.parseSessionConfig(context!!, JSONObject(content)))
        } catch (e: JSONException) {
            FailureOutcome(UnexpectedErrorException(context, e))
        }
    }
}
