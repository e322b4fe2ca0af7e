// Stands in for the app's backend server: a minimal multipart/form-data reader for its upload endpoint.
package com.zalsabex.backend;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Splits a multipart/form-data body into its parts, keyed by the form field name. */
final class Multipart {

    /** One form part: its field name, the file name it carries (may be empty) and its bytes. */
    record Part(String name, String filename, String contentType, byte[] data) {}

    private static final Pattern BOUNDARY = Pattern.compile("boundary=(\"?)([^\";]+)\\1");

    private Multipart() {}

    /** Returns the parts, or null when the content type is not multipart with a boundary. */
    static Map<String, Part> parse(byte[] body, String contentType) {
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) return null;
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) return null;
        byte[] delim = ("--" + m.group(2)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end - 2 >= start && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            int hdr = indexOf(body, headerEnd, start);
            if (hdr >= 0 && hdr <= end) {
                String headers = new String(body, start, hdr - start, StandardCharsets.UTF_8);
                String name = headerParam(headers, "name");
                if (name != null) {
                    parts.put(name, new Part(name, nvl(headerParam(headers, "filename")), headerValue(headers, "content-type"),
                            Arrays.copyOfRange(body, hdr + headerEnd.length, end)));
                }
            }
            pos = next;
        }
        return parts;
    }

    /** Reads a parameter such as name="file" from the Content-Disposition header line. */
    private static String headerParam(String headers, String param) {
        String disposition = headerValue(headers, "content-disposition");
        if (disposition == null) return null;
        Matcher m = Pattern.compile("(?:^|;)\\s*" + param + "=(?:\"([^\"]*)\"|([^;\\s]*))").matcher(disposition);
        return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
    }

    private static String headerValue(String headers, String header) {
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(header)) return line.substring(colon + 1).trim();
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String nvl(String s) {
        return s == null ? "" : s;
    }
}
