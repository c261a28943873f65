/*
 * Decodes sample campaign replies with a Moshi instance built with no added factories, and checks
 * which fields come through, which stay null and that unknown keys are skipped. It then writes an
 * analytics cache entry and reads it back through a stream that yields at most two bytes per read.
 * The last test only requires one accept call not to throw.
 */
package com.obvezo.salesdialer

import app.analytics.AnalyticsAdapter
import app.analytics.CacheEntry
import app.analytics.FrameObserver
import app.analytics.IdentifierData
import com.obvezo.salesdialer.models.CampaignContactDetailsResponse
import com.obvezo.salesdialer.models.CampaignDialingDetails
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FilterInputStream

class ModelAdaptersTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun dialingDetailsWithNestedListsAndAbsentKeys() {
        // The reply has an "unknown" key with nested arrays and no "recording" key, so decoding
        // must skip the first and leave recording null.
        val reply = """{"status":"success","name":"Spring leads","unknown":{"x":[1,2]},
            "script":[{"script_id":"7","script_name":"Intro","script_text":"Hi"}],
            "calling_numbers":["+15550100","+15550101"]}"""
        val details = moshi.adapter(CampaignDialingDetails::class.java).fromJson(reply)!!
        assertEquals("Spring leads", details.name)
        assertEquals(listOf("+15550100", "+15550101"), details.callingNumbers)
        assertEquals("Intro", details.script!!.single().scriptName)
        assertNull(details.script!!.single().scriptDeltaJsonString)
        assertNull(details.recording)
    }

    @Test
    fun contactDetailsKeepDefaultsForAbsentKeys() {
        val reply = """{"status":"success","detail":{"fname":"Ada","email":"ada@example.com"},
            "custom_fields":[{"label":"Tier","value":"Gold"}]}"""
        // detail has no lname, and custom_fields holds nullable elements, hence the second !!
        // after single().
        val response = moshi.adapter(CampaignContactDetailsResponse::class.java).fromJson(reply)!!
        assertEquals("Ada", response.detail!!.fname)
        assertNull(response.detail!!.lname)
        assertEquals("Gold", response.customFields!!.single()!!.value)
    }

    @Test
    fun analyticsCacheEntryReadsBackFromAStreamThatDeliversInPieces() {
        val out = ByteArrayOutputStream()
        // The first byte array passed here is read back as second, the next one as first.
        AnalyticsAdapter(7).writeTo(out, CacheEntry("second".toByteArray(), "first".toByteArray(), true, 3))
        // A stream that hands over at most two bytes a read, as a network or buffered stream may.
        val input = object : FilterInputStream(ByteArrayInputStream(out.toByteArray())) {
            // Capping len at 2 means the six bytes of "second" take three reads, so readFrom must
            // keep reading until its data is complete.
            override fun read(b: ByteArray, off: Int, len: Int) = super.read(b, off, minOf(len, 2))
        }
        val entry = AnalyticsAdapter(7).readFrom(input) as CacheEntry
        assertEquals("first", String(entry.first))
        assertEquals("second", String(entry.second))
        assertEquals(3, entry.count)
    }

    @Test
    fun identifiersNotYetKnownAreSkipped() {
        FrameObserver(4).accept(IdentifierData())
    }
}
