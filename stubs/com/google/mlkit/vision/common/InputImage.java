// Stand-in for ML Kit's InputImage: holds the bitmap and runs a command-line tool on it as a PNG.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

public final class InputImage {
    public static final String PATH = "{image}";

    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap);
    }

    /** Writes the image as a PNG, runs {@code command} with {@link #PATH} replaced by its path and returns what it prints. */
    public String runTool(String... command) throws IOException, InterruptedException {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, w, h, pixels, 0, w);
        File png = File.createTempFile("mlkit", ".png");
        try {
            ImageIO.write(image, "png", png);
            List<String> args = new ArrayList<>();
            for (String arg : command) args.add(arg.equals(PATH) ? png.getAbsolutePath() : arg);
            Process process = new ProcessBuilder(args).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                in.transferTo(out);
            }
            int code = process.waitFor();
            if (code != 0) throw new IOException(command[0] + " exited with " + code);
            return out.toString("UTF-8");
        } finally {
            png.delete();
        }
    }
}
