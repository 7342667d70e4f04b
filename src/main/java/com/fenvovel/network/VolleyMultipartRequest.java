/*
 * Encodes a POST body as multipart/form-data for a NetworkRequest. getBody writes each text entry
 * returned by getParams as a text part, then each DataPart in byteData as a file part, then the
 * closing boundary line. getBodyContentType sends the same boundary, which is read from one field.
 * DataPart supplies a file's name and bytes, and guesses its content type from the name.
 */
package com.fenvovel.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.fenvovel.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

/**
 * A NetworkRequest sent as a multipart/form-data POST: each form parameter is a text part and
 * each DataPart a file part under its key.
 */
public class VolleyMultipartRequest extends NetworkRequest.ApiRequest {

    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";

    /**
     * Set once when the request object is created, so the header and every separator in the body
     * use the same string: "apiclient-" followed by the creation time in milliseconds.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final Map<String, DataPart> byteData;

    /**
     * byteData may be null, and then the body holds only text parts and the closing line.
     */
    VolleyMultipartRequest(String url, NetworkRequest<?> owner, Map<String, DataPart> byteData) {
        super(Request.Method.POST, url, owner);
        this.byteData = byteData;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Part order is fixed: text parameters first, then file parts, then the closing delimiter.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Each part opens with "--" plus the boundary on its own line; the blank line
                    // written after the Content-Type header separates the headers from the value.
                    write(out, TWO_HYPHENS + boundary + LINE_END);
                    write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
                    write(out, "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END);
                    write(out, entry.getValue() + LINE_END);
                }
            }
            if (byteData != null) {
                for (Map.Entry<String, DataPart> entry : byteData.entrySet()) {
                    DataPart part = entry.getValue();
                    write(out, TWO_HYPHENS + boundary + LINE_END);
                    // The map key becomes the form field name and the DataPart's name becomes the
                    // filename the server sees.
                    write(out, "Content-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + part.getFileName() + "\"" + LINE_END);
                    write(out, "Content-Type: " + part.getType() + LINE_END + LINE_END);
                    // The file bytes are copied raw, not text-encoded, and a CRLF follows them
                    // before the next boundary.
                    out.write(part.getContent());
                    write(out, LINE_END);
                }
            }
            // The trailing "--" after the boundary marks the end of the whole body.
            write(out, TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
        } catch (IOException e) {
            Logger.log(e);
        }
        return out.toByteArray();
    }

    /**
     * Text is encoded as UTF-8, so non-ASCII field names or values take more than one byte each.
     */
    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes("UTF-8"));
    }

    /**
     * One file of the upload: its name and bytes. The content type follows the file name.
     */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;

        public DataPart(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        /**
         * For example, "photo.png" gives "image/png"; a name with no known extension falls back to
         * application/octet-stream.
         */
        public String getType() {
            String type = URLConnection.guessContentTypeFromName(fileName);
            return type != null ? type : "application/octet-stream";
        }
    }
}
