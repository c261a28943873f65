/*
 * Holds campaign progress figures parsed from JSON; all six fields are optional strings that
 * default to null, and the JSON key "name" maps to campaignName.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DialerNavHeaderDetails(

    @JvmField
    @Json(name = "name")
    val campaignName: String? = null,

    @JvmField
    @Json(name = "total_contacts")
    val totalContacts: String? = null,

    @JvmField
    @Json(name = "contacts_done")
    val contactsDone: String? = null,

    @JvmField
    @Json(name = "answered_calls")
    val answeredCalls: String? = null,

    @JvmField
    @Json(name = "duration")
    val duration: String? = null,

    @JvmField
    @Json(name = "skipped_contacts")
    val skippedContacts:String? = null
)
