/*
 * Builds an HTML page that loads a remote chat widget and fills it with the current user's
 * details. The init block reads session, language and server values from shared storage once,
 * picks a deployment id by language code, and keeps them in a ChatBotUserModel.
 * configureChatbotHTML renders that model into script variables, so the page shows the values
 * captured when the view model was built, not later session changes. The page's script registers
 * global callbacks that hand out the user data, plus an openLiveChat hook that sends its params
 * and the chat transcript back through a native message handler.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.app.Application

import com.google.gson.Gson

import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.models.ChatBotUserModel

import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.storage.NoviLanguageStorage

class ChatBotViewModel(application: Application, val userViewModel: UserViewModel) :
    BaseViewModel(application) {
    /**
     * Assigned only in init, which finishes before any caller can reach configureChatbotHTML, so
     * the template always reads a filled model.
     */
    private var chatBotUserModel: ChatBotUserModel

    val preserveHistory = true
    val chatbotBaseUrl = "https://cdn.helvia.io/"
    /**
     * Fallback deployment used when there is no governor model or it has no id for the current
     * language code.
     */
    private val defaultDeploymentId = "651fb721b1131f06a71bee90"

    // A value as a string literal of the page's script, escaped as JSON so that quotes, line
    // breaks and tags stay inside the string; a null value gives the text "null".
    private fun scriptString(value: Any?): String = Gson().toJson(value.toString())

    /**
     * The first raw string is trimIndent'ed on its own and the second is appended untrimmed. Text
     * values pass through scriptString, but authenticated is printed as a bare literal (true,
     * false or null) and deploymentId is placed inside single quotes. A missing vipType becomes an
     * empty string.
     */
    fun configureChatbotHTML(): String {
            // In the script, retrieveUserInfo and the other helpers are called before their
            // definitions; this works because JavaScript hoists function declarations.
            // openLiveChat lowercases params.department, so a department of "Sports" is sent as
            // "sports". On Android, sendMessage passes the callbackHandler a JSON array holding
            // the message object; on iOS, it posts an array holding the object's JSON string. Any
            // user agent not matched as iOS counts as Android, and errors from either bridge are
            // ignored.
            return """<!DOCTYPE html>
        <html lang="en">
        <head>
          <meta charset="UTF-8">
          <meta name="viewport" content="width=device-width, initial-scale=1.0">
          <meta http-equiv="X-UA-Compatible" content="ie=edge">
          <title>Live Chat</title>
        </head>
        <body>
          <main>
            <div id="botDiv" class="nvChatBot"></div>
          </main>
          <style>
            html,
            body,
            main {
              height: 100%;
            }
            .nvChatBot {
              --borderRadius: 0 !important;
              height: 100%;
            }
            .embed-widget-container {
              height: 100%;
            }
            .embed-widget-container>.chat-container {
              height: 100%;
              font-size: 14px;
            }
            .embed-widget-container>.chat-container *[id^=botChat] {
              max-height: unset;
              min-height: unset;
              -webkit-box-shadow: unset;
              box-shadow: unset;
            }
            .webchat__send-box__main {
              border: 1px solid rgb(230, 230, 230);
            }
            .chat-header {
              display: none !important;
            }
            .chat-footer {
              display: none;
            }
          </style>
          <script src="https://cdn.helvia.io/hbf-webchat/lib/latest-stable/webchat.min.js"></script>
          <script>
            const helviaUserData = {
                email: ${scriptString(chatBotUserModel.email)},
                customData: {
                    username: ${scriptString(chatBotUserModel.username)},
                    authenticated: ${chatBotUserModel.isUserAutheticated},
                    vipType: ${scriptString(chatBotUserModel.vipType?.id ?: "")},
                    application: ${scriptString(chatBotUserModel.application)},
                    domainKey: ${scriptString(chatBotUserModel.domainKey)},
                    lang: ${scriptString(chatBotUserModel.lang)},
                    serverIdentifier: ${scriptString(chatBotUserModel.serverIdentifier)}
                }
            }
    """.trimIndent() + """
            window.HBFWebchat.init(
              {
                ${""" "deploymentId": '${chatBotUserModel.deploymentId}' """.trimIndent()},
                "apiUrl": "https://core-v5.helvia.io/"
              }
            );
            this.retrieveUserInfo(helviaUserData);
            this.retrieveUserId(helviaUserData);
            this.openVelbetecLiveChat(helviaUserData.customData.domainKey);
            function remove() {
              window.HBFWebchat.remove();
            }
            function retrieveUserInfo(helviaChatbotUserData) {
              window.HBF_retrieveUserInfo = () => helviaChatbotUserData;
            }
            function retrieveUserId(helviaChatbotUserData) {
              window.HBF_retrieveUserId = () => helviaChatbotUserData.customData.authenticated ? helviaChatbotUserData.email : undefined;
            }   
            function openVelbetecLiveChat(domainKey) {
              window.openLiveChat = (params) => {
                const departmentKey = params.department.toLowerCase();
                params.department = departmentKey;
                const transcript = window.HBFWebchat.getTranscript();
                const actionObj = {
                  params: params,
                  history: transcript
                };
                this.sendMessage(actionObj);
              }
            }     
            function getDeviceOS() {
              const userAgent = navigator.userAgent || navigator.vendor || window.opera;
              const isiOS = /iPad|iPhone|iPod/.test(userAgent) || (/Mac/.test(userAgent) && navigator.maxTouchPoints && navigator.maxTouchPoints > 2);
              return isiOS ? 'Ios' : 'Android';
            }       
            function sendMessage(msgObj) {
              if (this.getDeviceOS() === 'Android') {
                try {
                  callbackHandler.receiveMessageFromJS(JSON.stringify([msgObj]));
                } catch (err) { }
              }
              if (this.getDeviceOS() === 'Ios') {
                try {
                  const message = [JSON.stringify(msgObj)];
                  window['webkit'].messageHandlers.callbackHandler.postMessage(message);
                } catch (err) { }
              }
            }
          </script>
        </body>
        </html>"""
        }

    init {
        val userEmail = NoviAccountStorage.shared.userSession?.userEmail
        val username = NoviAccountStorage.shared.userSession?.userName
        val lang = NoviLanguageStorage.shared.language
        val domainKey = NoviAccountStorage.shared.userSession?.domainKey
        val serverId = ConnectionStorage.getServerId()
        val vipType = NoviAccountStorage.shared.userSession?.vipType
        // Null when there is no session. It is then written as null in the script, which is falsy,
        // so HBF_retrieveUserId returns undefined instead of the email.
        val isUserAutheticated = NoviAccountStorage.shared.userSession?.isAuthenticated

        // The deployment id falls back to the default in two cases: when there is no governor
        // model (the outer elvis) and when the model has no entry for the language (the inner
        // elvis).
        val chatbotConfigId = NoviAccountStorage.shared.chatbotGovernorModel?.let {
            // Only the part before the first hyphen is used, so a language of "en-GB" looks up
            // "en". A null language looks up the empty key.
            val langCode = NoviLanguageStorage.shared.language?.split("-")?.firstOrNull() ?: ""
            it.ids?.get(langCode) ?: defaultDeploymentId
        } ?: defaultDeploymentId
        // The model is built only here. application is always "Novi", and the last argument is the
        // deployment id that the template puts into the widget's init call.
        chatBotUserModel = ChatBotUserModel(
            userEmail,
            username,
            application = "Novi",
            lang,
            domainKey,
            serverId,
            vipType,
            isUserAutheticated,
            chatbotConfigId
        )
    }
}
