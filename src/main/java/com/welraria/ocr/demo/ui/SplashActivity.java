package com.welraria.ocr.demo.ui;

import android.app.Activity;
import android.os.Bundle;

import app.ocr.capture.SplashModeClickListener;

import com.b3g.visionsdk.sample.R;
import com.welraria.ocr.demo.utils.AnalyticsClient;
import com.welraria.ocr.demo.utils.SdkManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Launcher: starts the SDK and analytics, then lets the user pick the OCR mode.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SdkManager.INSTANCE.initialize(this);
        AnalyticsClient.INSTANCE.init(this);
        // Events that could not be delivered earlier are sent again off the main thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> AnalyticsClient.INSTANCE.retrySavedEvents(continuation));
        findViewById(R.id.btn_mlkit).setOnClickListener(new SplashModeClickListener(this, 0));
        findViewById(R.id.btn_dynamic).setOnClickListener(new SplashModeClickListener(this, 1));
    }
}
