/*
 * Builds a user model from a ServerUserModel parsed by Gson. The init block copies the server
 * fields and stores several nullable flags as false. It also takes the funds, the bonus and a
 * currency formatter from the wallet and the currency sysname. The display getters format amounts
 * through getPriceWithDecimal, and while hideFunds is true they replace every digit with '-'.
 * updateFunds refreshes the balances after construction, and the nested Deserializer picks
 * UserModel or GuestUserModel from isAuthenticated.
 */
package novi.norbevel.library.account.models

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.NumberFormat
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.OddTypesEnum

/**
 * Model class for user
 * This class will handle &
 * store data retrieved from server
 */
abstract class GenericUserModel(data: ServerUserModel) {

    val profileId: Int
    val firstName: String
    val userName: String
    val freeBetAmount: String
    val userEmail: String?
    val showInboxIndicator: Boolean?
    val isAuthenticated: Boolean?
    var localeLanguage: String
    var language: String
    var oddType: OddTypesEnum?
    val oddsRepresentation: Int
    val timeZone: String?
    val userGroup: String?
    var pendingWithdraws: Boolean?
    val hasPromoCode: Boolean
    var enablePredictionChallenge: Boolean?
    var suspensionReason: String?
    var showNoviboardSportsbook: Boolean?
    var showGiftwheelSportsbook: Boolean?
    val walletDetails: ServerWalletDetails?
    var currencySymbol: String?
    val vipType: VipType?
    var newTncsVersion: Boolean?
    var lastLogin: String?
    var depositLimitRestriction: Boolean?
    val bannedFromCasino: Boolean
    val bannedFromPoker: Boolean
    val isVerificationDocumentRequired: Boolean
    var hideFunds: Boolean

    /**
     * These are private, so callers read balances only as formatted text; they are set from the
     * wallet in init and by updateFunds.
     */
    private var depositFunds: Double
    private var withdrawalFunds: Double

    var bonusModel: BonusModel
    var domainKey: String?
    var applicationName: String?

    val documentsVerification: DocumentVerification?
    val countrySysName: String?

    var showAMLThressHold: Boolean?
    var showAMLMedium: Boolean?
    var currency: NumberFormat? = null
    val needVerifyUser: Boolean
    val canSetBetslip: Boolean

    /**
     * Non-null fields get defaults first so they stay valid when walletDetails or bonusData is
     * null; the wallet block below may overwrite them.
     */
    init {
        hideFunds = false
        depositFunds = 0.0
        withdrawalFunds = 0.0
        bonusModel = BonusModel()
        profileId = data.profileId
        firstName = data.firstName
        userName = data.username
        freeBetAmount = data.freeBetAmountText.orEmpty()
        userEmail = data.email
        showInboxIndicator = data.showInboxIndicator
        isAuthenticated = data.isAuthenticated
        localeLanguage = data.languageSysname

        language = data.languageSysname
        oddType = OddTypesEnum.fromServerValue(data.oddsRepresentation)
        oddsRepresentation = data.oddsRepresentation
        timeZone = data.timeZone
        userGroup = data.userGroupSysname
        // A null from the server is stored as false here, while most other Boolean? fields keep
        // null as received.
        pendingWithdraws = data.pendingWithdraws ?: false
        hasPromoCode = data.hasPromoCode
        enablePredictionChallenge = data.enablePredictionChallenge
        suspensionReason = data.suspensionReason
        showNoviboardSportsbook = data.showNoviboardSportsbook
        showGiftwheelSportsbook = data.showGiftwheelSportsbook
        walletDetails = data.walletDetails
        currencySymbol = data.currencySymbol
        vipType = data.vipType
        newTncsVersion = data.newTncsVersion
        lastLogin = data.lastLogin
        depositLimitRestriction = data.depositLimitRestriction
        bannedFromCasino = data.bannedFromCasino ?: false
        bannedFromPoker = data.bannedFromPoker ?: false
        isVerificationDocumentRequired = data.isVerificationDocumentRequired ?: false
        domainKey = data.domainKey
        countrySysName = data.countrySysname
        applicationName = data.applicationName

        showAMLThressHold = data.showAmlThresholdForm
        showAMLMedium = data.showAmlMediumRiskForm

        // Without a wallet, both balances stay 0.0 and bonusModel stays the empty BonusModel.
        data.walletDetails?.let { wallet ->
            depositFunds = wallet.funds
            withdrawalFunds = wallet.withdrawableFunds
            wallet.bonusData?.let { bonus ->
                bonusModel = BonusModel(
                    bonus.bonusMoney,
                    bonus.bonusCredits,
                    bonus.bonusTarget,
                    bonus.sysname
                )
            }
        }

        // currency stays null when no currency sysname arrives, so getPriceWithDecimal falls back
        // to plain number text.
        data.currencySysname?.let {
            currency = UserUtils.transformCurrency(it)
        }

        // Missing betting settings, or a null bettingAllowed, mean the betslip cannot be set.
        canSetBetslip = data.bettingGenericAppSettings?.bettingAllowed ?: false

        // needVerifyUser is true unless all four document checks equal 1.
        needVerifyUser = !isVerified(data)

        documentsVerification = data.documentsVerification
    }

    /**
     * Masking swaps only the digits, so a formatted "12.50 EUR" becomes "--.-- EUR" and keeps its
     * symbols and length.
     */
    fun getDepositFund(): String {
        return if (hideFunds)
            getPriceWithDecimal(depositFunds).replace("[0-9]".toRegex(), "-")
        else
            getPriceWithDecimal(depositFunds)
    }

    fun getWithdrawalFund(): String {
        return if (hideFunds)
            getPriceWithDecimal(withdrawalFunds).replace("[0-9]".toRegex(), "-")
        else
            getPriceWithDecimal(withdrawalFunds)
    }

    fun shouldShowBonusAmount(): Boolean = bonusModel.money > 0

    fun getBonusAmount(): String {
        return if (hideFunds)
            getPriceWithDecimal(bonusModel.money).replace("[0-9]".toRegex(), "-")
        else
            getPriceWithDecimal(bonusModel.money)
    }

    fun shouldShowTurnOverAmount(): Boolean = bonusModel.credits > 0

    /**
     * Shows progress as credits/target; for example, 40.0 and 100.0 with no formatter give
     * "40.0/100.0", and masking covers both numbers.
     */
    fun getTurnOverAmount(): String {
        return if (hideFunds)
            (getPriceWithDecimal(bonusModel.credits) + "/" + getPriceWithDecimal(bonusModel.target))
                .replace("[0-9]".toRegex(), "-")
        else
            getPriceWithDecimal(bonusModel.credits) + "/" + getPriceWithDecimal(bonusModel.target)
    }

    /**
     * Tries the shared currency config first, then this user's NumberFormat, then Double.toString,
     * so it always returns text; 5.0 with neither formatter gives "5.0".
     */
    fun getPriceWithDecimal(price: Double): String {
        return NoviAccountStorage.shared.currencyConfig?.getCurrencyFormattedNumberOrNull(price)
            ?: currency?.format(price)
            ?: price.toString()
    }

    /**
     * A missing documentsVerification yields null, and null == 1 is false, so such a user counts
     * as unverified.
     */
    private fun isVerified(data: ServerUserModel): Boolean {
        return data.documentsVerification?.kyc == 1 &&
                data.documentsVerification?.id == 1 &&
                data.documentsVerification?.age == 1 &&
                data.documentsVerification?.address == 1
    }

    /**
     * True when the deposit balance is at or below the limit; with the default 0.0, only a zero or
     * negative balance returns true.
     */
    fun enableBetRequestFunds(fundsLimit: Double = 0.0): Boolean {
        return depositFunds <= fundsLimit
    }

    /**
     * Equality compares only the runtime class and profileId, so a UserModel and a GuestUserModel
     * with the same id are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as GenericUserModel
        if (profileId != other.profileId) return false
        return true
    }

    /**
     * The hash combines profileId with the hash of the shared autoLoginToken, or 0 when it is
     * null, so its value follows that token.
     */
    override fun hashCode(): Int {
        var result = profileId
        result = 31 * result + (NoviAccountStorage.shared.autoLoginToken?.hashCode() ?: 0)
        return result
    }

    /**
     * Replaces both balances from a fresh wallet; bonusModel is rebuilt from money, credits and
     * target only when bonusData is present.
     */
    fun updateFunds(wallet: ServerWalletDetails) {
        depositFunds = wallet.funds
        withdrawalFunds = wallet.withdrawableFunds
        wallet.bonusData?.let { bonus ->
            bonusModel = BonusModel(bonus.bonusMoney, bonus.bonusCredits, bonus.bonusTarget)
        }
    }

    /**
     * Parses the JSON into a ServerUserModel with a new Gson instance, then returns UserModel when
     * isAuthenticated is true and GuestUserModel when it is false or null.
     */
    class Deserializer : JsonDeserializer<GenericUserModel> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): GenericUserModel {
            val gson = Gson()
            val serverUserModel = gson.fromJson(json, ServerUserModel::class.java)

            return if (serverUserModel.isAuthenticated == true) {
                UserModel(data = serverUserModel)
            } else {
                GuestUserModel(data = serverUserModel)
            }
        }
    }
}
