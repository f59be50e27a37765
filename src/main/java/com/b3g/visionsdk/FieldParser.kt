/*
 * Turns raw OCR text from an identity document into a list of named fields, each with a fixed
 * confidence. extract splits the text into trimmed, non-blank lines and then runs separate passes
 * for last name, first name, sex, document number, dates and issue date, adding at most one field
 * of each kind. The helper predicates share keyword lists and compare text only after unaccent, so
 * accented and plain spellings match alike. The first-name pass reads the LAST_NAME field already
 * in the output, so the last-name pass must run before it.
 */
package com.b3g.visionsdk

import java.util.Calendar

object FieldParser {

    /**
     * Every Field that extract builds keeps the default source; confidence is a constant chosen
     * per field kind, not computed from the text.
     */
    data class Field(
        val name: String,
        val value: String,
        val confidence: Float,
        val source: Int = 2
    )

    /**
     * isLabel matches these as prefixes of unaccented text, so a line such as "NOMS ET PRENOMS"
     * counts as a label because it starts with NOM.
     */
    private val LABEL_PREFIXES = listOf(
        "NOM", "SURNAME", "PRENOM", "PR\u00c9NOM", "GIVEN", "DATE", "SEXE", "SEX",
        "NATIONALITE", "NATIONALITY", "DELIVR", "EXPIRE", "EXPIR", "PROFESSION",
        "OCCUPATION", "LIEU", "PLACE", "PERE", "P\u00c8RE", "MERE", "M\u00c8RE", "FATHER", "MOTHER",
        "TAILLE", "HEIGHT", "CARTE", "IDENTITY", "REPUBLIQUE", "REPUBLIC", "CMR", "CAMEROUN",
        "SENEGAL", "COTE", "IVOIRE", "DGSN", "HOLDER", "SIGNATURE", "AUTHORITY", "AUTORITE"
    )

    /**
     * Strips trailing label words over and over until none is left. For example, "JEAN PAUL GIVEN
     * NAMES" loses NAMES and then GIVEN in the same pass, leaving "JEAN PAUL". Matching is done on
     * characters rather than whole words, and the length guard stops a string that equals a suffix
     * from becoming empty.
     */
    private fun cleanSuffixNoise(text: String): String {
        var s = text.trim()
        val patterns = listOf(
            "NAMES", "NAME", "SURNAME", "PRENOM", "GIVEN", "HOLDER"
        )
        var changed: Boolean
        do {
            changed = false
            for (suffix in patterns) {
                if (s.uppercase().endsWith(suffix) && s.length > suffix.length) {
                    s = s.substring(0, s.length - suffix.length).trim()
                    changed = true
                }
            }
        } while (changed)
        return s
    }

    /**
     * Reads day, month and year from groups 1 to 3 after correcting look-alike letters, and keeps
     * the day and month as they were matched. For example, "O5.I2.87" becomes "05", "12" and "87",
     * then the year 1987, giving "05/12/1987".
     */
    private fun parseDateLine(dateRegex: Regex, line: String): String? {
        val match = dateRegex.find(line) ?: return null
        val day = fixOcrDigits(match.groupValues[1]).trim()
        val month = fixOcrDigits(match.groupValues[2]).trim()
        var year = fixOcrDigits(match.groupValues[3])
        if (!day.all { it.isDigit() } || !month.all { it.isDigit() }) return null
        if (!year.all { it.isDigit() }) return null
        // Two-digit years below 40 are read as 20xx, the rest as 19xx
        if (year.length == 2) {
            val y = year.toInt()
            year = if (y < 40) "20$year" else "19$year"
        }
        // A three-digit year, which the {2,4} group allows, is rejected here.
        if (year.length != 4) return null
        val d = day.toInt(); val m = month.toInt()
        // Only the ranges are checked, not how many days the month has, so 31/02 passes.
        if (d !in 1..31 || m !in 1..12) return null
        return "$day/$month/$year"
    }

    /**
     * Rejects text with more than three words, any word outside 2 to 18 letters, digits, labels,
     * header words or place names. A single hyphenated word such as "MARIE-CLAIRE" is rejected,
     * but "MARIE-CLAIRE ANGE" is kept. The length limits count spaces.
     */
    private fun isPlausibleFirstName(text: String): Boolean {
        val upper = text.uppercase()
        val tokens = upper.split(Regex("\\s+")).filter { it.isNotBlank() }
        if (upper.length < 3 || upper.length > 40) return false
        if (tokens.size > 3 || tokens.size < 1) return false
        for (t in tokens) if (t.length < 2 || t.length > 18) return false
        if (isLabel(upper)) return false
        if (looksLikeDocumentHeader(upper)) return false
        if (upper.any { it.isDigit() }) return false
        if (isBlockedStrict(upper)) return false
        if (tokens.size == 1 && upper.contains('-')) return false
        if (looksLikePlace(upper)) return false
        return true
    }

    /**
     * Keeps letters, spaces, hyphens, apostrophes and periods, then collapses whitespace, so
     * "DUPONT,  JEAN" becomes "DUPONT JEAN".
     */
    private fun normalizeName(text: String): String {
        val cleaned = text.filter { it.isLetter() || it == ' ' || it == '-' || it == '\'' || it == '.' }
        return cleaned.replace(Regex("\\s+"), " ").trim()
    }

    fun extract(raw: String, country: VisionSDK.Country, mrzValid: Boolean): List<Field> {
        if (raw.isBlank()) return emptyList()
        val rawLines = raw.split('\n','\r').map { it.trim() }
        val lines = rawLines.filter { it.isNotBlank() }
        val out = mutableListOf<Field>()

        // Needs two to six words, each at least three capital letters, apostrophes or hyphens, so
        // a one-word surname never matches. The first line that fits wins because of the break
        // below.
        val lastNamePattern = Regex("^[A-Z\u00C0-\u00DD'\\-]{3,}(?:\\s+[A-Z\u00C0-\u00DD'\\-]{3,}){1,5}\$")
        for (line in lines) {
            val upper = line.uppercase()
            // Lines shorter than six characters are skipped.
            if (upper.length < 6) continue
            if (isLabel(upper)) continue
            if (looksLikeDocumentHeader(upper)) continue
            if (upper.split(Regex("\\s+")).any { looksLikeDocumentHeader(it) }) continue
            if (lastNamePattern.matches(upper)) {
                out.add(Field("LAST_NAME", normalizeName(upper), 0.90f))
                break
            }
        }

        val lastNameField = out.find { it.name == "LAST_NAME" }
        // Used below to reject a first name that equals, contains or sits inside the last name.
        val lastNameNorm = lastNameField?.value?.uppercase()?.trim()

        // Labels are matched as substrings, so PRENOM already covers PRENOMS. The value is
        // searched for up to four lines after the label, then before it.
        val firstName = valueNearLabel(lines,
            listOf("PRENOM", "PR\u00c9NOM", "PRENOMS", "PR\u00c9NOMS", "GIVEN NAMES", "GIVEN NAME"), 4)
        if (firstName != null) {
            val cleaned = cleanSuffixNoise(firstName)
            if (isPlausibleFirstName(cleaned)) {
                val candidate = normalizeName(cleaned.uppercase())
                // For example, with last name "NGONO ABENA", the candidate "ABENA" is dropped
                // because the last name contains it.
                if (lastNameNorm == null || (candidate != lastNameNorm &&
                    !lastNameNorm.contains(candidate) && !candidate.contains(lastNameNorm))) {
                    out.add(Field("FIRST_NAME", candidate, 0.85f))
                }
            }
        }

        for (line in lines) {
            val l = line.uppercase()
            // Only a line made up of the single letter F, H or M counts; the first such line is
            // used.
            if (l == "F" || l == "H" || l == "M") {
                out.add(Field("SEX", l, 0.99f)) ; break
            }
        }

        // The regex scans the raw, non-uppercased text, so a lowercase letter counts as a boundary
        // next to a run of 8 to 12 digits or O, C, I, S, B, Z. Every letter in the class is mapped
        // to a digit, so the length stays the same. For example, "1O2345678" becomes "102345678".
        // If two candidates tie on length, maxByOrNull keeps the first.
        val docNumRegex = Regex("(?:^|[^A-Z0-9])([0-9OCISBZ]{8,12})(?:$|[^A-Z0-9])")
        // Longest all-digit candidate after OCR letter correction wins
        val docNumber = docNumRegex.findAll(raw)
            .map { it.groupValues[1] }
            .mapNotNull { candidate ->
                val digits = candidate
                    .replace('O','0').replace('C','0').replace('I','1')
                    .replace('S','5').replace('B','8').replace('Z','2')
                if (digits.all { it.isDigit() } && digits.length in 8..12) digits else null
            }
            .maxByOrNull { it.length }
        if (docNumber != null) {
            out.add(Field("DOCUMENT_NUMBER", docNumber, 0.88f))
        }

        // The separator before the year includes \s, which covers newlines, so a year on the next
        // line can complete a date.
        val datePattern = Regex("([\\dOInSBZGT]{1,2})[.,/]([\\dOInSBZGT]{1,2})[.,/\\s]+([\\dOInSBZGT]{2,4})")
        // Taken from the device clock, so the birth and expiry split below moves with the current
        // date.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val allDates = datePattern.findAll(raw).mapNotNull { m ->
            val d = fixOcrDigits(m.groupValues[1]).trim()
            val mo = fixOcrDigits(m.groupValues[2]).trim()
            var y = fixOcrDigits(m.groupValues[3])
            if (!d.all { it.isDigit() } || !mo.all { it.isDigit() } || !y.all { it.isDigit() }) return@mapNotNull null
            if (y.length == 2) { val yi = y.toInt(); y = if (yi < 40) "20$y" else "19$y" }
            if (y.length != 4) return@mapNotNull null
            val yi = y.toInt()
            val di = d.toInt(); val moi = mo.toInt()
            if (di !in 1..31 || moi !in 1..12) return@mapNotNull null
            // distinctBy keeps only the first occurrence of each date string.
            Pair("$d/$mo/$y", yi)
        }.distinctBy { it.first }.toList()

        // Future years are expiry candidates, years at least 14 back are birth candidates
        val futureDates = allDates.filter { it.second > currentYear }.sortedBy { it.second }
        // With a current year of 2025, years 2026 and later are future, 2011 and earlier are past,
        // and 2012 to 2025 fall into neither. The birth date is the earliest past date and the
        // expiry date is the latest future date.
        val pastDates = allDates.filter { it.second <= currentYear - 14 }.sortedBy { it.second }

        val birthDate = pastDates.firstOrNull()
        val expiryDate = futureDates.lastOrNull()

        if (birthDate != null) out.add(Field("BIRTH_DATE", birthDate.first, 0.95f))
        if (expiryDate != null) out.add(Field("EXPIRY_DATE", expiryDate.first, 0.95f))

        val issueDate = findDateNearLabel(lines,
            listOf("DELIVR", "DELIVRANCE", "ISSUE", "DATE DE DELIV"), 2)
        // Dropped when it matches the birth or expiry date string, so one printed date is not
        // reported twice.
        if (issueDate != null && issueDate != birthDate?.first && issueDate != expiryDate?.first) {
            out.add(Field("ISSUE_DATE", issueDate, 0.88f))
        }

        return out
    }

    /**
     * Checks the label line itself, then up to maxDistance lines after it, then the lines before
     * it. The first label line that yields a date wins.
     */
    private fun findDateNearLabel(lines: List<String>, labels: List<String>, maxDistance: Int): String? {
        val re = Regex("([\\dOInSBZGT]{1,2})[.,/]([\\dOInSBZGT]{1,2})[.,/\\s]+([\\dOInSBZGT]{2,4})")
        for (i in lines.indices) {
            val upper = lines[i].uppercase()
            if (labels.none { unaccent(upper).contains(unaccent(it)) }) continue
            parseDateLine(re, lines[i])?.let { return it }
            // When i is the last index, this range is empty. In the same way, the backward loop is
            // empty when i is 0.
            for (j in (i + 1)..minOf(i + maxDistance, lines.lastIndex)) {
                parseDateLine(re, lines[j])?.let { return it }
            }
            for (j in (i - 1) downTo maxOf(0, i - maxDistance)) {
                parseDateLine(re, lines[j])?.let { return it }
            }
        }
        return null
    }

    /**
     * The mapping is case-sensitive: 'o', 'n' and 'l' are handled in lowercase, but other
     * lowercase letters pass through unchanged.
     */
    private fun fixOcrDigits(s: String): String = s.map {
        when (it) {
            'O', 'o', 'n' -> '0'
            'I', 'l' -> '1'
            'S' -> '5'
            'B' -> '8'
            'Z' -> '2'
            'G' -> '6'
            'T' -> '7'
            else -> it
        }
    }.joinToString("")

    private fun isBlocked(s: String): Boolean {
        val upper = s.uppercase()
        return upper.contains("GIVEN") || upper.contains("NAMES") ||
               upper.contains("SURNAME") || upper.contains("PRENOM") ||
               upper.length < 2
    }

    /**
     * Unlike a substring test, this rejects only exact keyword matches. Callers pass uppercase
     * text.
     */
    private fun isBlockedStrict(s: String): Boolean {
        return s == "GIVEN" || s == "NAMES" ||
               s == "SURNAME" || s == "PRENOM" ||
               s.length < 2
    }

    /**
     * Both sides are unaccented, so "PRÉNOMS / GIVEN NAMES" matches the prefix PRENOM.
     */
    private fun isLabel(s: String): Boolean {
        val u = unaccent(s)
        return LABEL_PREFIXES.any { u.startsWith(unaccent(it)) }
    }

    /**
     * Matched as substrings of the unaccented candidate, so a word only needs to contain one of
     * these fragments to count as header text.
     */
    private val DOC_HEADER_KEYWORDS = listOf(
        "REPU","REPB","DUCE","DUCA","DUCER","CAMEROUN","CAMERO","CAMERON","CAROUN",
        "NATIONAL","IDENTIT","IDENTIF","REPUBLIC","REPULIC","CARTE","HOLDER",
        "SIGNATURE","AUTHORITY","AUTORIT","SURNAME","GIVEN","GVEN","SGVEN","PRENOM",
        "PR\u00c9NOM","RENOM","NOMS","BIRTH","EXPIRY"
    )

    /**
     * The check is case-sensitive against uppercase keywords, so callers uppercase the text first.
     */
    private fun looksLikeDocumentHeader(s: String): Boolean =
        DOC_HEADER_KEYWORDS.any { unaccent(s).contains(it) }

    private val CMR_PLACE_TOKENS = listOf(
        "YAOUND","YDE","DOUALA","BAFOUS","GAROUA","MAROUA","NGAOUND",
        "BAMENDA","BERTOUA","EBOLOWA","BUEA","KRIBI","LIMBE","LIMB\u00c9",
        "KUMBA","NKONGSAMBA","DSCHANG","EDEA","ED\u00c9A","MBALMAYO",
        "SANGMELIMA","FOUMBAN","TIKO","MOKOLO","MEIGANGA","YOKADOUMA",
        "BATOURI","AKONOLINGA","NSIMEYONG","NSIMEYOG","NSIWEYONG",
        "BASTOS","BONAPRISO","AKWA","BAFIA","BAFUT","MBOUDA","KOUSSERI",
        "TIBATI"
    )

    /**
     * Matched as substrings, so any candidate with a token like TIKO anywhere in it is treated as
     * a place.
     */
    private fun looksLikePlace(s: String): Boolean {
        val u = unaccent(s)
        return CMR_PLACE_TOKENS.any { u.contains(unaccent(it)) }
    }

    /**
     * Each accented letter is replaced by exactly one character, including the ligatures and the
     * replacement character, so the string keeps its length.
     */
    private fun unaccent(s: String): String = s
        .replace('\u00C9', 'E').replace('\u00C8', 'E').replace('\u00CA', 'E').replace('\u00CB', 'E')
        .replace('\u00C0', 'A').replace('\u00C2', 'A').replace('\u00C4', 'A')
        .replace('\u00CE', 'I').replace('\u00CF', 'I')
        .replace('\u00D4', 'O').replace('\u00D6', 'O')
        .replace('\u00D9', 'U').replace('\u00DB', 'U').replace('\u00DC', 'U')
        .replace('\u00C7', 'C')
        .replace('\u0152', 'O').replace('\u0178', 'Y')
        .replace('\u00E9', 'e').replace('\u00E8', 'e').replace('\u00EA', 'e').replace('\u00EB', 'e')
        .replace('\u00E0', 'a').replace('\u00E2', 'a').replace('\u00E4', 'a')
        .replace('\u00EE', 'i').replace('\u00EF', 'i')
        .replace('\u00F4', 'o').replace('\u00F6', 'o')
        .replace('\u00F9', 'u').replace('\u00FB', 'u').replace('\u00FC', 'u')
        .replace('\u00E7', 'c')
        .replace('\u0153', 'o').replace('\u00FF', 'y')
        .replace('\uFFFD', '?')

    private fun valueAfterLabel(lines: List<String>, labels: List<String>, maxDistance: Int): String? {
        for (i in lines.indices) {
            val upper = lines[i].uppercase()
            val unaccented = unaccent(upper)
            if (labels.none { unaccented.contains(unaccent(it)) }) continue
            val start = i + 1
            val end = (i + maxDistance).coerceAtMost(lines.lastIndex)
            for (j in start..end) {
                val candidate = lines[j]
                if (candidate.length < 3) continue
                if (isLabel(candidate.uppercase())) continue
                if (candidate.any { it.isDigit() }) continue
                return candidate
            }
        }
        return null
    }

    /**
     * Tries up to maxDistance lines after each label line, then the lines before it, and returns
     * the first acceptable one. The label line itself is never returned, so a value printed on the
     * label's own line is not taken. For example, with lines NGONO, PRENOMS, MARIE CLAIRE, it
     * returns "MARIE CLAIRE". If PRENOMS were the last line, it would fall back to NGONO.
     */
    private fun valueNearLabel(lines: List<String>, labels: List<String>, maxDistance: Int): String? {
        fun isAcceptable(candidate: String): Boolean {
            if (candidate.length < 3) return false
            val c = candidate.uppercase()
            if (isLabel(c)) return false
            if (looksLikeDocumentHeader(c)) return false
            if (candidate.any { it.isDigit() }) return false
            if (looksLikePlace(c)) return false
            return true
        }
        for (i in lines.indices) {
            val unaccented = unaccent(lines[i].uppercase())
            if (labels.none { unaccented.contains(unaccent(it)) }) continue
            val forwardEnd = (i + maxDistance).coerceAtMost(lines.lastIndex)
            for (j in (i + 1)..forwardEnd) {
                val candidate = lines[j].trim()
                if (isAcceptable(candidate)) return candidate
            }
            val backwardStart = maxOf(0, i - maxDistance)
            for (j in (i - 1) downTo backwardStart) {
                val candidate = lines[j].trim()
                if (isAcceptable(candidate)) return candidate
            }
        }
        return null
    }
}
