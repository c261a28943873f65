package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonClass as k
import com.squareup.moshi.Json as i_2

/**
 * Every property defaults to null, so any subset of these keys may be absent.
 */
@k(generateAdapter = true)
data class CampaignContactDetailsResponse(
    @JvmField
    @param:i_2(name = "status")
    val status: String? = null,
    @JvmField
    @param:i_2(name = "message")
    val message: String? = null,
    @JvmField
    @param:i_2(name = "detail")
    val detail: CampaignContactDetail? = null,
    @JvmField
    @param:i_2(name = "custom_fields")
    val customFields: List<CampaignContactDetailCustomField?>? = null,
    @JvmField
    @param:i_2(name = "c_id")
    val cId: String? = null
)
