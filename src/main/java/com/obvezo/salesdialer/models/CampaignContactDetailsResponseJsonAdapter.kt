/*
 * Reads and writes CampaignContactDetailsResponse as a JSON object, handing each field to an
 * adapter that the Moshi instance supplies at construction. fromJson matches each key against
 * options, stores its value and clears that field's bit in mask0, skipping keys it does not know.
 * If all five keys appeared, it calls the primary constructor. Otherwise it calls the defaults
 * constructor, found once and kept in constructorCache, and passes the mask so unseen fields get
 * their defaults. toJson writes the five keys in options order.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor



class CampaignContactDetailsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CampaignContactDetailsResponse>() {
    // Cached synthetic constructor that applies default values by bit mask
    @Volatile
    var constructorCache: Constructor<CampaignContactDetailsResponse>? = null

    /**
     * A key's position in this list is the index the cases in fromJson match on. Reordering names
     * without reordering the cases stores values in the wrong fields.
     */
    val options: Options = Options.of(
        "status", "message", "detail", "custom_fields", "c_id"
    )

    /**
     * One String adapter serves status, message and c_id.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    val detailAdapter: JsonAdapter<CampaignContactDetail?> =
        moshi.adapter(
            CampaignContactDetail::class.java, emptySet(),
            "detail"
        )

    /**
     * Built for the parameterized type List<CampaignContactDetailCustomField>, so Moshi decodes
     * each element with that class's adapter.
     */
    val customFieldsAdapter: JsonAdapter<List<CampaignContactDetailCustomField?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, CampaignContactDetailCustomField::class.java
            ), emptySet(), "customFields"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(CampaignContactDetailsResponse)"
    }

    override fun fromJson(reader: JsonReader): CampaignContactDetailsResponse {
        var status: String? = null
        var message: String? = null
        var detail: CampaignContactDetail? = null
        var customFields: List<CampaignContactDetailCustomField?>? = null
        var cId: String? = null

        // All 32 bits start set, and reading the key at options index i clears bit i. After all
        // five keys, bits 0 to 4 are clear and mask0 equals 0xffffffe0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options: skipping both its name and its value leaves the reader
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    status = stringAdapter.fromJson(reader)
                    // The bit clears even when the JSON value is null, so an explicit null counts
                    // as present and replaces the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    detail = detailAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    customFields = customFieldsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    cId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Example: a reply with only status and detail clears bits 0 and 2, giving 0xfffffffa, so
        // this test fails and the defaults path runs.
        if (mask0 == 0xffffffe0.toInt()) {
            return CampaignContactDetailsResponse(
                status = status,
                message = message,
                detail = detail,
                customFields = customFields,
                cId = cId
            )
        } else {
            // Looked up only on the first partial object. The signature is the five parameter
            // types, then the int mask, then the marker type.
            val localConstructor: Constructor<CampaignContactDetailsResponse> =
                this.constructorCache ?: CampaignContactDetailsResponse::class.java.getDeclaredConstructor(
                    if (status == null) String::class.java else String::class.java,
                    if (message == null) String::class.java else String::class.java,
                    if (detail == null) CampaignContactDetail::class.java else CampaignContactDetail::class.java,
                    if (customFields == null) java.util.List::class.java else java.util.List::class.java,
                    if (cId == null) String::class.java else String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Two threads may both miss the cache and look it up, but both store the same
                    // constructor.
                    this.constructorCache = it
                }

            // Parameters whose bits are still set in mask0 take their declared defaults, and the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                status,
                message,
                detail,
                customFields,
                cId,
                mask0,
                null
            )
        }
    }

    /**
     * A null value becomes JSON null. Otherwise each key is written through its field's adapter,
     * whatever the field holds.
     */
    override fun toJson(writer: JsonWriter, value: CampaignContactDetailsResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("detail")
        detailAdapter.toJson(writer, value.detail)
        writer.name("custom_fields")
        customFieldsAdapter.toJson(writer, value.customFields)
        writer.name("c_id")
        stringAdapter.toJson(writer, value.cId)
        writer.endObject()
    }
}
