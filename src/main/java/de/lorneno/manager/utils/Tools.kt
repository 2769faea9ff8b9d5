/*
 * Scans text for 11-character runs of capital letters and digits and returns the first run that
 * passes a weighted mod-11 check, trying fixed character swaps when a run fails. For each run it
 * tries the run as read, then swaps of a leading digit to G, I, J or O, then every mix of 8 and B
 * across the whole run. The check weights the first nine characters by 9 down to 1 and compares
 * the sum mod 11 with the tenth character, where X stands for 10.
 */
package de.lorneno.manager.utils

import android.util.Log
import java.util.regex.Pattern

object Tools {
    /**
     * Exactly 11 characters. find scans left to right without overlap, so a 12-character run
     * offers only its first 11 characters, and the search continues after them.
     */
    private val pattern = Pattern.compile("[A-Z0-9]{11}")

    @JvmStatic
    fun searchForValidLicenseNumber(string: CharSequence): String? {
        val matcher = pattern.matcher(string)
        while (matcher.find()) {
            val found = matcher.group()
            if (checkForValidLicenseNumber(found)) {
                return found
            }
            // replaceFirst on [0-9] swaps the first digit, which is the leading character because
            // it was just tested to be a digit. A leading 5 gets both G and J tried, and a leading
            // 0 both G and O, in that order; the first swap that passes wins.
            if (found[0] == '0' || found[0] == '6' || found[0] == '5' || found[0] == '8') {
                var fix = Regex("[0-9]").replaceFirst(found,"G")
                if (checkForValidLicenseNumber(fix)) {
                    return fix
                }
            }
            if (found[0] == '1') {
                var fix = Regex("[1]").replaceFirst(found,"I")
                if (checkForValidLicenseNumber(fix)) {
                    return fix
                }
            }
            if (found[0] == '3' || found[0] == '5') {
                var fix = Regex("[0-9]").replaceFirst(found,"J")
                if (checkForValidLicenseNumber(fix)) {
                    return fix
                }
            }
            if (found[0] == '0') {
                var fix = Regex("[0]").replaceFirst(found,"O")
                if (checkForValidLicenseNumber(fix)) {
                    return fix
                }
            }
            // Last resort for this run; a null result moves find on to the next run, and null is
            // returned when no run is left.
            var rec = checkRecursively(found)
            if(rec != null){
                return rec
            }
        }
        return null
    }

    private fun checkForValidLicenseNumber(number: String): Boolean {
        var sum = 0
        // Logs every candidate at error level, including each 8/B variant.
        Log.e("Check", number)
        if (number.length == 11) {
            // Weights run from 1 at index 8 up to 9 at index 0. For A0000000020 only A counts: 10
            // × 9 = 90, and 90 mod 11 = 2, which matches the '2' at index 9, so it passes. Index
            // 10 plays no part in the check.
            for (i in 8 downTo 0) {
                val c = number[i]
                val n = getNumberForCharacter(c)
                if (n >= 0) {
                    sum += n * (9 - i)
                } else {
                    // Only reached for characters outside A–Z and 0–9, which the pattern never
                    // yields; the sum so far is then used as it is.
                    break
                }
            }
            // A letter other than X at index 9 maps to -1, which no remainder equals, so the check
            // fails.
            return sum % 11 == getCheckDigitInt(number[9])
        }
        return false
    }

    private fun checkRecursively(found: String): String? {
        // The first candidate is the run as read, which the caller has already checked; a run with
        // k eights gives 2^k candidates.
        var replaced = replaceHelper(found,'8','B')
        for(s:String in replaced){
            if(checkForValidLicenseNumber(s)){
                return s
            }
        }
        return null
    }

    private fun replaceHelper(s:String,myChar:Char,replChar:Char):ArrayList<String>{
        // Requires a non-empty string, since index -1 would throw. It builds variants of the
        // prefix recursively and appends the last character; for "88" the result is 88, 8B, B8,
        // BB, in that order.
        var index = s.length-1
        var currentChar = s[index]
        if(index==0){
            var returnable =  ArrayList<String>()
            if(currentChar==myChar){
                returnable.add(""+currentChar)
                returnable.add(""+replChar)
            }else{
                returnable.add(""+currentChar)
            }
            return returnable
        }else{
            var returnable =  ArrayList<String>()
            var hlp = replaceHelper(s.substring(0,index),myChar,replChar)
            if(currentChar==myChar){
                // Each such character is tried both as read and replaced.
                for(temp in hlp){
                    returnable.add(temp+currentChar)
                    returnable.add(temp+replChar)
                }
            }else{
                for(temp in hlp){
                    returnable.add(temp+currentChar)
                }
            }
            return returnable

        }
    }


    private fun getCheckDigitInt(c: Char): Int {
        when (c) {
            '0' -> return 0
            '1' -> return 1
            '2' -> return 2
            '3' -> return 3
            '4' -> return 4
            '5' -> return 5
            '6' -> return 6
            '7' -> return 7
            '8' -> return 8
            '9' -> return 9
            'X' -> return 10
        }
        return -1
    }

    private fun getNumberForCharacter(c: Char): Int {
        // Digits map to their own value and A–Z map to 10–35; -1 marks any other character.
        when (c) {
            'A' -> return 10
            'B' -> return 11
            'C' -> return 12
            'D' -> return 13
            'E' -> return 14
            'F' -> return 15
            'G' -> return 16
            'H' -> return 17
            'I' -> return 18
            'J' -> return 19
            'K' -> return 20
            'L' -> return 21
            'M' -> return 22
            'N' -> return 23
            'O' -> return 24
            'P' -> return 25
            'Q' -> return 26
            'R' -> return 27
            'S' -> return 28
            'T' -> return 29
            'U' -> return 30
            'V' -> return 31
            'W' -> return 32
            'X' -> return 33
            'Y' -> return 34
            'Z' -> return 35
            '0' -> return 0
            '1' -> return 1
            '2' -> return 2
            '3' -> return 3
            '4' -> return 4
            '5' -> return 5
            '6' -> return 6
            '7' -> return 7
            '8' -> return 8
            '9' -> return 9
        }
        return -1
    }
}
