package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalyticsDetailsData(
    @Json(name = "dialed")
    val dialed: String? = null,
    @Json(name = "answered")
    val answered: String? = null,
    @Json(name = "voicemail_drop")
    val voicemailDrop: String? = null,
    @Json(name = "total_contacts")
    val totalContacts: String? = null,
    @Json(name = "answeredbyam")
    val answeredByAnsweringMachine: String? = null,
    @Json(name = "answeredbyhuman")
    val answeredByHuman: String? = null,
    @Json(name = "unanswered")
    val unanswered: String? = null,
    @Json(name = "totalcallsmade")
    val totalCallsMade: String? = null,
    @Json(name = "invalidcontacts")
    val invalidContacts: String? = null,
    @Json(name = "donotcallagain")
    val doNotCallAgain: String? = null,
    @Json(name = "total_duration")
    val totalDuration: String? = null,
    @Json(name = "notes_duration")
    val notesDuration: String? = null,
    @Json(name = "uniquecalls")
    val uniqueCalls: String? = null,
    @Json(name = "numberTotalValidContacts")
    val numberTotalValidContacts: String? = null,
    @Json(name = "skipped_contacts")
    val skippedContacts: String? = null,
    @Json(name = "deleted_contacts")
    val deletedContacts: String? = null,
    @Json(name = "percentage_completed")
    val percentageCompleted: String? = null,
)
