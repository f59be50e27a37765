package com.b3g.visionsdk

import android.content.Context
import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.File
import kotlin.coroutines.resume
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Vision SDK Mobile — public entry.
 *
 * extractCIN runs ML Kit Text Recognition + parsers (MRZ + Country strategies).
 *
 * Pipeline:
 *   bitmap → card crop → ML Kit OCR → MrzParser → FieldParser → merge
 */
object VisionSDK {
    const val VERSION = "0.3.0-phase4"

    @Volatile
    private var initialized = false
    private lateinit var crnn: CrnnRecognizerKt
    private lateinit var faceMatcher: FaceMatchingKt
    private lateinit var docDetector: DocDetectorKt

    enum class Mode { STATIC, DYNAMIC, AUTO }

    enum class Country(val value: Int) {
        UNKNOWN(0),
        SN(1), // Sénégal
        CI(2),
        BJ(3),
        BF(4),
        ML(5),
        NE(6),
        TG(7),
        GW(8),
        CM(9),
        CF(10),
        TD(11),
        CG(12),
        GQ(13),
        GA(14);
    }

    enum class Generation { LEGACY, MODERN, UNKNOWN }

    enum class Source { MRZ, REGEX, DICTIONARY }

    data class FieldResult(
        val value: String,
        val confidence: Float,
        val source: Source,
    )

    data class CINResult(
        val success: Boolean,
        val country: Country,
        val generation: Generation,
        val generationConfidence: Float,
        val mrzValid: Boolean,
        val fields: Map<String, FieldResult>,
        val rawOcr: String,
        val overallConfidence: Float,
        val processingTimeMs: Long,
    ) {
        fun field(name: String): String? = fields[name]?.value
    }

    data class InitResult(
        val ok: Boolean,
        val version: String,
        val modelsLoaded: List<String>,
    )

    /** Initialize SDK — load models via ModelManager; reports which model files are present. */
    fun init(context: Context): InitResult {
        val dir = ModelManager.ensureModels(context)
        faceMatcher = FaceMatchingKt(dir)
        crnn = CrnnRecognizerKt(dir)
        docDetector = DocDetectorKt(dir)
        /**
         * This is set only after all three components are built. If a constructor throws, the flag
         * stays false.
         */
        initialized = true
        val loaded = listOf(
            "face_embedder.ort",
            "ocr_latin.ort", "ocr_numeric.ort",
            "doc_detector.ort",
        ).filter { File(dir, it).exists() }
        /**
         * ok is always true. Missing model files only shorten the loaded list.
         */
        return InitResult(true, VERSION, loaded)
    }

    /**
     * CRNN façade pour reconnaître un crop de champ.
     *
     * @param crop Bitmap du champ à reconnaître
     * @param numericOnly true = variante NUMERIC, false = variante LATIN
     * @return text reconnu
     */
    fun recognizeField(crop: Bitmap, numericOnly: Boolean = false): String {
        // This does not check initialized. Calling it before init throws
        // UninitializedPropertyAccessException, because crnn is lateinit.
        val variant = if (numericOnly) CrnnRecognizerKt.Variant.NUMERIC else CrnnRecognizerKt.Variant.LATIN
        return crnn.recognize(crop, variant)
    }

    /**
     * Compare 1:1 entre la photo du document et un selfie live.
     * Retourne un score + décision binaire selon seuil.
     */
    suspend fun matchFaces(
        docImage: Bitmap,
        selfie: Bitmap,
        threshold: Float = 0.65f,
    ): FaceMatchResult = withContext(Dispatchers.Default) {
        // This throws IllegalArgumentException before init or after release.
        require(initialized) { "VisionSDK.init(context) must be called first" }
        val t0 = System.currentTimeMillis()
        val r = faceMatcher.compare(docImage, selfie, threshold)
        // success needs a face detected in both images. isMatch is taken as-is from the comparer.
        FaceMatchResult(
            success = r.aDetected && r.bDetected,
            score = r.score,
            rawCosine = r.cosine,
            isMatch = r.match,
            thresholdUsed = r.thresholdUsed,
            docFaceDetected = r.aDetected,
            selfieFaceDetected = r.bDetected,
            processingTimeMs = System.currentTimeMillis() - t0,
        )
    }

    data class FaceMatchResult(
        val success: Boolean,
        val score: Float,
        val rawCosine: Float,       // [-1, 1]
        val isMatch: Boolean,
        val thresholdUsed: Float,
        val docFaceDetected: Boolean,
        val selfieFaceDetected: Boolean,
        val processingTimeMs: Long,
    )

    /**
     * Extract normalized fields from a CIN/passport bitmap.
     * @param country hint (optional) passed to the country strategies
     */
    suspend fun extractCIN(
        bitmap: Bitmap,
        mode: Mode = Mode.AUTO,
        country: Country = Country.UNKNOWN,
    ): CINResult = withContext(Dispatchers.Default) {
        require(initialized) { "VisionSDK.init(context) must be called first" }
        val t0 = System.currentTimeMillis()

        // Rectification de la card avant OCR.
        // STATIC : pas de crop — input déjà cadré par l'user.
        // En cas d'échec du docDetector, fallback sur le bitmap complet.
        val rectified = if (mode == Mode.STATIC) {
            bitmap
        } else {
            try {
                // Any Throwable from the detector, not just Exceptions, falls back to the full
                // bitmap, so extraction still runs uncropped.
                docDetector.cropToCard(bitmap)
            } catch (e: Throwable) {
                bitmap
            }
        }
        val ocrText = runMlKitOcr(rectified)

        // Generation classification
        val mrzDetected = MrzParser.hasMrzSignature(ocrText)
        /**
         * max(1, ...) keeps a zero-height bitmap from dividing by zero. In STATIC mode this is the
         * aspect of the uncropped input.
         */
        val aspect = rectified.width.toFloat() / max(1, rectified.height)
        // Aspect ratio thresholds
        val generation = when {
            // The portrait range is roughly the reciprocal of the landscape one (1/1.75 ≈ 0.57,
            // 1/1.45 ≈ 0.69). For example, a 1000x630 crop gives 1.59, which counts as MODERN even
            // without an MRZ.
            mrzDetected || aspect in 1.45f..1.75f || aspect in 0.57f..0.69f -> Generation.MODERN
            // More than 8 newlines means at least 10 OCR lines, because the text is joined with
            // one newline between lines.
            ocrText.count { it == '\n' } > 8 -> Generation.LEGACY
            else -> Generation.UNKNOWN
        }
        val generationConf = when (generation) {
            Generation.MODERN -> 0.85f
            Generation.LEGACY -> 0.7f
            Generation.UNKNOWN -> 0.5f
        }

        val fields = mutableMapOf<String, FieldResult>()
        var mrz: MrzParser.Data? = null

        if (mrzDetected) {
            mrz = MrzParser.parse(ocrText)
            // MRZ values are used only when the checksum passes. A parsed but invalid MRZ still
            // reports checksumValid=false to FieldParser.
            if (mrz != null && mrz.checksumValid) {
                if (mrz.lastName.isNotBlank()) fields["LAST_NAME"] = FieldResult(mrz.lastName, 0.99f, Source.MRZ)
                if (mrz.firstNames.isNotBlank()) fields["FIRST_NAME"] = FieldResult(mrz.firstNames, 0.99f, Source.MRZ)
                if (mrz.docNumber.isNotBlank()) fields["DOCUMENT_NUMBER"] = FieldResult(mrz.docNumber, 0.99f, Source.MRZ)
                // The raw MRZ date decides presence, but the stored value is the human-readable
                // form.
                if (mrz.birth.isNotBlank()) fields["BIRTH_DATE"] = FieldResult(mrz.birthHuman, 0.99f, Source.MRZ)
                if (mrz.expiry.isNotBlank()) fields["EXPIRY_DATE"] = FieldResult(mrz.expiryHuman, 0.99f, Source.MRZ)
                if (mrz.sex.isNotBlank()) fields["SEX"] = FieldResult(mrz.sex, 0.99f, Source.MRZ)
                if (mrz.nationality.isNotBlank()) fields["NATIONALITY"] = FieldResult(mrz.nationality, 0.99f, Source.MRZ)
            }
        }

        // Country strategies enrich with non-MRZ fields
        FieldParser.extract(ocrText, country, mrzValid = mrz?.checksumValid ?: false).forEach { fr ->
            if (!fields.containsKey(fr.name)) {
                // MRZ entries always win over strategy results. If FieldParser repeats a name, its
                // first occurrence is kept. Every entry added here is tagged REGEX.
                fields[fr.name] = FieldResult(fr.value, fr.confidence, Source.REGEX)
            }
        }

        /**
         * This is a plain mean over fields. For example, three MRZ fields at 0.99 and one at 0.6
         * give 0.8925. No fields gives 0 and success=false.
         */
        val overall = if (fields.isEmpty()) 0f else fields.values.map { it.confidence }.average().toFloat()
        CINResult(
            success = fields.isNotEmpty(),
            country = country,
            generation = generation,
            generationConfidence = generationConf,
            mrzValid = mrz?.checksumValid ?: false,
            fields = fields,
            rawOcr = ocrText,
            overallConfidence = overall,
            processingTimeMs = System.currentTimeMillis() - t0,
        )
    }

    /** ML Kit OCR wrapper — returns text with newlines preserved per line; "" on failure. */
    private suspend fun runMlKitOcr(bitmap: Bitmap): String =
        suspendCancellableCoroutine { cont ->
            val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
            // Rotation 0 means the bitmap must already be upright for recognition.
            val image = InputImage.fromBitmap(bitmap, 0)
            recognizer.process(image)
                .addOnSuccessListener { result ->
                    // Lignes (boundingBox.top, text), re-triées par boundingBox.top
                    // pour préserver l'ordre vertical (MRZ line1 top, line2/3 below).
                    val lines = mutableListOf<Pair<Int, String>>()  // (top, text)
                    for (block in result.textBlocks) {
                        for (line in block.lines) {
                            // Lines without a bounding box sort as top 0, so they come first.
                            val top = line.boundingBox?.top ?: 0
                            lines.add(top to line.text)
                        }
                    }
                    // Stable sort par top — garde l'ordre relatif égal pour blocks même ligne
                    if (lines.size > 1) lines.sortBy { it.first }
                    recognizer.close()
                    cont.resume(lines.joinToString("\n") { it.second })
                }
                .addOnFailureListener {
                    // On failure the result is empty text, so no MRZ is found. Generation can then
                    // only come from the aspect ratio.
                    recognizer.close()
                    cont.resume("")
                }
        }

    fun release() {
        OrtInference.releaseAll()
        // After this, matchFaces and extractCIN fail until init is called again.
        initialized = false
    }
}
