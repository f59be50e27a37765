package com.b3g.visionsdk

import android.graphics.Bitmap
import android.graphics.RectF
import android.util.Log
import java.io.File

/**
 * Document detector: locates a card bounding box with an ORT model and can
 * crop a bitmap to it.
 */
class DocDetectorKt(private val modelsDir: File) {

    /** Card bbox in 0-1 normalised coords with an area-based confidence. */
    data class Detection(val bbox: RectF, val confidence: Float)

    /**
     * Runs the detector model on [bitmap]. Returns null when no session is
     * available, the output is too small, or the box area is implausible.
     */
    fun detect(bitmap: Bitmap): Detection? {
        val sess = OrtInference.session(File(modelsDir, "doc_detector.ort"), 2) ?: return null

        val (detShape, detPixels) = bitmapToDetectorInput(bitmap)
        val inputName = sess.inputInfo.keys.firstOrNull() ?: "image"
        val (outFloats, outDims) =
            OrtInference.runFloat(sess, inputName, detShape, detPixels) ?: return null

        // The first four outputs are (cx, cy, w, h), normalised 0-1.
        if (outFloats.size < 4) {
            return null
        }

        val cxN = outFloats[0].coerceIn(0f, 1f)
        val cyN = outFloats[1].coerceIn(0f, 1f)
        /**
         * A 0.02 floor keeps the box from collapsing to zero size.
         */
        val wN = outFloats[2].coerceIn(0.02f, 1f)
        val hN = outFloats[3].coerceIn(0.02f, 1f)
        /**
         * Edges are clamped one by one, so a box near the border shrinks. For example, cx=0.1 with
         * w=0.4 gives left 0 and right 0.3.
         */
        val left = (cxN - wN / 2).coerceIn(0f, 1f)
        val top = (cyN - hN / 2).coerceIn(0f, 1f)
        val right = (cxN + wN / 2).coerceIn(0f, 1f)
        val bot = (cyN + hN / 2).coerceIn(0f, 1f)

        /**
         * Area comes from the unclamped w and h, not from the clipped box.
         */
        val bboxArea = wN * hN
        if (bboxArea < 0.05f || bboxArea > 0.98f) {
            Log.i(TAG, "detect(): implausible area $bboxArea, skipping crop")
            return null
        }
        /**
         * Areas in 0.05–0.15 or 0.9–0.98 get the lower confidence.
         */
        val conf = when {
            bboxArea in 0.15f..0.9f -> 0.9f
            else -> 0.7f
        }
        Log.i(TAG, "detect(): bbox=($left,$top)→($right,$bot) area=$bboxArea conf=$conf")
        return Detection(RectF(left, top, right, bot), conf)
    }

    /**
     * Returns the cropped card [Bitmap], or [bitmap] itself when no card
     * is detected (convenience — consumers needing a null on miss use
     * [detect] directly).
     */
    fun cropToCard(bitmap: Bitmap, margin: Float = 0.02f): Bitmap {
        val d = detect(bitmap) ?: return bitmap
        val bbox = d.bbox
        val w = bitmap.width
        val h = bitmap.height
        val padX = bbox.width() * margin
        val padY = bbox.height() * margin
        // Margin scales with box size. For example, a box 0.5 wide with margin 0.02 pads 0.01 a
        // side, which is 10 px on a 1000 px bitmap.
        val x = (((bbox.left - padX) * w).toInt()).coerceIn(0, w - 1)
        val y = (((bbox.top - padY) * h).toInt()).coerceIn(0, h - 1)
        // Clamping to x+1 keeps the width at least 1. This holds because x ≤ w-1.
        val x2 = (((bbox.right + padX) * w).toInt()).coerceIn(x + 1, w)
        val y2 = (((bbox.bottom + padY) * h).toInt()).coerceIn(y + 1, h)
        return try {
            Bitmap.createBitmap(bitmap, x, y, x2 - x, y2 - y)
        } catch (_: Throwable) {
            // On any failure the uncropped bitmap comes back, the same as a miss.
            bitmap
        }
    }

    companion object {
        private const val TAG = "VisionSDK.Detector"
        private const val INPUT_SIZE = 320

        /**
         * Bitmap → NCHW [1, 3, 320, 320] FloatArray with pixels scaled to
         * [0, 1].
         */
        fun bitmapToDetectorInput(bitmap: Bitmap): Pair<LongArray, FloatArray> {
            // Scaling to a square ignores aspect ratio.
            val scaled = if (bitmap.width != INPUT_SIZE || bitmap.height != INPUT_SIZE) {
                Bitmap.createScaledBitmap(bitmap, INPUT_SIZE, INPUT_SIZE, true)
            } else bitmap
            val area = INPUT_SIZE * INPUT_SIZE
            val pixels = IntArray(area)
            scaled.getPixels(pixels, 0, INPUT_SIZE, 0, 0, INPUT_SIZE, INPUT_SIZE)
            val chw = FloatArray(3 * area)
            for (i in 0 until area) {
                val px = pixels[i]
                // Alpha is dropped. Planes are written in R, G, B order from the packed ARGB int.
                chw[i]             = ((px shr 16) and 0xFF) / 255f
                chw[area + i]      = ((px shr 8) and 0xFF) / 255f
                chw[2 * area + i]  = (px and 0xFF) / 255f
            }
            return longArrayOf(1, 3, INPUT_SIZE.toLong(), INPUT_SIZE.toLong()) to chw
        }
    }
}
