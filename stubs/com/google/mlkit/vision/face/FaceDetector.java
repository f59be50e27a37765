// Stand-in for ML Kit's FaceDetector: runs Debian's facedetect, which prints "x y w h" for each face.
package com.google.mlkit.vision.face;

import android.graphics.Rect;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import java.util.ArrayList;
import java.util.List;

public final class FaceDetector {
    /**
     * Blocks the calling thread until the tool finishes, unlike ML Kit, whose task completes
     * asynchronously.
     */
    public Task<List<Face>> process(InputImage image) {
        try {
            List<Face> faces = new ArrayList<>();
            for (String row : image.runTool("facedetect", InputImage.PATH).split("\n")) {
                String[] c = row.trim().split("\\s+");
                if (c.length != 4) continue;
                int x = Integer.parseInt(c[0]);
                int y = Integer.parseInt(c[1]);
                faces.add(new Face(new Rect(x, y, x + Integer.parseInt(c[2]), y + Integer.parseInt(c[3]))));
            }
            return Task.forResult(faces);
        } catch (Exception e) {
            return Task.forException(e);
        }
    }
}
