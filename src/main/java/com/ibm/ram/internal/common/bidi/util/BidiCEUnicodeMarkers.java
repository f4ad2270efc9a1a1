package com.ibm.ram.internal.common.bidi.util;

/**
 * Unicode control characters for bidirectional text. BidiCEUtils.stripSpecialCharacters removes
 * only LRE, RLE, LRM, RLM, LRO, RLO and PDF. The joiners, shaping controls and separators are left
 * in place.
 */
public class BidiCEUnicodeMarkers
{
    /**
     * Every constant is static, so INSTANCE carries no state of its own.
     */
    public static BidiCEUnicodeMarkers INSTANCE = new BidiCEUnicodeMarkers();

    // BIDI Marker Unicodes
    /**
     * Left-to-right mark.
     */
    public static final char LRM = '\u200E';
    /**
     * Right-to-left mark.
     */
    public static final char RLM = '\u200F';
    /**
     * Zero width joiner.
     */
    public static final char ZWJ = '\u200D';
    /**
     * Zero width non joiner.
     */
    public static final char ZWNJ = '\u200C';
    /**
     * Left-to-right embedding.
     */
    public static final char LRE = '\u202A';

    /**
     * Right-to-left embedding.
     */
    public static final char RLE = '\u202B';

    /**
     * Left-to-right override.
     */
    public static final char LRO = '\u202D';

    /**
     * Right-to-left override.
     */
    public static final char RLO = '\u202E';

    /**
     * Pop direction format.
     */
    public static final char PDF = '\u202C';

    /**
     * National Digit Shapes, Shape of the number is determind by the Language/Locale
     */
    public static final char NADS = '\u206E';

    /**
     * Nominal Digit Shapes, the default Character mapping with respect to the context
     * of the character.
     */
    public static final char NODS = '\u206F';

    /**
     * Activate Symmetric Swapping
     */
    public static final char ASS = '\u206B';

    /**
     * Inhibit Symmetric Swapping
     */
    public static final char ISS = '\u206A';

    /**
     * Activate Arabic Form Shaping
     */
    public static final char AAFS = '\u206D';

    /**
     * Inhibit Arabic Form Shaping
     */
    public static final char IAFS = '\u206C';

    /**
     * Record Seperator
     */
    public static final char RS = '\u001E';

    /**
     * Unit Seperator
     */
    public static final char US = '\u001F';

}
