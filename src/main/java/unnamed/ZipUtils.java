/*
 * Converts strings to and from compressed bytes in two formats: a one-entry ZIP archive (compress
 * and decompress) and a deflate stream, raw or zlib-wrapped (deflateString and inflateString).
 * Each pair encodes and decodes text with the shared charsetName, so output is readable only by
 * the matching method of the same pair. Null input, and an empty string for the string-taking
 * methods, yields null. The caught exceptions are printed and also yield null instead of
 * propagating.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /**
     * This one charset is used for both encoding and decoding in all four methods, which is what
     * lets a compress and decompress round trip, or a deflate and inflate round trip, return the
     * original text.
     */
    public static final String charsetName = StringDecoder.decode(new byte[] {},
            new byte[] {});

    public static byte[] compress(String text) {
        boolean empty = TextUtils.isEmpty(text);
        if (empty) {
            return null;
        } else {
            // Declared outside the try so the finally block can close it even when writing fails
            // part-way.
            ZipOutputStream zipOut = null;
            ByteArrayOutputStream byteOut;

            try {
                byteOut = new ByteArrayOutputStream();
                zipOut = new ZipOutputStream(byteOut);
                String entryName = StringDecoder.decode(new byte[] {},
                        new byte[] {});
                ZipEntry zipEntry = new ZipEntry(entryName);
                zipOut.putNextEntry(zipEntry);
                String charset = charsetName;
                byte[] bytes = text.getBytes(charset);
                zipOut.write(bytes);
                zipOut.closeEntry();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (zipOut != null) {
                    try {
                        // Closing the ZIP stream writes the archive's central directory into
                        // byteOut; that is why toByteArray is read only after the finally block
                        // runs.
                        zipOut.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }

            }

            return byteOut.toByteArray();
        }
    }

    public static String decompress(byte[] data) {
        if (data == null) {
            return null;
        } else {
            ByteArrayInputStream byteIn = null;
            ZipInputStream zipIn = null;
            ByteArrayOutputStream byteOut = null;

            String result;
            try {
                byteOut = new ByteArrayOutputStream();
                byteIn = new ByteArrayInputStream(data);
                zipIn = new ZipInputStream(byteIn);
                // Only the first entry is positioned and read; any further entries in the archive
                // are ignored.
                zipIn.getNextEntry();
                byte[] buffer = new byte[1024];

                while (true) {
                    // Reads in chunks of up to 1024 bytes, appending each chunk, until read
                    // returns -1 at the end of the entry.
                    int count = zipIn.read(buffer);
                    if (count == -1) {
                        // The text is decoded only once, after all bytes are collected, so
                        // multi-byte characters split across chunks still decode correctly.
                        result = byteOut.toString(charsetName);
                        break;
                    }

                    byteOut.write(buffer, 0, count);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (zipIn != null) {
                    try {
                        zipIn.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }

                if (byteIn != null) {
                    try {
                        byteIn.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }

                if (byteOut != null) {
                    try {
                        byteOut.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }

            }

            return result;
        }
    }

    public static String inflateString(byte[] data, int level, boolean nowrap) {
        if (data == null) {
            return null;
        } else {
            String result;
            try {
                // With nowrap true the input must be raw deflate data with no zlib header or
                // checksum, matching deflateString called with the same flag; the level argument
                // plays no part here.
                Inflater inflater = new Inflater(nowrap);
                inflater.setInput(data);
                byte[] buffer = new byte[2955];
                // A single inflate call fills at most the 2955-byte buffer, and the returned
                // length trims it, so longer output is cut at that size.
                int length = inflater.inflate(buffer);
                inflater.end();
                byte[] bt = Arrays.copyOf(buffer, length);
                String charset = charsetName;
                result = new String(bt, charset);
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }

            return result;
        }
    }

    public static byte[] deflateString(String string, int level, boolean nowrap) {
        if (TextUtils.isEmpty(string)) {
            return null;
        } else {
            byte[] result;
            try {
                String charset = charsetName;
                byte[] bts = string.getBytes(charset);
                int inputLength = bts.length;
                float lengthFloat = (float) inputLength;
                // The output buffer is sized as input length plus 10 plus a quarter of the input
                // rounded up. For example, 100 encoded bytes give ceil(25.0) = 25, so the buffer
                // holds 135 bytes.
                float extra = 0.25F * lengthFloat;
                Double extraCeil = Math.ceil((double) extra);
                int bufferSize = extraCeil.intValue();
                bufferSize = inputLength + 10 + bufferSize;
                bts = new byte[bufferSize];
                Deflater deflater = new Deflater(level, nowrap);
                byte[] bts2 = string.getBytes(charset);
                deflater.setInput(bts2);
                // finish is called before deflate, so this single deflate call writes the whole
                // stream, including its end marker, into the buffer.
                deflater.finish();
                int deflatedLength = deflater.deflate(bts);
                deflater.end();
                // The buffer is trimmed to the number of bytes deflate actually wrote.
                byte[] bts3 = Arrays.copyOf(bts, deflatedLength);
                result = bts3;
            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }

            return result;
        }
    }
}
