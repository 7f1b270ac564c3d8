package unnamed;

import java.util.Arrays;

/**
 * A profile's secret text (a share link or a config) held as chars, so it can be wiped once used.
 * Reading chars after wipe() gives only zeros.
 */
public final class ProfileSecret {
    public static final ProfileSecretCompanion Companion = new ProfileSecretCompanion();

    public final char[] chars;
    public boolean wiped;

    public ProfileSecret(char[] chars) {
        this.chars = chars;
    }

    public boolean isWiped() {
        return wiped;
    }

    /** Hands the chars to block as a read-only view (no String copy of the secret is made); block's result is returned. */
    public Object transform(kotlin.jvm.functions.Function1 block) {
        return block.invoke(java.nio.CharBuffer.wrap(chars).asReadOnlyBuffer());
    }

    public void wipe() {
        Arrays.fill(chars, '\u0000');
        wiped = true;
    }

    @Override
    public String toString() {
        return "ProfileSecret(" + chars.length + " chars)";
    }
}
