package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Campaign Contact Model
 */
@JsonClass(generateAdapter = true)
data class CampaignContact(

        @JvmField
        @Json(name = "prior")
        val prior: Int? = null,

        @JvmField
        @Json(name = "id")
        val id: Int? = null,

        @JvmField
        @Json(name = "name")
        val name: String? = null,

        @JvmField
        @Json(name = "timezone_stage")
        var timezoneStage: Int? = null,

        @JvmField
        @Json(name = "cc")
        val cc: String? = null,

        @JvmField
        @Json(name = "number")
        var number: String? = null,

        @JvmField
        @Json(name = "token")
        val token: String? = null,

        @JvmField
        @Json(name = "is_invalid")
        val isInvalid: String? = null,

        @JvmField
        var lookupContactNumber: String? = null,

        @JvmField
        var localDialingNumber: String? = null
) {
        /** The token under the name the dialer's skip button reads it. */
        @JvmField
        val contactToken: String? = token

        /** The name under the name the contact row binding reads it by. */
        @JvmField
        val contactName: String? = name
}
