/*
 * Turns a Codabar message into a row of modules, true for bar and false for space. encode first
 * checks or adds the start and stop guards. It then sizes the output by summing the width of each
 * inner character. Finally it writes each character's seven elements and a one-module gap, using
 * the CodabarTables alphabet and bit patterns.
 */
package barcode;

import errors.BarcodeFormat;

import java.util.Collections;
import java.util.Set;

public final class CodabarEncoder extends RedeemEcheckContinuation {
    /**
     * If a message starts with one of these letters, it must also end with one of them.
     */
    private static final char[] guards = {'A', 'B', 'C', 'D'};
    /**
     * Alternative start and stop letters, mapped onto guards by position during encoding.
     */
    private static final char[] alternateGuards = {'T', 'N', '*', 'E'};
    /**
     * Inner characters that take 10 modules instead of 9.
     */
    private static final char[] specialChars = {'/', ':', '+', '.'};
    private static final char defaultGuard = guards[0];

    @Override
    public final boolean[] encode(String str) {
        // Strings shorter than two characters cannot hold both guards, so A is wrapped around
        // them. For example, "7" becomes "A7A" and "" becomes "AA". A lone "A" becomes "AAA", and
        // its inner A is then rejected.
        if (str.length() < 2) {
            str = defaultGuard + str + defaultGuard;
        } else {
            char firstChar = Character.toUpperCase(str.charAt(0));
            char lastChar = Character.toUpperCase(str.charAt(str.length() - 1));
            char[] guardChars = guards;
            boolean startsWithGuard = CodabarTables.contains(guardChars, firstChar);
            boolean endsWithGuard = CodabarTables.contains(guardChars, lastChar);
            char[] altGuardChars = alternateGuards;
            boolean startsWithAltGuard = CodabarTables.contains(altGuardChars, firstChar);
            boolean endsWithAltGuard = CodabarTables.contains(altGuardChars, lastChar);
            // Ends are upper-cased first, so "a12b" is accepted. Mixing the two sets, as in
            // "A12N", throws. An unguarded message gets A added at both ends, unless its last
            // character alone is a guard letter, which throws.
            if (startsWithGuard) {
                if (!endsWithGuard) {
                    throw new IllegalArgumentException("Invalid start/end guards: ".concat(str));
                }
            } else if (startsWithAltGuard) {
                if (!endsWithAltGuard) {
                    throw new IllegalArgumentException("Invalid start/end guards: ".concat(str));
                }
            } else {
                if (endsWithGuard || endsWithAltGuard) {
                    throw new IllegalArgumentException("Invalid start/end guards: ".concat(str));
                }
                str = defaultGuard + str + defaultGuard;
            }
        }
        // 20 allows 10 modules for each guard. Digits, '-' and '$' add 9, and the special
        // characters add 10. Any other inner character, including letters, throws. Example: "A12B"
        // gives 20 + 9 + 9 = 38.
        int resultLength = 20;
        for (int i = 1; i < str.length() - 1; i++) {
            if (Character.isDigit(str.charAt(i)) || str.charAt(i) == '-' || str.charAt(i) == '$') {
                resultLength += 9;
            } else if (CodabarTables.contains(specialChars, str.charAt(i))) {
                resultLength += 10;
            } else {
                throw new IllegalArgumentException("Cannot encode : '" + str.charAt(i) + '\'');
            }
        }
        // length - 1 adds one gap module between neighbouring characters. For "A12B" that is 38 +
        // 3 = 41 entries.
        boolean[] result = new boolean[str.length() - 1 + resultLength];
        int position = 0;
        for (int index = 0; index < str.length(); index++) {
            char ch = Character.toUpperCase(str.charAt(index));
            // Alternate start/end guards T, N, *, E are encoded as A, B, C, D.
            if (index == 0 || index == str.length() - 1) {
                switch (ch) {
                    case '*':
                        ch = 'C';
                        break;
                    case 'E':
                        ch = 'D';
                        break;
                    case 'N':
                        ch = 'B';
                        break;
                    case 'T':
                        ch = 'A';
                        break;
                    default:
                        break;
                }
            }
            // A character missing from the alphabet keeps code 0 and is drawn as seven
            // single-module elements.
            int code = 0;
            for (int i = 0; i < CodabarTables.ALPHABET.length; i++) {
                if (ch == CodabarTables.ALPHABET[i]) {
                    code = CodabarTables.CHARACTER_ENCODINGS[i];
                    break;
                }
            }
            // Seven alternating elements; a set bit makes the element two modules wide.
            int element = 0;
            int counter = 0;
            boolean color = true;
            while (element < 7) {
                result[position] = color;
                position++;
                // Bits are read from bit 6 down, one per element. A set bit lets the colour repeat
                // once before it flips, because counter stops a third module. Example: bits
                // 0000011 give five single modules and then two double ones, nine in all.
                if (((code >> (6 - element)) & 1) != 0 && counter != 1) {
                    counter++;
                    continue;
                }
                color = !color;
                element++;
                counter = 0;
            }
            // No gap follows the last character, which matches the length reserved above.
            if (index < str.length() - 1) {
                result[position] = false;
                position++;
            }
        }
        return result;
    }

    /**
     * CODABAR is the only format this encoder reports.
     */
    @Override
    protected final Set getFormats() {
        return Collections.singleton(BarcodeFormat.CODABAR);
    }
}
