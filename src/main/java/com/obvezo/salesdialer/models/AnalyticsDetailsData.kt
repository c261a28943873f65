/*
 * Holds campaign analytics details decoded from JSON, each figure kept as a nullable string under
 * its wire name. Parsing and writing go through Moshi's generated AnalyticsDetailsDataJsonAdapter.
 * The @JvmField aliases in the body copy twelve of these figures once, at construction.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter defaults to null, so a JSON object missing any key still decodes.
 * answeredByHuman, totalCallsMade, notesDuration, uniqueCalls and deletedContacts have no alias
 * below.
 */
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
{
    // The twelve figures of the campaign analytics "Details" tab, top to bottom, under the names
    // its binding (app.binding.AnalyticsDetailsBinding) reads them by.
    @JvmField val durationTextValue: String? = percentageCompleted
    /**
     * Alias names do not match the figure they carry; for example, durationTextValue holds
     * percentageCompleted, so go by the right-hand side when changing a mapping. As body
     * properties, these are left out of equals, hashCode, toString and the component functions,
     * and copy recomputes them from its constructor values.
     */
    @JvmField val dispositionTextValue: String? = totalContacts
    @JvmField val disconnectionIconValue: String? = numberTotalValidContacts
    @JvmField val notesIconValue: String? = skippedContacts
    @JvmField val directionValue: String? = dialed
    @JvmField val endDateTextValue: String? = answered
    @JvmField val dispositionIconValue: String? = unanswered
    @JvmField val followupTextValue: String? = answeredByAnsweringMachine
    @JvmField val disconnectionTextValue: String? = voicemailDrop
    @JvmField val followupIconValue: String? = doNotCallAgain
    @JvmField val durationIconValue: String? = invalidContacts
    @JvmField val answeredCallTextValue: String? = totalDuration
}
