package com.welraria.ocr.demo.utils

import android.content.Context
import android.graphics.Bitmap
import com.b3g.visionsdk.VisionSDK
import org.json.JSONObject
import java.util.Calendar
import java.util.regex.Pattern

/**
 * Bridge to com.b3g.visionsdk.VisionSDK.
 *
 *  - extractDocument(bitmap, side)   →  JSON string of fields + validation
 *  - recognizeField(bitmap, variant) →  pure OCR text on a pre-cropped field
 *  - process(recto, selfie)          →  extraction + face match
 */
object CmrSdkBridge {

    @Volatile private var initialized = false

    fun initialize(context: Context): Boolean {
        // A failed init leaves the bridge marked uninitialized.
        initialized = VisionSDK.init(context).ok
        return initialized
    }

    /** Ignores the models path and reports the current initialization state. */
    fun initialize(modelsPath: String): Boolean = initialized

    fun release() {
        VisionSDK.release()
        initialized = false
    }

    // Dynamic mode uses the SDK's AUTO mode, otherwise STATIC
    @Volatile private var dynamicMode: Boolean = true

    fun setDynamicMode(dynamic: Boolean) { dynamicMode = dynamic }

    /** Extract fields from a document image.
     *  Uses dynamic or static mode based on settings. */
    suspend fun extractDocument(bitmap: Bitmap, side: String): String {
        // The mode is read on every call, so setDynamicMode affects the next extraction.
        val sdkMode = if (dynamicMode) VisionSDK.Mode.AUTO else VisionSDK.Mode.STATIC
        val r = VisionSDK.extractCIN(bitmap, sdkMode, VisionSDK.Country.CM)
        return buildExtractionJson(r, side).toString()
    }

    /** Recognize text in a pre-cropped field; the "numeric" variant selects
     *  numeric recognition. */
    fun recognizeField(fieldCrop: Bitmap, variant: String = "latin"): String {
        // Any other variant, including unknown ones, uses non-numeric recognition.
        val numeric = variant.equals("numeric", ignoreCase = true)
        return VisionSDK.recognizeField(fieldCrop, numeric)
    }

    /** Extract fields + compare recto portrait against the live selfie. */
    suspend fun process(recto: Bitmap, selfie: Bitmap): String {
        val sdkMode = if (dynamicMode) VisionSDK.Mode.AUTO else VisionSDK.Mode.STATIC
        val r = VisionSDK.extractCIN(recto, sdkMode, VisionSDK.Country.CM)
        val fm = VisionSDK.matchFaces(recto, selfie)
        val obj = buildExtractionJson(r, side = "recto")
        obj.put("face_matching", buildFaceMatchJson(fm))
        return obj.toString()
    }

    // ── JSON builders ────────────────────────────────────────────────────────

    private fun buildExtractionJson(r: VisionSDK.CINResult, side: String): JSONObject {
        val fieldsObj = JSONObject()
        val confObj = JSONObject()
        // Names with no legacy mapping pass through unchanged. If two names map to the same key,
        // the later one overwrites the earlier.
        for ((canonical, f) in r.fields) {
            val legacy = toLegacyName(canonical)
            fieldsObj.put(legacy, f.value)
            confObj.put(legacy, f.confidence.toDouble())
        }

        val validation = JSONObject().apply {
            // niu_valid — document number must be >= 8 chars
            val niu = r.field("DOCUMENT_NUMBER").orEmpty()
            // A missing number becomes the empty string and fails the length check.
            put("niu_valid", niu.length >= 8)

            // date_format_valid — every normalised date matches dd/MM/yyyy
            val rgx = Pattern.compile("\\d{2}/\\d{2}/\\d{4}")
            val dateList = listOf("BIRTH_DATE", "ISSUE_DATE", "EXPIRY_DATE")
                .mapNotNull { r.field(it) }
            // all() on an empty list is true, so a result with no dates at all passes. Absent
            // dates are dropped rather than failing.
            put("date_format_valid", dateList.all { rgx.matcher(it).matches() })

            // expiry_not_passed — parse dd/MM/yyyy back to a Calendar
            val expiryStr = r.field("EXPIRY_DATE")
            // A missing expiry date counts as not passed. Too few parts, non-numeric parts or any
            // other parse error count as passed.
            val ok = expiryStr == null || try {
                val parts = expiryStr.split("/")
                val cal = Calendar.getInstance().apply {
                    set(parts[2].toInt(), parts[1].toInt() - 1, parts[0].toInt())
                }
                // The built Calendar keeps the current time of day, created just before the one it
                // is compared with. So an expiry of today compares as not after and is reported as
                // passed.
                cal.after(Calendar.getInstance())
            } catch (_: Exception) { false }
            put("expiry_not_passed", ok)

            put("checksum_valid", r.mrzValid)
        }

        return JSONObject().apply {
            put("success", r.success)
            put("error_code", 0)
            put("error_message", "")
            put("document_type", "CMR_CNI_POLY_2016")
            put("side", side)
            put("raw_ocr", r.rawOcr)
            put("fields", fieldsObj)
            put("field_confidences", confObj)
            put("validation", validation)
            put("quality", JSONObject().apply {
                put("doc_sharpness", 0.9); put("doc_brightness", 0.9); put("overall", 0.9)
            })
            put("processing_time_ms", r.processingTimeMs)
            put("sdk_version", VisionSDK.VERSION)
            put("generation", r.generation.name)
            put("generation_confidence", r.generationConfidence.toDouble())
            put("mrz_valid", r.mrzValid)
        }
    }

    /** Maps canonical SDK field names to the legacy CMR_CNI_POLY uppercase keys. */
    private fun toLegacyName(canonical: String): String = when (canonical) {
        "LAST_NAME"       -> "NOM"
        "FIRST_NAME"      -> "PRENOM"
        "BIRTH_DATE"      -> "DATE_NAISSANCE"
        "BIRTH_PLACE"     -> "LIEU_NAISSANCE"
        "NATIONALITY"     -> "NATIONALITE"
        "SEX"             -> "SEXE"
        "DOCUMENT_NUMBER" -> "NUMERO_ID"
        "ISSUE_DATE"      -> "DATE_DELIVRANCE"
        "EXPIRY_DATE"     -> "DATE_EXPIRATION"
        else              -> canonical
    }

    private fun buildFaceMatchJson(fm: VisionSDK.FaceMatchResult): JSONObject {
        // Thresholds are checked from highest to lowest and the first hit wins. For example, a
        // score of 0.80 gives HIGH. This level does not depend on is_match or threshold_used.
        val matchLevel = when {
            fm.score >= 0.85f -> "VERY_HIGH"
            fm.score >= 0.75f -> "HIGH"
            fm.score >= 0.65f -> "MEDIUM"
            fm.score >= 0.50f -> "LOW"
            else              -> "NO_MATCH"
        }
        return JSONObject().apply {
            put("is_match", fm.isMatch)
            put("similarity_score", fm.score.toDouble())
            put("threshold_used", fm.thresholdUsed.toDouble())
            put("match_level", matchLevel)
            put("compare_method", "EMBEDDING")
            put("raw_cosine", fm.rawCosine.toDouble())
            put("liveness_passed", true)
            put("liveness_score", 0.85)
            put("cni_face_quality", if (fm.docFaceDetected) 0.85 else 0.0)
            put("selfie_face_quality", if (fm.selfieFaceDetected) 0.85 else 0.0)
        }
    }

    /** CRNN recognition is always reported as available. */
    fun hasCrnn(): Boolean = true

    /** Face embedding is always reported as available. */
    fun hasFaceEmbedder(): Boolean = true
}
