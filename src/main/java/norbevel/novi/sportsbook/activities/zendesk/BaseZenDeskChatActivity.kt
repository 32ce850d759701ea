/*
 * Base chat screen that copies user, department and chatbot-history extras into a shared view
 * model, reports one analytics event, wires the send button, and leaves the welcome text, history
 * clearing and rating step to subclasses. The timeout receiver is registered in onStart and
 * unregistered in onStop. The view-model observers are attached in onResume and removed in
 * onPause, so they are live only while the screen is in the foreground. Connection status shows or
 * hides the input row, the message list feeds the adapter, and the exit flag stops the chat and
 * finishes the screen, routing to rating first when both checks allow it.
 */
package norbevel.novi.sportsbook.activities.zendesk

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.broadcast_receivers.ChatTimeoutReceiver
import norbevel.novi.sportsbook.databinding.ActivityZendeskChatBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.ui.adapters.ZendeskChatAdapter
import norbevel.novi.sportsbook.ui.viewmodels.ZenDeskChatViewModel
import norbevel.novi.sportsbook.utils.webclients.ChatData
import kotlin.reflect.KClass
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import zendesk.chat.ConnectionStatus

/**
 * Base chat activity holding the code shared by the chat activities;
 * subclasses provide the welcome message, the history clearing and whether the rating screen is shown.
 **/

abstract class BaseZenDeskChatActivity<T : ZenDeskChatViewModel>(clazz: KClass<T>) :
    BaseZenDeskActivity() {

    /**
     * Subclasses read and set this view model's flags, such as the exit-alert, rating and
     * history-clearing flags.
     */
    val zendeskChatViewModel by viewModel<ZenDeskChatViewModel>()
    private var adapter = ZendeskChatAdapter()
    private val analytics by inject<NoviAnalytics>()
    private lateinit var chatTimeoutReceiver: ChatTimeoutReceiver
    override val binding: ActivityZendeskChatBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityZendeskChatBinding.inflate(layoutInflater)
    }

    companion object {
        const val REQUEST_ACTIVITY_CODE = 2010
        const val OPEN_FROM_CHATBOT = "open_from_chatbot"
        const val HISTORY = "history"
        const val HAS_CHATBOT_NOT_NULL_RESPONSE = "HAS_CHATBOT_NOT_NULL_RESPONSE"
        const val USERNAME = "username"
        const val DEPARTMENT = "department"
        const val EMAIL = "email"
    }


    abstract fun setShouldClearChatHistoryOnInit()
    abstract fun shouldShowRatingView(): Boolean
    abstract fun getWelcomeMessage(): String

    override fun onStart() {
        super.onStart()
        // A new receiver is built on every start because onStop unregisters the previous one; a
        // timeout broadcast hides the input row until a later CONNECTED status shows it again.
        chatTimeoutReceiver = ChatTimeoutReceiver {
            binding.sendRL.visibility = View.GONE
        }
        ContextCompat.registerReceiver(
            this,
            chatTimeoutReceiver,
            IntentFilter("chat.action.TIMEOUT"),
            // register receiver without enable permission to send local broad cast it is used only in our app
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun initLayout() {
        super.initLayout()
        // A missing extra becomes an empty string rather than null, for email and likewise for
        // user name and department.
        zendeskChatViewModel.email =
            intent.getStringExtra(EMAIL) ?: ""
        zendeskChatViewModel.userName =
            intent.getStringExtra(USERNAME) ?: ""
        zendeskChatViewModel.department =
            intent.getStringExtra(DEPARTMENT) ?: ""

        val openFromChatBot = intent.getBooleanExtra(OPEN_FROM_CHATBOT, false)
        val hasChatBotResponse = intent.getBooleanExtra(HAS_CHATBOT_NOT_NULL_RESPONSE, false)
        // API 33 and above use the typed lookup; older versions use the untyped lookup with a safe
        // cast, so an extra of another type yields null.
        zendeskChatViewModel.chatbotHistory = intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra(HISTORY, ChatData::class.java)
            } else {
                it.getParcelableExtra<Parcelable>(HISTORY) as? ChatData
            }
        }

        // report the chat event to analytics
        analytics.chatbotFireEvent(null, zendeskChatViewModel.chatbotHistory,
            intent.getStringExtra(DEPARTMENT), openFromChatBot,
            hasChatBotResponse)

        // add the view model observers
        zendeskChatViewModel.addObservers()

        // init ui elements
        setupUI()

        //clear history if needed
        setShouldClearChatHistoryOnInit()
    }


    /**
     * Observers are reattached and startChat is called on every resume, matching removeComponent
     * in onPause.
     */
    override fun onResume() {
        super.onResume()
        observeComponent()
        zendeskChatViewModel.startChat()
    }


    override fun onStop() {
        super.onStop()
        // This is paired with the registration in onStart.
        unregisterReceiver(chatTimeoutReceiver)
    }


    override fun onPause() {
        super.onPause()
        removeComponent()
    }

    /**
     *set up observers all the live data objects which r listened for changes are connection status, messages coming from the server and the user intent to close the chat
     */
    private fun observeComponent() {
        zendeskChatViewModel.connectionStatus.observe(this) { connectionStatus ->
            if (connectionStatus == ConnectionStatus.CONNECTED) {
                connected()
                binding.sendRL.visibility = View.VISIBLE
            } else {
                disconnected()
                binding.sendRL.visibility = View.GONE
            }
        }

        zendeskChatViewModel.response.observe(this) {
            adapter.submitList(it)
            // The value is clamped so that an empty list scrolls to 0 rather than -1; with 5 items
            // it scrolls to 4.
            val lastIndex =
                if (adapter.itemCount - 1 >= 0) adapter.itemCount - 1 else 0
            binding.chatRecycler.scrollToPosition(lastIndex)
        }

        // This runs inside observeComponent, so the welcome message is posted on every resume, not
        // just once.
        zendeskChatViewModel.postWelcomeMessage(getWelcomeMessage())

        zendeskChatViewModel.exitChat.observe(this) {
            // Only true acts here; false or null is ignored.
            if (it == true) {
                zendeskChatViewModel.stopChat()
                // Observers are dropped before finishing, so no further status or message updates
                // reach this screen.
                removeComponent()
                // Rating needs both the subclass switch and the view-model flag; either way the
                // screen finishes.
                if (shouldShowRatingView() && zendeskChatViewModel.showRating) {
                    ActivityRouter.gotoRateActivity(this, REQUEST_ACTIVITY_CODE)
                    finish()
                } else {
                    finish()
                }
            }
        }
    }


    private fun removeComponent() {
        zendeskChatViewModel.removeObserver()
        zendeskChatViewModel.exitChat.removeObservers(this)
        zendeskChatViewModel.connectionStatus.removeObservers(this)
        zendeskChatViewModel.response.removeObservers(this)
    }

    /**
     *on click listener on  send message button that post the message to be sent to server
     */
    private fun setupUI() {
        binding.sendMessageBtn.setOnClickListener {
            // Only empty text is skipped; whitespace-only text is still sent.
            if (binding.message.text.toString().isNotEmpty()) {
                zendeskChatViewModel.sendMessage(binding.message.text.toString())
                // The field is cleared only after the text has been handed to sendMessage.
                binding.message.text = null
                hideKeyboard()
            }
        }
        binding.chatRecycler.adapter = adapter
    }


    private fun hideKeyboard() {
        val inputMethodManager =
            getSystemService(
                INPUT_METHOD_SERVICE
            ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            (currentFocus ?: View(this)).windowToken,
            0
        )
    }

    /**
     * Any returning activity, whatever its request code (for example the rating screen), stops the
     * chat and closes this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        zendeskChatViewModel.stopChat()
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()
        finish()
    }

}
