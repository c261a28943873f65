/*
 * Holds one contact row from JSON, with every field an optional string that defaults to null;
 * phoneNumber copies number when the object is built.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * phoneNumber is a body property, so the adapter neither reads nor writes it, and it is not part
 * of equals.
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
    @JvmField
    val name: String? = null,

    @Json(name = "email")
    @JvmField
    val email: String? = null,

    @Json(name = "status")
    @JvmField
    val status: String? = null
) {
    /** The number under the name the contact card binding reads it by. */
    @JvmField val phoneNumber: String? = number
}
