/*
 * Immutable record of one comparison between a document face and a selfie face, with the liveness
 * result nested as a LivenessData; both face-detected flags default to false when the caller
 * leaves them out.
 */
package com.welraria.ocr.demo.utils

data class FaceMatchData(
    val success: Boolean,
    val isMatch: Boolean,
    val similarityScore: Float,
    val thresholdUsed: Float,
    val matchLevel: String,
    val livenessResult: LivenessData,
    val documentFaceQuality: Float,
    val selfieFaceQuality: Float,
    val processingTimeMs: Float,
    val docFaceDetected: Boolean = false,
    val selfieFaceDetected: Boolean = false
)
