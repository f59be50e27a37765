/*
 * Prepares a selfie bitmap by downscaling and mirroring it, runs face processing and matching,
 * then shows the outcome or an error on the main dispatcher.
 */
package app.ocr.capture

import android.graphics.Bitmap
import android.graphics.Matrix
import com.welraria.ocr.demo.ui.SelfieActivity
import com.welraria.ocr.demo.utils.SdkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun selfieProcessing(activity: SelfieActivity, bitmap: Bitmap) {
    val prepared: Bitmap
    try {
        var scaled = bitmap
        val max = maxOf(scaled.width, scaled.height)
        // Caps the longest side at 800: 1600x1200 gets factor 0.5 and becomes 800x600.
        if (max > 800) {
            val factor = 800f / max
            scaled = Bitmap.createScaledBitmap(
                scaled,
                (scaled.width * factor).toInt(),
                (scaled.height * factor).toInt(),
                true,
            )
        }
        val matrix = Matrix()
        // Scaling x by -1 flips the image horizontally, and createBitmap applies the matrix to the
        // whole scaled image.
        matrix.preScale(-1f, 1f)
        prepared = Bitmap.createBitmap(scaled, 0, 0, scaled.width, scaled.height, matrix, true)
        SdkManager.processSelfieAndMatch(prepared)
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { SelfieErrorToastContinuation(activity, e, null).invoke(this, null) }
        // Returning here keeps the face match continuation from running after a failure.
        return
    }
    try {
        withContext(Dispatchers.Main) { SelfieFaceMatchContinuation(activity, null).invoke(this, null) }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { SelfieErrorToastContinuation(activity, e, null).invoke(this, null) }
    }
}
