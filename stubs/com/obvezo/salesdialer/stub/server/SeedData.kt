// Stand-in for the app's backend (no real one can be had): the data the stand-in server keeps in memory, loaded from a seed JSON file.
package com.obvezo.salesdialer.stub.server

import com.squareup.moshi.Moshi
import java.io.File
import java.time.LocalDateTime
import java.time.LocalTime

/** One record of the seed (a user, campaign, contact, call...): JSON values by key. */
typealias Rec = MutableMap<String, Any?>

/** A field as text; whole numbers print without a fraction, an absent field is "". */
fun Rec.s(key: String): String = this[key]?.toString().orEmpty()

fun Rec.i(key: String): Int = s(key).toDoubleOrNull()?.toInt() ?: 0

/** true, "1" and "true" are set; anything else is not. */
fun Rec.b(key: String): Boolean = s(key) == "true" || s(key) == "1"

@Suppress("UNCHECKED_CAST")
fun Rec.recs(key: String): MutableList<Rec> = (this[key] as? MutableList<Rec>) ?: mutableListOf<Rec>().also { this[key] = it }

fun Rec.strings(key: String): List<String> = (this[key] as? List<*>).orEmpty().map { it.toString() }

/** When a call was made or a campaign created. */
val Rec.at: LocalDateTime get() = this["at"] as LocalDateTime

/** A dialer session: the campaign's contacts that were dialable when it started, handed out in turn. */
class Session(val token: String, val user: Rec, val campaign: Rec, val queue: List<Rec>) {
    var handedOut = 0
    var current: Rec? = null
    var paused = false
    var open = true
}

class SeedData(root: Map<String, Any?>) {
    val pageSize = (root["page_size"] as? Number)?.toInt() ?: 10
    val batchSize = (root["batch_size"] as? Number)?.toInt() ?: 5
    val company = rec(root["company"])
    val users = recs(root["users"])
    val numbers = recs(root["numbers"])
    val scripts = recs(root["scripts"])
    val looseDispositions = recs(root["dispositions"])
    val groups = recs(root["groups"])
    val voicemails = recs(root["voicemails"])
    val campaigns = recs(root["campaigns"])
    val contacts = recs(root["contacts"])
    val calls = recs(root["calls"])
    val sessions = LinkedHashMap<String, Session>()
    private var counter = 1000

    init {
        // Seed days are offsets from today, so the seeded calls always fall in the recent past.
        val now = LocalDateTime.now()
        for (r in campaigns + calls) {
            val time = r.s("time").takeIf { it.isNotEmpty() }?.let(LocalTime::parse) ?: LocalTime.of(9, 0)
            r["at"] = minOf(now.toLocalDate().plusDays(r.i("day").toLong()).atTime(time), now)
        }
    }

    fun newId(prefix: String) = prefix + ++counter

    fun user(hash: String?) = users.firstOrNull { !hash.isNullOrEmpty() && it.s("hash") == hash }

    fun userByEmail(email: String) = users.firstOrNull { it.s("email").equals(email.trim(), ignoreCase = true) }

    fun userById(id: String) = users.firstOrNull { it.s("id") == id }

    fun campaign(token: String) = campaigns.firstOrNull { it.s("token") == token }

    fun contact(token: String) = contacts.firstOrNull { it.s("token") == token }

    fun call(id: String) = calls.firstOrNull { it.s("call_id") == id }

    fun callBySid(sid: String) = calls.firstOrNull { sid.isNotEmpty() && it.s("sid") == sid }

    fun canSee(user: Rec, campaign: Rec) = user.b("is_admin") || user.s("id") in campaign.strings("assigned")

    fun campaignsOf(user: Rec) = campaigns.filter { canSee(user, it) }

    fun contactsOf(campaign: Rec) = contacts.filter { it.s("campaign") == campaign.s("token") }

    fun callsOf(campaign: Rec) = calls.filter { it.s("campaign") == campaign.s("token") }

    /** An admin sees every call of the company, an agent only their own. */
    fun callsBy(user: Rec) = calls.filter { user.b("is_admin") || it.s("user") == user.s("id") }

    fun dialable(contact: Rec) = contact.s("status") == "undialed" && !contact.b("is_invalid") && !contact.b("dnc")

    /** A campaign is completed once none of its contacts is left to dial. */
    fun completed(campaign: Rec) = contactsOf(campaign).none(::dialable)

    /** Every disposition with its group (null for the ungrouped ones). */
    fun dispositions(): List<Pair<Rec, Rec?>> =
        looseDispositions.map { it to null } + groups.flatMap { g -> g.recs("dispositions").map { it to g } }

    /** The disposition named by id, or else by its name (the dialer sends the name). */
    fun disposition(idOrName: String): Pair<Rec, Rec?>? = dispositions().let { all ->
        all.firstOrNull { it.first.s("disposition_id") == idOrName }
            ?: all.firstOrNull { it.first.s("disposition_name").equals(idOrName, ignoreCase = true) }
    }

    companion object {
        fun load(file: File): SeedData {
            @Suppress("UNCHECKED_CAST")
            val root = Moshi.Builder().build().adapter(Any::class.java).fromJson(file.readText()) as Map<String, Any?>
            return SeedData(mutable(root) as Map<String, Any?>)
        }

        /** A mutable copy; Moshi reads every number as a Double, whole ones become Ints. */
        fun mutable(value: Any?): Any? = when (value) {
            is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key.toString() to mutable(it.value) }
            is List<*> -> value.mapTo(ArrayList()) { mutable(it) }
            is Double -> if (value % 1.0 == 0.0) value.toInt() else value
            else -> value
        }

        @Suppress("UNCHECKED_CAST")
        private fun rec(value: Any?): Rec = (value as? Rec) ?: LinkedHashMap()

        @Suppress("UNCHECKED_CAST")
        private fun recs(value: Any?): MutableList<Rec> = (value as? MutableList<Rec>) ?: ArrayList()
    }
}
