/*
 * Converts bytes to standard Base64 text and back, using a 64-letter alphabet plus '=' for
 * padding. The static block fills codes, the reverse lookup from a character to its 6-bit value,
 * before either method can run.
 */
package app.http.codec;

public class Base64 {
    public static char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();
    public static byte[] codes = new byte[256];

    public Base64() {
    }

    public static char[] encode(byte[] data) {
        // Every started group of three bytes yields four characters: 1 byte gives 4 characters and
        // 4 bytes give 8.
        char[] out = new char[(data.length + 2) / 3 * 4];
        int index = 0;

        int i;
        boolean hasSecond;
        boolean hasThird;
        for(i = 0; i < data.length; i += 3) {
            hasSecond = false;
            hasThird = false;
            // Packs up to three bytes into 24 bits, and missing bytes stay zero and later become
            // padding. For example, the single byte 65 encodes to "QQ==".
            int buffer = (data[i] & 255) << 8;
            if (i + 1 < data.length) {
                buffer |= data[i + 1] & 255;
                hasSecond = true;
            }

            buffer <<= 8;
            if (i + 2 < data.length) {
                buffer |= data[i + 2] & 255;
                hasThird = true;
            }

            // index 64 is the '=' padding character
            out[index + 3] = alphabet[hasThird ? buffer & 63 : 64];
            buffer >>= 6;
            out[index + 2] = alphabet[hasSecond ? buffer & 63 : 64];
            buffer >>= 6;
            out[index + 1] = alphabet[buffer & 63];
            buffer >>= 6;
            out[index + 0] = alphabet[buffer & 63];
            index += 4;
        }

        return out;
    }

    public static byte[] decode(char[] cArr) {
        int iLen = cArr.length;
        int iCurrPos = 0;
        int iBuffer = 0;
        int iBits = 0;
        // Expected byte count is three bytes per four characters, less one for each trailing '='.
        // For "QQ==" that is 3 - 2 = 1 byte.
        int i = ((iLen + 3) / 4) * 3;

        if (iLen > 0 && cArr[iLen - 1] == '=') {
            --i;
        }

        if (iLen > 1 && cArr[iLen - 2] == '=') {
            --i;
        }

        byte[] out = new byte[i];

        for (i = 0; i < iLen; ++i) {
            int charIndex = (cArr[i] & 0xFF);
            int b = (int) codes[charIndex];

            // Characters whose code is -1, such as '=' and whitespace, are skipped. Each valid
            // character adds 6 bits, and a byte is written whenever 8 bits are buffered.
            if (b >= 0) {
                iBits += 6;
                iBuffer = (iBuffer << 6) | b;

                if (iBits >= 8) {
                    iBits -= 8;
                    out[iCurrPos] = (byte) ((iBuffer >> iBits) & 0xFF);
                    ++iCurrPos;
                }
            }
        }

        // Skipped characters inside the input make the real byte count differ from the estimate,
        // and then this throws.
        if (iCurrPos != out.length) {
            throw new RuntimeException("miscalculated data length!");
        }

        return out;
    }

    static {
        int i;
        // Every character not set below stays -1, and decode ignores it.
        for(i = 0; i < 256; ++i) {
            codes[i] = -1;
        }

        for(i = 65; i <= 90; ++i) {
            codes[i] = (byte)(i - 65);
        }

        for(i = 97; i <= 122; ++i) {
            codes[i] = (byte)(26 + i - 97);
        }

        for(i = 48; i <= 57; ++i) {
            codes[i] = (byte)(52 + i - 48);
        }

        codes[43] = 62;
        codes[47] = 63;
    }
}
