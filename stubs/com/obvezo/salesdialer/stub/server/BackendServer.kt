// Stand-in for the app's backend (no real one can be had): a plain JDK HTTPS server computing each reply from SeedData.
package com.obvezo.salesdialer.stub.server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.math.roundToInt

/** A failure reply: "status": "error", the message, and any fields the app's failure branch reads. */
class Fail(message: String, val extra: Map<String, Any?> = emptyMap()) : Exception(message)

/** A reply that is not JSON (a page, a status line) or not HTTP 200. */
class Reply(val code: Int, val type: String, val body: String)

/** One request: its form fields (query and body merged) and the user its hash names. */
class Req(val params: Map<String, String>, private val data: SeedData) {
    fun p(name: String): String = params[name]?.takeIf { it.isNotEmpty() } ?: throw Fail("Missing field: $name")

    fun opt(name: String): String = params[name].orEmpty()

    val user: Rec by lazy { data.user(params["hash"]) ?: throw Fail("Invalid session. Please log in again.") }

    /** The user's own open or closed dialer session named by pd_session. */
    val session: Session by lazy {
        data.sessions[p("pd_session")]?.takeIf { it.user === user } ?: throw Fail("Dialer session not found.")
    }

    /** Values sent as name[0], name[1], ... in order. */
    fun indexed(name: String): List<String> = generateSequence(0) { it + 1 }.map { params["$name[$it]"] }.takeWhile { it != null }.filterNotNull().toList()

    /** A date range sent as two yyyy-MM-dd fields; null when either is absent or unreadable. */
    fun range(start: String, end: String): ClosedRange<LocalDate>? = try {
        LocalDate.parse(opt(start))..LocalDate.parse(opt(end))
    } catch (e: Exception) {
        null
    }
}

class BackendServer @JvmOverloads constructor(
    seedFile: String,
    keystore: String,
    password: String = "changeit",
    port: Int = 443,
    host: String = "127.0.0.1",
) {
    val data = SeedData.load(File(seedFile))
    var log: ((String) -> Unit)? = null
    private val server = HttpsServer.create(InetSocketAddress(host, port), 0)
    private val json = Moshi.Builder().build().adapter(Any::class.java)

    private val routes: Map<String, (Req) -> Any> = mapOf(
        "/app/check_sso_login.php" to ::checkSso,
        "/api/sso/verify_sso_redirect.php" to ::verifySso,
        "/api/login_androidlive.php" to ::login,
        "/api/updatePlayer_androidlive.php" to ::updatePlayer,
        "/api/get_campaign_android.php" to ::campaignList,
        "/api/get_numbers_androidlive.php" to { r: Req -> r.user; ok("numbers" to data.numbers) },
        "/api/get_call_scripts_mobile.php" to { r: Req -> r.user; ok("scripts" to data.scripts) },
        "/api/load_disposition_mobile.php" to { r: Req ->
            // The dispositions are the company's; a campaign named must be one the user may see.
            r.opt("campaign_token").takeIf { it.isNotEmpty() }?.let { myCampaign(r, it) } ?: r.user
            ok("dispositions" to data.looseDispositions, "groups" to data.groups)
        },
        "/api/get_available_campaigns_v3.php" to { r: Req ->
            ok("all" to data.campaignsOf(r.user).filter { !it.b("archived") }.map { linkedMapOf("token" to it.s("token"), "name" to it.s("name")) })
        },
        "/api/team-members_v3_android.php" to ::team,
        "/api/chart_datav8_mobile.php" to ::chart,
        "/api/get_comp_details_android.php" to { r: Req -> r.user; ok("data" to companySettings()) },
        "/api/save_comp_details_android.php" to ::saveCompany,
        "/api/web_content_mobile.php" to ::webContent,
        "/api/archiveCampaign.php" to { r: Req -> archive(r, r.p("token"), true) },
        "/api/unarchive_campaign.php" to { r: Req -> archive(r, r.p("campaign"), false) },
        "/api/delete_campaign.php" to ::deleteCampaign,
        "/api/archived-campaigns_android.php" to ::archivedList,
        "/api/updateCampaignV2_android.php" to ::updateCampaign,
        "/api/campaign_rerunv5_build2.php" to ::rerun,
        "/api/getCampaignContacts_android" to ::campaignContacts,
        "/api/call_logs_mobile.php" to ::callLogs,
        "/api/call_details_mobile.php" to ::callDetails,
        "/api/update_disposition_v2.php" to ::updateDisposition,
        "/api/updateNotes.php" to { r: Req -> myCall(r, r.p("token"))["notes"] = r.opt("note").trim(); ok("message" to "Notes saved.") },
        "/api/update_success_stars.php" to ::updateStars,
        "/api/call_analytics_v8.php" to ::campaignAnalytics,
        "/api/call_logs_analytics_mobile.php" to ::analyticsCallLogs,
        "/api/start_session_android.php" to ::startSession,
        "/calling/create_token_android.php" to { r: Req -> ok("token" to "voice-token-${r.user.s("id")}-${data.newId("t")}") },
        "/api/firebase.php" to { r: Req -> r.session; ok() },
        "/api/get_script_advanced.php" to ::dialingDetails,
        "/api/contacts_list_autodialer_android.php" to ::contactBatch,
        "/api/contact_details_android.php" to ::contactDetails,
        "/api/list_voicemail.php" to { r: Req ->
            if (data.user(r.params["hash"]) == null) emptyList<Any>() else data.voicemails
        },
        "/api/get_transfer_list.php" to { r: Req ->
            ok("details" to data.users.filter { it !== r.user && it.s("phone").isNotEmpty() }
                .map { linkedMapOf("name" to it.s("name"), "number" to it.s("phone")) })
        },
        "/api/nav_details_android.php" to ::navDetails,
        "/api/timezone_based_calling.php" to ::timezones,
        "/api/update_pause_v2.php" to { r: Req -> r.session.paused = false; ok("row_id" to data.newId("r")) },
        "/calling/lookup_auto_android.php" to ::lookup,
        "/api/local_presence.php" to ::localPresence,
        "/api/search_crm.php" to ::searchCrm,
        "/api/update-contactid-v2.php" to ::callConnected,
        "/calling/call_status_callinsights_android.php" to ::callStatus,
        "/calling/update_call_record.php" to ::recordCall,
        "/calling/voicemaildrop_callinsights.php" to ::dropVoicemail,
        "/calling/call_transfer_call_insights.php" to { r: Req ->
            r.session
            callOf(r.p("callsid"))["transferred_to"] = r.p("client_number")
            ok("message" to "Call transferred.")
        },
        "/api/update-lastseen-v2.php" to ::lastSeen,
        "/api/mark_skipped_cloud.php" to ::skip,
        "/api/mark_invalid_cloud.php" to { r: Req ->
            r.user
            contactOf(r.p("number_token")).apply { this["is_invalid"] = "1"; this["invalid_reason"] = r.opt("opt") }
            ok()
        },
        "/api/save_disposition_v2_android.php" to ::saveDisposition,
        "/api/call_again.php" to { r: Req -> r.session; ok() },
        "/api/session_end_custom_android.php" to { r: Req -> r.session.open = false; ok("message" to "Session aborted.") },
        "/api/end_session_android.php" to { r: Req -> r.session.open = false; ok("message" to "Session ended.") },
    )

    init {
        server.httpsConfigurator = HttpsConfigurator(sslContext(keystore, password))
        server.createContext("/") { handle(it) }
    }

    fun start() = server.start()

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        exchange.use { ex ->
            // The same path stands under several placeholder hosts (one with a double slash, which
            // URI would read as a host): route by the path as sent.
            val path = ex.requestURI.toString().substringBefore('?').replace(Regex("/+"), "/")
            val params = form(ex.requestURI.rawQuery) + form(ex.requestBody.readBytes().toString(Charsets.UTF_8))
            val route = routes[path]
            val reply = try {
                when (val out = route?.let { synchronized(data) { it(Req(params, data)) } }) {
                    null -> Reply(404, "text/plain", "No such endpoint: $path")
                    is Reply -> out
                    else -> jsonReply(out)
                }
            } catch (f: Fail) {
                jsonReply(fail(f.message, f.extra))
            } catch (e: Exception) {
                Reply(500, "text/plain", e.toString())
            }
            log?.invoke("${ex.requestMethod} $path ${params.keys} -> ${reply.code} ${reply.body.take(160)}")
            val bytes = reply.body.toByteArray(Charsets.UTF_8)
            ex.responseHeaders.add("Content-Type", "${reply.type}; charset=utf-8")
            ex.sendResponseHeaders(reply.code, bytes.size.toLong())
            ex.responseBody.write(bytes)
        }
    }

    private fun jsonReply(body: Any) = Reply(200, "application/json", json.toJson(body))

    // ---- sign-in ------------------------------------------------------------------------------

    private fun checkSso(r: Req): Any {
        val user = data.userByEmail(r.p("email")) ?: throw Fail("No account found for this email.", mapOf("sso_enabled" to false))
        return if (user.b("sso")) {
            ok("sso_enabled" to true, "redirect" to SSO_START, "is_owner" to user.b("is_admin"))
        } else {
            ok("sso_enabled" to false)
        }
    }

    private fun verifySso(r: Req): Any {
        val user = data.userByEmail(r.opt("email"))
        if (user == null || !user.b("sso") || r.opt("key_secret").isEmpty()) throw Fail("Single sign-on could not be verified.")
        return ok("data" to ok(*signedIn(user)))
    }

    // The app sends the password RSA-encrypted with a key whose private half nobody has, so any
    // non-empty password signs a seeded user in.
    private fun login(r: Req): Any {
        val user = data.userByEmail(r.p("email")) ?: throw Fail("No account found for this email.")
        r.p("password")
        return ok("message" to "Signed in.", *signedIn(user))
    }

    private fun signedIn(user: Rec) = arrayOf(
        "data" to listOf("id", "hash", "pass_hash", "base_plan").joinToString("-") { user.s(it) },
        "user_token" to user.s("user_token"),
        "company_token" to user.s("company_token"),
        "is_admin" to user.b("is_admin"),
    )

    // Registers the device when the home screen opens (android_version sent) and signs out otherwise.
    private fun updatePlayer(r: Req): Any {
        val user = r.user
        if (r.opt("pass_hash") != user.s("pass_hash")) throw Fail("Your session has expired. Please log in again.")
        val registering = "android_version" in r.params
        user["player_id"] = if (registering) r.opt("player_id") else ""
        return ok("message" to if (registering) "Device registered." else "Logged out.", "web_content" to data.company["web_content"])
    }

    // ---- campaigns ----------------------------------------------------------------------------

    private fun campaignList(r: Req): Any {
        val completed = when (r.p("filter")) {
            "rc" -> false
            "cc" -> true
            else -> throw Fail("Unknown campaign filter.")
        }
        val range = r.range("start_date", "end_date")
        val search = r.opt("search").trim()
        val list = data.campaignsOf(r.user).filter {
            !it.b("archived") && data.completed(it) == completed && (range == null || it.at.toLocalDate() in range) &&
                (search.isEmpty() || it.s("name").contains(search, ignoreCase = true) || it.s("number") == search)
        }
        return paged(r, list.sortedByDescending { it.at }.map(::campaignJson))
    }

    private fun campaignJson(c: Rec): Map<String, Any?> {
        val assigned = c.strings("assigned").mapNotNull(data::userById)
        return linkedMapOf(
            "campaign_token" to c.s("token"), "campaign_name" to c.s("name"), "campaign_number" to c.i("number"),
            // The row's button: 2 re-run a completed campaign, 1 resume one begun, 0 start.
            "run_status" to when {
                data.completed(c) -> "2"
                data.sessions.values.any { it.open && it.campaign === c } || data.contactsOf(c).any { it.s("status") != "undialed" } -> "1"
                else -> "0"
            },
            "campaign_status" to "1", "campaignType" to "0", "campaign_cron" to "0",
            "campaign_incoming_number" to data.company.s("incoming_number"), "campaign_countryCode" to c.s("country_code"),
            "campaign_countryIni" to c.s("country_ini"), "campaign_source" to c.s("source"), "campaign_datetime" to c.at.format(DATE_TIME),
            "campaign_reattempt" to false, "campaign_reason" to c.s("reason"), "parentId" to c.s("parent"),
            "campaign_dialfrom" to c.s("dialfrom"), "campaign_assignedto" to c.strings("assigned").joinToString(","),
            "campaign_allow" to true, "campaign_scripts" to c.strings("scripts"), "campaign_workflow" to "0",
            "num_contacts" to data.contactsOf(c).size.toString(), "time_ago" to ago(c.at),
            "assignedname" to assigned.joinToString(", ") { it.s("name") }, "initials" to initials(assigned.firstOrNull()?.s("name").orEmpty()),
        )
    }

    private fun myCampaign(r: Req, token: String) =
        data.campaign(token)?.takeIf { data.canSee(r.user, it) } ?: throw Fail("Campaign not found.")

    private fun archive(r: Req, token: String, archived: Boolean): Any {
        myCampaign(r, token)["archived"] = archived
        return ok("message" to if (archived) "Campaign archived." else "Campaign unarchived.")
    }

    private fun deleteCampaign(r: Req): Any {
        val c = myCampaign(r, r.p("campaign"))
        if (!c.b("archived")) throw Fail("Only archived campaigns can be deleted.")
        data.campaigns.remove(c)
        data.contacts.removeAll { it.s("campaign") == c.s("token") }
        data.calls.removeAll { it.s("campaign") == c.s("token") }
        return ok("message" to "Campaign deleted.")
    }

    private fun archivedList(r: Req): Any = ok("campaigns" to data.campaignsOf(r.user).filter { it.b("archived") }.map { c ->
        val assigned = c.strings("assigned").mapNotNull(data::userById)
        linkedMapOf(
            "name" to c.s("name"), "status" to if (data.completed(c)) "2" else "1", "type" to "0", "maxcall" to "1", "workflow" to 0,
            "token" to c.s("token"), "number" to c.i("number"), "contacts" to data.contactsOf(c).size.toString(),
            "calls" to data.callsOf(c).size.toString(), "agent" to assigned.joinToString(", ") { it.s("name") },
            "dialfrom" to c.s("dialfrom"), "assigned" to c.strings("assigned").joinToString(","), "allow" to true,
        )
    })

    private fun updateCampaign(r: Req): Any {
        val c = myCampaign(r, r.p("token"))
        val dialFrom = r.opt("dialfrom").ifEmpty { "0" }
        if (dialFrom != "0" && data.numbers.none { it.s("id") == dialFrom }) throw Fail("Unknown outgoing number.")
        val scripts = r.indexed("scripts")
        if (scripts.any { id -> data.scripts.none { it.s("script_id") == id } }) throw Fail("Unknown script.")
        c["name"] = r.p("name").trim()
        c["dialfrom"] = dialFrom
        c["scripts"] = scripts
        r.opt("countryData").takeIf { it.isNotEmpty() }?.let { c["country_code"] = it }
        r.opt("countryIni").takeIf { it.isNotEmpty() }?.let { c["country_ini"] = it }
        return ok("message" to "Campaign settings updated.")
    }

    // Re-run filters (the app's radios 0-4): 0 every contact, 1 those never answered, 2 those
    // skipped, 3 those whose last call got one of the chosen dispositions, 4 those with a call
    // whose length compares with the given seconds.
    private fun rerun(r: Req): Any {
        val c = myCampaign(r, r.p("token"))
        val calls = data.callsOf(c)
        fun callsTo(k: Rec) = calls.filter { it.s("contact") == k.s("token") }
        val keep: (Rec) -> Boolean = when (r.p("filter")) {
            "0" -> ({ _ -> true })
            "1" -> ({ k -> callsTo(k).none(::answered) })
            "2" -> ({ k -> k.s("status") == "skipped" })
            "3" -> {
                val ids = r.indexed("disposition").toSet()
                val maps = r.indexed("maps").filter { it.isNotEmpty() }.toSet()
                if (ids.isEmpty() && maps.isEmpty()) throw Fail("No disposition selected.")
                ({ k ->
                    val last = callsTo(k).maxByOrNull { it.at }?.s("disposition")?.let(data::disposition)?.first
                    last != null && (last.s("disposition_id") in ids || last.s("disposition_map_id") in maps)
                })
            }
            "4" -> {
                val seconds = r.p("seconds").toIntOrNull() ?: throw Fail("Call duration format is incorrect.")
                val op = r.p("operator")
                ({ k -> callsTo(k).any { compare(op, it.i("duration"), seconds) } })
            }
            else -> throw Fail("Unknown re-run filter.")
        }
        val chosen = data.contactsOf(c).filter { !it.b("is_invalid") && !it.b("dnc") && keep(it) }
        if (chosen.isEmpty()) throw Fail("No contacts match this filter.")
        val copy: Rec = LinkedHashMap(c)
        copy.putAll(mapOf("token" to data.newId("c"), "name" to "${c.s("name")} (re-run)", "parent" to c.s("token"),
            "number" to data.campaigns.maxOf { it.i("number") } + 1, "at" to LocalDateTime.now(), "archived" to false))
        data.campaigns.add(copy)
        for (k in chosen) {
            data.contacts.add(LinkedHashMap(k).apply {
                putAll(mapOf("token" to data.newId("k"), "campaign" to copy.s("token"), "status" to "undialed"))
            })
        }
        return ok("message" to "Campaign re-run created.", "token" to copy.s("token"))
    }

    // Tabs: inval 0 the dialable list, 2 do-not-call-again, 3 invalid numbers; ftoken narrows by status.
    private fun campaignContacts(r: Req): Any {
        val c = myCampaign(r, r.p("token"))
        val status = r.opt("ftoken").ifEmpty { "All" }
        val search = r.opt("search").trim()
        val list = data.contactsOf(c).filter { k ->
            when (r.opt("inval")) {
                "2" -> k.b("dnc")
                "3" -> k.b("is_invalid")
                else -> !k.b("dnc") && !k.b("is_invalid")
            } && (status.equals("All", ignoreCase = true) || k.s("status") == status) &&
                (search.isEmpty() || k.s("name").contains(search, ignoreCase = true) || k.s("number").contains(search))
        }.map { k ->
            linkedMapOf("id" to k.s("id"), "contactid" to k.s("token"), "is_invalid" to k.s("is_invalid").ifEmpty { "0" },
                "number" to k.s("number"), "name" to k.s("name"), "email" to k.s("email"), "status" to k.s("status"))
        }
        return ok("count" to list.size, "data" to list, "contacts" to list)
    }

    // ---- calls, dashboard, analytics ----------------------------------------------------------

    private fun team(r: Req): Any {
        r.user
        return ok("team" to data.users.map {
            linkedMapOf("user" to it.s("id"), "name" to it.s("name"), "initial" to initials(it.s("name")), "hash" to it.s("hash"), "type" to it.s("type"))
        })
    }

    private fun chart(r: Req): Any {
        val user = r.user
        val today = LocalDate.now()
        val range = r.range("start_date", "end_date") ?: today.minusDays(6)..today
        val agent = r.opt("agent[0][value]")
        val campaign = r.opt("camp_filter[0][value]")
        val calls = data.callsBy(user).filter {
            it.at.toLocalDate() in range && (agent.isEmpty() || it.s("user") == agent) && (campaign.isEmpty() || it.s("campaign") == campaign)
        }
        val answered = calls.filter(::answered)
        val days = generateSequence(range.start) { it.plusDays(1) }.takeWhile { it <= range.endInclusive }
        return ok(
            "user_name" to user.s("name"), "email" to user.s("email"), "index" to percent(answered.size, calls.size),
            "camp_count" to calls.map { it.s("campaign") }.distinct().size.toString(),
            "total_con" to calls.map { it.s("contact") }.distinct().size.toString(),
            "ans_calls" to answered.size.toString(), "minutes_sum" to ((calls.sumOf { it.i("duration") } + 59) / 60).toString(),
            "total_calls" to calls.size.toString(), "vm_drops" to calls.count { it.s("status") == VOICEMAIL }.toString(),
            "chart_data" to days.map { d ->
                val onDay = calls.filter { it.at.toLocalDate() == d }
                linkedMapOf("date" to d.toString(), "dialed_calls" to onDay.size, "ans_calls" to onDay.count(::answered))
            }.toList(),
        )
    }

    private fun callLogs(r: Req): Any {
        val range = r.range("start_date", "end_date")
        val status = r.opt("ftoken")
        val disposition = r.opt("dtoken").takeIf { it != "-1" }.orEmpty()
        val map = r.opt("mtoken")
        val campaign = r.opt("ctoken")
        val calls = data.callsBy(r.user).filter { call ->
            val dispo = data.disposition(call.s("disposition"))?.first
            (range == null || call.at.toLocalDate() in range) && (status.isEmpty() || call.s("status") == status) &&
                (disposition.isEmpty() || dispo?.s("disposition_id") == disposition) &&
                (map.isEmpty() || dispo?.s("disposition_map_id") == map) && (campaign.isEmpty() || call.s("campaign") == campaign) &&
                matches(call, r.opt("search"))
        }
        return paged(r, calls.sortedByDescending { it.at }.map(::callLogJson))
    }

    private fun analyticsCallLogs(r: Req): Any {
        val token = r.opt("token")
        val campaigns = if (token.isEmpty()) data.campaignsOf(r.user) else listOf(myCampaign(r, token))
        val range = r.range("start_date", "end_date")
        val op = r.opt("call_duration_operator")
        val seconds = r.opt("call_duration_value").toIntOrNull()
        val disposition = r.opt("disposition_value").takeIf { it != "-1" }.orEmpty()
        val calls = campaigns.flatMap(data::callsOf).filter { call ->
            (range == null || call.at.toLocalDate() in range) &&
                when (r.opt("call_status")) {
                    "answered" -> answered(call)
                    "unanswered" -> !answered(call)
                    else -> true
                } && (op.isEmpty() || seconds == null || compare(op, call.i("duration"), seconds)) &&
                (disposition.isEmpty() || data.disposition(call.s("disposition"))?.first?.s("disposition_id") == disposition) &&
                matches(call, r.opt("search"))
        }
        return paged(r, calls.sortedByDescending { it.at }.map(::callLogJson))
    }

    private fun callLogJson(call: Rec): Map<String, Any?> {
        val contact = data.contact(call.s("contact"))
        val campaign = data.campaign(call.s("campaign"))
        return linkedMapOf(
            "client_number" to contact?.s("number").orEmpty(), "call_id" to call.s("call_id"), "contact_id" to call.s("contact"),
            "client_name" to contact?.s("name").orEmpty(), "campaign_number" to campaign?.s("number").orEmpty(),
            "campaign_name" to campaign?.s("name").orEmpty(), "time_ago_val" to ago(call.at), "timeelapsed" to clock(call.i("duration")),
        )
    }

    private fun matches(call: Rec, search: String): Boolean {
        val contact = data.contact(call.s("contact")) ?: return search.isBlank()
        return search.isBlank() || contact.s("name").contains(search.trim(), ignoreCase = true) || contact.s("number").contains(search.trim())
    }

    /** A call the user may see and change (an admin any call, an agent their own). */
    private fun myCall(r: Req, id: String) = data.callsBy(r.user).firstOrNull { it.s("call_id") == id } ?: throw Fail("Call not found.")

    private fun callDetails(r: Req): Any {
        val call = myCall(r, r.p("call_id"))
        val contact = data.contact(call.s("contact"))
        val campaign = data.campaign(call.s("campaign"))
        val dispo = data.disposition(call.s("disposition"))
        val number = data.numbers.firstOrNull { it.s("id") == campaign?.s("dialfrom") }?.s("callerid") ?: data.company.s("incoming_number")
        return ok("data" to linkedMapOf(
            "client_number" to contact?.s("number").orEmpty(), "call_id" to call.s("call_id"), "contact_id" to call.s("contact"),
            "client_name" to contact?.s("name").orEmpty(), "friendly_clientnumber" to contact?.s("number").orEmpty(),
            "call_status" to call.s("status"), "campaign_number" to campaign?.s("number").orEmpty(),
            "campaign_token" to call.s("campaign"), "campaign_name" to campaign?.s("name").orEmpty(),
            "user_name" to data.userById(call.s("user"))?.s("name").orEmpty(), "caller_number" to number,
            "time_ago_val" to ago(call.at), "time_elapsed" to clock(call.i("duration")), "call_rating" to call.s("rating").ifEmpty { "0" },
            "disposition" to dispo?.first?.s("disposition_name").orEmpty(), "disposition_group_map_id" to dispo?.first?.s("disposition_map_id").orEmpty(),
            "disposition_group_name" to dispo?.second?.s("group_name").orEmpty(), "notes" to call.s("notes"),
            "recording_url" to call.s("recording_url"), "recording_url_child" to "",
        ))
    }

    private fun updateDisposition(r: Req): Any {
        val call = myCall(r, r.p("token"))
        val dispo = data.disposition(r.p("disposition")) ?: throw Fail("Unknown disposition.")
        call["disposition"] = dispo.first.s("disposition_id")
        return ok("message" to "Disposition updated.")
    }

    private fun updateStars(r: Req): Any {
        val call = myCall(r, r.p("token"))
        val stars = r.p("success").toFloatOrNull()?.takeIf { it in 0f..5f } ?: throw Fail("Rating must be between 0 and 5.")
        call["rating"] = stars.toString().removeSuffix(".0")
        return ok("message" to "Rating updated.")
    }

    private fun campaignAnalytics(r: Req): Any {
        val c = myCampaign(r, r.p("token"))
        val range = r.range("start", "end")
        val calls = data.callsOf(c).filter { range == null || it.at.toLocalDate() in range }
        val contacts = data.contactsOf(c)
        val valid = contacts.filter { !it.b("is_invalid") && !it.b("dnc") }
        val done = valid.count { it.s("status") != "undialed" }
        fun count(status: String) = calls.count { it.s("status") == status }
        val attempts = calls.groupingBy { it.s("contact") }.eachCount().values.groupingBy { it }.eachCount().toSortedMap()
        return ok("analytics" to linkedMapOf(
            "dialed" to calls.size.toString(), "answered" to count("completed").toString(), "voicemail_drop" to count(VOICEMAIL).toString(),
            "total_contacts" to contacts.size.toString(), "answeredbyam" to count("answering_machine").toString(),
            "answeredbyhuman" to count("completed").toString(),
            "unanswered" to calls.count { it.s("status") in listOf("no-answer", "busy", "failed") }.toString(),
            "totalcallsmade" to calls.size.toString(), "invalidcontacts" to contacts.count { it.b("is_invalid") }.toString(),
            "donotcallagain" to contacts.count { it.b("dnc") }.toString(), "total_duration" to clock(calls.sumOf { it.i("duration") }),
            "notes_duration" to clock(calls.sumOf { it.i("wrap") }), "uniquecalls" to calls.map { it.s("contact") }.distinct().size.toString(),
            "numberTotalValidContacts" to valid.size.toString(), "skipped_contacts" to contacts.count { it.s("status") == "skipped" }.toString(),
            "deleted_contacts" to "0", "percentage_completed" to percent(done, valid.size),
            "reattemptsLog" to attempts.entries.associate { (tries, n) -> tries.toString() to n.toString() },
        ))
    }

    // ---- settings and web content -------------------------------------------------------------

    private fun companySettings() =
        listOf("cool_off", "cool_off_time", "incoming_number", "inc_num_country_code", "region").associateWith { data.company.s(it) }

    private fun saveCompany(r: Req): Any {
        if (!r.user.b("is_admin")) throw Fail("Only an admin can change the company settings.")
        val region = r.p("region")
        if (region !in REGIONS) throw Fail("Unknown region.")
        val coolOffTime = r.opt("cool_off_time").ifEmpty { "0" }
        if (coolOffTime.toIntOrNull() == null) throw Fail("Cool-off time must be a number of seconds.")
        data.company.putAll(mapOf("cool_off" to if (r.opt("cool_off") == "1") "1" else "0", "cool_off_time" to coolOffTime,
            "region" to region, "incoming_number" to r.opt("incoming_number").trim()))
        return ok("message" to "Settings updated.")
    }

    private fun webContent(r: Req): Any {
        val user = data.user(r.params["hash"])
        val pending = user?.let { u -> data.campaignsOf(u).count { !it.b("archived") && !data.completed(it) } }
        val text = if (user == null) "Sign in to see what's new." else "Hi ${user.s("name")}, you have $pending campaigns to dial."
        return Reply(200, "text/html", """<!doctype html><html><body><h2>${data.company.s("name")}</h2><p>$text</p>
            <button onclick="webContentAndroid.onWorkDone('Thanks for reading.', true)">Done</button></body></html>""")
    }

    // ---- the dialer ---------------------------------------------------------------------------

    private fun startSession(r: Req): Any {
        val c = myCampaign(r, r.p("token"))
        if (c.b("archived")) throw Fail("This campaign is archived.")
        val queue = data.contactsOf(c).filter(data::dialable).sortedWith(compareBy({ it.i("prior") }, { it.i("id") }))
        if (queue.isEmpty()) throw Fail("This campaign has no contacts left to dial.")
        data.sessions.values.filter { it.user === r.user }.forEach { it.open = false }
        val session = Session(data.newId("pd"), r.user, c, queue)
        data.sessions[session.token] = session
        return ok("message" to "Session started.", "session" to session.token)
    }

    private fun dialingDetails(r: Req): Any {
        val c = r.session.campaign
        val scripts = c.strings("scripts").mapNotNull { id -> data.scripts.firstOrNull { it.s("script_id") == id } }
        val from = data.numbers.filter { c.s("dialfrom") == "0" || it.s("id") == c.s("dialfrom") }.ifEmpty { data.numbers }
        return ok(
            "script" to scripts, "mul_script" to if (scripts.size > 1) "1" else "0", "script_status" to if (scripts.isEmpty()) "0" else "1",
            "cooloff_time" to if (data.company.s("cool_off") == "1") data.company.s("cool_off_time") else "0",
            "auto_dial" to c.s("auto_dial"), "number_privacy" to "0", "recording" to c.s("recording"),
            "default_number" to from.first().s("callerid"), "local_presence" to c.s("local_presence"),
            "timezone_calling" to c.s("timezone_calling"), "name" to c.s("name"), "dialfrom" to c.s("dialfrom"),
            "call_reason" to c.s("reason"), "calling_numbers" to from.map { it.s("callerid") }, "plan" to r.user.s("base_plan"),
        )
    }

    // The next few contacts of the session, each handed out once; contacts dialed, skipped or
    // marked invalid since the session started are passed over.
    private fun contactBatch(r: Req): Any = try {
        val s = r.session
        if (!s.open) throw Fail("This session has ended.", mapOf("state" to "sscl", "head" to "Session closed"))
        val batch = ArrayList<Rec>()
        while (batch.size < data.batchSize && s.handedOut < s.queue.size) {
            s.queue[s.handedOut++].takeIf(data::dialable)?.let(batch::add)
        }
        if (batch.isEmpty()) {
            throw Fail("All contacts in this campaign have been dialed.", mapOf("state" to "sc", "head" to "Campaign completed", "rerun" to "1"))
        }
        ok("country_code" to s.campaign.s("country_ini"), "contacts" to batch.map { k ->
            linkedMapOf("prior" to k.i("prior"), "id" to k.i("id"), "name" to k.s("name"), "timezone_stage" to 1, "cc" to k.s("cc"),
                "number" to k.s("number"), "token" to k.s("token"), "is_invalid" to k.s("is_invalid").ifEmpty { "0" })
        })
    } catch (f: Fail) {
        throw Fail(f.message.orEmpty(), mapOf("state" to "sscl", "head" to "Session error", "rerun" to "0") + f.extra)
    }

    private fun contactOf(token: String) = data.contact(token) ?: throw Fail("Contact not found.")

    private fun contactDetails(r: Req): Any {
        r.session
        val k = contactOf(r.p("contact_hash"))
        val name = k.s("name")
        return ok(
            "detail" to linkedMapOf(
                "address" to k.s("address"), "birthday" to k.s("birthday"), "company" to k.s("company"), "countrycode" to k.s("cc"),
                "datetime" to data.campaign(k.s("campaign"))?.at?.format(DATE_TIME).orEmpty(), "email" to k.s("email"),
                "fname" to name.substringBefore(' '), "image" to "", "integration" to "", "is_invalid" to k.s("is_invalid").ifEmpty { "0" },
                "lname" to name.substringAfter(' ', ""), "mobile" to k.s("number"), "name" to name, "number" to k.s("number"),
                "number_int" to k.s("number"), "occupation" to k.s("occupation"), "hash" to k.s("token"),
            ),
            "custom_fields" to k.recs("custom_fields"), "c_id" to k.s("id"),
        )
    }

    private fun navDetails(r: Req): Any {
        val c = r.session.campaign
        val contacts = data.contactsOf(c)
        val calls = data.callsOf(c)
        return ok(
            "name" to c.s("name"), "total_contacts" to contacts.size.toString(),
            "contacts_done" to contacts.count { it.s("status") != "undialed" }.toString(),
            "answered_calls" to calls.count(::answered).toString(), "duration" to clock(calls.sumOf { it.i("duration") }),
            "skipped_contacts" to contacts.count { it.s("status") == "skipped" }.toString(),
        )
    }

    // Contacts marked timezone_blocked are outside their calling hours (0); the rest may be called (1).
    private fun timezones(r: Req): Any {
        r.user
        val tokens = r.indexed("contact")
        if (tokens.isEmpty()) throw Fail("Missing field: contact[0]")
        return ok("data" to tokens.associateWith { if (contactOf(it).b("timezone_blocked")) 0 else 1 })
    }

    private fun lookup(r: Req): Any {
        val s = r.session
        val k = contactOf(r.p("number_token"))
        val number = r.opt("alt_number").ifEmpty { k.s("number") }.filter { it.isDigit() || it == '+' }
        when {
            r.opt("timezonecalling") == "1" && k.b("timezone_blocked") -> throw Fail("Outside the contact's calling hours.", mapOf("result" to "timezonefail"))
            k.s("cc") in data.company.strings("restricted_countries") -> throw Fail("Calling this country is restricted.", mapOf("result" to "geo_restricted"))
            k.b("is_invalid") || number.count(Char::isDigit) < 7 -> throw Fail("This number is not valid.", mapOf("result" to "invalid"))
        }
        s.current = k
        return ok("result" to number)
    }

    // The caller ID that shares the longest leading part with the number dialed.
    private fun localPresence(r: Req): Any {
        r.user
        val number = r.p("number")
        val best = data.numbers.maxByOrNull { it.s("callerid").commonPrefixWith(number).length } ?: throw Fail("No outgoing numbers.")
        return ok("number" to best.s("callerid"))
    }

    // The CRM card: the contact holding the number. The array comes first, as the app takes the first array it meets.
    private fun searchCrm(r: Req): Any {
        val user = data.user(r.params["hash"])
        val digits = r.opt("number").filter(Char::isDigit)
        val found = data.contacts.filter { k ->
            user != null && digits.isNotEmpty() && k.s("number").filter(Char::isDigit) == digits &&
                data.campaign(k.s("campaign"))?.let { data.canSee(user, it) } == true
        }
        return linkedMapOf("crm" to found.take(1).map { k ->
            linkedMapOf("name" to k.s("name"), "profileurl" to "https://app.example/contacts/${k.s("token")}", "image" to "")
        })
    }

    private fun callConnected(r: Req): Any {
        val s = r.session
        val k = contactOf(r.p("contactid"))
        val sid = r.p("callid")
        val call = data.callBySid(sid) ?: linkedMapOf<String, Any?>(
            "call_id" to data.newId("cl"), "sid" to sid, "campaign" to s.campaign.s("token"), "contact" to k.s("token"),
            "user" to r.user.s("id"), "session" to s.token, "at" to LocalDateTime.now(), "status" to "in-progress", "duration" to 0,
        ).also(data.calls::add)
        k["status"] = "dialed"
        return ok("row_id" to call.s("call_id"))
    }

    // The call-status poll: plain text ending in "data: <status>".
    private fun callStatus(r: Req): Any {
        if (data.user(r.params["hash"]) == null) return Reply(401, "text/plain", "error: unknown user")
        val call = data.callBySid(r.opt("callsid"))
        return Reply(200, "text/plain", "data: ${call?.s("status")?.let { if (it == "in-progress") it else "completed" } ?: "queued"}\n\n")
    }

    private fun callOf(sid: String) = data.callBySid(sid) ?: throw Fail("Call not found.")

    private fun recordCall(r: Req): Any {
        val call = data.callBySid(r.p("callsid")) ?: throw Fail("Call not found.", mapOf("recording_status" to "0"))
        call["recording"] = r.opt("record") == "1"
        return ok("recording_status" to if (call.b("recording")) "1" else "0")
    }

    private fun dropVoicemail(r: Req): Any {
        r.session
        val call = callOf(r.p("callsid"))
        val vm = data.voicemails.firstOrNull { it.s("id") == r.p("token") } ?: throw Fail("Voicemail not found.")
        call["status"] = VOICEMAIL
        call["voicemail"] = vm.s("id")
        return ok("message" to "Voicemail dropped.")
    }

    private fun lastSeen(r: Req): Any {
        val s = r.session
        return when (r.opt("flag")) {
            "paused" -> { s.paused = true; ok("row_id" to data.newId("r")) }
            "resumed" -> { s.paused = false; ok("row_id" to r.opt("row_id")) }
            "call_disconnect" -> {
                val call = data.call(r.opt("row_token"))
                if (call != null && call.s("status") == "in-progress") {
                    call["status"] = "completed"
                    call["duration"] = Duration.between(call.at, LocalDateTime.now()).seconds.toInt()
                }
                ok("row_id" to r.opt("row_token"))
            }
            else -> ok()
        }
    }

    private fun skip(r: Req): Any {
        r.session
        val k = contactOf(r.p("number_token"))
        if (k.s("status") == "undialed") k["status"] = "skipped"
        return ok()
    }

    // After every call. A call that never connected has no sid: it is logged as unanswered, once
    // per session and contact, so a resent request changes nothing.
    private fun saveDisposition(r: Req): Any {
        val s = r.session
        val sid = r.opt("callsid")
        val k = s.current ?: data.calls.firstOrNull { it.s("sid") == sid }?.let { data.contact(it.s("contact")) } ?: throw Fail("No contact is being dialed.")
        val call = data.callBySid(sid) ?: data.calls.firstOrNull { it.s("sid").isEmpty() && it.s("session") == s.token && it.s("contact") == k.s("token") }
            ?: linkedMapOf<String, Any?>(
                "call_id" to data.newId("cl"), "sid" to "", "campaign" to s.campaign.s("token"), "contact" to k.s("token"),
                "user" to r.user.s("id"), "session" to s.token, "at" to LocalDateTime.now(), "status" to "no-answer", "duration" to 0,
            ).also(data.calls::add)
        val name = r.opt("disposition")
        if (name.isNotEmpty()) call["disposition"] = (data.disposition(name) ?: throw Fail("Unknown disposition.")).first.s("disposition_id")
        call["rating"] = r.opt("call_rating").ifEmpty { "0" }
        call["notes"] = r.opt("note").trim()
        if (r.opt("isvmdrop") == "1") call["status"] = VOICEMAIL
        val end = r.opt("call_end_time").toLongOrNull()
        val saved = r.opt("save_time").toLongOrNull()
        if (end != null && saved != null) call["wrap"] = (saved - end).coerceAtLeast(0).toInt()
        val contact = data.contact(call.s("contact")) ?: k
        contact["status"] = "dialed"
        if (r.opt("dnca") == "true") contact["dnc"] = true
        return ok("message" to "Call saved.")
    }

    // ---- helpers ------------------------------------------------------------------------------

    private fun ok(vararg fields: Pair<String, Any?>): Map<String, Any?> =
        linkedMapOf<String, Any?>("status" to "success", "message" to "OK").apply { putAll(fields) }

    private fun fail(message: String?, extra: Map<String, Any?>) =
        linkedMapOf<String, Any?>("status" to "error", "message" to (message ?: "Something went wrong.")).apply { putAll(extra) }

    /** One page (pagenum from 0) of a list; count is the whole list's size, fetch_next whether pages follow. */
    private fun paged(r: Req, items: List<Any>): Map<String, Any?> {
        val page = r.opt("pagenum").toIntOrNull()?.coerceAtLeast(0) ?: 0
        val from = minOf(page * data.pageSize, items.size)
        val to = minOf(from + data.pageSize, items.size)
        return ok("count" to items.size, "fetch_next" to (to < items.size), "data" to items.subList(from, to))
    }

    private fun answered(call: Rec) = call.s("status") == "completed"

    private fun compare(op: String, value: Int, than: Int) = when (op) {
        "greater_than", "greater-than" -> value > than
        "less_than", "less-than" -> value < than
        "greater-than-equal" -> value >= than
        "less-than-equal" -> value <= than
        "equal", "equals" -> value == than
        else -> throw Fail("Unknown duration operator.")
    }

    private fun percent(part: Int, whole: Int) = if (whole == 0) "0" else (part * 100.0 / whole).roundToInt().toString()

    private fun clock(seconds: Int) = if (seconds >= 3600) "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
    else "%d:%02d".format(seconds / 60, seconds % 60)

    private fun ago(at: LocalDateTime): String {
        val minutes = Duration.between(at, LocalDateTime.now()).toMinutes().coerceAtLeast(0)
        fun unit(n: Long, name: String) = "$n $name${if (n == 1L) "" else "s"} ago"
        return when {
            minutes < 1 -> "just now"
            minutes < 60 -> unit(minutes, "minute")
            minutes < 1440 -> unit(minutes / 60, "hour")
            else -> unit(minutes / 1440, "day")
        }
    }

    private fun initials(name: String) = name.split(' ').filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1).uppercase() }

    companion object {
        private const val VOICEMAIL = "voicmail-dropped"
        private const val SSO_START = "https://sso.dialer.example/central/v1/google/auth?RelayState=mobile_sd"
        private val REGIONS = setOf("gll", "au1", "br1", "ie1", "de1", "jp1", "sg1", "us1")
        private val DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        private fun form(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
        }

        private fun sslContext(keystore: String, password: String): SSLContext {
            val store = KeyStore.getInstance("PKCS12").apply { FileInputStream(keystore).use { load(it, password.toCharArray()) } }
            val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, password.toCharArray()) }
            return SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
        }

        /** Arguments: seed file, PKCS12 keystore, then optionally port (443), keystore password, bind address. */
        @JvmStatic
        fun main(args: Array<String>) {
            if (args.size < 2) {
                System.err.println("usage: BackendServer <seed.json> <keystore.p12> [port] [password] [address]")
                return
            }
            val server = BackendServer(args[0], args[1], args.getOrElse(3) { "changeit" }, args.getOrNull(2)?.toInt() ?: 443,
                args.getOrElse(4) { "127.0.0.1" })
            server.log = ::println
            server.start()
            println("Stand-in backend listening on https://${args.getOrElse(4) { "127.0.0.1" }}:${args.getOrNull(2) ?: 443} (seed ${args[0]})")
        }
    }
}
