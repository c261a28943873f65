/*
 * Reads and writes CampaignContact as a JSON object, using one boxed Int adapter and one String
 * adapter from Moshi for all ten fields. fromJson matches each key to its options index, stores
 * the value and clears the matching bit of mask0, skipping unknown keys. With all ten keys present
 * it calls the primary constructor. Otherwise the cached defaults constructor receives the mask,
 * so missing fields take their defaults. toJson writes only the first eight keys, so
 * lookupContactNumber and localDialingNumber are read but never written.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor



class CampaignContactJsonAdapter(moshi: Moshi) :
    JsonAdapter<CampaignContact>() {
    // Cached synthetic constructor that applies default values by bit mask
    @Volatile
    var constructorCache: Constructor<CampaignContact>? = null

    /**
     * Each key's position is the index that fromJson's cases match on, so the two lists must stay
     * in step. The last two keys are spelled the same as their properties.
     */
    val options: Options =
        Options.of(
            "prior", "id", "name",
            "timezone_stage", "cc", "number",
            "token", "is_invalid",
            "lookupContactNumber", "localDialingNumber"
        )

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, which prior, id and
     * timezone_stage share.
     */
    val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType, emptySet(),
            "prior"
        )

    /**
     * Shared by all seven String fields.
     */
    val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "name"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(CampaignContact)"
    }

    override fun fromJson(reader: JsonReader): CampaignContact {
        var prior: Int? = null
        var id: Int? = null
        var name: String? = null
        var timezoneStage: Int? = null
        var cc: String? = null
        var number: String? = null
        var token: String? = null
        var isInvalid: String? = null
        var lookupContactNumber: String? = null
        var localDialingNumber: String? = null
        // The ten fields use bits 0 to 9. When all are read, those bits are clear and mask0 equals
        // -1024, which is 0xfffffc00.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: skip its name and value so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    prior = intAdapter.fromJson(reader)
                    // Cleared even for an explicit JSON null, which then overrides the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    id = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    name = stringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    timezoneStage =
                        intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    cc = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    number = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    token = stringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    isInvalid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    lookupContactNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    localDialingNumber =
                        stringAdapter.fromJson(reader)
                    // Bit 9 belongs to the last field, so the constant is 0xfffffdff.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // Example: an object with only id and number clears bits 1 and 5, giving 0xffffffdd. That
        // is not -1024, so the defaults constructor runs.
        if (mask0 == -1024) {
            return CampaignContact(
                prior = prior,
                id = id,
                name = name,
                timezoneStage = timezoneStage,
                cc = cc,
                number = number,
                token = token,
                isInvalid = isInvalid,
                lookupContactNumber = lookupContactNumber,
                localDialingNumber = localDialingNumber
            )
        } else {
            // The Int parameters are looked up as boxed Integer to match the nullable Int?
            // properties, the mask is a primitive int, and the marker comes last. The result is
            // cached after the first lookup.
            val localConstructor =
                constructorCache ?: CampaignContact::class.java
                    .getDeclaredConstructor(
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorCache = it }

            // Fields whose bits remain set in mask0 get their declared defaults, and the final
            // null fills the marker parameter.
            return localConstructor.newInstance(
                prior,
                id,
                name,
                timezoneStage,
                cc,
                number,
                token,
                isInvalid,
                lookupContactNumber,
                localDialingNumber,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is written as JSON null and nothing else.
     */
    override fun toJson(writer: JsonWriter, value: CampaignContact?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("prior")
        intAdapter.toJson(writer, value.prior)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("timezone_stage")
        intAdapter.toJson(writer, value.timezoneStage)
        writer.name("cc")
        stringAdapter.toJson(writer, value.cc)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("is_invalid")
        stringAdapter.toJson(writer, value.isInvalid)
        // lookupContactNumber and localDialingNumber are not written, so they do not survive a
        // write followed by a read.
        writer.endObject()
    }
}
