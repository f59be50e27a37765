/*
 * Immutable liveness outcome that holds a live flag, a confidence value and the detected attack as
 * text.
 */
package com.welraria.ocr.demo.utils

data class LivenessData(val isLive: Boolean, val confidence: Float, val detectedAttack: String)
