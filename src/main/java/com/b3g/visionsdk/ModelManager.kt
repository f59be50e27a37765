package com.b3g.visionsdk

import android.content.Context
import java.io.File

/**
 * Keeps the SDK's model folder: `models` under the app's files dir, filled from the app's
 * `models/` assets with each file the folder lacks.
 */
object ModelManager {

    private val MODEL_FILES = listOf(
        "face_embedder.ort",
        "ocr_latin.ort", "ocr_numeric.ort",
        "doc_detector.ort",
        "ocr_latin_charset.json", "ocr_numeric_charset.json",
    )

    fun ensureModels(context: Context): File {
        val dir = File(context.filesDir, "models").apply { mkdirs() }
        val assets = context.assets.list("models").orEmpty().toSet()
        for (name in MODEL_FILES) {
            val target = File(dir, name)
            if (target.exists() || name !in assets) continue
            context.assets.open("models/$name").use { input ->
                target.outputStream().use { input.copyTo(it) }
            }
        }
        return dir
    }
}
