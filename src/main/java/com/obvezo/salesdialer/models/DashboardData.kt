package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All nine properties are non-null with no defaults, so the JSON must carry every key with a
 * non-null string value.
 */
@JsonClass(generateAdapter = true)
public data class DashboardData(

    @Json(name = "user_name")
    val userName: String,

    @Json(name = "email")
    val email: String,

    @Json(name = "index")
    val successIndex: String,

    @Json(name = "camp_count")
    val campaigns: String,

    @Json(name = "total_con")
    val contactsCalled: String,

    @Json(name = "ans_calls")
    val answeredCalls: String,

    @Json(name = "minutes_sum")
    val outboundMinutes: String,

    @Json(name = "total_calls")
    val dialedCalls: String,

    @Json(name = "vm_drops")
    val voicemailDrops: String
)
