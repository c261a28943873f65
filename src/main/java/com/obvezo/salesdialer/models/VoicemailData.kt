/*
 * Holds one voicemail entry's id, name and url, each nullable, defaulting to null and exposed as
 * Java fields.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoicemailData(
    @JvmField
    @Json(name = "id") val id: String? = null,
    @JvmField
    @Json(name = "name") val name: String? = null,
    @JvmField
    @Json(name = "url") val url: String? = null
)
