package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so any subset of the seven keys decodes and absent ones stay
 * null.
 */
@JsonClass(generateAdapter = true)
public data class ContactData(

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "contactid")
    val contactid: String? = null,

    @Json(name = "is_invalid")
    val isInvalid: String? = null,

    @Json(name = "number")
    val number: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "email")
    val email: String? = null,

    @Json(name = "status")
    val status: String? = null
)
