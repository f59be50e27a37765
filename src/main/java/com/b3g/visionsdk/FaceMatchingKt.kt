package com.b3g.visionsdk

import ai.onnxruntime.OrtSession
import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import java.io.File
import kotlin.coroutines.resume
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Compares two face photos. Runs ML Kit face detection on each, crops to the
 * largest face, embeds with an ArcFace-style ONNX model, and returns cosine
 * similarity + a match decision.
 */
class FaceMatchingKt(private val modelsDir: File) {

    data class Result(
        val score: Float,                // 0..1, higher = more similar
        val cosine: Float,               // raw cosine in [-1, 1]
        val match: Boolean,
        val thresholdUsed: Float,
        val aDetected: Boolean,
        val bDetected: Boolean
    )

    private val detector: FaceDetector by lazy {
        FaceDetection.getClient(
            FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                .setMinFaceSize(0.1f)
                .build()
        )
    }

    // Session is loaded lazily on first use; a missing model yields null and
    // compare() then returns a zero-score result (see embed()).
    private val session: OrtSession? by lazy {
        OrtInference.session(File(modelsDir, "face_embedder.ort"), 2)
    }

    /**
     * Compute a match decision between two bitmaps.
     * Suspends because ML Kit detection is async.
     */
    suspend fun compare(
        a: Bitmap,
        b: Bitmap,
        threshold: Float = 0.65f
    ): Result {
        val cropA = detectAndCrop(a)
        val cropB = detectAndCrop(b)
        // With no usable face the full image is embedded; the detected flags in the result record
        // this.
        val faceA = cropA ?: a
        val faceB = cropB ?: b

        val embA = embed(faceA) ?: return Result(0f, 0f, false, threshold, cropA != null, cropB != null)
        val embB = embed(faceB) ?: return Result(0f, 0f, false, threshold, cropA != null, cropB != null)
        val cos = cosine(embA, embB)
        // Map cosine [-1, 1] to score [0, 1]; the raw cosine is kept in the result.
        val score = ((cos + 1f) / 2f).coerceIn(0f, 1f)
        return Result(
            score = score,
            cosine = cos,
            match = score >= threshold,
            thresholdUsed = threshold,
            aDetected = cropA != null,
            bDetected = cropB != null
        )
    }

    private suspend fun detectAndCrop(bitmap: Bitmap): Bitmap? =
        suspendCancellableCoroutine { cont ->
            detector.process(InputImage.fromBitmap(bitmap, 0))
                .addOnSuccessListener { faces ->
                    if (faces.isEmpty()) { cont.resume(null); return@addOnSuccessListener }
                    val largest = faces.maxByOrNull { it.boundingBox.width() * it.boundingBox.height() }!!
                    val box = largest.boundingBox
                    // Padding is 15% of the longer side, so a 200x160 box gets 30 px on each side
                    // before clamping to the bitmap edges.
                    val pad = (max(box.width(), box.height()) * 0.15f).toInt()
                    val left = max(0, box.left - pad)
                    val top = max(0, box.top - pad)
                    val right = min(bitmap.width, box.right + pad)
                    val bottom = min(bitmap.height, box.bottom + pad)
                    val w = right - left
                    val h = bottom - top
                    // Crops of 32 px or less on either side count as no face, so compare() embeds
                    // the whole bitmap.
                    if (w <= 32 || h <= 32) { cont.resume(null); return@addOnSuccessListener }
                    cont.resume(Bitmap.createBitmap(bitmap, left, top, w, h))
                }
                .addOnFailureListener { cont.resume(null) }
        }

    private fun embed(bitmap: Bitmap): FloatArray? {
        val sess = session ?: return null
        val (shape, input) = OrtInference.bitmapToArcFaceInput(bitmap)
        val inputName = sess.inputInfo.keys.firstOrNull() ?: "image"
        val out = OrtInference.runFloat(sess, inputName, shape, input) ?: return null
        val vec = out.first
        // L2 normalize.
        var norm = 0.0
        for (v in vec) norm += v.toDouble() * v.toDouble()
        val n = sqrt(norm)
        // A near-zero vector cannot be normalized; returning null makes compare() report a zero
        // score instead of NaN.
        if (n < 1e-10) return null
        val invN = (1.0 / n).toFloat()
        for (i in vec.indices) vec[i] *= invN
        return vec
    }

    private fun cosine(a: FloatArray, b: FloatArray): Float {
        val n = minOf(a.size, b.size)
        var dot = 0f
        for (i in 0 until n) dot += a[i] * b[i]
        // Both vectors are unit length from embed(), so the dot product is their cosine; clamping
        // absorbs float rounding that can push it just past ±1.
        return dot.coerceIn(-1f, 1f)
    }
}
