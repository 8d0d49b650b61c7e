// Stand-in for CompressHelper: re-encodes an image file with BitmapFactory / Bitmap.compress at the
// chosen quality and format into the destination directory (default: the app's cache directory),
// named fileName plus the format's extension (default name: the source file's name).
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CompressHelper {
    private final File destinationDirectory;
    private final String fileName;
    private final Bitmap.CompressFormat compressFormat;
    private final int quality;

    private CompressHelper(Builder builder) {
        destinationDirectory = builder.destinationDirectoryPath != null
                ? new File(builder.destinationDirectoryPath) : builder.context.getCacheDir();
        fileName = builder.fileName;
        compressFormat = builder.compressFormat;
        quality = builder.quality;
    }

    /** The compressed copy of {@code file}, or null when it cannot be read as an image or written. */
    public File compressToFile(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        String baseName = fileName;
        if (baseName == null || baseName.isEmpty()) {
            baseName = file.getName();
            int dot = baseName.lastIndexOf('.');
            if (dot > 0) {
                baseName = baseName.substring(0, dot);
            }
        }
        if (!destinationDirectory.isDirectory() && !destinationDirectory.mkdirs()) {
            bitmap.recycle();
            return null;
        }
        File out = new File(destinationDirectory, baseName + extension(compressFormat));
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(compressFormat, quality, os)) {
                out.delete();
                return null;
            }
            return out;
        } catch (IOException e) {
            out.delete();
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    private static String extension(Bitmap.CompressFormat format) {
        switch (format) {
            case PNG:
                return ".png";
            case JPEG:
                return ".jpg";
            default:
                return ".webp";
        }
    }

    public static class Builder {
        private final Context context;
        private String destinationDirectoryPath;
        private String fileName;
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        private int quality = 80;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public Builder setDestinationDirectoryPath(String path) {
            this.destinationDirectoryPath = path;
            return this;
        }

        public CompressHelper build() {
            return new CompressHelper(this);
        }
    }
}
