/*
 * Converts CampaignContactDetailCustomField to and from a JSON object with five string keys.
 * fromJson accepts the keys in any order and records which ones it saw in a bitmask. It then calls
 * the plain constructor if every key was present, or a cached constructor that fills in defaults
 * if not. toJson writes all five keys in a fixed order. One shared String adapter handles every
 * field, and constructorRef is the only state kept between calls.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CampaignContactDetailCustomFieldJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignContactDetailCustomField>() {
    /**
     * selectName returns an index into this list, so the when branches and the mask bits below
     * must keep this same order.
     */
    private val options = Options.of("label", "value", "field_token", "token", "field_type")
    /**
     * This one nullable String adapter reads and writes all five fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")

    // Cached synthetic constructor that applies the default values for absent fields
    @Volatile
    private var constructorRef: Constructor<CampaignContactDetailCustomField>? = null

    override fun fromJson(reader: JsonReader): CampaignContactDetailCustomField {
        reader.beginObject()
        var label: String? = null
        var value: String? = null
        var fieldToken: String? = null
        var token: String? = null
        var fieldType: String? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra keys in the JSON
                    // do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    label = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    value = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    fieldToken = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    token = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    fieldType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -32 is the inverse of 0x1F, meaning bits 0 to 4 are all cleared because every key was
        // present. JSON with only label and value gives -1 & ~0x1 & ~0x2 = -4, which takes the
        // else branch.
        if (mask0 == -32) {
            return CampaignContactDetailCustomField(label, value, fieldToken, token, fieldType)
        } else {
            // The constructor is looked up once and cached. Concurrent callers may each look it
            // up, but they store the same constructor.
            val localConstructor = this.constructorRef
                    ?: CampaignContactDetailCustomField::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bits still set in mask0 tell the synthetic constructor which parameters should take
            // their declared default. The final null fills the marker parameter.
            return localConstructor.newInstance(label, value, fieldToken, token, fieldType, mask0, null)
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CampaignContactDetailCustomField)"
    }

    override fun toJson(writer: JsonWriter, value: CampaignContactDetailCustomField?) {
        // A null object is written as JSON null. Otherwise every key is written, including keys
        // whose values are null.
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("field_token")
        stringAdapter.toJson(writer, value.fieldToken)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("field_type")
        stringAdapter.toJson(writer, value.fieldType)
        writer.endObject()
    }
}
