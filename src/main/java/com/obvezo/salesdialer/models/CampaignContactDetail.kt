package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Campaign Contact Detail Model
 */
@JsonClass(generateAdapter = true)
data class CampaignContactDetail(

        @Json(name = "address")
        val address: String? = null,

        @Json(name = "birthday")
        val birthday: String? = null,

        @Json(name = "company")
        val company: String? = null,

        @Json(name = "countrycode")
        val countrycode: String? = null,

        @Json(name = "datetime")
        val datetime: String? = null,

        @Json(name = "email")
        val email: String? = null,

        @Json(name = "fname")
        val fname: String? = null,

        @Json(name = "image")
        val image: String? = null,

        @Json(name = "integration")
        val integration: String? = null,

        @Json(name = "is_invalid")
        val isInvalid: String? = null,

        @Json(name = "lname")
        val lname: String? = null,

        @Json(name = "mobile")
        val mobile: String? = null,

        @Json(name = "name")
        val name: String? = null,

        @Json(name = "number")
        val number: String? = null,

        @Json(name = "number_int")
        val numberInt: String? = null,

        @Json(name = "occupation")
        val occupation: String? = null,

        @Json(name = "hash")
        val hash: String? = null
)
