package unnamed;

import android.security.keystore.KeyGenParameterSpec;

/** Asks for a StrongBox-backed key (API 28 and above). */
public final class StrongBoxCompat {
    public static void enableStrongBox(KeyGenParameterSpec.Builder builder) {
        builder.setIsStrongBoxBacked(true);
    }

    private StrongBoxCompat() {
    }
}
