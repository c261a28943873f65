/*
 * Holds the dashboard summary for one user, with every statistic kept as a non-null string.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property has a default, so the adapter rejects JSON that omits any of the nine keys or gives
 * one of them as null.
 */
@JsonClass(generateAdapter = true)
public data class DashboardData(

    @Json(name = "user_name")
    val userName: String,

    @Json(name = "email")
    val email: String,

    @Json(name = "index")
    @JvmField
    val successIndex: String,

    @Json(name = "camp_count")
    @JvmField
    val campaigns: String,

    @Json(name = "total_con")
    @JvmField
    val contactsCalled: String,

    @Json(name = "ans_calls")
    @JvmField
    val answeredCalls: String,

    @Json(name = "minutes_sum")
    @JvmField
    val outboundMinutes: String,

    @Json(name = "total_calls")
    @JvmField
    val dialedCalls: String,

    @Json(name = "vm_drops")
    @JvmField
    val voicemailDrops: String
)
