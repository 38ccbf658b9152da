/*
 * Checks that a TLS peer's first certificate names the host being connected to, via verify and
 * then matchesCertificate. A host that looks like an address is compared, ignoring case, with the
 * certificate's IP-address alternative names. Any other host is lower-cased and tested with
 * domainMatches against each DNS-name entry. Only a certificate with no DNS names at all falls
 * back to the subject distinguished name, which DnParser parses in place to find the first cn
 * value. Failing to read the peer certificates yields false.
 */
package app.core;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

public final class PeerHostnameVerifier implements HostnameVerifier {
    /**
     * The class has no instance fields, so one shared instance serves all callers.
     */
    public static final PeerHostnameVerifier INSTANCE = new PeerHostnameVerifier();
    public static final Pattern IP_PATTERN = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    /**
     * Collects the string value of every alternative-name entry whose type code equals i. It skips
     * null entries, entries shorter than two elements, other types and null values. A certificate
     * without the extension, or with one that cannot be parsed, gives an empty list instead of an
     * exception.
     */
    public static List subjectAltNames(X509Certificate x509Certificate, int i) {
        ArrayList arrayList = new ArrayList();
        try {
            Collection subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            for (List list : (Collection<List>) subjectAlternativeNames) {
                if (list != null && list.size() >= 2) {
                    Integer num = (Integer) list.get(0);
                    // The null check runs before unboxing, so an entry with a null type code is
                    // skipped rather than throwing.
                    if (list.get(0) != null && num.intValue() == i) {
                        String str = (String) list.get(1);
                        if (str != null) {
                            arrayList.add(str);
                        }
                    }
                }
            }
            return arrayList;
        } catch (CertificateParsingException unused) {
            return Collections.emptyList();
        }
    }

    public static boolean matchesCertificate(String str, X509Certificate x509Certificate) {
        if (IP_PATTERN.matcher(str).matches()) {
            // subject alternative name type 7: IP address
            List ipAddresses = subjectAltNames(x509Certificate, 7);
            int size = ipAddresses.size();
            for (int i = 0; i < size; i++) {
                // Addresses are compared as text, so two spellings of one address, such as "::1"
                // and "0:0:0:0:0:0:0:1", count as different.
                if (str.equalsIgnoreCase((String) ipAddresses.get(i))) {
                    return true;
                }
            }
            // An address host never falls back to DNS names or the common name.
            return false;
        }
        // Locale.US keeps lower-casing independent of the default locale, for example with the
        // Turkish dotted i.
        str = str.toLowerCase(Locale.US);
        // subject alternative name type 2: DNS name
        List dnsNames = subjectAltNames(x509Certificate, 2);
        int size2 = dnsNames.size();
        int i2 = 0;
        // Set once any DNS name has been tried, so a certificate that lists DNS names but matches
        // none returns false without looking at the common name.
        boolean hasDnsNames = false;
        while (i2 < size2) {
            if (domainMatches(str, (String) dnsNames.get(i2))) {
                return true;
            }
            i2++;
            hasDnsNames = true;
        }
        if (hasDnsNames) {
            return false;
        }
        // Without DNS names, fall back to the common name of the subject.
        X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
        // The parser is driven inline here: its cursor fields are reset and its buffer is filled
        // from the DN string before the first attribute type is read.
        DnParser parser = new DnParser(subjectX500Principal);
        parser.pos = 0;
        parser.beg = 0;
        parser.end = 0;
        parser.cur = 0;
        String dn = (String) parser.dn;
        // Values are unescaped in place in this array, writing at end while reading at pos, so the
        // buffer is overwritten as parsing goes; beg marks where the current value starts.
        parser.chars = dn.toCharArray();
        String attributeType = parser.nextAttributeType();
        String value;
        // Leaving this block by its label keeps the value just read; falling out of it sets value
        // to null, meaning no cn was found.
        findCommonName:
        {
            if (attributeType != null) {
                while (true) {
                    int pos = parser.pos;
                    int length = parser.length;
                    // An attribute type at the very end of the DN, with no value after it, ends
                    // the search with no cn.
                    if (pos == length) {
                        break;
                    }
                    // The first character of the value chooses its form: quoted, '#' hex, plain,
                    // or empty when a separator follows at once.
                    char first = ((char[]) parser.chars)[pos];
                    if (first == '"') {
                        // quoted value
                        pos++;
                        parser.pos = pos;
                        parser.beg = pos;
                        parser.end = pos;
                        // Characters up to the closing quote are copied down to end, with
                        // backslash sequences going through escapedChar. Reaching the end of the
                        // DN first throws IllegalStateException.
                        while (true) {
                            int p = parser.pos;
                            if (p == length) {
                                throw new IllegalStateException("Unexpected end of DN: ".concat(dn));
                            }
                            char[] chars = (char[]) parser.chars;
                            char ch = chars[p];
                            if (ch == '"') {
                                p++;
                                parser.pos = p;
                                // Spaces after the closing quote are skipped so that pos rests on
                                // the next separator.
                                while (true) {
                                    int q = parser.pos;
                                    if (q >= length || ((char[]) parser.chars)[q] != ' ') {
                                        break;
                                    }
                                    q++;
                                    parser.pos = q;
                                }
                                int beg = parser.beg;
                                value = new String((char[]) parser.chars, beg, parser.end - beg);
                                break;
                            }
                            if (ch == '\\') {
                                chars[parser.end] = parser.escapedChar();
                            } else {
                                chars[parser.end] = ch;
                            }
                            parser.pos++;
                            parser.end++;
                        }
                    } else if (first == '#') {
                        // hex encoded value
                        if (pos + 4 >= length) {
                            // Thrown when fewer than five characters remain, counting the '#'.
                            throw new IllegalStateException("Unexpected end of DN: ".concat(dn));
                        }
                        parser.beg = pos;
                        pos++;
                        parser.pos = pos;
                        while (true) {
                            int p = parser.pos;
                            if (p != length) {
                                char[] chars = (char[]) parser.chars;
                                int ch = chars[p];
                                // The hex run ends at a separator, at the end of the DN, or at a
                                // space, after which further spaces are skipped; letters A to F
                                // are lower-cased in place.
                                if (ch != '+' && ch != ',' && ch != ';') {
                                    if (ch == ' ') {
                                        parser.end = p;
                                        p++;
                                        parser.pos = p;
                                        while (true) {
                                            int q = parser.pos;
                                            if (q >= length || ((char[]) parser.chars)[q] != ' ') {
                                                break;
                                            }
                                            q++;
                                            parser.pos = q;
                                        }
                                        break;
                                    }
                                    if (ch >= 'A' && ch <= 'F') {
                                        ch += 32;
                                        chars[p] = (char) ch;
                                    }
                                    p++;
                                    parser.pos = p;
                                    continue;
                                }
                            }
                            parser.end = p;
                            break;
                        }
                        int end = parser.end;
                        int hexPos = parser.beg;
                        int hexLength = end - hexPos;
                        // The length counts the '#', so it must be odd and at least 5: '#' plus an
                        // even number of hex digits, at least four. For example, "#0403" has
                        // length 5 and a byte count of two.
                        if (hexLength < 5 || (hexLength & 1) == 0) {
                            throw new IllegalStateException("Unexpected end of DN: ".concat(dn));
                        }
                        // decoding checks the hex digits; the value itself stays in hex form
                        int byteCount = hexLength / 2;
                        byte[] bytes = new byte[byteCount];
                        // Skipping the '#' lets each hexByte call read one digit pair.
                        hexPos++;
                        for (int k = 0; k < byteCount; k++) {
                            bytes[k] = (byte) parser.hexByte(hexPos);
                            hexPos += 2;
                        }
                        // The value keeps its leading '#', so "#0A0B" comes out as "#0a0b".
                        value = new String((char[]) parser.chars, parser.beg, hexLength);
                    } else if (first != '+' && first != ',' && first != ';') {
                        // plain value
                        parser.beg = pos;
                        parser.end = pos;
                        // Characters are copied down to end, with escapes decoded, until ',', '+',
                        // ';' or the end of the DN.
                        while (true) {
                            int p = parser.pos;
                            if (p >= length) {
                                int beg = parser.beg;
                                value = new String((char[]) parser.chars, beg, parser.end - beg);
                                break;
                            }
                            char[] chars = (char[]) parser.chars;
                            char ch = chars[p];
                            if (ch != ' ') {
                                if (ch != ';') {
                                    if (ch == '\\') {
                                        chars[parser.end++] = parser.escapedChar();
                                        parser.pos++;
                                        continue;
                                    }
                                    if (ch != '+' && ch != ',') {
                                        chars[parser.end++] = ch;
                                        p++;
                                        parser.pos = p;
                                        continue;
                                    }
                                }
                                int beg = parser.beg;
                                value = new String(chars, beg, parser.end - beg);
                                break;
                            }
                            // A space is copied, but cur remembers the end before it, and any
                            // further spaces are copied too. If only a separator or the end
                            // follows, the value is cut at cur; otherwise scanning continues with
                            // the spaces kept inside. For example, "a b ,O=x" gives "a b".
                            int end = parser.end;
                            parser.cur = end;
                            p++;
                            parser.pos = p;
                            parser.end = end + 1;
                            chars[end] = ' ';
                            int q;
                            while (true) {
                                q = parser.pos;
                                if (q >= length) {
                                    break;
                                }
                                char[] spaceChars = (char[]) parser.chars;
                                if (spaceChars[q] != ' ') {
                                    break;
                                }
                                spaceChars[parser.end++] = ' ';
                                q++;
                                parser.pos = q;
                            }
                            char next;
                            if (q == length || (next = ((char[]) parser.chars)[q]) == ',' || next == '+' || next == ';') {
                                int beg = parser.beg;
                                value = new String((char[]) parser.chars, beg, parser.cur - beg);
                                break;
                            }
                        }
                    } else {
                        // A separator right after '=' gives an empty value.
                        value = "";
                    }
                    // The first attribute whose type is cn, in any case, supplies the value.
                    if ("cn".equalsIgnoreCase(attributeType)) {
                        break findCommonName;
                    }
                    int sepPos = parser.pos;
                    // Running out of input without finding a cn leaves value null.
                    if (sepPos >= length) {
                        break;
                    }
                    char separator = ((char[]) parser.chars)[sepPos];
                    if (separator != ',' && separator != ';' && separator != '+') {
                        // Malformed DN text throws IllegalStateException, which verify does not
                        // catch, so it reaches verify's caller.
                        throw new IllegalStateException("Malformed DN: ".concat(dn));
                    }
                    sepPos++;
                    parser.pos = sepPos;
                    attributeType = parser.nextAttributeType();
                    if (attributeType == null) {
                        throw new IllegalStateException("Malformed DN: ".concat(dn));
                    }
                }
            }
            value = null;
        }
        if (value != null) {
            return domainMatches(str, value);
        }
        return false;
    }

    /**
     * Returns false when either name is null or empty, starts with '.' or ends with "..". Both
     * names get a trailing dot, so "example.com" and "example.com." are equal. The pattern is
     * lower-cased here, while the host is taken as given, since matchesCertificate lower-cases it
     * beforehand.
     */
    public static boolean domainMatches(String str, String str2) {
        if (!(str == null || str.length() == 0 || str.startsWith(".") || str.endsWith("..") || str2 == null || str2.length() == 0 || str2.startsWith(".") || str2.endsWith(".."))) {
            if (!str.endsWith(".")) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(str);
                stringBuilder.append(".");
                str = stringBuilder.toString();
            }
            if (!str2.endsWith(".")) {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append(str2);
                stringBuilder2.append(".");
                str2 = stringBuilder2.toString();
            }
            Locale locale = Locale.US;
            String toLowerCase = str2.toLowerCase(locale);
            if (toLowerCase.contains("*")) {
                if (toLowerCase.startsWith("*.") && toLowerCase.indexOf(42, 1) == -1 && str.length() >= toLowerCase.length() && !"*.".equals(toLowerCase)) {
                    toLowerCase = toLowerCase.substring(1);
                    if (str.endsWith(toLowerCase)) {
                        int length = str.length() - toLowerCase.length();
                        if (length > 0 && str.lastIndexOf(46, length - 1) != -1) {
                            return false;
                        }
                        return true;
                    }
                }
            } else if (str.equals(toLowerCase)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        try {
            return matchesCertificate(str, (X509Certificate) sSLSession.getPeerCertificates()[0]);
        } catch (SSLException unused) {
            return false;
        }
    }
}
