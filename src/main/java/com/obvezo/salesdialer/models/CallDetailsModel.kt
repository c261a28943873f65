/*
 * Holds one call's details decoded from JSON whose snake_case keys, such as client_number, map to
 * the camelCase properties through @Json. Every property is a nullable String defaulting to null,
 * so an absent key gives null, and fields such as call_rating or time_elapsed stay unparsed text.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CallDetailsModel(
    @JvmField
    @Json(name = "client_number") val clientNumber: String? = null,
    @Json(name = "call_id") val callId: String? = null,
    @Json(name = "contact_id") val contactId: String? = null,
    @JvmField
    @Json(name = "client_name") val clientName: String? = null,
    @Json(name = "friendly_clientnumber") val friendlyClientNumber: String? = null,
    @JvmField
    @Json(name = "call_status") val callStatus: String? = null,
    @JvmField
    @Json(name = "campaign_number") val campaignNumber: String? = null,
    @Json(name = "campaign_token") val campaignToken: String? = null,
    @JvmField
    @Json(name = "campaign_name") val campaignName: String? = null,
    @JvmField
    @Json(name = "user_name") val userName: String? = null,
    @JvmField
    @Json(name = "caller_number") val callerNumber: String? = null,
    @JvmField
    @Json(name = "time_ago_val") val timeAgoVal: String? = null,
    @JvmField
    @Json(name = "time_elapsed") val timeElapsed: String? = null,
    @JvmField
    @Json(name = "call_rating") val callRating: String? = null,
    @JvmField
    @Json(name = "disposition") val disposition: String? = null,
    @Json(name = "disposition_group_map_id") val dispositionGroupMapId: String? = null,
    @JvmField
    @Json(name = "disposition_group_name") val dispositionGroupName: String? = null,
    @JvmField
    @Json(name = "notes") val notes: String? = null,
    @Json(name = "recording_url") val recordingUrl: String? = null,
    @Json(name = "recording_url_child") val recordingUrlChild: String? = null
)
