// Stand-in for the SVGA player's SVGAParser (com.opensource.svgaplayer): reads an SVGA file (a zlib-packed protobuf
// MovieEntity, or the older zip holding movie.binary or the JSON movie.spec) and keeps only the movie's timing
// (params fps and frames); the images and shapes are not decoded. A file that is neither is a parse error.
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

public class SVGAParser {
    public SVGAParser(Context context) {
    }

    /**
     * Parsing runs on the calling thread, and the callback fires before parse returns. The
     * library's parser instead works on a background thread and posts the result to the main
     * thread. The cacheKey is ignored here, while the library uses it for its cache.
     */
    public void parse(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        SVGAVideoEntity movie;
        try {
            byte[] bytes = readAll(inputStream);
            movie = bytes.length > 1 && bytes[0] == 'P' && bytes[1] == 'K' ? fromZip(bytes) : fromProtobuf(inflate(bytes));
        } catch (Exception e) {
            callback.onError();
            return;
        } finally {
            if (closeInputStream) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        callback.onComplete(movie);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] inflate(byte[] bytes) throws IOException {
        return readAll(new InflaterInputStream(new ByteArrayInputStream(bytes)));
    }

    private static SVGAVideoEntity fromZip(byte[] bytes) throws Exception {
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes));
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            if (entry.getName().equals("movie.binary")) {
                return fromProtobuf(readAll(zip));
            }
            if (entry.getName().equals("movie.spec")) {
                JSONObject movie = new JSONObject(new String(readAll(zip), StandardCharsets.UTF_8)).getJSONObject("movie");
                return new SVGAVideoEntity(movie.optInt("fps", 20), movie.optInt("frames"));
            }
        }
        throw new IOException("no movie in the zip");
    }

    /** MovieEntity field 2 is MovieParams, whose varint fields 3 and 4 are fps and frames. */
    private static SVGAVideoEntity fromProtobuf(byte[] b) throws IOException {
        int[] pos = {0};
        while (pos[0] < b.length) {
            long key = varint(b, pos);
            if (key == (2 << 3 | 2)) {
                int end = (int) varint(b, pos) + pos[0], fps = 20, frames = 0;
                while (pos[0] < end) {
                    long field = varint(b, pos);
                    if (field == 3 << 3) {
                        fps = (int) varint(b, pos);
                    } else if (field == 4 << 3) {
                        frames = (int) varint(b, pos);
                    } else {
                        skip(b, pos, (int) (field & 7));
                    }
                }
                return new SVGAVideoEntity(fps, frames);
            }
            skip(b, pos, (int) (key & 7));
        }
        throw new IOException("no movie params");
    }

    private static long varint(byte[] b, int[] pos) throws IOException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= b.length) {
                break;
            }
            int x = b[pos[0]++];
            value |= (long) (x & 0x7f) << shift;
            if ((x & 0x80) == 0) {
                return value;
            }
        }
        throw new IOException("bad varint");
    }

    private static void skip(byte[] b, int[] pos, int wireType) throws IOException {
        switch (wireType) {
            case 0: varint(b, pos); break;
            case 1: pos[0] += 8; break;
            case 2:
                int length = (int) varint(b, pos);
                pos[0] += length;
                break;
            case 5: pos[0] += 4; break;
            default: throw new IOException("bad wire type " + wireType);
        }
        if (pos[0] > b.length) {
            throw new IOException("truncated");
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
