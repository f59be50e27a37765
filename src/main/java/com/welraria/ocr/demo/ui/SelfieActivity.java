package com.welraria.ocr.demo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.camera.core.ImageCapture;

import app.ocr.capture.SelfieClickListener;

import com.b3g.visionsdk.sample.R;

/**
 * Camera screen for the selfie that is matched against the card's portrait.
 */
public class SelfieActivity extends Activity {
    public ImageCapture imageCapture;
    public boolean isCapturing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selfie);
        findViewById(R.id.btn_capture).setOnClickListener(new SelfieClickListener(this, 0));
        findViewById(R.id.btn_close).setOnClickListener(new SelfieClickListener(this, 1));
        imageCapture = new ImageCapture();
    }

    public void showLoading(boolean loading) {
        findViewById(R.id.progress).setVisibility(loading ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_capture).setEnabled(!loading);
    }
}
