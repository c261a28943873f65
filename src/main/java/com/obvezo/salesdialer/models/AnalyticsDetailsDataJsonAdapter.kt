/*
 * Reads and writes AnalyticsDetailsData as a flat JSON object with seventeen string properties,
 * all decoded and encoded through one String adapter. While reading, fromJson records in a bitmask
 * which keys appeared. When all seventeen appeared, it calls the primary constructor. Otherwise it
 * calls Kotlin's synthetic defaults constructor, found by reflection and cached in constructorRef,
 * so absent keys get their declared defaults.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AnalyticsDetailsDataJsonAdapter(moshi: Moshi) : JsonAdapter<AnalyticsDetailsData>() {
    /**
     * The order here must match the branches in fromJson, because selectName returns the index of
     * the matched name. Inserting a name shifts every branch after it, along with its mask bit.
     */
    val options = Options.of(
        "dialed",
        "answered",
        "voicemail_drop",
        "total_contacts",
        "answeredbyam",
        "answeredbyhuman",
        "unanswered",
        "totalcallsmade",
        "invalidcontacts",
        "donotcallagain",
        "total_duration",
        "notes_duration",
        "uniquecalls",
        "numberTotalValidContacts",
        "skipped_contacts",
        "deleted_contacts",
        "percentage_completed"
    )

    /**
     * One adapter serves all seventeen properties, since each one is String?. The "dialed"
     * argument only labels the property in Moshi's messages.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "dialed"
    )

    /**
     * Volatile so a constructor found on one thread is seen by other threads. Two threads may both
     * look it up, which only repeats the reflection.
     */
    @Volatile
    var constructorRef: Constructor<AnalyticsDetailsData>? = null

    override fun fromJson(reader: JsonReader): AnalyticsDetailsData {
        reader.beginObject()
        var dialed: String? = null
        var answered: String? = null
        var voicemailDrop: String? = null
        var totalContacts: String? = null
        var answeredByAnsweringMachine: String? = null
        var answeredByHuman: String? = null
        var unanswered: String? = null
        var totalCallsMade: String? = null
        var invalidContacts: String? = null
        var doNotCallAgain: String? = null
        var totalDuration: String? = null
        var notesDuration: String? = null
        var uniqueCalls: String? = null
        var numberTotalValidContacts: String? = null
        var skippedContacts: String? = null
        var deletedContacts: String? = null
        var percentageCompleted: String? = null
        // Each bit still set marks a property left at its default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are skipped along with their values, so extra
                    // server fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null yields null but still clears the bit, so an explicit null counts
                    // as present. A repeated key overwrites the earlier value.
                    dialed = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    answered = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    voicemailDrop = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    totalContacts = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    answeredByAnsweringMachine = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    answeredByHuman = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    unanswered = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    totalCallsMade = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    invalidContacts = stringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    doNotCallAgain = stringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    totalDuration = stringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    notesDuration = stringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    uniqueCalls = stringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    numberTotalValidContacts = stringAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    skippedContacts = stringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    deletedContacts = stringAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    percentageCompleted = stringAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
            }
        }
        reader.endObject()
        // -131072 is 0xFFFE0000, meaning bits 0 to 16 are all cleared, so every key was seen. For
        // example, JSON holding only "dialed" leaves the mask at -2 and takes the reflection path.
        return if (mask == -131072) {
            AnalyticsDetailsData(
                dialed = dialed,
                answered = answered,
                voicemailDrop = voicemailDrop,
                totalContacts = totalContacts,
                answeredByAnsweringMachine = answeredByAnsweringMachine,
                answeredByHuman = answeredByHuman,
                unanswered = unanswered,
                totalCallsMade = totalCallsMade,
                invalidContacts = invalidContacts,
                doNotCallAgain = doNotCallAgain,
                totalDuration = totalDuration,
                notesDuration = notesDuration,
                uniqueCalls = uniqueCalls,
                numberTotalValidContacts = numberTotalValidContacts,
                skippedContacts = skippedContacts,
                deletedContacts = deletedContacts,
                percentageCompleted = percentageCompleted
            )
        } else {
            // The synthetic constructor takes the seventeen strings, the mask as an Int and a
            // marker. The lookup may happen more than once, but the result is reused afterwards.
            val localConstructor: Constructor<AnalyticsDetailsData> =
                this.constructorRef ?:
                AnalyticsDetailsData::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // For each bit set in the mask, the constructor ignores the passed argument and uses
            // that parameter's default. A null marker is what this call form expects.
            localConstructor.newInstance(
                dialed,
                answered,
                voicemailDrop,
                totalContacts,
                answeredByAnsweringMachine,
                answeredByHuman,
                unanswered,
                totalCallsMade,
                invalidContacts,
                doNotCallAgain,
                totalDuration,
                notesDuration,
                uniqueCalls,
                numberTotalValidContacts,
                skippedContacts,
                deletedContacts,
                percentageCompleted,
                mask,
                null
            )
        }
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(AnalyticsDetailsData)"

    /**
     * A null value is written as a JSON null instead of an object.
     */
    override fun toJson(writer: JsonWriter, value: AnalyticsDetailsData?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // Writes the seventeen names in options order, leaving the @JvmField aliases out, since
        // fromJson rebuilds them from these values. Whether a null property keeps its name depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("dialed")
        stringAdapter.toJson(writer, value.dialed)
        writer.name("answered")
        stringAdapter.toJson(writer, value.answered)
        writer.name("voicemail_drop")
        stringAdapter.toJson(writer, value.voicemailDrop)
        writer.name("total_contacts")
        stringAdapter.toJson(writer, value.totalContacts)
        writer.name("answeredbyam")
        stringAdapter.toJson(writer, value.answeredByAnsweringMachine)
        writer.name("answeredbyhuman")
        stringAdapter.toJson(writer, value.answeredByHuman)
        writer.name("unanswered")
        stringAdapter.toJson(writer, value.unanswered)
        writer.name("totalcallsmade")
        stringAdapter.toJson(writer, value.totalCallsMade)
        writer.name("invalidcontacts")
        stringAdapter.toJson(writer, value.invalidContacts)
        writer.name("donotcallagain")
        stringAdapter.toJson(writer, value.doNotCallAgain)
        writer.name("total_duration")
        stringAdapter.toJson(writer, value.totalDuration)
        writer.name("notes_duration")
        stringAdapter.toJson(writer, value.notesDuration)
        writer.name("uniquecalls")
        stringAdapter.toJson(writer, value.uniqueCalls)
        writer.name("numberTotalValidContacts")
        stringAdapter.toJson(writer, value.numberTotalValidContacts)
        writer.name("skipped_contacts")
        stringAdapter.toJson(writer, value.skippedContacts)
        writer.name("deleted_contacts")
        stringAdapter.toJson(writer, value.deletedContacts)
        writer.name("percentage_completed")
        stringAdapter.toJson(writer, value.percentageCompleted)
        writer.endObject()
    }
}
