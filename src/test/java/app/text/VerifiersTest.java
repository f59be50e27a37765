/*
 * Checks each of nine verifier singletons with its method a. Each must accept exactly the digits
 * in its entry of accepted and reject every other number from -1 to 6.
 */
package app.text;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.he;
import org.junit.Test;

public class VerifiersTest {
    @Test
    public void verifiersAcceptExactlyTheirNumbers() {
        he[] verifiers = {AlignmentVerifier.INSTANCE, FiveValueEnumVerifier.INSTANCE, ThreeValueEnumVerifier.INSTANCE,
            ThreeValueVerifier.INSTANCE, ValueVerifier.INSTANCE, ZeroOneVerifier.INSTANCE,
            ZeroOrOneLevelValidator.INSTANCE, ZeroOrOneValidator.INSTANCE, ZeroOrTwoValidator.INSTANCE};
        // Entry v belongs to verifier v. For ZeroOrTwoValidator, "02" means 0 and 2 pass while 1
        // fails.
        String[] accepted = {"01", "01234", "012", "012", "01234", "01", "01", "01", "02"};
        for (int v = 0; v < verifiers.length; v++) {
            for (int number = -1; number <= 6; number++) {
                assertEquals(verifiers[v].getClass().getSimpleName() + " " + number,
                    number >= 0 && accepted[v].indexOf('0' + number) >= 0, verifiers[v].a(number));
            }
        }
    }
}
