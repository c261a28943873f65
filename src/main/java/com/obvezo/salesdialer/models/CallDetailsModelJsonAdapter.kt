package com.obvezo.salesdialer.models

import com.google.android.gms.internal.measurement.E1_2
import e5.JsonAdapter
import e5.JsonReader
import e5.Moshi

/**
 * Reads a CallDetailsModel from one JSON object. Every field is a nullable string, so no key is
 * required and an absent key leaves its field null.
 */
class CallDetailsModelJsonAdapter(moshi: Moshi) : JsonAdapter<CallDetailsModel>() {
    /**
     * Each name's position in this list is the number its branch matches in fromJson. Adding,
     * removing or reordering a name means renumbering those branches as well.
     */
    private val options: E1_2 = E1_2.s(
            "client_number", "call_id", "contact_id", "client_name", "friendly_clientnumber",
            "call_status", "campaign_number", "campaign_token", "campaign_name", "user_name",
            "caller_number", "time_ago_val", "time_elapsed", "call_rating", "disposition",
            "disposition_group_map_id", "disposition_group_name", "notes", "recording_url",
            "recording_url_child")

    /**
     * One string adapter serves all twenty fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "clientNumber")

    override fun fromJson(reader: JsonReader): CallDetailsModel {
        reader.beginObject()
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

        // A key that appears twice overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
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
                    // Selection does not consume an unmatched name, so both the name and its value
                    // are skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional and must stay in the constructor's parameter order.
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
}
