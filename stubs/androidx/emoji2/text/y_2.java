// Stand-in for emoji2's EmojiSpan (obfuscated as y_2): marks the range of one emoji in text.
package androidx.emoji2.text;

public class y_2 {
}
