package com.welraria.ocr.demo.utils

/**
 * Represents one line of recognised text together with its Y-coordinate.
 *
 * @param text  The text of this line.
 * @param topY  The top Y coordinate of this line.
 */
data class OcrTextLine(val text: String, val topY: Int = 0)
