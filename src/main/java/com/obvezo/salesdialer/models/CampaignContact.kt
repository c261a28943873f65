package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Campaign Contact Model
 */
@JsonClass(generateAdapter = true)
data class CampaignContact(

        @Json(name = "prior")
        val prior: Int? = null,

        @Json(name = "id")
        val id: Int? = null,

        @Json(name = "name")
        val name: String? = null,

        @Json(name = "timezone_stage")
        var timezoneStage: Int? = null,

        @Json(name = "cc")
        val cc: String? = null,

        @Json(name = "number")
        var number: String? = null,

        @Json(name = "token")
        val token: String? = null,

        @Json(name = "is_invalid")
        val isInvalid: String? = null,

        var lookupContactNumber: String? = null,

        var localDialingNumber: String? = null
)
