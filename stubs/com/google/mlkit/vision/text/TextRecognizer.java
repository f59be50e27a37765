// Stand-in for ML Kit's TextRecognizer: runs Debian's tesseract and reads its TSV output.
package com.google.mlkit.vision.text;

import android.graphics.Rect;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands the image to tesseract through runTool on each process call and returns an
 * already-finished task, unlike ML Kit, which recognizes on-device and completes later; results
 * hold only non-empty lines with boxes, grouped by tesseract block.
 */
public final class TextRecognizer {
    private static final int LEVEL_LINE = 4;
    private static final int LEVEL_WORD = 5;

    public Task<Text> process(InputImage image) {
        try {
            return Task.forResult(parseTsv(image.runTool("tesseract", InputImage.PATH, "stdout", "tsv")));
        } catch (Exception e) {
            return Task.forException(e);
        }
    }

    /** Each call starts its own tesseract process, so there is nothing to release. */
    public void close() {}

    /** Columns: level page block par line word left top width height conf text. */
    private static Text parseTsv(String tsv) {
        Map<String, List<String>> blocks = new LinkedHashMap<>();
        Map<String, Rect> boxes = new LinkedHashMap<>();
        Map<String, StringBuilder> texts = new LinkedHashMap<>();
        for (String row : tsv.split("\n")) {
            String[] c = row.split("\t", -1);
            if (c.length < 12 || !c[0].matches("\\d+")) continue;
            int level = Integer.parseInt(c[0]);
            String lineKey = c[2] + "/" + c[3] + "/" + c[4];
            if (level == LEVEL_LINE) {
                int left = Integer.parseInt(c[6]);
                int top = Integer.parseInt(c[7]);
                boxes.put(lineKey, new Rect(left, top, left + Integer.parseInt(c[8]), top + Integer.parseInt(c[9])));
                texts.put(lineKey, new StringBuilder());
                blocks.computeIfAbsent(c[2], k -> new ArrayList<>()).add(lineKey);
            } else if (level == LEVEL_WORD && !c[11].trim().isEmpty() && texts.containsKey(lineKey)) {
                StringBuilder text = texts.get(lineKey);
                if (text.length() > 0) text.append(' ');
                text.append(c[11].trim());
            }
        }
        List<Text.TextBlock> result = new ArrayList<>();
        for (List<String> lineKeys : blocks.values()) {
            List<Text.Line> lines = new ArrayList<>();
            for (String key : lineKeys) {
                String text = texts.get(key).toString();
                if (!text.isEmpty()) lines.add(new Text.Line(text, boxes.get(key)));
            }
            if (!lines.isEmpty()) result.add(new Text.TextBlock(lines));
        }
        return new Text(result);
    }
}
