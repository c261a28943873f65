/*
 * Converts between a CallDetailsModel and a JSON object of twenty snake_case keys, all read and
 * written as nullable strings. Reading walks the object's names once, matches each name against
 * the options table and stores the value in the local with that index; the locals then build the
 * model. Writing emits the same keys in the same order. The options list, the when branches, the
 * constructor arguments and the writer.name calls are parallel lists that must change together.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CallDetailsModelJsonAdapter(moshi: Moshi) : JsonAdapter<CallDetailsModel>() {
    /**
     * Indices follow list order, from "client_number" at 0 to "recording_url_child" at 19. The
     * branches in fromJson rely on these positions, so inserting a key mid-list shifts every later
     * branch onto the wrong field.
     */
    private val options: Options = Options.of(
            "client_number", "call_id", "contact_id", "client_name", "friendly_clientnumber",
            "call_status", "campaign_number", "campaign_token", "campaign_name", "user_name",
            "caller_number", "time_ago_val", "time_elapsed", "call_rating", "disposition",
            "disposition_group_map_id", "disposition_group_name", "notes", "recording_url",
            "recording_url_child")

    /**
     * One String adapter serves all twenty fields, and Moshi's built-in String adapter turns a
     * JSON null into null. The trailing "clientNumber" is only a label Moshi uses when it reports
     * a failed adapter lookup, not a binding to that field.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "clientNumber")

    override fun fromJson(reader: JsonReader): CallDetailsModel {
        // beginObject requires an object, so a JSON null or an array in place of the call details
        // fails here instead of yielding null.
        reader.beginObject()
        // Each value starts null, so a key absent from the JSON passes null to the constructor.
        var clientNumber: String? = null
        var callId: String? = null
        var contactId: String? = null
        var clientName: String? = null
        var friendlyClientNumber: String? = null
        var callStatus: String? = null
        var campaignNumber: String? = null
        var campaignToken: String? = null
        var campaignName: String? = null
        var userName: String? = null
        var callerNumber: String? = null
        var timeAgoVal: String? = null
        var timeElapsed: String? = null
        var callRating: String? = null
        var disposition: String? = null
        var dispositionGroupMapId: String? = null
        var dispositionGroupName: String? = null
        var notes: String? = null
        var recordingUrl: String? = null
        var recordingUrlChild: String? = null

        while (reader.hasNext()) {
            // selectName consumes a matching name and returns its index, and a repeated key
            // overwrites the earlier value. Values are read with nextString, so "call_id": 42
            // arrives as "42".
            when (reader.selectName(options)) {
                0 -> clientNumber = stringAdapter.fromJson(reader)
                1 -> callId = stringAdapter.fromJson(reader)
                2 -> contactId = stringAdapter.fromJson(reader)
                3 -> clientName = stringAdapter.fromJson(reader)
                4 -> friendlyClientNumber = stringAdapter.fromJson(reader)
                5 -> callStatus = stringAdapter.fromJson(reader)
                6 -> campaignNumber = stringAdapter.fromJson(reader)
                7 -> campaignToken = stringAdapter.fromJson(reader)
                8 -> campaignName = stringAdapter.fromJson(reader)
                9 -> userName = stringAdapter.fromJson(reader)
                10 -> callerNumber = stringAdapter.fromJson(reader)
                11 -> timeAgoVal = stringAdapter.fromJson(reader)
                12 -> timeElapsed = stringAdapter.fromJson(reader)
                13 -> callRating = stringAdapter.fromJson(reader)
                14 -> disposition = stringAdapter.fromJson(reader)
                15 -> dispositionGroupMapId = stringAdapter.fromJson(reader)
                16 -> dispositionGroupName = stringAdapter.fromJson(reader)
                17 -> notes = stringAdapter.fromJson(reader)
                18 -> recordingUrl = stringAdapter.fromJson(reader)
                19 -> recordingUrlChild = stringAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the unmatched name has not been consumed, so it is skipped first.
                    // skipValue then drops the value, nested objects included, and leaves the
                    // reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional and must follow CallDetailsModel's constructor order; swapping
        // two of these strings would still compile but exchange their values.
        return CallDetailsModel(
                clientNumber,
                callId,
                contactId,
                clientName,
                friendlyClientNumber,
                callStatus,
                campaignNumber,
                campaignToken,
                campaignName,
                userName,
                callerNumber,
                timeAgoVal,
                timeElapsed,
                callRating,
                disposition,
                dispositionGroupMapId,
                dispositionGroupName,
                notes,
                recordingUrl,
                recordingUrlChild)
    }



    override fun toString(): String = "GeneratedJsonAdapter(CallDetailsModel)"

    override fun toJson(writer: JsonWriter, value: CallDetailsModel?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // All twenty properties are written, null or not. Whether a null appears as a JSON null or
        // is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("client_number")
        stringAdapter.toJson(writer, value.clientNumber)
        writer.name("call_id")
        stringAdapter.toJson(writer, value.callId)
        writer.name("contact_id")
        stringAdapter.toJson(writer, value.contactId)
        writer.name("client_name")
        stringAdapter.toJson(writer, value.clientName)
        writer.name("friendly_clientnumber")
        stringAdapter.toJson(writer, value.friendlyClientNumber)
        writer.name("call_status")
        stringAdapter.toJson(writer, value.callStatus)
        writer.name("campaign_number")
        stringAdapter.toJson(writer, value.campaignNumber)
        writer.name("campaign_token")
        stringAdapter.toJson(writer, value.campaignToken)
        writer.name("campaign_name")
        stringAdapter.toJson(writer, value.campaignName)
        writer.name("user_name")
        stringAdapter.toJson(writer, value.userName)
        writer.name("caller_number")
        stringAdapter.toJson(writer, value.callerNumber)
        writer.name("time_ago_val")
        stringAdapter.toJson(writer, value.timeAgoVal)
        writer.name("time_elapsed")
        stringAdapter.toJson(writer, value.timeElapsed)
        writer.name("call_rating")
        stringAdapter.toJson(writer, value.callRating)
        writer.name("disposition")
        stringAdapter.toJson(writer, value.disposition)
        writer.name("disposition_group_map_id")
        stringAdapter.toJson(writer, value.dispositionGroupMapId)
        writer.name("disposition_group_name")
        stringAdapter.toJson(writer, value.dispositionGroupName)
        writer.name("notes")
        stringAdapter.toJson(writer, value.notes)
        writer.name("recording_url")
        stringAdapter.toJson(writer, value.recordingUrl)
        writer.name("recording_url_child")
        stringAdapter.toJson(writer, value.recordingUrlChild)
        writer.endObject()
    }
}
