package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Campaign Contact Detail Custom Field
 */
@JsonClass(generateAdapter = true)
data class CampaignContactDetailCustomField(

        @Json(name = "label")
        val label: String? = null,

        @Json(name = "value")
        val value: String? = null,

        @Json(name = "field_token")
        val fieldToken: String? = null,

        @Json(name = "token")
        val token: String? = null,

        @Json(name = "field_type")
        val fieldType: String? = null

)
