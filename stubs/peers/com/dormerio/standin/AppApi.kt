/*
 * Stands in for the app's API under KeyConstant.URL_ABR (lib_common/http/Api.kt, called from AppRepository, DeviceVm,
 * OssUtil, the light, health, voice-pack and language-pack screens, and module_sport's SportApi): only the endpoints
 * those callers use. It checks each signed call's `sign` by SignTool's rule (recomputed from the request's own
 * parameters) and the Authorization token HttpClient sends (one the user centre issued); it keeps what it is sent
 * (module settings, health records, headphone positions, volume-guard password hashes, error logs, OTA records, the
 * sport body data, tracks and workout records) and answers from that (the sport statistics are counted from the
 * records), and serves the catalogue (AES-CBC with KeyConstant's key and IV, as CipherUtil reads it) and the rest
 * from StandInData, with the files those name under /files/. Answers are BaseResponse shapes ({code: 200, message,
 * data}).
 */
package com.dormerio.standin

import com.dormerio.lib_base.constant.KeyConstant
import com.dormerio.lib_common.auc.pojo.UserBean
import com.dormerio.lib_common.utils.SignTool
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.abs

class AppApi(val data: StandInData, private val users: UserCentre) {
    private enum class Who { ANYONE, LOGGED_IN, OWNER /* the token's user is the request's user_id */ }
    private class Reply(val code: Int, val message: String, val data: Any?)
    private class Route(val signed: Boolean, val who: Who, val catalogue: Boolean, val handle: (Map<String, String>, UserBean?, Call) -> Reply)
    private class Guard(var status: Int, var password: String)
    private class Captcha(val email: String, val code: String, val expires: Long)
    private class Record(val id: Int, val userId: Int, val value: Int, val start: Long, val end: Long, val model: String, val mac: String, val samples: String)
    private class Device(var name: String, var model: String, var app: String, val locations: ArrayDeque<Map<String, Any>> = ArrayDeque())

    private val base = KeyConstant.URL_ABR.trimEnd('/')
    private val loaded = UserCentre.now().toString()
    private val random = SecureRandom()

    private val settings = mutableMapOf<Int, MutableSet<String>>()
    private val errorLogs = mutableListOf<Map<String, String>>()
    private val otaRecords = mutableListOf<Map<String, String>>()
    private val positions = mutableMapOf<Int, MutableMap<String, Device>>()
    private val guards = mutableMapOf<Int, Guard>()
    private val captchas = mutableMapOf<String, Captcha>()
    private val health = mapOf("hr" to mutableListOf<Record>(), "spo2" to mutableListOf())
    private val llmTokens = mutableMapOf<Int, String>()
    private var nextId = 1

    private val routes: Map<String, Route> = mapOf(
        "GET /home/api/v1/ota-upgrade" to Route(true, Who.ANYONE, true) { p, _, _ -> firmware(p) },
        "GET /dormerio_connex/api/v1/ota-item-upgrade" to Route(true, Who.ANYONE, true) { p, _, _ ->
            ok(forProduct("ota_items", p).filter { it.text("version") == p["current_version"] }
                .map { linked(it, "file_path_url").apply { remove("product_id"); remove("version") } })
        },
        "GET /dormerio_connex/api/v2/all-tts-language-packs" to Route(true, Who.ANYONE, true) { _, _, _ ->
            ok(data.list("tts_language_packs").map { linked(it, "url") })
        },
        "POST /dormerio_connex/api/v1/bath-enable-user-setting" to Route(true, Who.LOGGED_IN, false) { p, u, _ ->
            val key = p["key"].orEmpty().ifEmpty { return@Route fail(422, "key is empty") }
            settings.getOrPut(u!!.id) { mutableSetOf() }.add(key)
            ok(settings[u.id])
        },
        "POST /home/api/v1/app-error-log" to Route(true, Who.ANYONE, false) { p, _, _ -> errorLogs += p - "sign"; ok(null) },
        "POST /home/api/v1/user-position-record" to Route(true, Who.OWNER, false) { p, u, _ -> position(p, u!!) },
        "GET /home/api/v1/user-id-position-records" to Route(true, Who.OWNER, false) { _, u, _ ->
            ok(positions[u!!.id].orEmpty().map { (mac, d) ->
                mapOf("app" to d.app, "location" to d.locations.toList(), "mac" to mac, "model" to d.model, "name" to d.name, "user_id" to u.id.toString())
            })
        },
        "GET /home/api/v1/aliyun-sts-token" to Route(true, Who.LOGGED_IN, false) { _, u, _ -> ok(credentials(u!!, "aliyun")) },
        "GET /dormerio_connex/api/v1/aws-sts-token" to Route(true, Who.ANYONE, false) { _, _, _ -> ok(credentials(null, "aws")) },
        "GET /dormerio_connex/api/v1/sport/user-sport-health-statistics" to Route(true, Who.OWNER, false) { _, u, _ ->
            fun average(kind: String) = health.getValue(kind).filter { it.userId == u!!.id }.map { it.value }.takeIf { it.isNotEmpty() }?.average()?.toInt()
            ok(mapOf(
                "user_heart_rate_info" to average("hr")?.let { mapOf("id" to u!!.id, "average_hr" to it) },
                "user_blood_oxygen_info" to average("spo2")?.let { mapOf("id" to u!!.id, "average_spo2" to it) },
            ))
        },
        "GET /dormerio_connex/api/v1/product-guide" to Route(true, Who.ANYONE, true) { p, _, _ ->
            ok(forProduct("guides", p).firstOrNull { p["type"] == null || it.text("type") == p["type"] }?.let { g ->
                JsonObject().apply {
                    listOf("id", "product_id", "type", "status", "music_data").forEach { add(it, g.get(it)) }
                    addProperty("step_data", g.get("steps").toString())
                    addProperty("create_time", g.text("time")); addProperty("update_time", g.text("time"))
                }
            })
        },
        "POST /dormerio_connex/api/v1/captcha" to Route(true, Who.ANYONE, false) { p, _, _ -> captcha(p) },
        "GET /dormerio_connex/api/v1/user-volume-guard" to Route(true, Who.LOGGED_IN, false) { _, u, _ ->
            guards[u!!.id]?.let { ok(mapOf("status" to it.status)) } ?: fail(10401, "volume guard not set")
        },
        "POST /dormerio_connex/api/v2/user-volume-guard" to Route(true, Who.LOGGED_IN, false) { p, u, _ -> setGuard(p, u!!) },
        "POST /dormerio_connex/api/v1/user-volume-guard/password/verify" to Route(true, Who.LOGGED_IN, false) { p, u, _ ->
            val password = p["password"].orEmpty().ifEmpty { return@Route fail(10410, "password is empty") }
            val guard = guards[u!!.id] ?: return@Route fail(10402, "no password set")
            ok(mapOf("verify_result" to if (guard.password == password) 1 else 0))
        },
        "PUT /dormerio_connex/api/v1/user-volume-guard/password" to Route(true, Who.LOGGED_IN, false) { p, u, _ ->
            val old = p["old_password"].orEmpty().ifEmpty { return@Route fail(10411, "old password is empty") }
            val new = p["password"].orEmpty().ifEmpty { return@Route fail(10412, "new password is empty") }
            val guard = guards[u!!.id] ?: return@Route fail(10402, "no password set")
            if (guard.password != old) return@Route fail(10404, "old password is incorrect")
            guard.password = new
            ok(null)
        },
        "POST /dormerio_connex/api/v1/user-volume-guard/password/reset" to Route(true, Who.LOGGED_IN, false) { p, u, _ -> resetGuard(p, u!!) },
        "POST /dormerio_connex/api/v1/user-heart-rate" to Route(true, Who.OWNER, false) { p, u, _ -> addRecord("hr", p, u!!) },
        "POST /dormerio_connex/api/v1/user-blood-oxygen" to Route(true, Who.OWNER, false) { p, u, _ -> addRecord("spo2", p, u!!) },
        "GET /dormerio_connex/api/v1/user-heart-rates" to Route(true, Who.OWNER, false) { p, u, _ -> records("hr", p, u!!) },
        "GET /dormerio_connex/api/v1/user-blood-oxygens" to Route(true, Who.OWNER, false) { p, u, _ -> records("spo2", p, u!!) },
        "DELETE /dormerio_connex/api/v1/user-heart-rate" to Route(true, Who.OWNER, false) { p, u, _ -> deleteRecord("hr", p, u!!) },
        "DELETE /dormerio_connex/api/v1/user-blood-oxygen" to Route(true, Who.OWNER, false) { p, u, _ -> deleteRecord("spo2", p, u!!) },
        "GET /home/api/v1/product-light-effects" to Route(false, Who.ANYONE, true) { p, _, _ -> ok(forProduct("light_effects", p).map(::effect)) },
        "GET /home/api/v1/product-light-colors" to Route(false, Who.ANYONE, true) { p, _, _ ->
            ok(forProduct("light_colors", p).map { c ->
                mapOf("id" to c.get("id").asInt, "name" to c.text("name"),
                    "color_value_list" to c.getAsJsonArray("colors").map { mapOf("value" to hex(it.asJsonArray), "value_arr" to it) })
            })
        },
        "GET /dormerio_connex/api/v1/all-product-voice-packs" to Route(true, Who.ANYONE, true) { p, _, _ ->
            ok(forProduct("voice_packs", p).map { linked(it, "file_url").apply { remove("product_id"); add("voice_data_decode", remove("voice_data")) } })
        },
        "POST /dormerio_provider/public/ota-upgrade-record" to Route(true, Who.ANYONE, false) { p, _, _ -> otaRecords += p - "sign"; ok(null) },
        "GET /dormerio_provider/public/user-ip" to Route(false, Who.ANYONE, false) { _, _, call ->
            data.list("user_ip").firstOrNull { call.remote.startsWith(it.text("prefix")) }
                ?.let { ok(mapOf("country" to it.text("country"), "province" to it.text("province"), "city" to it.text("city"))) }
                ?: fail(404, "no location for ${call.remote}")
        },
        "GET /dormerio_connex/api/v1/encrypt-products" to Route(true, Who.ANYONE, true) { _, _, _ -> ok(encrypt(data.products.toString())) },
    ) + sportRoutes()

    fun answer(call: Call): Answer? {
        if (call.method == "GET" && call.path.startsWith("/files/")) {
            val bytes = data.file(call.path.removePrefix("/files/")) ?: return Answer(404, mapOf("message" to "no such file"))
            return Answer(200, null, bytes = bytes, contentType = "application/octet-stream")
        }
        val route = routes["${call.method} ${call.path}"]
            ?: return if (routes.keys.any { it.substringAfter(' ') == call.path }) Answer(405, mapOf("message" to "method not allowed")) else null
        val p = call.params
        // the user of the token HttpClient puts in Authorization (URL-encoded), asked outside this store's lock
        val user = users.userOf(call.decodedHeader("Authorization"))
        val reply = when {
            route.signed && signError(p) != null -> fail(if (p["sign"] == null) 422 else 400, signError(p)!!)
            route.who != Who.ANYONE && user == null -> fail(401, "login required")
            route.who == Who.OWNER && p["user_id"] != user!!.id.toString() -> fail(403, "user_id is not the token's user")
            else -> synchronized(this) { route.handle(p, user, call) }
        }
        val headers = mutableMapOf("dormerio-mac" to data.text("mac_segments"))
        if (route.catalogue) headers["UpdateTime"] = loaded
        if (user != null) {
            // the translator's token (HeaderTimeInterceptor sends back what MacSegmentInterceptor kept)
            val llm = synchronized(this) { llmTokens.getOrPut(user.id) { "llm-" + token() } }
            if (call.header("LLM-Authorization") != llm) headers["LLM-Authorization"] = llm
        }
        return Answer(200, mapOf("code" to reply.code, "message" to reply.message, "data" to reply.data), headers)
    }

    /** Drops a removed account's data. */
    @Synchronized
    fun forget(userId: Int) {
        listOf(settings, positions, guards, llmTokens, bodies).forEach { it.remove(userId) }
        traces.values.removeIf { it.userId == userId }
        workouts.removeIf { it.userId == userId }
        health.values.forEach { list -> list.removeIf { it.userId == userId } }
    }

    /** SignTool's rule: upper-case MD5 of the sorted key=value pairs (all but sign) and the key; a fresh timestamp. */
    private fun signError(p: Map<String, String>): String? {
        val sign = p["sign"] ?: return "sign is missing"
        val timestamp = p["timestamp"]?.toLongOrNull() ?: return "timestamp is missing"
        if (abs(UserCentre.now() - timestamp) > 600) return "timestamp is stale"
        val text = (p - "sign").toSortedMap().entries.joinToString("") { "${it.key}=${it.value}" } + SignTool.KEY_TYPE_DEF
        return if (UserCentre.md5(text).uppercase() == sign) null else "sign mismatch"
    }

    private fun firmware(p: Map<String, String>): Reply {
        val current = p["current_version"].orEmpty()
        val newest = forProduct("firmware", p).filter { newer(it.text("version"), current) }.maxWithOrNull { a, b ->
            if (newer(a.text("version"), b.text("version"))) 1 else -1
        } ?: return ok(null)
        return ok(mapOf("FirmwareLinkUrl" to url(newest.text("file")), "FirmwareVersionNo" to newest.text("version"), "__v" to 0,
            "id" to newest.get("id").asInt, "type" to newest.text("type"), "upgrade_prompt" to newest.text("upgrade_prompt")))
    }

    private fun position(p: Map<String, String>, user: UserBean): Reply {
        val mac = p["mac"].orEmpty().ifEmpty { return fail(422, "mac is empty") }
        val device = positions.getOrPut(user.id) { mutableMapOf() }.getOrPut(mac) { Device("", "", "") }
        device.name = p["name"].orEmpty(); device.model = p["model"].orEmpty(); device.app = p["app"].orEmpty()
        device.locations.addFirst(mapOf(
            "address" to p["address"].orEmpty(), "create_time" to UserCentre.stamp(), "create_timestamp" to UserCentre.now(),
            "latitude" to p["latitude"].orEmpty(), "longitude" to p["longitude"].orEmpty(),
            "map_type" to (p["map_type"]?.toIntOrNull() ?: 0), "os" to (p["os"]?.toIntOrNull() ?: 0), "state" to (p["state"]?.toIntOrNull() ?: 0),
        ))
        while (device.locations.size > 20) device.locations.removeLast()
        return ok(null)
    }

    private fun captcha(p: Map<String, String>): Reply {
        val email = p["email"].orEmpty()
        if (email.isEmpty()) return fail(10413, "email is empty")
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) return fail(10414, "email is invalid")
        if (p["type"] != "email") return fail(10420, "unknown code type")
        val key = token()
        val code = (random.nextInt(900000) + 100000).toString()
        val expires = UserCentre.now() + 600
        captchas[key] = Captcha(email, code, expires)
        // This stub sends no mail. The code only reaches the StandInLog line, so a test has to
        // read it from that log.
        StandInLog.line("api", "mail to $email (${p["scene"]}): your code is $code")
        // the code goes by mail, not in the answer
        return ok(mapOf("verification_key" to key, "expired_at" to expires, "verification_code" to ""))
    }

    private fun setGuard(p: Map<String, String>, user: UserBean): Reply {
        val password = p["password"].orEmpty().ifEmpty { return fail(10410, "password is empty") }
        val status = p["status"]?.toIntOrNull() ?: return fail(422, "status is missing")
        val guard = guards[user.id]
        // the first call sets the password; later ones switch the guard with the same password
        if (guard == null) guards[user.id] = Guard(status, password)
        else if (guard.password != password) return fail(10406, "wrong password")
        else guard.status = status
        return ok(null)
    }

    private fun resetGuard(p: Map<String, String>, user: UserBean): Reply {
        val email = p["email"].orEmpty().ifEmpty { return fail(10413, "email is empty") }
        val key = p["verification_key"].orEmpty().ifEmpty { return fail(10415, "verification key is empty") }
        val code = p["verification_code"].orEmpty().ifEmpty { return fail(10417, "verification code is empty") }
        val password = p["password"].orEmpty().ifEmpty { return fail(10410, "password is empty") }
        val sent = captchas[key] ?: return fail(10421, "unknown verification key")
        if (sent.expires < UserCentre.now()) return fail(10419, "verification code expired")
        if (!sent.email.equals(email, true) || !user.mail.equals(email, true)) return fail(10405, "email is not the account's")
        if (sent.code != code) return fail(10422, "verification code is incorrect")
        captchas.remove(key)
        guards.getOrPut(user.id) { Guard(0, password) }.password = password
        return ok(null)
    }

    private fun addRecord(kind: String, p: Map<String, String>, user: UserBean): Reply {
        val value = p[if (kind == "hr") "average_hr" else "average_spo2"]?.toIntOrNull() ?: return fail(422, "average is missing")
        val start = p["start_time"]?.toLongOrNull() ?: return fail(422, "start_time is missing")
        val record = Record(nextId++, user.id, value, start, p["end_time"]?.toLongOrNull() ?: start, p["model"].orEmpty(),
            p["mac"].orEmpty(), p[if (kind == "hr") "hr_data" else "spo2_data"].orEmpty())
        health.getValue(kind) += record
        return ok(mapOf("id" to record.id))
    }

    private fun records(kind: String, p: Map<String, String>, user: UserBean): Reply {
        val from = p["start_time"]?.toLongOrNull() ?: Long.MIN_VALUE
        val to = p["end_time"]?.toLongOrNull() ?: Long.MAX_VALUE
        val page = (p["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val rows = (p["page_rows"]?.toIntOrNull() ?: 20).coerceIn(1, 1000)
        val all = health.getValue(kind).filter { it.userId == user.id && it.start in from..to }.sortedByDescending { it.start }
        val list = all.drop((page - 1) * rows).take(rows).map {
            mapOf("id" to it.id, (if (kind == "hr") "average_hr" else "average_spo2") to it.value, "start_time" to it.start,
                "end_time" to it.end, "model" to it.model, "mac" to it.mac)
        }
        return ok(mapOf("list" to list, "total" to all.size))
    }

    private fun deleteRecord(kind: String, p: Map<String, String>, user: UserBean): Reply {
        val id = p["id"]?.toIntOrNull()
        return if (health.getValue(kind).removeIf { it.id == id && it.userId == user.id }) ok(null) else fail(404, "no such record")
    }

    // module_sport (SportApi): the body data the distance and calorie rules use, tracks, workout records, poster materials
    private class Body(var age: Int, var height: Int, var sex: Int, var weight: Int, val id: Int, val created: String, var updated: String)
    private class Trace(val id: Int, val userId: Int, var points: JsonArray, val created: String, var updated: String)
    private class Workout(val id: Int, val userId: Int, val start: Long, val end: Long, val fields: Map<String, Any>)

    private val bodies = mutableMapOf<Int, Body>()
    private val traces = mutableMapOf<Int, Trace>()
    private val workouts = mutableListOf<Workout>()

    private fun sportRoutes(): Map<String, Route> = mapOf(
        "GET /dormerio_connex/api/v1/user" to Route(true, Who.OWNER, false) { _, u, _ -> ok(body(u!!)) },
        "POST /dormerio_connex/api/v1/user" to Route(true, Who.OWNER, false) { p, u, _ ->
            val values = listOf("age", "height", "sex", "weight").map { p[it]?.toIntOrNull() ?: return@Route fail(422, "$it is missing") }
            val body = bodies.getOrPut(u!!.id) { Body(0, 0, 0, 0, nextId++, UserCentre.stamp(), "") }
            body.age = values[0]; body.height = values[1]; body.sex = values[2]; body.weight = values[3]
            body.updated = UserCentre.stamp()
            ok(null)
        },
        "POST /dormerio_connex/api/v2/sport/user-trace-data" to Route(true, Who.OWNER, false) { p, u, _ ->
            val points = p["trace_data"]?.let { runCatching { JsonParser.parseString(it).asJsonArray }.getOrNull() }
                ?: return@Route fail(422, "trace_data is not a list")
            val trace = p["id"]?.let { id -> traces[id.toIntOrNull()]?.takeIf { it.userId == u!!.id } ?: return@Route fail(404, "no such trace") }
                ?: Trace(nextId++, u!!.id, JsonArray(), UserCentre.stamp(), "").also { traces[it.id] = it }
            // the app sends the whole track so far each time
            trace.points = points
            trace.updated = UserCentre.stamp()
            ok(mapOf("trid" to trace.id))
        },
        "GET /dormerio_connex/api/v2/sport/user-trace-data" to Route(true, Who.OWNER, false) { p, u, _ ->
            val trace = traces[p["id"]?.toIntOrNull()]?.takeIf { it.userId == u!!.id } ?: return@Route fail(404, "no such trace")
            ok(mapOf("create_time" to trace.created, "id" to trace.id, "trace_data_decode" to trace.points,
                "update_time" to trace.updated, "user_id" to trace.userId))
        },
        "POST /dormerio_connex/api/v2/sport/user-trace-record" to Route(true, Who.OWNER, false) { p, u, _ -> addWorkout(p, u!!) },
        "GET /dormerio_connex/api/v2/sport/user-trace-record" to Route(true, Who.OWNER, false) { p, u, _ ->
            workouts.firstOrNull { it.id == p["id"]?.toIntOrNull() && it.userId == u!!.id }?.let { ok(it.fields) } ?: fail(404, "no such record")
        },
        "GET /dormerio_connex/api/v2/sport/user-trace-records" to Route(true, Who.OWNER, false) { p, u, _ ->
            val from = p["start_time"]?.toLongOrNull() ?: Long.MIN_VALUE
            val to = p["end_time"]?.toLongOrNull() ?: Long.MAX_VALUE
            val page = (p["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val rows = (p["page_rows"]?.toIntOrNull() ?: 20).coerceIn(1, 1000)
            val all = workouts.filter { it.userId == u!!.id && it.start in from..to }.sortedByDescending { it.start }
            ok(mapOf("list" to all.drop((page - 1) * rows).take(rows).map { it.fields }, "page" to page, "page_rows" to rows, "total" to all.size))
        },
        "GET /dormerio_connex/api/v2/sport/user-sport-statistics" to Route(true, Who.OWNER, false) { _, u, _ -> ok(statistics(u!!)) },
        "GET /dormerio_connex/api/v1/sport/all-post-materials" to Route(true, Who.ANYONE, false) { _, _, _ ->
            val materials = data.data.getAsJsonObject("poster_materials")
            ok(mapOf(
                "image_list" to materials.getAsJsonArray("images").map { it.asJsonObject }.map {
                    mapOf("id" to it.get("id").asInt, "img" to it.text("file"), "img_url" to url(it.text("file")))
                },
                "text_list" to materials.getAsJsonArray("texts"),
            ))
        },
    )

    /** PersonInfoBean: the user's body data (zeros before any is sent) and the modules the user's headphones turned on. */
    private fun body(user: UserBean): Map<String, Any> {
        val body = bodies[user.id]
        return mapOf("user_id" to user.id, "age" to (body?.age ?: 0), "height" to (body?.height ?: 0), "sex" to (body?.sex ?: 0),
            "weight" to (body?.weight ?: 0), "create_time" to (body?.created ?: ""), "update_time" to (body?.updated ?: ""),
            "id" to (body?.id ?: 0), "app_module_setting" to settings[user.id].orEmpty().map { mapOf("key" to it, "value" to 1) })
    }

    /** A finished workout (SportTraceRecordBean's fields), of one of the user's tracks. */
    private fun addWorkout(p: Map<String, String>, user: UserBean): Reply {
        val trid = p["trid"]?.toIntOrNull() ?: return fail(422, "trid is missing")
        if (traces[trid]?.userId != user.id) return fail(404, "no such trace")
        val numbers = listOf("type", "start_time", "end_time", "duration", "distance").associateWith {
            p[it]?.toLongOrNull() ?: return fail(422, "$it is missing")
        }
        fun number(name: String) = p[name]?.toLongOrNull() ?: 0L
        val id = nextId++
        val fields = linkedMapOf<String, Any>("id" to id, "trid" to trid, "type" to numbers.getValue("type"),
            "image" to p["image"].orEmpty(), "image_url" to p["image"].orEmpty(),
            "start_time" to numbers.getValue("start_time"), "end_time" to numbers.getValue("end_time"),
            "duration" to numbers.getValue("duration"), "active_duration" to number("active_duration"),
            "step_count" to number("step_count"), "step_source" to number("step_source"), "step_data" to p["step_data"].orEmpty(),
            "distance" to numbers.getValue("distance"), "distance_source" to number("distance_source"),
            "distance_data" to p["distance_data"].orEmpty(), "calorie_count" to number("calorie_count"),
            "average_pace" to number("average_pace"), "slowest_pace" to number("slowest_pace"),
            "fastest_pace" to number("fastest_pace"), "create_time" to UserCentre.stamp())
        workouts += Workout(id, user.id, numbers.getValue("start_time"), numbers.getValue("end_time"), fields)
        return ok(mapOf("id" to id))
    }

    /** SportStatisticsBean, counted from the user's workouts by the day each ended (this machine's time zone). */
    private fun statistics(user: UserBean): Map<String, Any> {
        val zone = java.time.ZoneId.systemDefault()
        val mine = workouts.filter { it.userId == user.id }
        fun day(w: Workout) = java.time.Instant.ofEpochSecond(w.end).atZone(zone).toLocalDate()
        fun sum(list: List<Workout>, name: String) = list.sumOf { it.fields[name] as Long }
        val today = java.time.LocalDate.now(zone)
        val todays = mine.filter { day(it) == today }
        // the week from Sunday (date_w 0) to Saturday (6)
        val sunday = today.minusDays((today.dayOfWeek.value % 7).toLong())
        return mapOf(
            "today_trace_statistics" to mapOf("total_step_count" to sum(todays, "step_count"), "total_calorie_count" to sum(todays, "calorie_count")),
            "total_trace_statistics" to mapOf("total_step_count" to sum(mine, "step_count"), "total_calorie_count" to sum(mine, "calorie_count"),
                "total_duration" to sum(mine, "duration"), "total_distance" to sum(mine, "distance"), "date_count" to mine.map(::day).distinct().size),
            "week_trace_statistics" to (0L..6L).map { i ->
                val date = sunday.plusDays(i)
                mapOf("date" to date.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE), "date_w" to i.toString(),
                    "count" to mine.count { day(it) == date })
            },
        )
    }

    /** A light effect as DiyFileTable: its file path, download address and colours (LightEffectColor). */
    private fun effect(e: JsonObject): JsonObject = linked(e, "file_path_url").apply {
        remove("product_id")
        addProperty("file_path", e.text("file"))
        val colors = remove("colors")?.asJsonArray ?: JsonArray()
        addProperty("color", colors.firstOrNull()?.let { hex(it.asJsonArray) })
        add("light_effect_color", StandInServers.gson.toJsonTree(listOf(mapOf("color_value" to
            colors.mapIndexed { i, c -> mapOf("key" to i, "value" to hex(c.asJsonArray), "value_arr" to c) }))))
    }

    /** Temporary upload credentials (OssFileTokenResult, STSS3Bean, STSBean): made per call, an hour long. */
    fun credentials(user: UserBean?, kind: String): Map<String, String> {
        val sts = data.data.getAsJsonObject("sts").getAsJsonObject(kind)
        val expires = java.time.Instant.now().plusSeconds(3600).toString()
        // The secret and the session part are random hex made by this stub, not keys that AWS or
        // Aliyun STS issued. The real storage services would reject requests signed with them.
        val secret = token()
        val session = "${user?.id ?: 0}-" + token()
        return when (kind) {
            "aws" -> mapOf("accessKeyId" to sts.text("key_id"), "baseUrl" to sts.text("base_url"), "bucket" to sts.text("bucket"),
                "endpoint" to sts.text("endpoint"), "expiration" to expires, "secretAccessKey" to secret, "sessionToken" to session)
            else -> mapOf("accessKeyId" to sts.text("key_id"), "accessKeySecret" to secret, "baseUrl" to sts.text("base_url"),
                "bucket" to sts.text("bucket"), "endpoint" to sts.text("endpoint"), "expiration" to expires, "securityToken" to session)
        }
    }

    /** The user centre's /api/s3/v1/sts answer (ResponseBean of STSBean). */
    fun sts(user: UserBean): Answer =
        Answer(200, mapOf("code" to 0, "message" to "ok", "data" to credentials(user, "user"), "serverTime" to UserCentre.now()))

    private fun encrypt(plain: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KeyConstant.AES_CBC_KEY.toByteArray(), "AES"), IvParameterSpec(KeyConstant.AES_CBC_IV.toByteArray()))
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.toByteArray()))
    }

    private fun forProduct(list: String, p: Map<String, String>) = data.list(list).filter { it.text("product_id") == p["product_id"] }

    /** A copy of [e] in which every "file" (at any depth) becomes its download address under [urlKey]. */
    private fun linked(e: JsonObject, urlKey: String): JsonObject {
        fun walk(x: JsonElement): JsonElement = when {
            x.isJsonArray -> JsonArray().apply { x.asJsonArray.forEach { add(walk(it)) } }
            x.isJsonObject -> JsonObject().apply {
                x.asJsonObject.entrySet().forEach { (k, v) -> if (k == "file") addProperty(urlKey, url(v.asString)) else add(k, walk(v)) }
            }
            else -> x
        }
        return walk(e).asJsonObject
    }

    private fun url(file: String) = "$base/files/$file"
    private fun hex(rgb: JsonArray) = "#" + rgb.take(3).joinToString("") { "%02X".format(it.asInt) }
    private fun newer(a: String, b: String): Boolean {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) if (x.getOrElse(i) { 0 } != y.getOrElse(i) { 0 }) return x.getOrElse(i) { 0 } > y.getOrElse(i) { 0 }
        return false
    }
    private fun token() = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
    private fun ok(data: Any?) = Reply(200, "ok", data)
    private fun fail(code: Int, message: String) = Reply(code, message, null)
    private fun JsonObject.text(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
}
