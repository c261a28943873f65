/*
 * Converts ArchivedCampaignsData to and from JSON objects for Moshi. Reading matches each key
 * against a fixed name table and decodes its value with one of three shared adapters chosen by
 * type. It also clears that key's bit in a mask, and the mask then picks either the plain
 * constructor, when all thirteen keys appeared, or Kotlin's defaults constructor. That constructor
 * is found by reflection once and cached in a volatile field. Writing emits the thirteen keys in
 * table order and leaves out the id, contactCount and createdBy aliases.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter



import kotlin.jvm.internal.DefaultConstructorMarker

import java.lang.reflect.Constructor

class ArchivedCampaignsDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ArchivedCampaignsData>() {

    /**
     * selectName returns a key's position in this list. That position is both the when branch and
     * the mask bit, so reordering or inserting names here must be mirrored in fromJson.
     */
    private val options: Options = Options.of(
        "name", "status", "type", "maxcall",
        "workflow", "token", "number", "contacts",
        "calls", "agent", "dialfrom", "assigned",
        "allow"
    )

    /**
     * A single String adapter serves all ten string properties, from name through assigned.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "name"
        )

    /**
     * The boxed Integer class matches the Int? declarations, so workflow and number can hold null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "workflow"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType, emptySet(),
            "allow"
        )

    /**
     * Volatile makes a cached constructor visible to other threads. A race at worst repeats the
     * reflective lookup and stores an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<ArchivedCampaignsData>? = null

    override fun fromJson(reader: JsonReader): ArchivedCampaignsData {
        reader.beginObject()

        var name: String? = null
        var status: String? = null
        var type: String? = null
        var maxcall: String? = null
        var workflow: Int? = null
        var token: String? = null
        var number: Int? = null
        var contacts: String? = null
        var calls: String? = null
        var agent: String? = null
        var dialfrom: String? = null
        var assigned: String? = null
        var allow: Boolean? = null

        // Each cleared bit marks a property that was present in the JSON
        var mask = 0xFFFFFFFF.toInt()

        while (reader.hasNext()) {
            // Keys not in options give -1. Duplicate keys are decoded again, so the last value
            // wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their whole values, including nested objects, are skipped
                    // rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // For example, reading "name" turns the mask from 0xFFFFFFFF into 0xFFFFFFFE.
                    // An explicit JSON null still clears the bit and stores null.
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    status = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    maxcall = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }

                4 -> {
                    workflow = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }

                5 -> {
                    token = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }

                6 -> {
                    number = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }

                7 -> {
                    contacts = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }

                8 -> {
                    calls = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }

                9 -> {
                    agent = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }

                10 -> {
                    dialfrom = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }

                11 -> {
                    assigned = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 11).inv()
                }

                12 -> {
                    allow = booleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 12).inv()
                }
            }
        }

        // endObject consumes the closing brace, so the reader stays positioned correctly for a
        // caller reading an enclosing array or object.
        reader.endObject()

        // Thirteen properties occupy bits 0 to 12, so the mask equals 0xFFFFE000 only when every
        // key was seen. If, say, "allow" is missing, bit 12 stays set, the mask is 0xFFFFF000, and
        // the else branch runs.
        return if (mask == 0xFFFFE000.toInt()) {
            ArchivedCampaignsData(
                name,
                status,
                type,
                maxcall,
                workflow,
                token,
                number,
                contacts,
                calls,
                agent,
                dialfrom,
                assigned,
                allow
            )
        } else {
            // Some properties were absent: use the synthetic constructor that applies defaults by mask
            var currentConstructor = constructorRef
            if (currentConstructor == null) {
                // The parameter list is the thirteen property types followed by an int mask and a
                // DefaultConstructorMarker, which is how Kotlin compiles a constructor with
                // default arguments.
                currentConstructor = ArchivedCampaignsData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                constructorRef = currentConstructor
            }
            // The defaults constructor uses the declared default for every parameter whose mask
            // bit is set; the trailing null fills the marker slot. Because every default here is
            // null, the result matches the plain constructor with the same values.
            val objectsArray = currentConstructor.newInstance(
                name,
                status,
                type,
                maxcall,
                workflow,
                token,
                number,
                contacts,
                calls,
                agent,
                dialfrom,
                assigned,
                allow,
                mask,
                null
            )
            objectsArray
        }
    }

    override fun toString(): String {
        // The capacity 43 equals the length of the appended text.
        return buildString(43) { append("GeneratedJsonAdapter(ArchivedCampaignsData)") }
    }

    override fun toJson(writer: JsonWriter, value: ArchivedCampaignsData?) {
        // A null model becomes a JSON null instead of an object.
        if (value == null) {
            writer.nullValue()
            return
        }
        // Each property is written even when null. Whether null-valued names actually appear
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("maxcall")
        stringAdapter.toJson(writer, value.maxcall)
        writer.name("workflow")
        intAdapter.toJson(writer, value.workflow)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("number")
        intAdapter.toJson(writer, value.number)
        writer.name("contacts")
        stringAdapter.toJson(writer, value.contacts)
        writer.name("calls")
        stringAdapter.toJson(writer, value.calls)
        writer.name("agent")
        stringAdapter.toJson(writer, value.agent)
        writer.name("dialfrom")
        stringAdapter.toJson(writer, value.dialfrom)
        writer.name("assigned")
        stringAdapter.toJson(writer, value.assigned)
        writer.name("allow")
        booleanAdapter.toJson(writer, value.allow)
        writer.endObject()
    }
}
