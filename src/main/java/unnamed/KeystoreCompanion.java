package unnamed;

/** KeystoreCipher's companion; it holds nothing. */
public final class KeystoreCompanion {
}
