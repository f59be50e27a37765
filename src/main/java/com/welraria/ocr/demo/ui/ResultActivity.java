package com.welraria.ocr.demo.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.d_2;

import app.ocr.capture.ResultClickListener;

import com.b3g.visionsdk.sample.R;
import com.welraria.ocr.demo.utils.ExtractionResultData;
import com.welraria.ocr.demo.utils.FaceMatchData;
import com.welraria.ocr.demo.utils.SdkManager;
import com.welraria.ocr.demo.utils.ValidationData;

import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Shows the result of one step ("step" extra: recto, verso or face_match).
 */
public class ResultActivity extends Activity {
    public String step;

    /** Runs once the CAMERA permission asked for through the launcher is granted. */
    public Function0<?> pendingAction;

    public final d_2<String> cameraPermissionLauncher = new d_2<String>() {
        @Override
        public void b(String permission) {
            requestPermissions(new String[] {permission}, 0);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        step = getIntent().getStringExtra("step");
        ((TextView) findViewById(R.id.result_text)).setText(describe());
        findViewById(R.id.btn_restart).setOnClickListener(new ResultClickListener(this, 0));
        findViewById(R.id.btn_next).setOnClickListener(new ResultClickListener(this, 1));
    }

    private String describe() {
        StringBuilder text = new StringBuilder();
        if ("face_match".equals(step)) {
            FaceMatchData match = SdkManager.INSTANCE.getFaceMatchResult();
            if (match != null) {
                text.append(String.format(Locale.FRANCE, "Score : %.2f\n", match.getSimilarityScore()));
                text.append("Niveau : ").append(match.getMatchLevel()).append('\n');
                text.append("Décision : ").append(match.isMatch() ? "même personne" : "personnes différentes");
            }
            return text.toString();
        }
        ExtractionResultData data = SdkManager.INSTANCE.getExtractionResult();
        if (data != null) {
            for (Map.Entry<String, String> field : data.getFields().entrySet()) {
                Double confidence = data.getFieldConfidences().get(field.getKey());
                text.append(String.format(Locale.FRANCE, "%s : %s (%.0f %%)\n", field.getKey(), field.getValue(),
                        confidence == null ? 0.0 : confidence * 100));
            }
            ValidationData validation = data.getValidation();
            text.append("NIU valide : ").append(yesNo(validation.getNiuValid())).append('\n');
            text.append("Format des dates : ").append(yesNo(validation.getDateFormatValid())).append('\n');
            text.append("Non expirée : ").append(yesNo(validation.getExpiryNotPassed())).append('\n');
            text.append("Somme de contrôle : ").append(yesNo(validation.getChecksumValid()));
        }
        return text.toString();
    }

    private static String yesNo(boolean value) {
        return value ? "oui" : "non";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && pendingAction != null) {
            pendingAction.invoke();
            pendingAction = null;
        }
    }
}
