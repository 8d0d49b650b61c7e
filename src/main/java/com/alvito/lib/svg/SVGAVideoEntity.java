package com.alvito.lib.svg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A decoded SVGA file: its view box, frame rate, frame count and the images it carries. Reads both
 * forms of the format: a zip holding "movie.spec" (JSON) and the images as files, and a
 * zlib-compressed protobuf MovieEntity {params = 2 {viewBoxWidth = 1, viewBoxHeight = 2,
 * fps = 3, frames = 4}, images = 3 (map name -> bytes)}.
 */
public class SVGAVideoEntity {

    private float viewBoxWidth;
    private float viewBoxHeight;
    private int fps = 20;
    private int frames;
    private final Map<String, byte[]> images = new LinkedHashMap<>();

    public int getFrames() {
        return frames;
    }

    /** Length of one pass in milliseconds. */
    public long getDurationMillis() {
        return fps <= 0 ? 0 : frames * 1000L / fps;
    }

    /** The first image of the file that decodes as a bitmap, or null. */
    public Bitmap firstBitmap() {
        for (byte[] b : images.values()) {
            Bitmap bmp = BitmapFactory.decodeByteArray(b, 0, b.length);
            if (bmp != null) return bmp;
        }
        return null;
    }

    static SVGAVideoEntity parse(byte[] data) throws IOException {
        SVGAVideoEntity e = new SVGAVideoEntity();
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K') {
            e.readZip(data);
        } else {
            e.readMovie(inflate(data));
        }
        if (e.frames <= 0) throw new IOException("not an SVGA movie");
        return e;
    }

    private void readZip(byte[] data) throws IOException {
        String spec = null;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                byte[] bytes = readAll(zip);
                String name = entry.getName();
                if (name.equals("movie.spec")) {
                    spec = new String(bytes, StandardCharsets.UTF_8);
                } else if (name.endsWith(".png")) {
                    images.put(name.substring(0, name.length() - 4), bytes);
                } else if (name.equals("movie.binary")) {
                    readMovie(bytes);
                    return;
                }
            }
        }
        if (spec == null) throw new IOException("no movie.spec");
        try {
            JSONObject movie = new JSONObject(spec).getJSONObject("movie");
            JSONObject box = movie.optJSONObject("viewBox");
            if (box != null) {
                viewBoxWidth = (float) box.optDouble("width", 0);
                viewBoxHeight = (float) box.optDouble("height", 0);
            }
            fps = movie.optInt("fps", 20);
            frames = movie.optInt("frames", 0);
        } catch (Exception ex) {
            throw new IOException(ex);
        }
    }

    /** MovieEntity: params (2) and images (3); other fields are skipped. */
    private void readMovie(byte[] b) throws IOException {
        Proto p = new Proto(b, 0, b.length);
        while (p.more()) {
            int tag = (int) p.varint();
            int field = tag >>> 3;
            int wire = tag & 7;
            if (field == 2 && wire == 2) {
                readParams(p.sub());
            } else if (field == 3 && wire == 2) {
                Proto entry = p.sub();
                String key = null;
                byte[] value = null;
                while (entry.more()) {
                    int t = (int) entry.varint();
                    if ((t >>> 3) == 1 && (t & 7) == 2) key = new String(entry.bytes(), StandardCharsets.UTF_8);
                    else if ((t >>> 3) == 2 && (t & 7) == 2) value = entry.bytes();
                    else entry.skip(t & 7);
                }
                if (key != null && value != null) images.put(key, value);
            } else {
                p.skip(wire);
            }
        }
    }

    private void readParams(Proto p) throws IOException {
        while (p.more()) {
            int tag = (int) p.varint();
            int field = tag >>> 3;
            int wire = tag & 7;
            if (field == 1 && wire == 5) viewBoxWidth = Float.intBitsToFloat(p.fixed32());
            else if (field == 2 && wire == 5) viewBoxHeight = Float.intBitsToFloat(p.fixed32());
            else if (field == 3 && wire == 0) fps = (int) p.varint();
            else if (field == 4 && wire == 0) frames = (int) p.varint();
            else p.skip(wire);
        }
    }

    private static byte[] inflate(byte[] data) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
                out.write(buf, 0, n);
            }
        } catch (java.util.zip.DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    static byte[] readAll(java.io.InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A protobuf reader over b[pos, end). */
    private static final class Proto {
        private final byte[] b;
        private int pos;
        private final int end;

        Proto(byte[] b, int pos, int end) {
            this.b = b;
            this.pos = pos;
            this.end = end;
        }

        boolean more() {
            return pos < end;
        }

        long varint() throws IOException {
            long r = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= end) throw new IOException("truncated varint");
                int x = b[pos++];
                r |= (long) (x & 0x7f) << shift;
                if ((x & 0x80) == 0) return r;
            }
            throw new IOException("bad varint");
        }

        int fixed32() throws IOException {
            if (pos + 4 > end) throw new IOException("truncated fixed32");
            int r = (b[pos] & 0xff) | (b[pos + 1] & 0xff) << 8 | (b[pos + 2] & 0xff) << 16 | (b[pos + 3] & 0xff) << 24;
            pos += 4;
            return r;
        }

        byte[] bytes() throws IOException {
            int len = (int) varint();
            if (len < 0 || pos + len > end) throw new IOException("truncated field");
            byte[] r = new byte[len];
            System.arraycopy(b, pos, r, 0, len);
            pos += len;
            return r;
        }

        Proto sub() throws IOException {
            int len = (int) varint();
            if (len < 0 || pos + len > end) throw new IOException("truncated message");
            Proto p = new Proto(b, pos, pos + len);
            pos += len;
            return p;
        }

        void skip(int wire) throws IOException {
            switch (wire) {
                case 0: varint(); break;
                case 1: pos += 8; break;
                case 2: { int len = (int) varint(); if (len < 0 || len > end - pos) throw new IOException("truncated field"); pos += len; break; }
                case 5: pos += 4; break;
                default: throw new IOException("wire type " + wire);
            }
            if (pos > end) throw new IOException("truncated field");
        }
    }
}
