/*
 * Checks MrzParser and FieldParser. For MrzParser: a three-line TD1 card, a two-line TD3 passport,
 * its run-of-fillers signature and ICAO check digits. For FieldParser: free OCR text from a card,
 * where letters are read as digits and dotted dates are rewritten with slashes.
 */
package com.b3g.visionsdk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ParsersTest {
    /**
     * Three 30-character TD1 lines. Line one holds document number 123456789 with check digit 7.
     * Line two holds birth 850312 with check 7, sex M, expiry 300101 with check 9, and nationality
     * CMR.
     */
    private val td1 = listOf(
        "IDCMR1234567897<<<<<<<<<<<<<<<",
        "8503127M3001019CMR<<<<<<<<<<<0",
        "MBARGA<<JEAN<PIERRE<<<<<<<<<<<",
    )

    @Test
    fun mrzSignatureNeedsThreeFillersInARow() {
        assertTrue(MrzParser.hasMrzSignature("AB<<<CD"))
        assertFalse(MrzParser.hasMrzSignature("A<<B<<C"))
    }

    @Test
    fun checkDigitsFollowIcao() {
        // Weights 7, 3, 1 repeat modulo 10. For "123", 1*7 + 2*3 + 3*1 = 16, giving 6. For
        // 123456789 the sum is 147, giving 7. A character outside the MRZ alphabet, such as '-',
        // gives '?'.
        assertEquals('6', MrzParser.icaoCheckDigit("123"))
        assertEquals('7', MrzParser.icaoCheckDigit("123456789"))
        assertEquals('?', MrzParser.icaoCheckDigit("12-3"))
    }

    @Test
    fun td1GivesFieldsAndHumanDates() {
        val d = MrzParser.parse(td1.joinToString("\n"))!!
        assertEquals("TD1", d.format)
        assertEquals("123456789", d.docNumber)
        assertEquals("MBARGA", d.lastName)
        assertEquals("JEAN PIERRE", d.firstNames)
        assertEquals("M", d.sex)
        assertEquals("CMR", d.nationality)
        // YYMMDD 850312 becomes DD/MM/YYYY, with 85 read as 1985 and 30 as 2030.
        assertEquals("12/03/1985", d.birthHuman)
        assertEquals("01/01/2030", d.expiryHuman)
        assertTrue(d.checksumValid)
    }

    @Test
    fun wrongCheckDigitFailsTheChecksum() {
        // Only the document number's check digit is followed by "7<". This turns it to 8, so the
        // number no longer matches its digit.
        val bad = listOf(td1[0].replace("7<", "8<"), td1[1], td1[2])
        assertFalse(MrzParser.parse(bad.joinToString("\n"))!!.checksumValid)
    }

    @Test
    fun td3IsReadFromTwoLines() {
        // Two 44-character lines. Letters count from 10, so AB1234567 sums to
        // 70+33+1+14+9+4+35+18+7 = 191, and its check digit 1 holds.
        val d = MrzParser.parse(
            "P<CMRDOE<<JANE" + "<".repeat(30) + "\n" +
                "AB12345671CMR9001011F3101012" + "<".repeat(14) + "02",
        )!!
        assertEquals("TD3", d.format)
        assertEquals("DOE", d.lastName)
        assertEquals("JANE", d.firstNames)
        assertEquals("AB1234567", d.docNumber)
        assertEquals("01/01/1990", d.birthHuman)
        assertTrue(d.checksumValid)
    }

    @Test
    fun tooFewMrzLinesGiveNothing() {
        // A single line is not enough for any format, so the parser gives null rather than a
        // partial result.
        assertNull(MrzParser.parse(td1[0]))
    }

    @Test
    fun fieldParserReadsNamesSexNumberAndDates() {
        val text = listOf(
            "REPUBLIQUE DU CAMEROUN", "MBARGA ESSOMBA", "PRENOMS", "JEAN PIERRE", "M",
            "N 1O2345678", "NE LE 12/03/1985", "EXPIRE LE 01.01.2099", "DELIVRANCE", "15/06/2020",
        ).joinToString("\n")
        // The parser must read "N 1O2345678" as 102345678, turning the letter O into zero. It must
        // also rewrite 01.01.2099 with slashes. Text of only blanks yields no fields at all.
        val fields = FieldParser.extract(text, VisionSDK.Country.CM, mrzValid = false).associate { it.name to it.value }
        assertEquals("MBARGA ESSOMBA", fields["LAST_NAME"])
        assertEquals("JEAN PIERRE", fields["FIRST_NAME"])
        assertEquals("M", fields["SEX"])
        assertEquals("102345678", fields["DOCUMENT_NUMBER"])
        assertEquals("12/03/1985", fields["BIRTH_DATE"])
        assertEquals("01/01/2099", fields["EXPIRY_DATE"])
        assertEquals("15/06/2020", fields["ISSUE_DATE"])
        assertTrue(FieldParser.extract(" \n ", VisionSDK.Country.CM, mrzValid = false).isEmpty())
    }
}
