package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so any subset of these keys may be absent.
 */
@JsonClass(generateAdapter = true)
data class CampaignContactDetailsResponse(
    @param:Json(name = "status")
    val status: String? = null,
    @param:Json(name = "message")
    val message: String? = null,
    @param:Json(name = "detail")
    val detail: CampaignContactDetail? = null,
    @param:Json(name = "custom_fields")
    val customFields: List<CampaignContactDetailCustomField?>? = null,
    @param:Json(name = "c_id")
    val cId: String? = null
)
