/*
 * Drives the demo screens under Robolectric. Splash choices set the analytics OCR mode, the main
 * screen starts a scan at once or after a camera grant, and a full recto, verso and selfie run
 * ends on result screens. Each capture sees the JPEG whose path the test puts in the camera.frame
 * system property; clearing that property gives the camera error. Started activities are read from
 * Robolectric's queue of started intents. waitFor polls the main looper until capture work has
 * delivered its result.
 */
package com.welraria.ocr.demo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.TextView;


import com.b3g.visionsdk.TestData;
import com.b3g.visionsdk.sample.R;
import com.welraria.ocr.demo.utils.AnalyticsClient;
import com.welraria.ocr.demo.utils.SdkManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Camera permission is granted by default, so scan buttons start the camera screen at
        // once. SdkManager is reset so one test's scanned sides never carry into the next.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SdkManager.INSTANCE.reset();
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    @Test
    public void splashModeButtonsOpenMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btn_dynamic).performClick();
        assertEquals("DYNAMIC", AnalyticsClient.INSTANCE.getCurrentOcrMode());
        splash.findViewById(R.id.btn_mlkit).performClick();
        assertEquals("ML_KIT", AnalyticsClient.INSTANCE.getCurrentOcrMode());
        // next takes the oldest unread intent, not the newest.
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void mainScanRunsAtOnceOrAfterThePermissionIsGranted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_scan).performClick();
        assertEquals("recto", next(main).getStringExtra("scan_side"));
        main.findViewById(R.id.btn_selfie).performClick();
        assertEquals(SelfieActivity.class.getName(), next(main).getComponent().getClassName());

        // Once denied, the scan button asks for the permission instead of starting. Anything
        // queued so far is cleared, so next sees only what the grant callback starts.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.btn_scan).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(main).clearNextStartedActivities();
        main.onRequestPermissionsResult(0, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(ScanActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void cardToRectoVersoSelfieAndBack() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The recto frame is a card with the face on the right and two text lines. Its number must
        // appear as NUMERO_ID on the result screen.
        System.setProperty("camera.frame", card(TestData.INSTANCE.image("face.jpg"), "MBARGA ESSOMBA", "NO 123456789").getPath());
        ResultActivity recto = start(ResultActivity.class, capture(ScanActivity.class, scanIntent("recto")));
        assertEquals("recto", recto.step);
        assertTrue(text(recto, R.id.result_text).contains("NUMERO_ID : 123456789"));
        // The main results button reopens the step of the latest result, here recto.
        main.findViewById(R.id.btn_results).performClick();
        assertEquals("recto", next(main).getStringExtra("step"));

        recto.findViewById(R.id.btn_next).performClick();
        Intent versoScan = next(recto);
        assertEquals("verso", versoScan.getStringExtra("scan_side"));
        System.setProperty("camera.frame", card(null, "NOM DUPONT", "DATE 01/02/2030").getPath());
        ResultActivity verso = start(ResultActivity.class, capture(ScanActivity.class, versoScan));
        // The verso card holds no number, so seeing the recto's number here shows that both sides
        // are merged.
        assertTrue(text(verso, R.id.result_text).contains("NUMERO_ID : 123456789"));
        assertTrue(SdkManager.INSTANCE.isVersoScanned());

        verso.findViewById(R.id.btn_next).performClick();
        Intent selfieIntent = next(verso);
        // The camera still shows the verso, which holds no face.
        assertTrue(text(start(ResultActivity.class, capture(SelfieActivity.class, selfieIntent)), R.id.result_text).contains("Décision : personnes différentes"));
        System.setProperty("camera.frame", AppFlowTest.class.getResource("/images/face.jpg").getPath());
        // The same selfie intent is started again, now with the face photo as frame.
        ResultActivity match = start(ResultActivity.class, capture(SelfieActivity.class, selfieIntent));
        assertEquals("face_match", match.step);
        String shown = text(match, R.id.result_text);
        // score turns the decimal comma into a point. The match must reach 0.65 and say "same
        // person"; the whole screen text is the failure message.
        assertTrue(shown, score(shown) >= 0.65 && shown.contains("Décision : même personne"));
        main.findViewById(R.id.btn_results).performClick();
        assertEquals("face_match", next(main).getStringExtra("step"));

        match.findViewById(R.id.btn_next).performClick();
        assertEquals(MainActivity.class.getName(), next(match).getComponent().getClassName());
        // Ending the flow returns to main and finishes this screen. After that, the main results
        // button starts nothing.
        assertTrue(match.isFinishing());
        main.findViewById(R.id.btn_results).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        match.findViewById(R.id.btn_restart).performClick();
        // Restart must clear the back stack with NEW_TASK and CLEAR_TOP.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, next(match).getFlags());
    }

    @Test
    public void failedCapturesShowTheirMessages() throws Exception {
        // card(null) with no lines is a plain white card. It must give the no-text status and the
        // no-document toast.
        System.setProperty("camera.frame", card(null).getPath());
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, scanIntent("recto")).setup().get();
        scan.findViewById(R.id.btn_capture).performClick();
        // Waits until any toast exists, since the capture result arrives later.
        waitFor(ShadowToast::getLatestToast);
        assertEquals("Aucun texte détecté, réessayez", text(scan, R.id.status_text));
        assertEquals(app.getString(R.string.error_no_document), ShadowToast.getTextOfLatestToast());

        // Three bytes are not a decodable JPEG, so the capture must fail with the capture-error
        // toast.
        File junk = File.createTempFile("frame", ".jpg");
        Files.write(junk.toPath(), new byte[] {1, 2, 3});
        System.setProperty("camera.frame", junk.getPath());
        assertEquals("Erreur de capture", toastAfterCapture(scan));
        System.clearProperty("camera.frame");
        assertEquals(app.getString(R.string.error_camera), toastAfterCapture(scan));

        SelfieActivity selfie = Robolectric.buildActivity(SelfieActivity.class).setup().get();
        // With no frame, the selfie screen shows the camera error and leaves isCapturing false, so
        // the button can be used again.
        assertEquals(app.getString(R.string.error_camera), toastAfterCapture(selfie));
        assertTrue(!selfie.isCapturing);
    }

    private String toastAfterCapture(Activity activity) {
        // The reset keeps an older toast from being read. A single idle runs only work already
        // queued, so the error toast must be posted by then.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_capture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The score on a face-match screen, "Score : 0,97" read as 0.97. */
    private static double score(String shown) {
        // (?s) lets .* run over the lines after the score, so the match from "Score : " to the end
        // becomes "0.97" for parseDouble.
        return Double.parseDouble(shown.replaceAll("(?s)Score : (\\d+),(\\d+).*", "$1.$2"));
    }

    private static Intent scanIntent(String side) {
        return new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("scan_side", side);
    }

    /** Takes a picture in a camera screen of the type, started by the intent, and returns the intent that it then starts. */
    private static Intent capture(Class<? extends Activity> type, Intent intent) {
        Activity camera = start(type, intent);
        camera.findViewById(R.id.btn_capture).performClick();
        // The intent is polled because the capture result is posted later, not during the click.
        return waitFor(() -> shadowOf(camera).getNextStartedActivity());
    }

    private static <T> T waitFor(Supplier<T> value) {
        // Up to 1200 rounds of 100 ms, about two minutes. Each round idles the main looper so
        // posted callbacks run. An interrupt or a timeout fails the test with AssertionError.
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) {
                return result;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity activity) {
        // getNextStartedActivity removes and returns the oldest started intent, so each call
        // consumes one. An empty queue fails the assert.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A white card with the given lines in large black print and the portrait, if any, on the right, as a JPEG file. */
    private static File card(Bitmap portrait, String... lines) throws Exception {
        // The card is 1000 by 630. The portrait is scaled into a 400 by 400 square at 580,115.
        // Text lines start at x 80, with baselines from 260 and 90 pixels apart, and the card is
        // saved as a JPEG of quality 90 in a temp file.
        Bitmap bitmap = Bitmap.createBitmap(1000, 630, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (portrait != null) {
            canvas.drawBitmap(portrait, null, new Rect(580, 115, 980, 515), null);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(56);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 80, 260 + i * 90, paint);
        }
        File file = File.createTempFile("card", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
