/*
 * Holds the contact details reply: status, message, detail, custom fields whose entries may be
 * null, and c_id. Each property defaults to null, so any key absent from the JSON stays null.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CampaignContactDetailsResponse(
    @JvmField
    @param:Json(name = "status")
    val status: String? = null,
    @JvmField
    @param:Json(name = "message")
    val message: String? = null,
    @JvmField
    @param:Json(name = "detail")
    val detail: CampaignContactDetail? = null,
    @JvmField
    @param:Json(name = "custom_fields")
    val customFields: List<CampaignContactDetailCustomField?>? = null,
    @JvmField
    @param:Json(name = "c_id")
    val cId: String? = null
)
