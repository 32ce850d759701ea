// A stand-in for the Zendesk Chat SDK (zendesk.chat), which Maven Central does not serve. There is
// no chat service here: after init the providers exist, but connecting reports UNREACHABLE, no
// account is ever observed, and the calls that need the service answer with an error. An offline
// form (a message left for support, which the SDK delivers without a live chat) is accepted and
// written to the output. A test may play the agent's side (ChatProvider.agentJoins); in that chat
// the visitor's tags are kept. Callbacks and observers run on the main thread, as in the SDK.
package zendesk.chat

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import java.util.concurrent.CopyOnWriteArrayList

object Chat {
    /** The SDK's singleton, as Java-style callers reach it (`Chat.INSTANCE.init(...)`). */
    val INSTANCE: Chat get() = this

    @Volatile
    private var initialized: Providers? = null

    /**
     * The context and account key are ignored here, whereas the SDK uses the account key to reach
     * that account's chat service.
     */
    fun init(context: Context, accountKey: String) {
        if (initialized == null) initialized = Providers()
    }

    /** Null until [init] has run. */
    fun providers(): Providers? = initialized

    /** There is no visitor identity kept here to reset. */
    fun resetIdentity() {}
}

class Providers internal constructor() {
    private val connection = ConnectionProvider()
    private val account = AccountProvider()
    private val chat = ChatProvider()
    private val profile = ProfileProvider(chat)

    fun connectionProvider(): ConnectionProvider = connection
    fun accountProvider(): AccountProvider = account
    fun profileProvider(): ProfileProvider = profile
    fun chatProvider(): ChatProvider = chat
}

enum class ConnectionStatus { CONNECTED, DISCONNECTED, UNREACHABLE }

fun interface Observer<T> {
    fun update(value: T)
}

/** Observers registered with a scope stop being called once the scope is cancelled. */
class ObservationScope {
    @Volatile
    var isCancelled = false
        private set

    fun cancel() {
        isCancelled = true
    }
}

class ConnectionProvider internal constructor() {
    private val observers = CopyOnWriteArrayList<Pair<ObservationScope, Observer<ConnectionStatus>>>()

    fun observeConnectionStatus(scope: ObservationScope, observer: Observer<ConnectionStatus>) {
        observers.add(scope to observer)
    }

    /** No chat service to connect to: observers are told it is unreachable. */
    fun connect() {
        mainThread.post {
            observers.removeAll { it.first.isCancelled }
            observers.forEach { it.second.update(ConnectionStatus.UNREACHABLE) }
        }
    }
}

class AccountProvider internal constructor() {
    /** The account comes from the chat service, which is never reached, so nothing is delivered. */
    fun observeAccount(scope: ObservationScope, observer: Observer<Account>) {}
}

class ProfileProvider internal constructor(private val chat: ChatProvider) {
    /** The tags the visitor was given in a chat an agent joined, as the service keeps them. */
    val visitorTags = CopyOnWriteArrayList<String>()

    fun addVisitorTags(tags: List<String>, callback: ZendeskCallback<Void>?) {
        if (!chat.agentJoined) return notAvailable(callback)
        visitorTags += tags
        mainThread.post { callback?.onSuccess(null) }
    }

    /**
     * This always fails, and with a null callback it does nothing at all, whereas the SDK keeps
     * the visitor's name and email for the chat.
     */
    fun setVisitorInfo(visitorInfo: VisitorInfo, callback: ZendeskCallback<Void>?) = notAvailable(callback)
}

class ChatProvider internal constructor() {
    private val observers = CopyOnWriteArrayList<Pair<ObservationScope, Observer<ChatState>>>()
    private val chatLogs = CopyOnWriteArrayList<ChatLog>()

    val agentJoined get() = chatLogs.any { it.chatParticipant == ChatParticipant.AGENT }

    fun endChat(callback: ZendeskCallback<Void>?) = notAvailable(callback)
    fun setDepartment(departmentName: String, callback: ZendeskCallback<Void>?) = notAvailable(callback)

    /** The state changes only when a test plays the agent ([agentJoins]). */
    fun observeChatState(scope: ObservationScope, observer: Observer<ChatState>) {
        observers.add(scope to observer)
    }

    /** The service's side, played by a test: an agent joins the chat and writes [message]. */
    fun agentJoins(name: String, message: String) {
        chatLogs += ChatLog(ChatLog.Type.MEMBER_JOIN, ChatParticipant.AGENT, name)
        chatLogs += ChatLog.Message(ChatParticipant.AGENT, name, message)
        val state = ChatState(chatLogs.toList(), ChatSessionStatus.STARTED)
        mainThread.post {
            observers.removeAll { it.first.isCancelled }
            observers.forEach { it.second.update(state) }
        }
    }

    /** Not connected: the message goes nowhere. */
    fun sendMessage(message: String) {}

    fun sendOfflineForm(offlineForm: OfflineForm, callback: ZendeskCallback<Void>?) {
        println("zendesk chat stand-in: offline form from ${offlineForm.visitorInfo?.name}: ${offlineForm.message}")
        mainThread.post { callback?.onSuccess(null) }
    }
}

class OfflineForm private constructor(val message: String, val visitorInfo: VisitorInfo?) {
    class Builder(private val message: String) {
        private var visitorInfo: VisitorInfo? = null
        fun withVisitorInfo(visitorInfo: VisitorInfo?) = apply { this.visitorInfo = visitorInfo }
        fun build() = OfflineForm(message, visitorInfo)
    }

    companion object {
        @JvmStatic
        fun builder(message: String) = Builder(message)
    }
}

class ChatState(val chatLogs: List<ChatLog>, val chatSessionStatus: ChatSessionStatus)

enum class ChatSessionStatus { INITIALIZING, CONFIGURING, STARTED, ENDING, ENDED }

class VisitorInfo private constructor(val name: String?, val email: String?) {
    class Builder {
        private var name: String? = null
        private var email: String? = null
        fun withName(name: String?) = apply { this.name = name }
        fun withEmail(email: String?) = apply { this.email = email }
        fun build() = VisitorInfo(name, email)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

private val mainThread = Handler(Looper.getMainLooper())

private fun notAvailable(callback: ZendeskCallback<Void>?) {
    callback ?: return
    mainThread.post {
        callback.onError(ErrorResponse { "Zendesk Chat is not available" })
    }
}
