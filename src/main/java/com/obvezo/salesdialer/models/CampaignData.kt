/*
 * Models one campaign from the JSON reply, with each constructor property nullable and defaulting
 * to null. At construction it copies some of those values into fields under other names. Because
 * these are body properties, they take no part in equals, hashCode, toString or the parameters of
 * copy.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CampaignData(
    @param:Json(name = "campaign_token")
    @JvmField
    val campaignToken: String? = null,
    @param:Json(name = "campaign_name")
    @JvmField
    val campaignName: String? = null,
    @param:Json(name = "campaign_number")
    val campaignNumber: Int? = null,
    @param:Json(name = "run_status")
    @JvmField
    val runStatus: String? = null,
    @param:Json(name = "campaign_status")
    val campaignStatus: String? = null,
    @param:Json(name = "campaignType")
    val campaignType: String? = null,
    @param:Json(name = "campaign_cron")
    val campaignCron: String? = null,
    @param:Json(name = "campaign_incoming_number")
    val campaignIncomingNumber: String? = null,
    @param:Json(name = "campaign_countryCode")
    val campaignCountryCode: String? = null,
    @param:Json(name = "campaign_countryIni")
    @JvmField
    val campaignCountryIni: String? = null,
    @param:Json(name = "campaign_source")
    val campaignSource: String? = null,
    @param:Json(name = "campaign_datetime")
    val campaignDatetime: String? = null,
    @param:Json(name = "campaign_reattempt")
    val campaignReattempt: Boolean? = null,
    @param:Json(name = "campaign_reason")
    val campaignReason: String? = null,
    @param:Json(name = "parentId")
    val parentId: String? = null,
    @param:Json(name = "campaign_dialfrom")
    @JvmField
    val campaignDialFrom: String? = null,
    @param:Json(name = "campaign_assignedto")
    val campaignAssignedTo: String? = null,
    @param:Json(name = "campaign_allow")
    val campaignAllow: Boolean? = null,
    @param:Json(name = "campaign_scripts")
    @JvmField
    val campaignScripts: List<String?>? = null,
    @param:Json(name = "campaign_workflow")
    val campaignWorkflow: String? = null,
    @param:Json(name = "num_contacts")
    val numContacts: String? = null,
    @param:Json(name = "time_ago")
    val timeAgo: String? = null,
    @param:Json(name = "assignedname")
    val assignedName: String? = null,
    @param:Json(name = "initials")
    val initials: String? = null
) {
    // The fields under the names the campaign list's rows and bindings read them by.
    @JvmField val name: String? = campaignName
    // id comes from the Int campaignNumber, not from the string campaign_token, which token
    // copies.
    @JvmField val id: Int? = campaignNumber
    // Kept as the string that num_contacts carries.
    @JvmField val contactCount: String? = numContacts
    @JvmField val assignedTo: String? = assignedName
    // Set once from campaignToken. A copy with a new campaignToken builds a new object, so token
    // follows it.
    @JvmField val token: String? = campaignToken
    /** The campaign's state code (campaign_status), which enables or disables its action button. */
    @JvmField val state: String? = campaignStatus
    /** Whether the campaign is to start, resume or re-run (run_status). */
    @JvmField val runState: String? = runStatus

    // The reply carries no status badge, pending count or action lock, so rows show none of them.
    @JvmField val status: String? = null
    // These four are fixed at null whatever the constructor receives, so any check on them sees
    // null.
    @JvmField val badgeFlag: String? = null
    @JvmField val pendingCount: String? = null
    @JvmField val actionFlag: String? = null
}
