/*
 * Holds one disposition choice: an optional id and its text, stored under the JSON key
 * "disposition".
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallDispositionItemData(
        @Json(name = "id") val id: String? = null,
        @Json(name = "disposition") val dispositionText: String? = null
)
