/*
 * Feeds hand-built wire bytes to ItemGroupMessage.parseFrom with a new td each time. One test
 * checks that input covering the five listed field kinds parses into a new message that still
 * reports no size, no name text and no items. The other checks that every malformed input in its
 * table throws IllegalArgumentException.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.td;
import org.junit.Test;

public class ItemGroupMessageTest {
    /**
     * Takes int literals so values above 0x7f can be written without casts; the byte cast keeps
     * only the low eight bits.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int n = 0; n < values.length; n++) {
            out[n] = (byte) values[n];
        }
        return out;
    }

    @Test
    public void parseFromReadsEveryWireTypeIntoANewMessage() {
        byte[] wire = bytes(
            0x08, 0x96, 0x01,                    // 1: varint
            0x11, 1, 2, 3, 4, 5, 6, 7, 8,        // 2: fixed64
            0x1a, 0x03, 'a', 'b', 'c',           // 3: length-delimited
            0x23, 0x08, 0x01, 0x24,              // 4: group holding a varint
            0x2d, 1, 2, 3, 4);                   // 5: fixed32
        ItemGroupMessage message = ItemGroupMessage.parseFrom(wire, new td());
        // The parsed message must not be the object that i(null, 6) returns on a fresh instance,
        // and parsing empty input must give yet another object.
        assertNotSame(new ItemGroupMessage().i(null, 6), message);
        assertEquals(0, message.getSize());
        assertEquals("", message.getName());
        assertTrue(message.getItems().isEmpty());
        assertNotSame(message, ItemGroupMessage.parseFrom(new byte[0], new td()));
    }

    @Test
    public void parseFromRejectsMalformedBytes() {
        byte[][] malformed = {
            bytes(0x08),                                   // varint cut off
            bytes(0x08, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0x01), // varint over ten bytes
            bytes(0x11, 1, 2, 3),                          // fixed64 cut off
            bytes(0x1a, 0x05, 'a'),                        // length past the end
            bytes(0x1a, 0xff, 0xff, 0xff, 0xff, 0x0f),     // negative length
            bytes(0x00, 0x01),                             // tag zero
            bytes(0x0e),                                   // wire type 6
            bytes(0x23, 0x08, 0x01),                       // group never ended
            bytes(0x23, 0x2c),                             // group ended by another field's end tag
            bytes(0x24),                                   // end tag with no group
            bytes(0x2d, 1, 2),                             // fixed32 cut off
        };
        for (byte[] wire : malformed) {
            try {
                // Any other outcome fails the test: a normal return reaches fail, and any other
                // exception type escapes the catch.
                ItemGroupMessage.parseFrom(wire, new td());
                fail("parsed malformed bytes of length " + wire.length);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
