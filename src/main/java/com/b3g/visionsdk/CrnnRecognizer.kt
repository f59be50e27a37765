package com.b3g.visionsdk

import android.graphics.Bitmap
import android.util.Log
import java.io.File
import org.json.JSONObject

/**
 * CRNN text recognizer with greedy CTC decoding. Charsets are loaded lazily
 * from each variant's `*_charset.json` in [modelsDir] and cached.
 */
class CrnnRecognizerKt(private val modelsDir: File) {

    enum class Variant(val file: String, val charsetFile: String) {
        LATIN("ocr_latin.ort", "ocr_latin_charset.json"),
        NUMERIC("ocr_numeric.ort", "ocr_numeric_charset.json"),
    }

    /**
     * Empty lists are cached too, so a missing charset file is checked and logged once per
     * variant.
     */
    private val charsets = LinkedHashMap<Variant, List<String>>()

    /** Returns "" when no session or charset is available. */
    fun recognize(crop: Bitmap, variant: Variant): String {
        val session = OrtInference.session(File(modelsDir, variant.file)) ?: return ""
        val charset = loadCharset(variant)
        // An empty charset leaves nothing to decode, so skip inference.
        if (charset.isEmpty()) return ""
        val (shape, chw) = OrtInference.bitmapToCrnnInput(crop)
        // Use the session's first input name, falling back to "image".
        val inputName = session.inputInfo.keys.firstOrNull() ?: "image"
        val (logits, dims) = OrtInference.runFloat(session, inputName, shape, chw) ?: return ""
        return ctcGreedy(logits, dims, charset)
    }

    /** True when both the model session and a non-empty charset are available. */
    fun hasVariant(v: Variant): Boolean {
        OrtInference.session(File(modelsDir, v.file)) ?: return false
        return loadCharset(v).isNotEmpty()
    }

    /** Assumes blank=0, offset-by-one decoding. */
    private fun ctcGreedy(
        logits: FloatArray,
        dims: LongArray,
        charset: List<String>
    ): String {
        val (tSteps, classes) = when {
            // Logits are read row-major as t * classes + c. A batch of 1 is assumed and index 0
            // taken.
            dims.size == 3 -> dims[1].toInt() to dims[2].toInt()   // [1, T, C]
            dims.size == 2 -> dims[0].toInt() to dims[1].toInt()
            else -> return ""
        }
        val sb = StringBuilder()
        var lastIdx = -1
        for (t in 0 until tSteps) {
            var bestClass = 0
            var bestProb = Float.NEGATIVE_INFINITY
            val base = t * classes
            for (c in 0 until classes) {
                val v = logits[base + c]
                if (v > bestProb) { bestProb = v; bestClass = c }
            }
            // CTC collapse: a repeat counts once unless a blank separates it. For example, classes
            // 3,3,0,3 give charset[2] twice.
            if (bestClass != 0 && bestClass != lastIdx) {
                // Class 0 is blank, so class c maps to charset[c-1]. Indices past the charset are
                // dropped silently.
                val ci = bestClass - 1
                if (ci in charset.indices) sb.append(charset[ci])
            }
            lastIdx = bestClass
        }
        return sb.toString()
    }

    /** Loads and caches the charset; a missing file or key yields an empty list. */
    private fun loadCharset(variant: Variant): List<String> {
        charsets[variant]?.let { return it }
        val file = File(modelsDir, variant.charsetFile)
        if (!file.exists()) {
            Log.w("VisionSDK.Crnn", "charset missing: ${file.absolutePath}")
            charsets[variant] = emptyList()
            return emptyList()
        }
        // Malformed JSON throws here and is not cached, so every call retries the read.
        val j = JSONObject(file.readText(Charsets.UTF_8))
        val arr = j.optJSONArray("charset")
        val list = arr?.let { a -> List(a.length()) { i -> a.getString(i) } } ?: emptyList()
        charsets[variant] = list
        return list
    }
}
