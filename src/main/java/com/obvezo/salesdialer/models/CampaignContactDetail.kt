/*
 * Holds one contact's detail record as parsed from JSON, with every field an optional string bound
 * by @Json to its key and defaulting to null, so any key may be missing. The generated Moshi
 * adapter builds instances through the constructor. firstName and lastName are set once from fname
 * and lname in the class body, so they are not part of the data class's equals, hashCode, toString
 * or copy parameters.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Campaign Contact Detail Model
 */
@JsonClass(generateAdapter = true)
data class CampaignContactDetail(

        @JvmField
        @Json(name = "address")
        val address: String? = null,

        @JvmField
        @Json(name = "birthday")
        val birthday: String? = null,

        @JvmField
        @Json(name = "company")
        val company: String? = null,

        @JvmField
        @Json(name = "countrycode")
        val countrycode: String? = null,

        @JvmField
        @Json(name = "datetime")
        val datetime: String? = null,

        @JvmField
        @Json(name = "email")
        val email: String? = null,

        @JvmField
        @Json(name = "fname")
        val fname: String? = null,

        @JvmField
        @Json(name = "image")
        val image: String? = null,

        @JvmField
        @Json(name = "integration")
        val integration: String? = null,

        @JvmField
        @Json(name = "is_invalid")
        val isInvalid: String? = null,

        @JvmField
        @Json(name = "lname")
        val lname: String? = null,

        @JvmField
        @Json(name = "mobile")
        val mobile: String? = null,

        @JvmField
        @Json(name = "name")
        val name: String? = null,

        @JvmField
        @Json(name = "number")
        val number: String? = null,

        @JvmField
        @Json(name = "number_int")
        val numberInt: String? = null,

        @JvmField
        @Json(name = "occupation")
        val occupation: String? = null,

        @JvmField
        @Json(name = "hash")
        val hash: String? = null
) {
        // The name parts under the names the dialer's script tab reads them.
        @JvmField
        val firstName: String? = fname

        // Because lname is a val, lastName always matches it, and copy() with a new lname derives
        // a fresh lastName.
        @JvmField
        val lastName: String? = lname
}
