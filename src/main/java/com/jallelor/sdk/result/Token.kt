/*
 * Models the server's decoded messages as a sealed hierarchy. Most kinds are ReferenceTokens that
 * carry a text and a count and differ only by subclass. ItemToken carries a nullable reason and
 * EmptyToken carries nothing. Config, result and bucket tokens always have count 0.
 */
package com.jallelor.sdk.result

/**
 * One message from the session server, decoded. A [ReferenceToken] carries a text and the
 * running number it refers to; its subclasses tell the kinds apart, so that a
 * [com.jallelor.sdk.dispatch.MessageDispatcher] finds each kind's handler by its class.
 */
sealed class Token {
    /** A frame that holds no message the session knows. */
    object EmptyToken : Token()

    open class ReferenceToken(val content: String, val count: Int) : Token() {
        /**
         * Prints only the class name and the count, never the content; for example, an AckToken
         * with count 3 prints AckToken(3).
         */
        override fun toString(): String = javaClass.simpleName + "(" + count + ")"

        companion object {
            /** Sum 1: the running number; anything else: the content. */
            @JvmStatic
            fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
                val token = args[0] as ReferenceToken
                // Sum 1 gives the count; every other sum, 0 included, gives the content.
                return if (key + offset == 1) token.count else token.content
            }
        }
    }

    /** The session's configuration (JSON). */
    class ConfigToken(content: String) : ReferenceToken(content, 0)

    /** The server has received every message up to [count]. */
    class AckToken(count: Int, received: String) : ReferenceToken(received, count)

    /** The last message the session sent has been acknowledged. */
    class FinalAckToken(count: Int, received: String) : ReferenceToken(received, count)

    /** The server's verdict (JSON). */
    class ResultToken(content: String) : ReferenceToken(content, 0)

    /** Where the server keeps the recording. */
    class BucketToken(content: String) : ReferenceToken(content, 0)

    /** The server ended the session; [reason] says why. */
    class ItemToken(val reason: String?) : Token() {
        override fun toString(): String = "ItemToken($reason)"
    }
}
