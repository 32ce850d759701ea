/*
 * Turns chat data into items for display and into text. Two factory methods return lambdas: one
 * maps a ChatData history to LocalModel items with an optional welcome item at the end, and the
 * other maps it to a plain-text transcript. A third method maps live ChatLog entries to LocalModel
 * items.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.ZendeskAgentModel
import norbevel.novi.sportsbook.models.ZendeskInfoMessageModel
import norbevel.novi.sportsbook.models.ZendeskJoinAgentMessageModel
import norbevel.novi.sportsbook.models.ZendeskLeaveAgentMessageModel
import norbevel.novi.sportsbook.models.ZendeskVistiorModel
import norbevel.novi.sportsbook.models.ZendeskWelcomeModel
import norbevel.novi.sportsbook.utils.webclients.ChatData
import zendesk.chat.ChatLog
import zendesk.chat.ChatParticipant

class ZendeskChatDataFactory {

    fun transformHistoryToList(welcomeMessage: String?) =
        { chatData: ChatData? ->

            val result = mutableListOf<LocalModel>()

            chatData?.history?.forEach {

                // Only the exact role "bot" becomes an agent entry. A null sender or any other
                // role falls to the visitor branch.
                if (it.from?.role == "bot")
                    result.add(ZendeskAgentModel(it.text))
                else
                    result.add(ZendeskVistiorModel(it.text))

            }

            if (welcomeMessage != null) {
                // The welcome item is added after the history, so it always comes last in the
                // list.
                result.add(ZendeskWelcomeModel(welcomeMessage))
            }

            result
        }

    fun transformHistoryToHtmlMessage() =
        { chatData: ChatData? ->

            var result = StringBuilder()
                .appendLine("ChatbotHistoryMessages (Android, MX)")

            chatData?.history?.forEach {
                // A null sender or role is printed as "null".
                result
                    .append("${it.from?.role}: ${it.text}")
                    .appendLine()
            }

            result.toString()
        }


    fun convertMessagesToRecyclerList(chatItems: List<ChatLog>): List<LocalModel> {

        // mapNotNull drops the null results, which are join and leave events from participants who
        // are not agents.
        val result = chatItems.mapNotNull {

            // Types other than MESSAGE, MEMBER_JOIN and MEMBER_LEAVE become an info item with
            // empty text, so they stay in the list.
            when (it.type) {
                ChatLog.Type.MESSAGE -> {
                    val text = (it as? ChatLog.Message)?.message

                    // If the cast fails, the participant is null and not AGENT. That gives a
                    // visitor item with null text.
                    if ((it as? ChatLog.Message)?.chatParticipant == ChatParticipant.AGENT) {
                        ZendeskAgentModel(text)
                    } else {
                        ZendeskVistiorModel(text)
                    }

                }

                ChatLog.Type.MEMBER_JOIN -> {

                    if (it.chatParticipant == ChatParticipant.AGENT) {

                        val joinMessage = it.displayName
                        ZendeskJoinAgentMessageModel(joinMessage)
                    }
                    else null
                }

                ChatLog.Type.MEMBER_LEAVE -> {
                    if (it.chatParticipant == ChatParticipant.AGENT) {

                        val joinMessage = it.displayName
                        ZendeskLeaveAgentMessageModel(joinMessage)
                    }
                    else null
                }

                else -> ZendeskInfoMessageModel("")
            }
        }
        return result
    }
}
