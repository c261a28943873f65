package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonClass as k
import com.squareup.moshi.Json as i_2

/**
 * Every property is nullable with a null default, so any subset of keys still builds an instance.
 * The adapter's options list and reflective constructor lookup depend on this parameter order and
 * these types.
 */
@k(generateAdapter = true)
data class ArchivedCampaignsData(
    @i_2(name = "name")
    @JvmField
    val name: String? = null,
    @i_2(name = "status")
    val status: String? = null,
    @i_2(name = "type")
    val type: String? = null,
    @i_2(name = "maxcall")
    val maxcall: String? = null,
    @i_2(name = "workflow")
    val workflow: Int? = null,
    @i_2(name = "token")
    @JvmField
    val token: String? = null,
    @i_2(name = "number")
    val number: Int? = null,
    @i_2(name = "contacts")
    val contacts: String? = null,
    @i_2(name = "calls")
    val calls: String? = null,
    @i_2(name = "agent")
    val agent: String? = null,
    @i_2(name = "dialfrom")
    val dialfrom: String? = null,
    @i_2(name = "assigned")
    val assigned: String? = null,
    @i_2(name = "allow")
    val allow: Boolean? = null
) {
    // The fields under the names the archived campaign row binding reads them by.
    @JvmField val id: Int? = number
    @JvmField val contactCount: String? = contacts
    @JvmField val createdBy: String? = agent
}
