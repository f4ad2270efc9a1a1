package com.ibm.ram.internal.common.bidi.util;

import java.util.Vector;

public class BidiCEUtils
{
    /**
     * Convert vector to int[] and add index=0 entry required by State
     * mechanism. Entries that are 0 stay 0.
     * @param vec vector of Integer offsets
     * @return int[]
     */
    public static final int[] getIntArray(Vector vec)
    {
        // Index 0 is always 0 and entry i holds vector element i-1, so [5, 9] gives {0, 5, 9} and
        // an empty vector gives {0}. Elements must be Integer, or the cast throws.
        int[] ai = new int[vec.size() + 1];
        if (vec.size() > 0)
        {
            ai[0] = 0;
            for (int i = 1; i <= vec.size(); i++)
            {
                int integer = ((Integer) vec.get(i - 1)).intValue();
                if (integer != 0)
                    ai[i] = integer;
            }
            return ai;
        }
        return ai;
    }

    /**
     * Move backwards, examining each directional-character at index i and determining
     * whether a biDi character is found before a left-to-right character
     * 
     * @param buffer the characters to examine
     * @param i the index to start moving backwards from
     * @param StopMoveBackwardSearchAtIndex the index at which the search stops
     * @return true if a biDi character is found, else false
     */
    public static boolean isCharBeforeBiDiChar(char[] buffer, int i,
            int StopMoveBackwardSearchAtIndex)
    {
        byte classifier;

        // Examines indices below i, down to and including the stop index. For example, i=5 with
        // stop 2 checks 4, 3, 2. A stop at or above i never matches, so the scan runs to 0.
        while ((i > 0) && (i != StopMoveBackwardSearchAtIndex))
        {
            --i;

            classifier = Character.getDirectionality(buffer[i]);

            // The first strong character decides: right-to-left or Arabic gives true and
            // left-to-right gives false. Neutral and weak characters are skipped.
            if ((classifier == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC)
                    || (classifier == Character.DIRECTIONALITY_ARABIC_NUMBER)
                    || (classifier == Character.DIRECTIONALITY_RIGHT_TO_LEFT))
            {
                return true;
            }
            else if (classifier == Character.DIRECTIONALITY_LEFT_TO_RIGHT)
            {
                return false;
            }
            // any other directionality: keep moving backwards
        }
        return false;
    }

    public static String stripSpecialCharacters(String str)
    {

        // Null and empty input are returned unchanged.
        if ((str == null) || (str.length() == 0))
            return str;

        char list[] = str.toCharArray();
        char ch;
        StringBuffer buf = new StringBuffer();

        for (int i = 0; i < str.length(); i++)
        {
            ch = list[i];
            // Only embeddings, overrides, marks and PDF are dropped. ZWJ, ZWNJ and the shaping
            // controls pass through.
            if ((ch == BidiCEUnicodeMarkers.LRE) ||
                    (ch == BidiCEUnicodeMarkers.RLE) ||
                    (ch == BidiCEUnicodeMarkers.LRM) ||
                    (ch == BidiCEUnicodeMarkers.RLM) ||
                    (ch == BidiCEUnicodeMarkers.LRO) ||
                    (ch == BidiCEUnicodeMarkers.RLO) ||
                    (ch == BidiCEUnicodeMarkers.PDF))
            {
            }
            else
                buf.append(list[i]);
        }
        return buf.toString();
    }

    public static boolean isBiDiString(String str)
    {

        if ((str == null) || (str.length() == 0))
            return false;

        byte classifier;

        // Returns true at the first right-to-left, Arabic letter or Arabic number character.
        // Digits and neutrals alone give false.
        for (int i = 0; i < str.length(); i++)
        {
            classifier = Character.getDirectionality(str.charAt(i));

            if ((classifier == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC)
                    || (classifier == Character.DIRECTIONALITY_ARABIC_NUMBER)
                    || (classifier == Character.DIRECTIONALITY_RIGHT_TO_LEFT))
            {
                return true;
            }
        }
        return false;
    }
}
