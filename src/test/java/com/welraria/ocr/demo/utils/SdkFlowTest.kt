/*
 * Tests the demo's SDK layer against a local AnalyticsServer. It covers CmrSdkBridge's JSON with
 * legacy field names, SdkManager's recto, verso and selfie sequence with merged fields, and
 * AnalyticsClient. AnalyticsClient saves each event as a file and renames it from pending to sent
 * once posted. setUp points the analytics endpoint at the server; tearDown stops it and clears the
 * manager and bridge.
 */
package com.welraria.ocr.demo.utils

import analytics.AnalyticsServer
import com.b3g.visionsdk.TestData
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SdkFlowTest {
    @get:Rule val tmp = TemporaryFolder()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The server is lazy, so it is created at first use in setUp, after the TemporaryFolder rule
     * has made its root; newFolder throws before that. Port 0 takes a free port, which is read
     * back from server.address.
     */
    private val server by lazy { AnalyticsServer.start(0, tmp.newFolder("server")) }
    /**
     * Lists the file names in the analytics folder, sorted so comparisons don't depend on listing
     * order. A missing folder gives an empty list.
     */
    private val events get() = File(context.filesDir, "analytics").list().orEmpty().sorted()

    @Before
    fun setUp() {
        System.setProperty("analytics.endpoint", "http://localhost:${server.address.port}/events")
        AnalyticsClient.init(context)
        CmrSdkBridge.setDynamicMode(true)
    }

    @After
    fun tearDown() {
        server.stop(0)
        SdkManager.reset()
        CmrSdkBridge.release()
    }

    @Test
    fun bridgeJsonHasLegacyNamesValidationAndFaceMatch() = runBlocking {
        assertTrue(CmrSdkBridge.initialize(context))
        CmrSdkBridge.setDynamicMode(false)
        val doc = JSONObject(CmrSdkBridge.extractDocument(TestData.image("card.png"), "recto"))
        assertEquals("MBARGA", doc.getJSONObject("fields").getString("NOM"))
        assertEquals("01/01/2030", doc.getJSONObject("fields").getString("DATE_EXPIRATION"))
        val v = doc.getJSONObject("validation")
        // All four validation flags must be true for the test card.
        assertTrue(v.getBoolean("niu_valid") && v.getBoolean("date_format_valid") && v.getBoolean("expiry_not_passed") && v.getBoolean("checksum_valid"))

        val face = TestData.image("face.jpg")
        val fm = JSONObject(CmrSdkBridge.process(face, face)).getJSONObject("face_matching")
        assertTrue(fm.getBoolean("is_match"))
        assertEquals("VERY_HIGH", fm.getString("match_level"))
        // The document face quality must be exactly 0.85.
        assertEquals(0.85, fm.getDouble("cni_face_quality"), 0.0)
        assertEquals("", CmrSdkBridge.recognizeField(face, "numeric"))
    }

    @Test
    fun managerRunsRectoVersoAndSelfie() = runBlocking {
        SdkManager.initialize(context)
        // A selfie taken before any document reports NO_DOC and does not count as scanned.
        val noDoc = SdkManager.processSelfieAndMatch(TestData.image("face.jpg"))
        assertEquals("NO_DOC", noDoc.livenessResult.detectedAttack)
        assertFalse(SdkManager.isSelfieScanned())

        val recto = SdkManager.processRecto(TestData.image("card.png"))
        assertTrue(recto.success && recto.validation.checksumValid)
        assertEquals(0.8f, recto.qualityScores.contrast)
        // A recto alone does not complete the document.
        assertTrue(SdkManager.isRectoScanned() && !SdkManager.isDocumentComplete())

        // Verso adds the issue date; its SEXE ties with recto's 0.99, so recto's stays.
        val verso = SdkManager.processVerso(TestData.image("verso.png"))
        assertEquals("15/06/2020", verso.fields["DATE_DELIVRANCE"])
        assertEquals("M", verso.fields["SEXE"])
        assertEquals("MBARGA", SdkManager.mergedFields["NOM"])
        assertTrue(SdkManager.isDocumentComplete())

        val match = SdkManager.processSelfieAndMatch(TestData.image("face.jpg"))
        // The card gives a document face quality of 0, yet the selfie still counts as scanned.
        assertEquals(0f, match.documentFaceQuality)
        assertTrue(SdkManager.isSelfieScanned())

        // reset clears the scanned sides, the extraction result and the merged fields together.
        SdkManager.reset()
        assertFalse(SdkManager.isRectoScanned())
        assertNull(SdkManager.extractionResult)
        assertTrue(SdkManager.mergedFields.isEmpty())
    }

    @Test
    fun analyticsSavesPostsAndRetries() = runBlocking {
        // A delivered event is marked sent at once, so a retry doesn't post it again.
        AnalyticsClient.sendSessionSummary(null, null, 42)
        // single also requires exactly one file.
        val saved = events.single()
        assertTrue(saved.startsWith("sent_session_complete_"))
        val stored = tmp.root.resolve("server").listFiles()!!.single()
        assertEquals(42, JSONObject(stored.readText()).getInt("total_duration_ms"))
        AnalyticsClient.retrySavedEvents()
        // The retry adds nothing to the server folder, which still holds just the one posted
        // event.
        assertEquals(1, tmp.root.resolve("server").list()!!.size)

        // With the server down, the verso event cannot be posted, so it stays pending even after a
        // retry.
        server.stop(0)
        AnalyticsClient.sendVersoScan(mapOf("NOM" to "MBARGA"), mapOf("NOM" to 0.99), "text", TestData.image("face.jpg"), 5)
        AnalyticsClient.retrySavedEvents()
        val pending = events.single { it.startsWith("pending_verso_scan_") }

        // The new server uses the same port, so the endpoint set in setUp still reaches it. Only
        // the pending event is posted there.
        val back = AnalyticsServer.start(server.address.port, tmp.newFolder("back"))
        AnalyticsClient.retrySavedEvents()
        back.stop(0)
        // Sorting puts sent_session before sent_verso, since 's' comes before 'v'.
        assertEquals(listOf(saved, pending.replace("pending_", "sent_")), events)
        assertEquals(1, tmp.root.resolve("back").list()!!.size)
    }
}
