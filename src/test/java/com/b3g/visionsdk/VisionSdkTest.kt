/*
 * Runs the SDK under Robolectric. The tests cover: init reporting its models and release stopping
 * later calls; extractCIN reading a test card through MRZ; recognizeField decoding with TestData's
 * two-symbol charset; the document detector locating and cropping a drawn card; and matchFaces.
 * The SDK is a single process-wide object, so release runs after every test to keep one test's
 * models from reaching the next.
 */
package com.b3g.visionsdk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VisionSdkTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun release() = VisionSDK.release()

    /**
     * Each box is left, top, right, bottom in pixels, filled black on a white bitmap.
     */
    private fun blackOnWhite(w: Int, h: Int, vararg boxes: IntArray): Bitmap {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val paint = Paint().apply { color = Color.BLACK }
        for (b in boxes) Canvas(bitmap).drawRect(b[0].toFloat(), b[1].toFloat(), b[2].toFloat(), b[3].toFloat(), paint)
        return bitmap
    }

    @Test
    fun initReportsModelsAndReleaseStopsTheSdk() {
        TestData.installModels(context, "ocr_latin.ort")
        val r = VisionSDK.init(context)
        assertTrue(r.ok)
        // The list also holds face_embedder.ort, which this test never installs, so init is
        // expected to find it without TestData.
        assertEquals(listOf("face_embedder.ort", "ocr_latin.ort"), r.modelsLoaded)
        VisionSDK.release()
        // After release, extractCIN must throw; runCatching records that as a failure.
        assertTrue(runCatching { runBlocking { VisionSDK.extractCIN(blackOnWhite(10, 10)) } }.isFailure)
    }

    @Test
    fun extractCinReadsTheCardThroughMrzAndFieldParser() = runBlocking {
        VisionSDK.init(context)
        val r = VisionSDK.extractCIN(TestData.image("card.png"), country = VisionSDK.Country.CM)
        assertTrue(r.success)
        assertTrue(r.mrzValid)
        assertEquals(VisionSDK.Generation.MODERN, r.generation)
        assertEquals("MBARGA", r.field("LAST_NAME"))
        // Last name must come from the MRZ, not from free text.
        assertEquals(VisionSDK.Source.MRZ, r.fields["LAST_NAME"]!!.source)
        assertEquals("JEAN PIERRE", r.field("FIRST_NAME"))
        assertEquals("M", r.field("SEX"))
        assertEquals("123456789", r.field("DOCUMENT_NUMBER"))
        assertEquals("12/03/1985", r.field("BIRTH_DATE"))
        assertEquals("01/01/2030", r.field("EXPIRY_DATE"))
        assertEquals(0.99f, r.overallConfidence, 0.001f)

        // A blank white image gives an unsuccessful result with UNKNOWN generation, not an
        // exception.
        val blank = VisionSDK.extractCIN(blackOnWhite(100, 100))
        assertFalse(blank.success)
        assertEquals(VisionSDK.Generation.UNKNOWN, blank.generation)
    }

    @Test
    fun recognizeFieldDecodesCtcWithTheCharset() {
        TestData.installModels(context, "ocr_latin.ort")
        VisionSDK.init(context)
        // Quarters dark, dark, white, dark: classes 1 1 0 1, so the repeat collapses and the blank splits.
        assertEquals("XX", VisionSDK.recognizeField(blackOnWhite(192, 48, intArrayOf(0, 0, 96, 48), intArrayOf(144, 0, 192, 48))))
        // The numeric model is absent, so recognition degrades to empty text.
        assertEquals("", VisionSDK.recognizeField(blackOnWhite(192, 48), numericOnly = true))
    }

    @Test
    fun docDetectorFindsAndCropsTheCard() {
        TestData.installModels(context, "doc_detector.ort")
        val detector = DocDetectorKt(ModelManager.ensureModels(context))
        val photo = blackOnWhite(640, 400, intArrayOf(160, 100, 480, 300))
        val d = detector.detect(photo)!!
        // The drawn box spans 160 to 480 of 640 and 100 to 300 of 400, so its normalized left is
        // 0.25 and its bottom 0.75.
        assertEquals(0.25f, d.bbox.left, 0.02f)
        assertEquals(0.75f, d.bbox.bottom, 0.02f)
        assertEquals(0.9f, d.confidence)
        val crop = detector.cropToCard(photo)
        // The crop is about 333 by 208, a little larger than the 320 by 200 box, within 6 pixels.
        assertEquals(333f, crop.width.toFloat(), 6f)
        assertEquals(208f, crop.height.toFloat(), 6f)
        // A box covering the whole image is implausible: no crop.
        val dark = blackOnWhite(100, 100, intArrayOf(0, 0, 100, 100))
        assertSame(dark, detector.cropToCard(dark))
    }

    @Test
    fun matchFacesComparesDetectedFaces() = runBlocking {
        VisionSDK.init(context)
        val face = TestData.image("face.jpg")
        // An image matched with itself must score 1. A blank selfie still has the document face
        // found, but the match fails.
        val same = VisionSDK.matchFaces(face, face)
        assertTrue(same.success && same.isMatch)
        assertEquals(1f, same.score, 0.001f)
        val none = VisionSDK.matchFaces(face, blackOnWhite(200, 200))
        assertTrue(none.docFaceDetected)
        assertFalse(none.selfieFaceDetected || none.success)
    }
}
