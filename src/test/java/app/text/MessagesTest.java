/*
 * Checks the listed classes through the numbered call i, with reflection where needed. Each class
 * must give one shared default instance, fresh instances, builders seeded from that default, and
 * an if_ value. The other tests read and write private fields by name with get and set. They check
 * static setters, presence bits and one-of getters, so they depend on the exact field names each
 * class declares.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ae;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import java.lang.reflect.Field;
import org.junit.Test;

public class MessagesTest {
    /**
     * The first test creates each class with getDeclaredConstructor().newInstance(). A class added
     * here therefore needs an accessible no-argument constructor, or that test fails.
     */
    private static final Class<?>[] MESSAGES = {
        Box.class, ChoiceMessage.class, ClusteringSettings.class, CompositeMessage.class, Config.class,
        DetectionResult.class, DetectionSettings.class, DetectorOptions.class, DetectorParams.class,
        DualListMessage.class, Element.class, EnabledFlag.class, ExtendedText.class, Flag.class,
        GeometryInfo.class, Group.class, GroupHeader.class, ImageFeatures.class, ImageOptions.class,
        ItemGroupMessage.class, LabelOptions.class, LabeledFlagListMessage.class, LabeledFlagMessage.class,
        LanguageSettings.class, LayoutOptions.class, MetricOptions.class, ModeOptions.class, ModelSettings.class,
        ModelVersion.class, NamedThreshold.class, NamedValueListMessage.class, NamedValueMessage.class,
        Options.class, OutputOptions.class, Point.class, PointList.class, PostprocessSettings.class,
        RecognitionSettings.class, RecognizedItem.class, RecognizedList.class, RecognizerConfig.class,
        RegionOptions.class, Result.class, ResultList.class, ResultOptions.class, ScoreSettings.class,
        ScriptSettings.class, Style.class, TextBlock.class, TextConfig.class, TextOptions.class,
        ThresholdMessage.class, TimedItems.class, TimingOptions.class, Token.class, TokenListMessage.class,
        ValuePayload.class, WrapperOptions.class,
    };

    /**
     * getDeclaredField looks only at the runtime class's own fields, so a field declared in a
     * superclass throws NoSuchFieldException. setAccessible lets the test reach private fields.
     */
    private static Object get(Object target, String name) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * Uses the same lookup as get. Field.set unboxes an Integer or Boolean when the field is
     * primitive, so set(config, "valueCase", 5) works on an int field.
     */
    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    // The builders picked by number (GeneratedBuilder, jh) must start from the calling message's own default.
    @Test
    public void everyMessageGivesDefaultNewInstanceBuilderAndInfo() throws Exception {
        for (Class<?> type : MESSAGES) {
            // A throwaway instance from the constructor is asked with 6 for the default. The
            // result must have the same class and must be the same object on a second call with 6,
            // so the default is shared rather than rebuilt.
            fe defaultInstance = (fe) ((fe) type.getDeclaredConstructor().newInstance()).i(null, 6);
            assertSame(type, defaultInstance.getClass());
            assertSame(type.getName(), defaultInstance, defaultInstance.i(null, 6));
            // Call 4 must give a new object of the same class, never the default itself.
            fe fresh = (fe) defaultInstance.i(null, 4);
            assertSame(type, fresh.getClass());
            assertNotSame(defaultInstance, fresh);
            // The object from call 5 must hold the default in a, and a separate new instance of
            // the same class in b.
            ae builder = (ae) defaultInstance.i(null, 5);
            assertSame(type.getName(), defaultInstance, builder.a);
            assertSame(type, builder.b.getClass());
            assertNotSame(defaultInstance, builder.b);
            // Call 3 is checked only for its type.
            assertTrue(defaultInstance.i(null, 3) instanceof if_);
        }
    }

    @Test
    public void memoizedInitializedIsSetThroughDispatch() {
        // Each of these six starts at 2 from call 1. Calling 2 with a non-null first argument
        // moves it to 1, and a null first argument moves it to 0. Options already starts at 1
        // without any call 2.
        for (fe message : new fe[] {new ImageFeatures(), new ImageOptions(), new MetricOptions(),
                new RecognizerConfig(), new Result(), new TextBlock()}) {
            // i returns Object, so the expected value is cast to byte. A boxed Byte never equals
            // the Integer that a plain 2 would box to.
            assertEquals((byte) 2, message.i(null, 1));
            message.i(message, 2);
            assertEquals((byte) 1, message.i(null, 1));
            message.i(null, 2);
            assertEquals((byte) 0, message.i(null, 1));
        }
        assertEquals((byte) 1, new Options().i(null, 1));
    }

    @Test
    public void newBuilderGivesItsOwnBuilderOverAFreshMessage() {
        // Each static newBuilder must return its own builder class. Its b must be a fresh instance
        // of the message, distinct from a.
        ae[] builders = {Options.newBuilder(), Config.newBuilder(), RecognizerConfig.newBuilder()};
        Class<?>[] builderTypes = {OptionsBuilder.class, ConfigBuilder.class, RecognizerConfigBuilder.class};
        Class<?>[] messageTypes = {Options.class, Config.class, RecognizerConfig.class};
        for (int n = 0; n < builders.length; n++) {
            assertSame(builderTypes[n], builders[n].getClass());
            assertSame(messageTypes[n], builders[n].b.getClass());
            assertNotSame(builders[n].a, builders[n].b);
        }
    }

    @Test
    public void staticSettersSetTheFieldAndItsPresenceBit() throws Exception {
        Options options = new Options();
        // The setter takes the message as its argument and must store mode 1 and presence bit 1 in
        // bits.
        Options.setDefaultMode(options);
        assertEquals(1, get(options, "mode"));
        assertEquals(1, get(options, "bits"));

        Config config = new Config();
        // An argument of 3 is expected to be stored as 2, with bit 1 set in bits.
        Config.setMode(config, 3);
        assertEquals(2, get(config, "mode"));
        assertEquals(1, get(config, "bits"));

        RecognizerConfig recognizer = new RecognizerConfig();
        ModeOptions mode = new ModeOptions();
        RegionOptions region = new RegionOptions();
        RecognizerConfig.setMode(recognizer, mode);
        RecognizerConfig.setRegion(recognizer, region);
        assertSame(mode, get(recognizer, "mode"));
        assertSame(region, get(recognizer, "region"));
        // 9 is 1 | 8, so the two setters together set bits 0 and 3. Neither sets the count's bit,
        // so hasCount stays false and getCount gives 0.
        assertEquals(9, get(recognizer, "bitField0"));
        assertFalse(recognizer.hasCount());
        assertEquals(0, recognizer.getCount());
    }

    @Test
    public void oneofGettersReadOnlyTheirOwnCase() throws Exception {
        RecognizerConfig config = new RecognizerConfig();
        // Before any case is set, both getters give false.
        assertFalse(config.getPrimaryChoice());
        assertFalse(config.getSecondaryChoice());
        set(config, "value", true);
        set(config, "valueCase", 5);
        // The getter checks the case number as well as the value: 5 for primary, 6 for secondary.
        // The same stored true reads false under the other case.
        assertTrue(config.getPrimaryChoice());
        assertFalse(config.getSecondaryChoice());
        set(config, "valueCase", 6);
        assertFalse(config.getPrimaryChoice());
        assertTrue(config.getSecondaryChoice());
    }
}
