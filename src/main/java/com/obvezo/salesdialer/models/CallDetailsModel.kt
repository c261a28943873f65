package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonClass as k
import com.squareup.moshi.Json as i_2

/**
 * All twenty properties are nullable and default to null, so a payload lacking any key still
 * builds. The name strings use snake_case and differ from the property names, so renaming a
 * property keeps the JSON shape only while its name string stays unchanged.
 */
@k(generateAdapter = true)
data class CallDetailsModel(
    @JvmField
    @i_2(name = "client_number") val clientNumber: String? = null,
    @i_2(name = "call_id") val callId: String? = null,
    @i_2(name = "contact_id") val contactId: String? = null,
    @JvmField
    @i_2(name = "client_name") val clientName: String? = null,
    @i_2(name = "friendly_clientnumber") val friendlyClientNumber: String? = null,
    @JvmField
    @i_2(name = "call_status") val callStatus: String? = null,
    @JvmField
    @i_2(name = "campaign_number") val campaignNumber: String? = null,
    @i_2(name = "campaign_token") val campaignToken: String? = null,
    @JvmField
    @i_2(name = "campaign_name") val campaignName: String? = null,
    @JvmField
    @i_2(name = "user_name") val userName: String? = null,
    @JvmField
    @i_2(name = "caller_number") val callerNumber: String? = null,
    @JvmField
    @i_2(name = "time_ago_val") val timeAgoVal: String? = null,
    @JvmField
    @i_2(name = "time_elapsed") val timeElapsed: String? = null,
    @JvmField
    @i_2(name = "call_rating") val callRating: String? = null,
    @JvmField
    @i_2(name = "disposition") val disposition: String? = null,
    @i_2(name = "disposition_group_map_id") val dispositionGroupMapId: String? = null,
    @JvmField
    @i_2(name = "disposition_group_name") val dispositionGroupName: String? = null,
    @JvmField
    @i_2(name = "notes") val notes: String? = null,
    @i_2(name = "recording_url") val recordingUrl: String? = null,
    @i_2(name = "recording_url_child") val recordingUrlChild: String? = null
)
