/*
 * Converts CampaignContactDetail to and from a JSON object of seventeen string keys. fromJson
 * walks the object once and stores each recognised key in a local. It tracks which keys it saw in
 * one Int bitmask and skips keys it does not know. It then builds the object in one of two ways.
 * If every key was present, it calls the primary constructor directly. Otherwise it calls, through
 * reflection, the synthetic constructor that applies defaults for the missing ones. toJson writes
 * the seventeen keys back in the same fixed order. The only mutable state shared between calls is
 * the cached constructor.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CampaignContactDetailJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignContactDetail>() {
    /**
     * Index i in this list is what selectName returns for that key, and it pairs with mask bit 1
     * shl i. Adding, removing or reordering names means the when branches, the masks and the
     * all-present constant must all change together.
     */
    private val options = Options.of("address", "birthday", "company", "countrycode", "datetime", "email", "fname", "image", "integration", "is_invalid", "lname", "mobile", "name", "number", "number_int", "occupation", "hash")
    /**
     * A single String adapter serves every field, since each property is a nullable String.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "address")

    // Cached synthetic constructor that applies the default values for absent fields
    @Volatile
    private var constructorRef: Constructor<CampaignContactDetail>? = null

    /**
     * Locals start as null and are overwritten only when their key appears. If a key repeats, the
     * last value wins.
     */
    override fun fromJson(reader: JsonReader): CampaignContactDetail {
        reader.beginObject()
        var address: String? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask0 = -1
        var birthday: String? = null
        var company: String? = null
        var countrycode: String? = null
        var datetime: String? = null
        var email: String? = null
        var fname: String? = null
        var image: String? = null
        var integration: String? = null
        var isInvalid: String? = null
        var lname: String? = null
        var mobile: String? = null
        var name: String? = null
        var number: String? = null
        var numberInt: String? = null
        var occupation: String? = null
        var hash: String? = null
        // Keys are matched in whatever order the JSON gives them. hasNext becomes false at the
        // closing brace.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here still clears the bit, so the field counts as present with
                    // the value null.
                    address = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    birthday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    company = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    countrycode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    datetime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // fname is stored in the class as both fname and firstName.
                    fname = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    image = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    integration = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    isInvalid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    lname = stringAdapter.fromJson(reader)
                    // lname is stored in the class as both lname and lastName.
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    mobile = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    number = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    numberInt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    occupation = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    hash = stringAdapter.fromJson(reader)
                    // Bit 16 is the highest bit used, matching the seventeenth key.
                    mask0 = mask0 and 0x10000.inv()
                }
            }
        }
        reader.endObject()
        // -131072 is ~0x1FFFF, meaning all seventeen low bits are cleared and every key was seen.
        // If only "hash" is missing, bit 16 stays set, so mask0 is -131072 | 0x10000 = -65536 and
        // the reflective branch runs.
        if (mask0 == -131072) {
            // Every field came from the JSON, so no defaults are needed and no reflection is used.
            return CampaignContactDetail(address, birthday, company, countrycode, datetime, email, fname, image, integration, isInvalid, lname, mobile, name, number, numberInt, occupation, hash)
        } else {
            // The signature is seventeen Strings, then the Int mask, then the marker class. It
            // must match the data class's synthetic defaults constructor, or the lookup fails at
            // runtime. The result is cached in a volatile field, so the lookup cost is paid only
            // on the first such call.
            val localConstructor = this.constructorRef
                    ?: CampaignContactDetail::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each parameter whose bit is still set in mask0 gets its declared default instead of
            // the passed value. The trailing null fills the marker parameter.
            return localConstructor.newInstance(address, birthday, company, countrycode, datetime, email, fname, image, integration, isInvalid, lname, mobile, name, number, numberInt, occupation, hash, mask0, null)
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CampaignContactDetail)"
    }

    /**
     * A null object is written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CampaignContactDetail?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // All seventeen keys are written in options order on every call, even when their values
        // are null, so the output shape never depends on which fields are set.
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("birthday")
        stringAdapter.toJson(writer, value.birthday)
        writer.name("company")
        stringAdapter.toJson(writer, value.company)
        writer.name("countrycode")
        stringAdapter.toJson(writer, value.countrycode)
        writer.name("datetime")
        stringAdapter.toJson(writer, value.datetime)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("fname")
        stringAdapter.toJson(writer, value.fname)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("integration")
        stringAdapter.toJson(writer, value.integration)
        writer.name("is_invalid")
        stringAdapter.toJson(writer, value.isInvalid)
        writer.name("lname")
        stringAdapter.toJson(writer, value.lname)
        writer.name("mobile")
        stringAdapter.toJson(writer, value.mobile)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.name("number_int")
        stringAdapter.toJson(writer, value.numberInt)
        writer.name("occupation")
        stringAdapter.toJson(writer, value.occupation)
        writer.name("hash")
        stringAdapter.toJson(writer, value.hash)
        // Closes the object that beginObject opened. The firstName and lastName copies are not
        // written, because they are derived from fname and lname.
        writer.endObject()
    }
}
