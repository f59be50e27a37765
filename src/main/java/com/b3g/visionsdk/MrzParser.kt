/*
 * Pulls identity fields out of OCR text of a travel document's machine-readable zone. The parse
 * method cleans each line, keeps the MRZ-like ones and reads them by fixed column positions, first
 * as the three-line TD1 layout and otherwise as the two-line TD3 layout. Both layouts verify their
 * document number, birth and expiry fields with icaoCheckDigit. The Data they return can render
 * its dates as DD/MM/YYYY. hasMrzSignature is a separate, cheaper test that parse never calls.
 */
package com.b3g.visionsdk

object MrzParser {

    /**
     * Fields hold the raw substrings cut from the zone, so dates stay YYMMDD and a missing field
     * can be padding spaces.
     */
    data class Data(
        val format: String,
        val docType: String,
        val issuer: String,
        val docNumber: String,
        val birth: String,
        val sex: String,
        val expiry: String,
        val nationality: String,
        val lastName: String,
        val firstNames: String,
        val checksumValid: Boolean
    ) {
        val birthHuman: String get() = formatIcaoDate(birth, false)
        val expiryHuman: String get() = formatIcaoDate(expiry, true)

        // Turns a YYMMDD field into DD/MM/YYYY; anything that is not a plausible date is returned unchanged.
        private fun formatIcaoDate(value: String, isExpiry: Boolean): String {
            if (value.length != 6 || value.any { !it.isDigit() }) return value
            val yy = value.substring(0, 2).toInt()
            val mm = value.substring(2, 4).toIntOrNull() ?: return value
            val dd = value.substring(4, 6).toIntOrNull() ?: return value
            if (mm !in 1..12 || dd !in 1..31) return value
            // Expiry dates lie mostly in the future, birth dates in the past, hence different century pivots.
            val base = if (isExpiry) if (yy < 70) 2000 else 1900 else if (yy < 40) 2000 else 1900
            // With the pivots, "450101" gives 1945 as a birth date but 2045 as an expiry date.
            val yyyy = base + yy
            return "${value.substring(4, 6)}/${value.substring(2, 4)}/$yyyy"
        }
    }

    /**
     * Answers true once any unbroken run of at least three '<' appears, as in "AB<<<C"; two short
     * runs split by other characters never add up.
     */
    fun hasMrzSignature(raw: String): Boolean {
        var maxRun = 0
        var run = 0
        for (ch in raw) {
            if (ch == '<') {
                run++
                if (run >= 3) maxRun = run
            } else {
                run = 0
            }
        }
        return maxRun >= 3
    }

    fun parse(raw: String): Data? {
        // Candidate lines must be at least 28 characters long after cleaning and must contain a
        // filler, so blank lines and ordinary text lines are dropped before layout detection.
        val lines = raw.split('\n', '\r').map { normalize(it) }.filter { it.length >= 28 && it.indexOf('<') >= 0 }
        if (lines.size < 2) return null
        // Any three candidate lines are read as TD1, so TD3 is reached only with exactly two;
        // since parseTD3 never returns null, parse returns null only when fewer than two lines
        // survive.
        return parseTD1(lines) ?: parseTD3(lines)
    }

    // Uppercases letters and digits and maps filler look-alikes (« and ») to '<'; everything else is dropped.
    private fun normalize(raw: String): String {
        val sb = StringBuilder()
        for (ch in raw) {
            val up = ch.uppercaseChar()
            // isLetterOrDigit accepts any Unicode letter, so an accented letter survives here and
            // later makes icaoCheckDigit return '?'.
            if (up.isLetterOrDigit()) sb.append(up)
            else if (up == '<' || up == '«' || up == '»') sb.append('<')
        }
        return sb.toString()
    }

    private val weights = intArrayOf(7, 3, 1)

    /**
     * Maps 'A' to 10 through 'Z' to 35; -1 marks characters the checksum rejects.
     */
    private fun mrzValue(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'A'..'Z' -> c - 'A' + 10
        '<' -> 0
        else -> -1
    }

    // ICAO 9303 check digit: weighted sum (7, 3, 1) modulo 10, or '?' for characters outside the MRZ alphabet.
    fun icaoCheckDigit(field: String): Char {
        var sum = 0
        for (i in field.indices) {
            val v = mrzValue(field[i])
            if (v < 0) return '?'
            // For "123" the sum is 1*7 + 2*3 + 3*1 = 16, giving '6'; an empty field sums to 0 and
            // gives '0'.
            sum += v * weights[i % 3]
        }
        return ('0' + (sum % 10))
    }

    /**
     * Clamps instead of throwing, returning "" when start is past the end.
     */
    private fun substrSafe(s: String, start: Int, len: Int): String {
        if (start >= s.length) return ""
        val end = minOf(start + len, s.length)
        return s.substring(start, end)
    }

    /**
     * "JEAN<PAUL<<<" becomes "JEAN PAUL"; leading spaces are kept.
     */
    private fun cleanName(s: String): String = s.replace('<', ' ').trimEnd { it.isWhitespace() || Character.isSpaceChar(it) }

    // TD1: three lines of 30 characters (ID cards).
    private fun parseTD1(lines: List<String>): Data? {
        if (lines.size < 3) return null
        // Padding adds spaces, which icaoCheckDigit rejects, so a field reaching into the padding
        // leaves checksumValid false.
        val l = lines.take(3).map { if (it.length < 30) it.padEnd(30) else it.substring(0, 30) }
        val docNo = substrSafe(l[0], 5, 9)
        val docNoCheck = if (l[0].length > 14) l[0][14] else '?'
        val birth = substrSafe(l[1], 0, 6)
        val birthCheck = if (l[1].length > 6) l[1][6] else '?'
        val sex = substrSafe(l[1], 7, 1)
        val expiry = substrSafe(l[1], 8, 6)
        val expiryCheck = if (l[1].length > 14) l[1][14] else '?'
        val nationality = substrSafe(l[1], 15, 3)
        val name = substrSafe(l[2], 0, 30)
        // The first "<<" separates surname from given names; without one, the whole line is the
        // surname.
        val nameSep = name.indexOf("<<")
        val lastName = cleanName(if (nameSep >= 0) name.substring(0, nameSep) else name)
        val firstNames = if (nameSep >= 0) cleanName(name.substring(nameSep + 2)) else ""
        // True only when all three check characters match.
        val checksumValid = docNoCheck == icaoCheckDigit(docNo) && birthCheck == icaoCheckDigit(birth) && expiryCheck == icaoCheckDigit(expiry)
        return Data("TD1", substrSafe(l[0], 0, 2), substrSafe(l[0], 2, 3), docNo, birth, sex, expiry, nationality, lastName, firstNames, checksumValid)
    }

    // TD3: two lines of 44 characters (passports).
    private fun parseTD3(lines: List<String>): Data {
        // Lines are forced to exactly 44 characters, so positions up to 43 can be read directly.
        val l = lines.take(2).map { if (it.length < 44) it.padEnd(44) else it.substring(0, 44) }
        val name = substrSafe(l[0], 5, 39)
        val nameSep = name.indexOf("<<")
        val lastName = cleanName(if (nameSep >= 0) name.substring(0, nameSep) else name)
        val firstNames = if (nameSep >= 0) cleanName(name.substring(nameSep + 2)) else ""
        val docNo = substrSafe(l[1], 0, 9)
        val docNoCheck = if (l[1].length > 9) l[1][9] else '?'
        val birth = substrSafe(l[1], 13, 6)
        val birthCheck = if (l[1].length > 19) l[1][19] else '?'
        val sex = substrSafe(l[1], 20, 1)
        val expiry = substrSafe(l[1], 21, 6)
        val expiryCheck = if (l[1].length > 27) l[1][27] else '?'
        val checksumValid = docNoCheck == icaoCheckDigit(docNo) && birthCheck == icaoCheckDigit(birth) && expiryCheck == icaoCheckDigit(expiry)
        // Nationality comes from the second line, columns 10 to 12, between the document check
        // digit and the birth date.
        return Data("TD3", substrSafe(l[0], 0, 2), substrSafe(l[0], 2, 3), docNo, birth, sex, expiry, substrSafe(l[1], 10, 3), lastName, firstNames, checksumValid)
    }
}
