package com.obvezo.salesdialer.models

import com.google.android.gms.internal.measurement.E1_2

import e5.JsonAdapter
import e5.JsonReader
import e5.Moshi

import f5.e_2

import java.lang.reflect.Constructor

/**
 * Every field is a nullable String, so one string adapter reads them all.
 */
class CampaignContactDetailCustomFieldJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignContactDetailCustomField>() {
    private val options = E1_2.s("label", "value", "field_token", "token", "field_type")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")

    // Cached synthetic constructor that applies the default values for absent fields
    @Volatile
    private var constructorRef: Constructor<CampaignContactDetailCustomField>? = null

    override fun fromJson(reader: JsonReader): CampaignContactDetailCustomField {
        reader.b()
        var label: String? = null
        var value: String? = null
        var fieldToken: String? = null
        var token: String? = null
        var fieldType: String? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask0 = -1
        while (reader.g()) {
            // Branch n sets field n and clears bit n; the names in options and these branches must
            // keep the same order.
            when (reader.n(options)) {
                -1 -> {
                    reader.o()
                    reader.p()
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
        reader.d()
        // -32 is -1 with bits 0 to 4 cleared (~0x1F), so all five fields appeared and the plain
        // constructor applies.
        if (mask0 == -32) {
            return CampaignContactDetailCustomField(label, value, fieldToken, token, fieldType)
        } else {
            // Concurrent first calls may each look it up, but they store the same constructor.
            val localConstructor = this.constructorRef
                    ?: CampaignContactDetailCustomField::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, e_2.c).also { this.constructorRef = it }
            // Arguments follow the looked-up parameter types: the five fields, then mask0, then
            // null.
            return localConstructor.newInstance(label, value, fieldToken, token, fieldType, mask0, null)
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CampaignContactDetailCustomField)"
    }
}
