package com.beltavia.client.utils;

/**
 * 过滤表情符号
 */
public class EmojiFilter {

    /**
     * The text without emoji and other characters outside the basic plane (which the server's
     * storage cannot hold); null gives null.
     */
    public static String filterEmoji(String source) {
        if (source == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(source.length());
        // Steps by code point, so a surrogate pair is dropped whole, never half.
        for (int i = 0; i < source.length(); ) {
            int codePoint = source.codePointAt(i);
            i += Character.charCount(codePoint);
            if (!isEmoji(codePoint)) {
                sb.appendCodePoint(codePoint);
            }
        }
        return sb.toString();
    }

    private static boolean isEmoji(int codePoint) {
        // Everything above 0xFFFF is dropped, CJK Extension B ideographs included, not only emoji.
        return codePoint > 0xFFFF
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)   // symbols, dingbats
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)   // variation selectors
                || codePoint == 0x200D                            // zero-width joiner
                || codePoint == 0x20E3;                           // keycap
    }
}
