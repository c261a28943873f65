/*
 * Holds a name and number pair, both nullable with null defaults and exposed as Java fields.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferCallTeamMember(
    @JvmField
    @Json(name = "name") val name: String? = null,
    @JvmField
    @Json(name = "number") val number: String? = null
)
