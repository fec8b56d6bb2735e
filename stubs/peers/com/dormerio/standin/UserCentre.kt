/*
 * Stands in for the user centre (lib_common/auc: AUCManagerImpl over OkHttp to AUCContent.baseURL + URL.kt, and
 * UserCenterApi's /api/s3/v1/sts): accounts by mail, login by password or by a mail code it hands out (written to its
 * log: no mail leaves this machine), tokens in the JB-Authorization header, user info, logout, account removal.
 * Answers are the ResponseBean shapes the auc callbacks parse; codes are those the app maps (ErrorCode,
 * NetworkTranslate.userCenterTranslate). Only the addresses the app calls.
 */
package com.dormerio.standin

import com.dormerio.lib_common.auc.content.AUCContent
import com.dormerio.lib_common.auc.pojo.UserBean
import com.google.gson.JsonObject
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class UserCentre {
    private class Account(var user: UserBean, var password: String, val third: MutableMap<String, String> = mutableMapOf())
    private class Session(val userId: Int, val expires: Long)
    private class Code(val code: String, val expires: Long)

    private val accounts = mutableMapOf<Int, Account>()
    private val sessions = mutableMapOf<String, Session>()
    private val codes = mutableMapOf<String, Code>()      // "mail|type" -> last code sent
    private val validated = mutableMapOf<String, Long>()  // "mail|type" -> until when a checked code counts
    private var nextId = 1000
    private val random = SecureRandom()

    /** The user a token the centre issued belongs to, while it holds. */
    @Synchronized
    fun userOf(token: String): UserBean? {
        val session = sessions[token]?.takeIf { it.expires > now() } ?: return null
        return accounts[session.userId]?.user
    }

    @Synchronized
    fun answer(call: Call): Answer? {
        val p = call.params
        val json = call.json
        return when ("${call.method} ${call.path}") {
            "POST /api/mail/v1/send" -> sendMail(p["mail"].orEmpty(), p["type"].orEmpty(), p["token"].orEmpty())
            "POST /api/mail/v1/valid" -> validMail(p["mail"].orEmpty(), p["type"].orEmpty(), p["code"].orEmpty())
            "POST /api/register/v1/mail" -> registerMail(json ?: JsonObject())
            "POST /api/login/v1/mail" -> mailLogin(p["mail"].orEmpty(), p["password"].orEmpty())
            "POST /api/login/v1/mail/code" -> codeLogin(p["mail"].orEmpty())
            "POST /api/user/v1/password/reset/mail" -> resetPassword(p["mail"].orEmpty(), p["password"].orEmpty())
            "POST /api/login/v1/check" -> check(call, p["refresh"] == "1")
            "GET /api/user/v1" -> withUser(call) { bean(0, it.user) }
            "PUT /api/user/v1" -> withUser(call) { edit(it, json ?: JsonObject()) }
            "POST /api/user/v1/logout" -> withUser(call) { sessions.remove(call.header(AUCContent.AUTHORIZATION_NAME)); bean(0, null) }
            "PUT /api/user/v1/account/remove" -> withUser(call) { removeAccount(it) }
            "POST /api/third/auth/v1/google" -> googleLogin(URLDecoder.decode(p["userId"].orEmpty(), "UTF-8"))
            "POST /api/third/auth/v1" -> thirdRegister(json ?: JsonObject())
            "GET /api/s3/v1/sts" -> userOf(call.decodedHeader("Authorization"))?.let { StandInServers.api.sts(it) }
                ?: bean(ErrorCodes.UN_LOGIN, null, "not logged in")
            else -> null
        }
    }

    private fun sendMail(mail: String, type: String, token: String): Answer {
        badMail(mail)?.let { return it }
        // AUCManagerImpl.sendMail's token: MD5 of "<productName>:<mail>"
        if (!token.equals(md5("${AUCContent.productName}:$mail"), ignoreCase = true)) return bean(836, null, "mail token invalid")
        val known = byMail(mail) != null
        when (type) {
            "register" -> if (known) return bean(1032, null, "mail already registered")
            "sms_login", "mail_login", "reset_pwd" -> if (!known) return bean(1033, null, "mail not registered")
            else -> return bean(400, null, "unknown type $type")
        }
        val code = (random.nextInt(900000) + 100000).toString()
        codes["$mail|$type"] = Code(code, now() + CODE_SECONDS)
        StandInLog.line("user-centre", "mail to $mail ($type): your code is $code")
        return bean(0, null)
    }

    private fun validMail(mail: String, type: String, code: String): Answer {
        badMail(mail)?.let { return it }
        if (code.isEmpty()) return bean(828, null, "code is empty")
        val sent = codes["$mail|$type"]?.takeIf { it.expires > now() } ?: return bean(856, null, "no valid code sent")
        if (sent.code != code) return bean(1039, null, "code is incorrect")
        codes.remove("$mail|$type")
        validated["$mail|$type"] = now() + CODE_SECONDS
        return bean(0, null)
    }

    /** Whether a code for [mail] and [type] was checked lately; it counts once. */
    private fun takeValidated(mail: String, type: String) = (validated.remove("$mail|$type") ?: 0) > now()

    private fun registerMail(info: JsonObject): Answer {
        val mail = info.text("mail")
        badMail(mail)?.let { return it }
        if (byMail(mail) != null) return bean(1032, null, "mail already registered")
        if (!takeValidated(mail, "register")) return bean(856, null, "mail not validated")
        val password = info.text("password").ifEmpty { return bean(828, null, "password is empty") }
        return logIn(newAccount(mail, password, info))
    }

    private fun mailLogin(mail: String, password: String): Answer {
        badMail(mail)?.let { return it }
        val account = byMail(mail) ?: return bean(1033, null, "mail not registered")
        if (account.password != password) return bean(1002, null, "wrong password")
        return logIn(account)
    }

    private fun codeLogin(mail: String): Answer {
        badMail(mail)?.let { return it }
        val account = byMail(mail) ?: return bean(1033, null, "mail not registered")
        if (!takeValidated(mail, "mail_login")) return bean(856, null, "mail code not validated")
        return logIn(account)
    }

    private fun resetPassword(mail: String, password: String): Answer {
        badMail(mail)?.let { return it }
        val account = byMail(mail) ?: return bean(1033, null, "mail not registered")
        if (password.isEmpty()) return bean(828, null, "password is empty")
        if (!takeValidated(mail, "reset_pwd")) return bean(856, null, "mail not validated")
        if (account.password == password) return bean(1038, null, "the same password")
        account.password = password
        sessions.values.removeIf { it.userId == account.user.id }
        return bean(0, null)
    }

    /** The token check: the user of a holding token, with a fresh token in its place when asked to refresh. */
    private fun check(call: Call, refresh: Boolean): Answer {
        val token = call.header(AUCContent.AUTHORIZATION_NAME).orEmpty()
        if (token.isEmpty()) return bean(ErrorCodes.UN_LOGIN, null, "not logged in")
        val user = userOf(token) ?: return bean(ErrorCodes.EXPIRED, null, "login expired")
        if (!refresh) return bean(0, user)
        sessions.remove(token)
        return logIn(accounts.getValue(user.id))
    }

    private fun edit(account: Account, info: JsonObject): Answer {
        val tree = StandInServers.gson.toJsonTree(account.user).asJsonObject
        EDITABLE.filter { info.has(it) }.forEach { tree.addProperty(it, info.text(it)) }
        tree.addProperty("updateTime", stamp())
        account.user = StandInServers.gson.fromJson(tree, UserBean::class.java)
        return bean(0, account.user)
    }

    private fun removeAccount(account: Account): Answer {
        accounts.remove(account.user.id)
        sessions.values.removeIf { it.userId == account.user.id }
        StandInServers.api.forget(account.user.id)
        return bean(0, null)
    }

    /** A Google sign-in can't be checked here: a uid bound by a third-party registration logs in, others must register (1001). */
    private fun googleLogin(uid: String): Answer {
        if (uid.isEmpty()) return bean(828, null, "userId is empty")
        val account = accounts.values.firstOrNull { uid in it.third.values } ?: return bean(1001, null, "user does not exist")
        return logIn(account)
    }

    private fun thirdRegister(info: JsonObject): Answer {
        val mail = info.text("mail")
        badMail(mail)?.let { return it }
        val type = info.text("type")
        val targetId = info.text("targetId").ifEmpty { return bean(828, null, "targetId is empty") }
        if (accounts.values.any { it.third[type] == targetId }) return bean(1037, null, "account already bound")
        if (!takeValidated(mail, "register")) return bean(856, null, "mail not validated")
        val account = byMail(mail) ?: newAccount(mail, info.text("password"), info)
        account.third[type] = targetId
        return logIn(account)
    }

    private fun newAccount(mail: String, password: String, info: JsonObject): Account {
        val id = nextId++
        val user = UserBean(
            id = id, mail = mail, createTime = stamp(), updateTime = stamp(), isEnable = "1", level = 1,
            business = info.text("business").ifEmpty { AUCContent.business }, source = info.text("source"),
            nickname = info.text("nickname").ifEmpty { mail.substringBefore('@') },
        )
        return Account(user, password).also { accounts[id] = it }
    }

    private fun logIn(account: Account): Answer {
        val token = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        sessions[token] = Session(account.user.id, now() + TOKEN_SECONDS)
        return bean(0, account.user, headers = mapOf(AUCContent.AUTHORIZATION_NAME2 to token))
    }

    private fun withUser(call: Call, block: (Account) -> Answer): Answer {
        val user = userOf(call.header(AUCContent.AUTHORIZATION_NAME).orEmpty()) ?: return bean(ErrorCodes.UN_LOGIN, null, "not logged in")
        return block(accounts.getValue(user.id))
    }

    private fun byMail(mail: String) = accounts.values.firstOrNull { it.user.mail.equals(mail, ignoreCase = true) }

    private fun badMail(mail: String): Answer? = when {
        mail.isBlank() -> bean(828, null, "mail is empty")
        !MAIL.matches(mail) -> bean(811, null, "mail is invalid")
        else -> null
    }

    private fun bean(code: Int, data: Any?, message: String = "ok", headers: Map<String, String> = emptyMap()) =
        Answer(200, mapOf("code" to code, "data" to data, "message" to message, "serverTime" to now()), headers)

    private fun JsonObject.text(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    object ErrorCodes {
        const val UN_LOGIN = 2
        const val EXPIRED = 3
    }

    companion object {
        private const val CODE_SECONDS = 10 * 60
        private const val TOKEN_SECONDS = 30 * 24 * 3600
        private val MAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        private val EDITABLE = listOf("nickname", "intro", "avatar", "birthday", "sex", "city", "countryCode", "profession", "ageGroup", "tags")

        fun now() = System.currentTimeMillis() / 1000
        fun stamp(): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
