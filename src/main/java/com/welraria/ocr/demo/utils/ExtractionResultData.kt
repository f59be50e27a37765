package com.welraria.ocr.demo.utils

// ── Data classes ──────────────────────────────────────────────────────────────

data class ExtractionResultData(
    val success: Boolean,
    val errorCode: Int = 0,
    val errorMessage: String = "",
    val documentType: String,
    val overallConfidence: Float,
    val fields: Map<String, String>,
    val fieldConfidences: Map<String, Double>,
    val qualityScores: QualityData,
    val validation: ValidationData,
    val processingTimeMs: Long = 0,
    val side: String = "",
    /** Concatenated raw OCR text */
    val rawOcr: String = "",
    /** CRNN predictions as a JSON string */
    val crnnPredictionsJson: String = ""
)
