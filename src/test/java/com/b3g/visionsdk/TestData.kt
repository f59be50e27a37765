package com.b3g.visionsdk

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/** Test images and the tiny test models of src/test/resources. */
object TestData {
    fun image(name: String): Bitmap =
        TestData::class.java.getResourceAsStream("/images/$name").use { BitmapFactory.decodeStream(it) }

    /** Puts the named test models into the SDK's model folder, as ModelManager would from the assets. */
    fun installModels(context: Context, vararg names: String) {
        val dir = File(context.filesDir, "models").apply { mkdirs() }
        for (name in names) {
            TestData::class.java.getResourceAsStream("/models/$name")!!.use { input ->
                File(dir, name).outputStream().use { input.copyTo(it) }
            }
        }
        File(dir, "ocr_latin_charset.json").writeText("""{"charset": ["X", "Y"]}""")
    }
}
