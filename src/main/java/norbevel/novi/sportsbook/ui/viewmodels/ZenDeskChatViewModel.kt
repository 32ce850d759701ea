/*
 * addObservers initialises the chat SDK and observes, within one ObservationScope, the connection
 * status and each chat state, which rebuilds chatMessages and the flags. Any change to
 * introMessages or chatMessages reposts their concatenation, so response always holds the whole
 * list. startChat needs the providers that exist only after that initialisation, so addObservers
 * goes first. stopChat cancels the scope, then ends the chat.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import norbevel.novi.sportsbook.data_factories.ZendeskChatDataFactory
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.utils.webclients.ChatData
import zendesk.chat.Chat
import zendesk.chat.ChatParticipant
import zendesk.chat.ChatSessionStatus
import zendesk.chat.ConnectionStatus
import zendesk.chat.ObservationScope
import zendesk.chat.VisitorInfo

/**
 * Live chat with a support agent over the Zendesk Chat SDK. The screen sets the visitor's name,
 * email and department and any chatbot history before starting; the messages shown are the
 * chatbot history, then the welcome message, then the chat's own messages.
 */
open class ZenDeskChatViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * email, userName and department are read only in startChat; an empty department skips
     * setDepartment.
     */
    var email: String = ""
    var userName: String = ""
    var department: String = ""
    /**
     * Used by postWelcomeMessage for the intro list and by startChat for the one-time history
     * message.
     */
    var chatbotHistory: ChatData? = null
    /**
     * When true, each startChat empties chatMessages, leaving only the intro messages shown.
     */
    var shouldClearChatHistoryOnInit: Boolean = false

    /** True once an agent has taken part in the chat, so there is something to rate. */
    var showRating: Boolean = false
        private set

    /** True once the chat holds messages, so leaving it asks the user first. */
    var showExitAlert: Boolean = false
        private set

    val connectionStatus: MutableLiveData<ConnectionStatus> = MutableLiveData()
    val response: MutableLiveData<List<LocalModel>> = MutableLiveData()
    val exitChat: MutableLiveData<Boolean?> = MutableLiveData()

    private val dataFactory = ZendeskChatDataFactory()
    private var introMessages: List<LocalModel> = emptyList()
    private var chatMessages: List<LocalModel> = emptyList()
    private var observationScope: ObservationScope? = null
    /**
     * Keeps the history message to at most one per view model, even if startChat runs again.
     */
    private var historySent = false

    /**
     * Follows the connection and the chat's messages until removeObserver; an ended chat session
     * posts exitChat.
     */
    fun addObservers() {
        // Cancelling the old scope first stops a second call from leaving duplicate observers.
        observationScope?.cancel()
        val scope = ObservationScope().also { observationScope = it }
        // The chat SDK has to be set up before its providers exist (init runs once).
        Chat.INSTANCE.init(getApplication(), "YOUR_ZENDESK_CHAT_ACCOUNT_KEY")
        val providers = Chat.INSTANCE.providers() ?: return
        providers.connectionProvider().observeConnectionStatus(scope) {
            connectionStatus.postValue(it)
        }
        providers.chatProvider().observeChatState(scope) { state ->
            chatMessages = dataFactory.convertMessagesToRecyclerList(state.chatLogs)
            showExitAlert = chatMessages.isNotEmpty()
            // showRating never goes back to false once an agent has appeared.
            if (state.chatLogs.any { it.chatParticipant == ChatParticipant.AGENT }) showRating = true
            postMessages()
            // Every ENDED state posts exitChat again, so observers may get it more than once.
            if (state.chatSessionStatus == ChatSessionStatus.ENDED) exitChat.postValue(true)
        }
    }

    fun removeObserver() {
        observationScope?.cancel()
        observationScope = null
    }

    /**
     * Without a chat service (the SDK not initialised) the chat counts as disconnected. The
     * chatbot history is handed to the agent once, as the visitor's first message.
     */
    fun startChat() {
        if (shouldClearChatHistoryOnInit) {
            chatMessages = emptyList()
            postMessages()
        }
        val providers = Chat.INSTANCE.providers()
        if (providers == null) {
            connectionStatus.postValue(ConnectionStatus.DISCONNECTED)
            return
        }
        providers.profileProvider().setVisitorInfo(
            VisitorInfo.builder().withName(userName).withEmail(email).build(), null
        )
        if (department.isNotEmpty()) providers.chatProvider().setDepartment(department, null)
        providers.connectionProvider().connect()
        // Example: an empty or null history sends nothing and leaves historySent false, so a later
        // call with history still sends it.
        if (!historySent && chatbotHistory?.history.isNullOrEmpty().not()) {
            historySent = true
            providers.chatProvider().sendMessage(dataFactory.transformHistoryToHtmlMessage()(chatbotHistory))
        }
    }

    fun sendMessage(message: String) {
        Chat.INSTANCE.providers()?.chatProvider()?.sendMessage(message)
    }

    fun postWelcomeMessage(welcomeMessage: String) {
        // The returned function is applied to chatbotHistory as it is at this moment.
        introMessages = dataFactory.transformHistoryToList(welcomeMessage)(chatbotHistory)
        postMessages()
    }

    fun stopChat() {
        // Observation stops before endChat, so an ENDED state arriving afterwards posts no
        // exitChat.
        removeObserver()
        Chat.INSTANCE.providers()?.chatProvider()?.endChat(ZenDeskVoidCallBack())
    }

    private fun postMessages() {
        response.postValue(introMessages + chatMessages)
    }
}
