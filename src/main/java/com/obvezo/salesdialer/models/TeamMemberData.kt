/*
 * Holds one team member as five nullable strings, each defaulting to null, with user, name and
 * type exposed as plain Java fields.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamMemberData(
    @JvmField
    @Json(name = "user") val user: String? = null,
    @JvmField
    @Json(name = "name") val name: String? = null,
    @Json(name = "initial") val initial: String? = null,
    @Json(name = "hash") val hash: String? = null,
    @JvmField
    @Json(name = "type") val type: String? = null
)
