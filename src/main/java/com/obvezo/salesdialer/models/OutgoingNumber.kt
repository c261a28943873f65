package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable and defaults to null, so any subset of keys parses.
 */
@JsonClass(generateAdapter = true)
data class OutgoingNumber(
    @Json(name = "id") val id: String? = null,
    @JvmField
    @Json(name = "friendly_name") val friendlyName: String? = null,
    @Json(name = "countrycode") val countryCode: String? = null,
    @Json(name = "callerid") val callerId: String? = null
) {
    /** The id under the name the call set-up dialog reads it by. */
    @JvmField val numberId: String? = id
}
