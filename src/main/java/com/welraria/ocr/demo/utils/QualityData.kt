/*
 * Immutable group of image quality scores that keeps an overall value next to the individual
 * measures.
 */
package com.welraria.ocr.demo.utils

data class QualityData(
    val sharpness: Float,
    val brightness: Float,
    val contrast: Float,
    val glareDetected: Float,
    val overall: Float
)
