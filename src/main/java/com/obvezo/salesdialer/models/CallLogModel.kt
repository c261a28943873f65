/*
 * Holds one call log entry read from JSON, then copies six of its fields into @JvmField aliases at
 * construction. The aliases are body properties, so equals, hashCode, copy's parameters and the
 * JSON adapter ignore them, and copy() recomputes them from its new arguments.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallLogModel(
        @Json(name = "client_number") val clientNumber: String? = null,
        @JvmField
        @Json(name = "call_id") val callId: String? = null,
        @Json(name = "contact_id") val contactId: String? = null,
        @Json(name = "client_name") val clientName: String? = null,
        @Json(name = "campaign_number") val campaignNumber: String? = null,
        @Json(name = "campaign_name") val campaignName: String? = null,
        @Json(name = "time_ago_val") val timeAgoVal: String? = null,
        @Json(name = "timeelapsed") val timeElapsed: String? = null
) {
    // The fields under the names the call log row binding reads them by.
    @JvmField val name: String? = clientName
    @JvmField val number: String? = clientNumber
    /**
     * category carries the campaign number rather than a separate value.
     */
    @JvmField val category: String? = campaignNumber
    @JvmField val description: String? = campaignName
    @JvmField val time: String? = timeAgoVal
    @JvmField val duration: String? = timeElapsed
}
