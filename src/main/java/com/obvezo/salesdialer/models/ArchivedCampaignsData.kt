/*
 * Holds one archived campaign decoded from JSON by ArchivedCampaignsDataJsonAdapter. Every
 * property is nullable and defaults to null, so a missing key simply leaves null. The name and
 * token properties and the three alias fields are exposed as plain public fields through
 * @JvmField.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class ArchivedCampaignsData(
    @Json(name = "name")
    @JvmField
    val name: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "maxcall")
    val maxcall: String? = null,
    @Json(name = "workflow")
    val workflow: Int? = null,
    @Json(name = "token")
    @JvmField
    val token: String? = null,
    @Json(name = "number")
    val number: Int? = null,
    @Json(name = "contacts")
    val contacts: String? = null,
    @Json(name = "calls")
    val calls: String? = null,
    @Json(name = "agent")
    val agent: String? = null,
    @Json(name = "dialfrom")
    val dialfrom: String? = null,
    @Json(name = "assigned")
    val assigned: String? = null,
    @Json(name = "allow")
    val allow: Boolean? = null
) {
    // The fields under the names the archived campaign row binding reads them by.
    @JvmField val id: Int? = number
    /**
     * Like id, these are copied once at construction, and they sit outside the data class's
     * equals, hashCode, toString and copy. The adapter never writes them back to JSON.
     */
    @JvmField val contactCount: String? = contacts
    @JvmField val createdBy: String? = agent
}
