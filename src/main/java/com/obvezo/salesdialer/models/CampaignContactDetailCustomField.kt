package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Campaign Contact Detail Custom Field
 */
@JsonClass(generateAdapter = true)
data class CampaignContactDetailCustomField(

        @JvmField
        @Json(name = "label")
        val label: String? = null,

        @JvmField
        @Json(name = "value")
        val value: String? = null,

        @JvmField
        @Json(name = "field_token")
        val fieldToken: String? = null,

        @JvmField
        @Json(name = "token")
        val token: String? = null,

        @JvmField
        @Json(name = "field_type")
        val fieldType: String? = null

)
