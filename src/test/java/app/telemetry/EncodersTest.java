/*
 * Reads the INSTANCE of each of twelve encoders. Reading a static field initializes its class, so
 * an exception in static setup fails the test, and each instance must also be non-null.
 */
package app.telemetry;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class EncodersTest {
    @Test
    public void encodersBuildTheirFieldsAtLoad() {
        Object[] encoders = {
                DurationStatsEventEncoder.INSTANCE, ErrorCodeEncoder.INSTANCE, ErrorDurationEncoder.INSTANCE,
                ImageInfoEncoder.INSTANCE, InferenceOptionsEncoder.INSTANCE, InferenceOptionsEventEncoder.INSTANCE,
                LanguagePairEncoder.INSTANCE, LogEventDurationStatsEncoder.INSTANCE, MetricResultEncoder.INSTANCE,
                OptionsImageInfoEncoder.INSTANCE, ResultOkEncoder.INSTANCE, TrackingModeEncoder.INSTANCE,
        };
        for (Object encoder : encoders) {
            assertNotNull(encoder);
        }
    }
}
