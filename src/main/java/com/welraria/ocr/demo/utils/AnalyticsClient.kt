/*
 * Records analytics events for the OCR and face-matching flows. Each public send method adds its
 * own keys to a shared header from buildPayload. sendAndSave then writes the payload to a pending
 * file and POSTs it to the collector. A 2xx reply renames the file from pending_ to sent_, and
 * retrySavedEvents later resends whatever is still pending. init must run first to set the storage
 * folder; before that, events are only posted and never saved, and every payload copies the three
 * mode fields as they stand when it is built.
 */
package com.welraria.ocr.demo.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.Base64
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

object AnalyticsClient {

    private const val TAG = "Analytics"
    /** The collector address; the system property `analytics.endpoint` points it elsewhere. */
    private val ENDPOINT: String get() = System.getProperty("analytics.endpoint", "https://analytics.example")
    private const val API_KEY = "YOUR_API_KEY"
    /**
     * Used for both the connect and the read timeout, so each phase can wait up to 15 seconds
     * before failing.
     */
    private const val TIMEOUT_MS = 15000

    /**
     * Created on first use and then fixed for the life of the process: the first 8 characters of a
     * random UUID tag every payload from this run.
     */
    private val sessionId: String by lazy {
        UUID.randomUUID().toString().take(8)
    }

    /**
     * Volatile so a change made on one thread is seen when another thread builds the next payload;
     * a change does not alter a payload already built.
     */
    @Volatile var currentOcrMode: String = "ML_KIT"
    @Volatile var faceCompareMethod: String = "HISTOGRAM"
    @Volatile var crnnAvailable: Boolean = false

    /**
     * Stays null until init runs; while null, saveLocal returns null and retrySavedEvents does
     * nothing.
     */
    private var localDir: File? = null

    /**
     * The result of mkdirs is ignored, so a failure only shows later, when a file write fails and
     * is logged.
     */
    fun init(context: Context) {
        localDir = File(context.filesDir, "analytics").apply { mkdirs() }
    }

    // ── Building blocks ──────────────────────────────────────

    private fun bitmapToBase64(bitmap: Bitmap, maxSize: Int, quality: Int = 90): String {
        // Scales down only when maxSize is positive and the longer side exceeds it, keeping the
        // aspect ratio: a 1000x500 image with maxSize 250 gets scale 0.25 and becomes 250x125.
        // Smaller images, or a maxSize of 0, are encoded at full size.
        val thumb = if (maxSize > 0) {
            val w = bitmap.width
            val h = bitmap.height
            val scale = maxSize.toFloat() / maxOf(w, h)
            if (scale < 1f) Bitmap.createScaledBitmap(bitmap, (w * scale).toInt(), (h * scale).toInt(), true)
            else bitmap
        } else bitmap
        val out = ByteArrayOutputStream()
        thumb.compress(Bitmap.CompressFormat.JPEG, quality, out)
        // NO_WRAP keeps the Base64 text free of line breaks, so it fits in a single JSON string
        // value.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    private fun buildPayload(event: String): JSONObject = JSONObject().apply {
        put("event", event)
        put("timestamp", isoTimestamp())
        put("session_id", sessionId)
        put("sdk_version", "1.0.0")
        put("ocr_mode", currentOcrMode)
        put("face_compare_method", faceCompareMethod)
        put("crnn_available", crnnAvailable)
        put("device", JSONObject().apply {
            put("manufacturer", Build.MANUFACTURER)
            put("model", Build.MODEL)
            put("os", "Android ${Build.VERSION.RELEASE}")
            put("sdk_int", Build.VERSION.SDK_INT)
        })
    }

    private fun isoTimestamp(): String {
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // threads; the literal Z matches the UTC zone set on the next line.
        val sdf = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US)
        sdf.timeZone = java.util.TimeZone.getTimeZone("UTC")
        return sdf.format(java.util.Date())
    }

    // ── Save locally, then send ──────────────────────────────

    private suspend fun sendAndSave(payload: JSONObject) {
        // Saving comes before sending so the event survives a failed send and can be picked up by
        // retrySavedEvents.
        val file = saveLocal(payload)
        val serverOk = sendToServer(payload)
        // Renaming to sent_ takes the file out of the retry set. If saving failed, file is null
        // and the event leaves nothing on disk, whether or not it was sent.
        if (serverOk) file?.renameTo(File(file.parentFile, file.name.replace("pending_", "sent_")))
        Log.d(TAG, "${payload.optString("event")}: saved locally" + (if (serverOk) " + sent to server" else " (server send failed)"))
    }

    // ── Save locally ─────────────────────────────────────────

    private fun saveLocal(payload: JSONObject): File? {
        return try {
            val dir = localDir ?: return null
            val ts = System.currentTimeMillis()
            val event = payload.optString("event", "unknown")
            // The millisecond timestamp keeps files of the same event type apart, and the pending_
            // prefix is what the retry filter and the renames look for.
            val file = File(dir, "pending_${event}_${ts}.json")
            // Pretty-printed with a two-space indent on disk, while the network copy uses the
            // compact form.
            file.writeText(payload.toString(2), Charsets.UTF_8)
            file
        } catch (e: Exception) {
            Log.e(TAG, "Failed to save locally: ${e.message}")
            null
        }
    }

    // ── Send to server ───────────────────────────────────────

    private suspend fun sendToServer(payload: JSONObject): Boolean = withContext(Dispatchers.IO) {
        try {
            val conn = URL(ENDPOINT).openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            conn.setRequestProperty("X-SDK-Version", "1.0.0")
            conn.setRequestProperty("X-API-Key", API_KEY)
            // The same key is sent twice, as X-API-Key and as a bearer token.
            conn.setRequestProperty("Authorization", "Bearer $API_KEY")
            conn.connectTimeout = TIMEOUT_MS
            conn.readTimeout = TIMEOUT_MS
            conn.doOutput = true
            conn.outputStream.use { it.write(payload.toString().toByteArray(Charsets.UTF_8)) }
            val code = conn.responseCode
            // On an error status the input stream throws, so the body comes from the error stream,
            // or stays blank if there is none; it is only logged.
            val body = try { conn.inputStream.bufferedReader().readText() } catch (_: Exception) { conn.errorStream?.bufferedReader()?.readText() ?: "" }
            conn.disconnect()
            Log.d(TAG, "Server response: $code — $body")
            // Only a 2xx status counts: 200 or 204 returns true, while 404 or 500 returns false
            // and the event stays pending.
            code in 200..299
        } catch (e: Exception) {
            Log.w(TAG, "Server send failed: ${e.message}")
            false
        }
    }

    /**
     * Resends each file still named pending_, one at a time. A file that fails to parse or send is
     * left as it is and is tried again on the next call. Errors are swallowed so one bad file does
     * not stop the rest. Does nothing before init or when the folder cannot be listed.
     */
    suspend fun retrySavedEvents() {
        val dir = localDir ?: return
        val pendingFiles = dir.listFiles { file -> file.name.startsWith("pending_") } ?: return
        for (file in pendingFiles) {
            try {
                val payload = JSONObject(file.readText(Charsets.UTF_8))
                val ok = sendToServer(payload)
                if (ok) {
                    file.renameTo(File(dir, file.name.replace("pending_", "sent_")))
                }
            } catch (_: Exception) {}
        }
    }

    // ── Send: face_match ─────────────────────────────────────

    suspend fun sendFaceMatch(
        matchData: FaceMatchData,
        docFields: Map<String, String>,
        scannedFace: Bitmap? = null,
        referenceFace: Bitmap? = null
    ) {
        // processingTimeMs is converted to Long; the match, liveness and quality values are
        // grouped into separate nested objects.
        val payload = buildPayload("face_match").apply {
            put("processing_time_ms", matchData.processingTimeMs.toLong())
            put("match", JSONObject().apply {
                put("is_match", matchData.isMatch)
                put("similarity_score", matchData.similarityScore)
                put("threshold_used", matchData.thresholdUsed)
                put("match_level", matchData.matchLevel)
                put("doc_face_detected", matchData.docFaceDetected)
                put("selfie_face_detected", matchData.selfieFaceDetected)
            })
            put("liveness", JSONObject().apply {
                put("is_live", matchData.livenessResult.isLive)
                put("confidence", matchData.livenessResult.confidence)
                put("attack_type", matchData.livenessResult.detectedAttack)
            })
            put("quality", JSONObject().apply {
                put("doc_face_quality", matchData.documentFaceQuality)
                put("selfie_face_quality", matchData.selfieFaceQuality)
            })
            put("document_fields", JSONObject().apply {
                docFields.forEach { (k, v) -> put(k, v) }
            })
            if (scannedFace != null) {
                // A maxSize of 0 skips scaling, so the whole image is sent as a JPEG at quality
                // 90. The thumbnail keys are left out when a bitmap is null.
                put("image_thumbnail", bitmapToBase64(scannedFace, 0))
            }
            if (referenceFace != null) {
                put("doc_face_thumbnail", bitmapToBase64(referenceFace, 0))
            }
        }
        sendAndSave(payload)
    }

    // ── Send: recto_scan ─────────────────────────────────────

    suspend fun sendRectoScan(
        fields: Map<String, String>,
        confidences: Map<String, Double>,
        quality: QualityData,
        ocrText: String,
        scannedImage: Bitmap?,
        processingTimeMs: Long,
        crnnText: String = ""
    ) {
        val payload = buildPayload("recto_scan").apply {
            put("processing_time_ms", processingTimeMs)
            put("fields", JSONObject().apply {
                fields.forEach { (k, v) -> put(k, v) }
            })
            put("confidences", JSONObject().apply {
                confidences.forEach { (k, v) -> put(k, v) }
            })
            put("quality", JSONObject().apply {
                put("sharpness", quality.sharpness)
                put("brightness", quality.brightness)
                put("contrast", quality.contrast)
                put("glare", quality.glareDetected)
                put("overall", quality.overall)
            })
            // The raw OCR text is capped at its first 2000 characters.
            put("ocr_text", ocrText.take(2000))
            // Counts the entries in the fields map, not the non-empty values.
            put("fields_count", fields.size)
            if (crnnText.isNotEmpty()) {
                // crnnText must parse as a JSON array. If it does not, the key is silently dropped
                // and the event is still sent.
                try { put("crnn_predictions", JSONArray(crnnText)) } catch (_: Exception) {}
            }
            if (scannedImage != null) {
                put("image_thumbnail", bitmapToBase64(scannedImage, 0))
            }
        }
        sendAndSave(payload)
    }

    // ── Send: verso_scan ─────────────────────────────────────

    suspend fun sendVersoScan(
        fields: Map<String, String>,
        confidences: Map<String, Double>,
        ocrText: String,
        scannedImage: Bitmap?,
        processingTimeMs: Long,
        crnnText: String = ""
    ) {
        // Same layout as recto_scan, but with no quality block.
        val payload = buildPayload("verso_scan").apply {
            put("processing_time_ms", processingTimeMs)
            put("fields", JSONObject().apply {
                fields.forEach { (k, v) -> put(k, v) }
            })
            put("confidences", JSONObject().apply {
                confidences.forEach { (k, v) -> put(k, v) }
            })
            put("ocr_text", ocrText.take(2000))
            put("fields_count", fields.size)
            if (crnnText.isNotEmpty()) {
                try { put("crnn_predictions", JSONArray(crnnText)) } catch (_: Exception) {}
            }
            if (scannedImage != null) {
                put("image_thumbnail", bitmapToBase64(scannedImage, 0))
            }
        }
        sendAndSave(payload)
    }

    // ── Send: session_complete ───────────────────────────────

    suspend fun sendSessionSummary(
        extraction: ExtractionResultData?,
        faceMatch: FaceMatchData?,
        totalDurationMs: Long
    ) {
        val payload = buildPayload("session_complete").apply {
            put("total_duration_ms", totalDurationMs)
            // Each block is added only when its argument is non-null, so with both null the
            // summary holds only the header and total_duration_ms.
            extraction?.let { ext ->
                put("document_type", ext.documentType)
                put("fields_extracted", ext.fields.size)
                put("overall_confidence", ext.overallConfidence)
                put("validation", JSONObject().apply {
                    // The validation keys are renamed on output: dateFormatValid is sent as
                    // dates_valid and expiryNotPassed as not_expired.
                    put("niu_valid", ext.validation.niuValid)
                    put("dates_valid", ext.validation.dateFormatValid)
                    put("not_expired", ext.validation.expiryNotPassed)
                })
            }
            faceMatch?.let { fm ->
                put("face_match_success", fm.success)
                put("face_match_score", fm.similarityScore)
                put("face_match_level", fm.matchLevel)
                put("liveness_passed", fm.livenessResult.isLive)
            }
        }
        sendAndSave(payload)
    }
}
