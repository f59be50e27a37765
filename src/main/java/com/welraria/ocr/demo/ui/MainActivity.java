package com.welraria.ocr.demo.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.d_2;
import androidx.fragment.app.FragmentActivity;

import app.ocr.capture.MainClickListener;

import com.b3g.visionsdk.sample.R;

import kotlin.jvm.functions.Function0;

/**
 * Home screen: scan the card, take the selfie or see the results.
 */
public class MainActivity extends FragmentActivity {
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
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_scan).setOnClickListener(new MainClickListener(this, 0));
        findViewById(R.id.btn_selfie).setOnClickListener(new MainClickListener(this, 1));
        findViewById(R.id.btn_results).setOnClickListener(new MainClickListener(this, 2));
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
