package app.core;

import javax.security.auth.x500.X500Principal;

/**
 * Walks an RFC 2253 distinguished name (a certificate subject) for PeerHostnameVerifier: the DN's
 * characters, the position read to (pos), and the value being unescaped in place (beg..end, cur the
 * end before trailing spaces). PeerHostnameVerifier reads the values itself; this gives it the
 * attribute types, an escaped character and a hex byte.
 */
public final class DnParser {
    public final Object dn;
    public final int length;
    public int pos;
    public int beg;
    public int end;
    public int cur;
    public Object chars;

    public DnParser(X500Principal principal) {
        String name = principal.getName(X500Principal.RFC2253);
        this.dn = name;
        this.length = name.length();
    }

    /** The next attribute type (a keyword or an OID), leaving pos after its '='; null at the end of the DN. */
    public String nextAttributeType() {
        char[] c = (char[]) chars;
        while (pos < length && c[pos] == ' ') {
            pos++;
        }
        if (pos == length) {
            return null;
        }
        beg = pos;
        while (pos < length && c[pos] != '=' && c[pos] != ' ') {
            pos++;
        }
        if (pos >= length) {
            throw new IllegalStateException("Unexpected end of DN: " + dn);
        }
        end = pos;
        while (pos < length && c[pos] == ' ') {
            pos++;
        }
        if (pos >= length || c[pos] != '=') {
            throw new IllegalStateException("Unexpected end of DN: " + dn);
        }
        do {
            pos++;
        } while (pos < length && c[pos] == ' ');
        // "OID.2.5.4.3" names the same type as "2.5.4.3".
        if (end - beg > 4 && c[beg + 3] == '.' && (c[beg] == 'O' || c[beg] == 'o')
                && (c[beg + 1] == 'I' || c[beg + 1] == 'i') && (c[beg + 2] == 'D' || c[beg + 2] == 'd')) {
            beg += 4;
        }
        return new String(c, beg, end - beg);
    }

    /** The character escaped at pos (just after a backslash): a special character itself, or a UTF-8 sequence of hex pairs. */
    public char escapedChar() {
        char[] c = (char[]) chars;
        pos++;
        if (pos == length) {
            throw new IllegalStateException("Unexpected end of DN: " + dn);
        }
        char ch = c[pos];
        switch (ch) {
            case '"': case '\\': case ',': case '=': case '+': case '<': case '>':
            case '#': case ';': case ' ': case '*': case '%': case '_':
                return ch;
            default:
                return utf8Char();
        }
    }

    private char utf8Char() {
        int first = hexByte(pos);
        pos++;
        if (first < 0x80) {
            return (char) first;
        }
        int count;
        int value;
        if (first >= 0xc0 && first <= 0xdf) {
            count = 1;
            value = first & 0x1f;
        } else if (first >= 0xe0 && first <= 0xef) {
            count = 2;
            value = first & 0x0f;
        } else if (first >= 0xf0 && first <= 0xf7) {
            count = 3;
            value = first & 0x07;
        } else {
            return '?';
        }
        char[] c = (char[]) chars;
        for (int i = 0; i < count; i++) {
            pos++;
            if (pos == length || c[pos] != '\\') {
                return '?';
            }
            pos++;
            int next = hexByte(pos);
            pos++;
            if ((next & 0xc0) != 0x80) {
                return '?';
            }
            value = (value << 6) + (next & 0x3f);
        }
        return (char) value;
    }

    /** The byte written as two hex digits at position at. */
    public int hexByte(int at) {
        if (at + 1 >= length) {
            throw new IllegalStateException("Malformed DN: " + dn);
        }
        char[] c = (char[]) chars;
        return (hexDigit(c[at]) << 4) + hexDigit(c[at + 1]);
    }

    private int hexDigit(char ch) {
        int digit = Character.digit(ch, 16);
        if (digit < 0) {
            throw new IllegalStateException("Malformed DN: " + dn);
        }
        return digit;
    }
}
