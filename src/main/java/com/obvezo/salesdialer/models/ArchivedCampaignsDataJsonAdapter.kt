package com.obvezo.salesdialer.models

import com.google.android.gms.internal.measurement.E1_2

import e5.j_2
import e5.m_2
import e5.w_2

import k5.t_2

import kotlin.jvm.internal.DefaultConstructorMarker

import java.lang.reflect.Constructor

class ArchivedCampaignsDataJsonAdapter(moshi: w_2) :
    j_2<ArchivedCampaignsData>() {

    /**
     * The order of these names fixes the branch numbers below and the mask bit each one clears, so
     * it must stay in step with the constructor parameter order.
     */
    private val options: E1_2 = E1_2.s(
        "name", "status", "type", "maxcall",
        "workflow", "token", "number", "contacts",
        "calls", "agent", "dialfrom", "assigned",
        "allow"
    )

    private val stringAdapter: j_2<String?> =
        moshi.b(
            String::class.java, t_2.r,
            "name"
        )

    private val intAdapter: j_2<Int?> = moshi.b(
        Int::class.javaObjectType, t_2.r,
        "workflow"
    )

    private val booleanAdapter: j_2<Boolean?> =
        moshi.b(
            Boolean::class.javaObjectType, t_2.r,
            "allow"
        )

    /**
     * Volatile so that a constructor cached by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<ArchivedCampaignsData>? = null

    override fun a(reader: m_2): ArchivedCampaignsData {
        reader.b()

        var name: String? = null
        var status: String? = null
        var type: String? = null
        var maxcall: String? = null
        var workflow: Int? = null
        var token: String? = null
        var number: Int? = null
        var contacts: String? = null
        var calls: String? = null
        var agent: String? = null
        var dialfrom: String? = null
        var assigned: String? = null
        var allow: Boolean? = null

        // Each cleared bit marks a property that was present in the JSON
        var mask = 0xFFFFFFFF.toInt()

        while (reader.g()) {
            when (reader.n(options)) {
                -1 -> {
                    // A result of -1 means the name matched no option, so the entry is passed over
                    // and no mask bit changes.
                    reader.o()
                    reader.p()
                }

                0 -> {
                    // A repeated key overwrites the earlier value, and clearing its bit a second
                    // time changes nothing.
                    name = stringAdapter.a(reader)
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    status = stringAdapter.a(reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    type = stringAdapter.a(reader)
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    maxcall = stringAdapter.a(reader)
                    mask = mask and (1 shl 3).inv()
                }

                4 -> {
                    workflow = intAdapter.a(reader)
                    mask = mask and (1 shl 4).inv()
                }

                5 -> {
                    token = stringAdapter.a(reader)
                    mask = mask and (1 shl 5).inv()
                }

                6 -> {
                    number = intAdapter.a(reader)
                    mask = mask and (1 shl 6).inv()
                }

                7 -> {
                    contacts = stringAdapter.a(reader)
                    mask = mask and (1 shl 7).inv()
                }

                8 -> {
                    calls = stringAdapter.a(reader)
                    mask = mask and (1 shl 8).inv()
                }

                9 -> {
                    agent = stringAdapter.a(reader)
                    mask = mask and (1 shl 9).inv()
                }

                10 -> {
                    dialfrom = stringAdapter.a(reader)
                    mask = mask and (1 shl 10).inv()
                }

                11 -> {
                    assigned = stringAdapter.a(reader)
                    mask = mask and (1 shl 11).inv()
                }

                12 -> {
                    allow = booleanAdapter.a(reader)
                    mask = mask and (1 shl 12).inv()
                }
            }
        }

        reader.d()

        // Bits 0 to 12 stand for the 13 properties, and with all of them cleared the mask is
        // 0xFFFFE000. With only name and allow present, the mask is 0xFFFFEFFE and the defaults
        // path runs.
        return if (mask == 0xFFFFE000.toInt()) {
            ArchivedCampaignsData(
                name,
                status,
                type,
                maxcall,
                workflow,
                token,
                number,
                contacts,
                calls,
                agent,
                dialfrom,
                assigned,
                allow
            )
        } else {
            // Some properties were absent: use the synthetic constructor that applies defaults by mask
            var currentConstructor = constructorRef
            if (currentConstructor == null) {
                // The trailing Int and DefaultConstructorMarker select Kotlin's defaults
                // constructor, where each set mask bit makes the matching parameter take its
                // default. Two threads racing here find the same constructor, so the second write
                // does no harm.
                currentConstructor = ArchivedCampaignsData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                constructorRef = currentConstructor
            }
            // The marker argument is passed as null. Every default in this class is null, so this
            // path yields the same values as the direct call.
            val objectsArray = currentConstructor.newInstance(
                name,
                status,
                type,
                maxcall,
                workflow,
                token,
                number,
                contacts,
                calls,
                agent,
                dialfrom,
                assigned,
                allow,
                mask,
                null
            )
            objectsArray
        }
    }

    override fun toString(): String {
        // 43 is the exact length of the appended text.
        return buildString(43) { append("GeneratedJsonAdapter(ArchivedCampaignsData)") }
    }
}
