package com.obvezo.salesdialer.models

import com.google.android.gms.internal.measurement.E1_2

import e5.JsonAdapter
import e5.JsonReader
import e5.Moshi

import f5.e_2

import java.lang.reflect.Constructor

/**
 * All seventeen fields are nullable Strings and share one string adapter.
 */
class CampaignContactDetailJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignContactDetail>() {
    private val options = E1_2.s("address", "birthday", "company", "countrycode", "datetime", "email", "fname", "image", "integration", "is_invalid", "lname", "mobile", "name", "number", "number_int", "occupation", "hash")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "address")

    // Cached synthetic constructor that applies the default values for absent fields
    @Volatile
    private var constructorRef: Constructor<CampaignContactDetail>? = null

    override fun fromJson(reader: JsonReader): CampaignContactDetail {
        reader.b()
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
        // Branch index n sets field n and clears bit n (0x1 shl n). The names in options, these
        // branches and the model's constructor parameters must all keep the same order, or values
        // land in the wrong field.
        while (reader.g()) {
            when (reader.n(options)) {
                -1 -> {
                    reader.o()
                    reader.p()
                }
                0 -> {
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
                    mask0 = mask0 and 0x10000.inv()
                }
            }
        }
        reader.d()
        // -131072 is ~0x1FFFF: bits 0 to 16 are all cleared, so every field appeared and the plain
        // constructor applies. Any missing field leaves its bit set and takes the reflective path
        // below.
        if (mask0 == -131072) {
            return CampaignContactDetail(address, birthday, company, countrycode, datetime, email, fname, image, integration, isInvalid, lname, mobile, name, number, numberInt, occupation, hash)
        } else {
            // The lookup expects 17 String parameters, then an Int for the mask, then one trailing
            // parameter. A change to the model's parameter list has to be mirrored here and in
            // newInstance. Concurrent first calls may both look it up, and either stored result
            // works.
            val localConstructor = this.constructorRef
                    ?: CampaignContactDetail::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, e_2.c).also { this.constructorRef = it }
            // Every default in CampaignContactDetail is null, as are these locals before reading.
            // Both paths therefore build equal objects, and the split only matters if a model
            // default changes.
            return localConstructor.newInstance(address, birthday, company, countrycode, datetime, email, fname, image, integration, isInvalid, lname, mobile, name, number, numberInt, occupation, hash, mask0, null)
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CampaignContactDetail)"
    }
}
