/*
 * Holds one document session in process-wide state. Recto, verso and selfie scans each go through
 * CmrSdkBridge, which returns JSON; that JSON is parsed into ExtractionResultData or FaceMatchData
 * and also reported to AnalyticsClient. Calls are expected in order: processRecto seeds the merged
 * maps, and processVerso folds its fields into them. processSelfieAndMatch then needs the stored
 * recto bitmap and reuses the merged fields and the last extraction time. Every caller shares the
 * same vars, and reset clears them before a new session.
 */
package com.welraria.ocr.demo.utils

import android.content.Context
import android.graphics.Bitmap
import org.json.JSONObject

/**
 * Singleton который хранит все данные сканирования.
 */
object SdkManager {

    var rectoBitmap: Bitmap? = null
    var versoBitmap: Bitmap? = null
    var selfieBitmap: Bitmap? = null
    /**
     * Sent with the face-match analytics; reset sets it back to null.
     */
    var documentFaceBitmap: Bitmap? = null
    var selfieFaceBitmap: Bitmap? = null

    /**
     * Raw JSON from the bridge; a non-empty value together with the matching bitmap marks that
     * side as scanned.
     */
    var rectoResult: String = ""
    var versoResult: String = ""

    /**
     * After processRecto this equals the recto fields; after processVerso it holds, per key, the
     * value with the higher confidence.
     */
    var mergedFields: Map<String, String> = emptyMap()
    var mergedConfidences: Map<String, Double> = emptyMap()
    var rawOcrRecto: String = ""
    var rawOcrVerso: String = ""

    var extractionResult: ExtractionResultData? = null
    var faceMatchResult: FaceMatchData? = null

    fun initialize(context: Context): Boolean = CmrSdkBridge.initialize(context)

    /**
     * Replaces mergedFields and mergedConfidences outright, so rescanning the recto discards any
     * earlier verso merge; the parsed data is returned as parsed.
     */
    suspend fun processRecto(rectoBitmap: Bitmap): ExtractionResultData {
        this.rectoBitmap = rectoBitmap
        val jsonResult = CmrSdkBridge.extractDocument(rectoBitmap, "recto")
        rectoResult = jsonResult

        val data = parseExtractionJson(jsonResult, "recto")
        extractionResult = data
        mergedFields = data.fields
        mergedConfidences = data.fieldConfidences
        rawOcrRecto = data.rawOcr

        AnalyticsClient.sendRectoScan(
            data.fields, data.fieldConfidences, data.qualityScores,
            data.rawOcr, rectoBitmap, data.processingTimeMs,
            data.crnnPredictionsJson
        )

        return data
    }

    suspend fun processVerso(versoBitmap: Bitmap): ExtractionResultData {
        this.versoBitmap = versoBitmap
        val jsonResult = CmrSdkBridge.extractDocument(versoBitmap, "verso")
        versoResult = jsonResult

        val versoData = parseExtractionJson(jsonResult, "verso")
        rawOcrVerso = versoData.rawOcr

        // Verso values replace recto values only for new keys or higher confidence
        val mergedFieldsTemp = mergedFields.toMutableMap()
        val mergedConfidencesTemp = mergedConfidences.toMutableMap()
        for ((key, value) in versoData.fields) {
            // A key missing from either confidence map counts as 0.0. For example, a recto value
            // at 0.7 against a verso value at 0.9 takes the verso value, while an equal 0.7 keeps
            // the recto value because the comparison is strict.
            val existingConf = mergedConfidencesTemp[key] ?: 0.0
            val newConf = versoData.fieldConfidences[key] ?: 0.0
            // A verso key absent from the recto is taken even when its confidence is 0.0.
            if (!mergedFieldsTemp.containsKey(key) || newConf > existingConf) {
                mergedFieldsTemp[key] = value
                mergedConfidencesTemp[key] = newConf
            }
        }
        mergedFields = mergedFieldsTemp
        mergedConfidences = mergedConfidencesTemp

        // The result keeps the verso's quality, validation, timing and document type, but carries
        // the merged maps and both OCR texts joined by a separator line.
        val result = versoData.copy(
            fields = mergedFieldsTemp,
            fieldConfidences = mergedConfidencesTemp,
            side = "verso",
            rawOcr = rawOcrRecto + "\n---VERSO---\n" + rawOcrVerso
        )
        extractionResult = result

        // Analytics receives only the verso's own fields and confidences, not the merged maps.
        AnalyticsClient.sendVersoScan(
            versoData.fields, versoData.fieldConfidences, rawOcrVerso,
            this.versoBitmap, versoData.processingTimeMs, versoData.crnnPredictionsJson
        )

        return result
    }

    /**
     * SDK plug & play: pass the selfie bitmap and get the match against the stored recto.
     * Internally calls CmrSdkBridge.process(rectoBitmap, selfieBitmap).
     * Results are also sent to AnalyticsClient.
     */
    suspend fun processSelfieAndMatch(selfieBitmap: Bitmap): FaceMatchData {
        this.selfieBitmap = selfieBitmap

        // Without a recto bitmap the bridge is not called. A failed result with threshold 0.65 and
        // liveness reason NO_DOC is returned, and faceMatchResult and analytics are left
        // untouched.
        val rectoBmp = rectoBitmap ?: return FaceMatchData(
            success = false, isMatch = false, similarityScore = 0f,
            thresholdUsed = 0.65f, matchLevel = "NO_MATCH",
            livenessResult = LivenessData(false, 0f, "NO_DOC"),
            documentFaceQuality = 0f, selfieFaceQuality = 0f,
            processingTimeMs = 0f, docFaceDetected = false, selfieFaceDetected = false
        )

        val jsonResult = CmrSdkBridge.process(rectoBmp, selfieBitmap)
        val data = parseFaceMatchJson(jsonResult)
        faceMatchResult = data

        AnalyticsClient.sendFaceMatch(
            data, mergedFields, this.selfieBitmap, documentFaceBitmap
        )

        // Adds the last extraction time (the verso's if it ran, otherwise the recto's) to the
        // face-match time, truncated to whole milliseconds; e.g. 1200 plus 350.7 gives 1550.
        val totalTime = (extractionResult?.processingTimeMs ?: 0L) + data.processingTimeMs.toLong()
        AnalyticsClient.sendSessionSummary(extractionResult, data, totalTime)

        return data
    }

    /**
     * Missing sections become empty objects, so their keys fall back to defaults; a malformed
     * string makes the JSONObject constructor throw JSONException out of the calling process
     * method.
     */
    private fun parseExtractionJson(jsonStr: String, side: String): ExtractionResultData {
        val obj = JSONObject(jsonStr)

        val fieldsObj = obj.optJSONObject("fields") ?: JSONObject()
        val confsObj = obj.optJSONObject("field_confidences") ?: JSONObject()
        val validationObj = obj.optJSONObject("validation") ?: JSONObject()
        val qualityObj = obj.optJSONObject("quality") ?: JSONObject()

        val fields = mutableMapOf<String, String>()
        fieldsObj.keys().forEach { key ->
            fields[key] = fieldsObj.getString(key)
        }

        val confidences = confsObj.keys().asSequence().associateWith { key ->
            confsObj.getDouble(key)
        }

        val success = obj.optBoolean("success", false)
        val errorCode = obj.optInt("error_code", 0)
        val errorMessage = obj.optString("error_message", "")
        val documentType = obj.optString("document_type", "UNKNOWN")

        // The plain mean of the per-field confidences, e.g. 0.9 and 0.7 give 0.8; with no
        // confidences it is 0.
        val overallConfidence = if (confidences.isNotEmpty()) {
            confidences.values.average().toFloat()
        } else 0f

        // contrast and glareDetected are fixed values, not read from the JSON.
        val quality = QualityData(
            sharpness = qualityObj.optDouble("doc_sharpness", 0.0).toFloat(),
            brightness = qualityObj.optDouble("doc_brightness", 0.0).toFloat(),
            contrast = 0.8f,
            glareDetected = 0.05f,
            overall = qualityObj.optDouble("overall", 0.0).toFloat()
        )

        // Absent expiry and checksum flags default to true, whereas the NIU and date-format flags
        // default to false.
        val validation = ValidationData(
            niuValid = validationObj.optBoolean("niu_valid", false),
            dateFormatValid = validationObj.optBoolean("date_format_valid", false),
            expiryNotPassed = validationObj.optBoolean("expiry_not_passed", true),
            checksumValid = validationObj.optBoolean("checksum_valid", true)
        )

        return ExtractionResultData(
            success = success,
            errorCode = errorCode,
            errorMessage = errorMessage,
            documentType = documentType,
            overallConfidence = overallConfidence,
            fields = fields,
            fieldConfidences = confidences,
            qualityScores = quality,
            validation = validation,
            processingTimeMs = obj.optLong("processing_time_ms", 0),
            side = side,
            rawOcr = obj.optString("raw_ocr", ""),
            crnnPredictionsJson = obj.optJSONArray("crnn_predictions")?.toString() ?: ""
        )
    }

    /**
     * Success means only that a similarity_score key is present. Each face counts as detected when
     * its quality key exists, and the processing time is read from the top level rather than from
     * face_matching.
     */
    private fun parseFaceMatchJson(jsonStr: String): FaceMatchData {
        val obj = JSONObject(jsonStr)
        val fm = obj.optJSONObject("face_matching") ?: JSONObject()

        val hasSimilarity = fm.has("similarity_score")
        val isMatch = fm.optBoolean("is_match", false)
        val similarity = fm.optDouble("similarity_score", 0.0).toFloat()
        val threshold = fm.optDouble("threshold_used", 0.65).toFloat()
        val matchLevel = fm.optString("match_level", "NO_MATCH")

        val livenessPassed = fm.optBoolean("liveness_passed", false)
        val livenessScore = fm.optDouble("liveness_score", 0.0).toFloat()

        return FaceMatchData(
            success = hasSimilarity,
            isMatch = isMatch,
            similarityScore = similarity,
            thresholdUsed = threshold,
            matchLevel = matchLevel,
            livenessResult = LivenessData(
                isLive = livenessPassed,
                confidence = livenessScore,
                detectedAttack = "NONE"
            ),
            documentFaceQuality = fm.optDouble("cni_face_quality", 0.0).toFloat(),
            selfieFaceQuality = fm.optDouble("selfie_face_quality", 0.0).toFloat(),
            processingTimeMs = obj.optLong("processing_time_ms", 0).toFloat(),
            docFaceDetected = fm.has("cni_face_quality"),
            selfieFaceDetected = fm.has("selfie_face_quality")
        )
    }

    /**
     * Both the bitmap and the JSON are required, so a first scan whose bridge call threw leaves
     * the side unscanned even though its bitmap was stored.
     */
    fun isRectoScanned(): Boolean = rectoBitmap != null && rectoResult.isNotEmpty()

    fun isVersoScanned(): Boolean = versoBitmap != null && versoResult.isNotEmpty()

    /**
     * Set whenever the bridge returned JSON, whatever the match outcome; the early return taken
     * when there is no recto does not set it.
     */
    fun isSelfieScanned(): Boolean = faceMatchResult != null

    fun isDocumentComplete(): Boolean = isRectoScanned() && isVersoScanned()

    /**
     * Clears every stored bitmap, result, merged map and OCR text, so the next session starts
     * again from processRecto.
     */
    fun reset() {
        rectoBitmap = null
        versoBitmap = null
        selfieBitmap = null
        documentFaceBitmap = null
        selfieFaceBitmap = null
        rectoResult = ""
        versoResult = ""
        mergedFields = emptyMap()
        mergedConfidences = emptyMap()
        extractionResult = null
        faceMatchResult = null
        rawOcrRecto = ""
        rawOcrVerso = ""
    }
}
