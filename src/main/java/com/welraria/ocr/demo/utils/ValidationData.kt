/*
 * Holds four document validation flags read from the extraction JSON's validation section.
 */
package com.welraria.ocr.demo.utils

data class ValidationData(
    val niuValid: Boolean,
    val dateFormatValid: Boolean,
    val expiryNotPassed: Boolean,
    val checksumValid: Boolean
)
