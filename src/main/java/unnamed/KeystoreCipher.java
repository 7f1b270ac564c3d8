package unnamed;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.security.keystore.StrongBoxUnavailableException;
import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * AES-GCM encryption with a key held in the Android keystore; the key is StrongBox-backed where
 * available and TEE-backed otherwise.
 */
public final class KeystoreCipher {
  public static final KeystoreCompanion Companion = new KeystoreCompanion();
  /**
   * Serializes the check-then-create step in encrypt. Otherwise two threads could both find the
   * alias missing and each generate a key under it.
   */
  public final Object lock = new Object();

  /**
   * Encrypts {@code plaintext}, reusing the stored key or creating one if the alias is missing.
   * {@code aad} is authenticated along with the ciphertext but not encrypted.
   */
  public final SecretEnvelope encrypt(byte[] plaintext, byte[] aad) {
    try {
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      SecretKey key;
      synchronized (this.lock) {
        key = getKey();
        if (key == null) {
          KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
          keyStore.load(null);
          if (keyStore.containsAlias("belnenex.secrets.v1")) {
            throw new GeneralSecurityException("keystore key could not be read");
          }
          key = createKey();
        }
      }
      // No IV is passed, so the cipher picks a random one, as the key's randomized-encryption
      // requirement demands. That IV is stored in the envelope for decrypt.
      cipher.init(Cipher.ENCRYPT_MODE, key);
      // The same aad must be supplied to decrypt, or the tag check fails.
      cipher.updateAAD(aad);
      byte[] ciphertext = cipher.doFinal(plaintext);
      return new SecretEnvelope("belnenex.secrets.v1", Objects.requireNonNull(cipher.getIV()), Objects.requireNonNull(ciphertext), 1);
    } catch (Throwable undeclared$) {
      throw rethrow(undeclared$);
    }
  }

  /**
   * @throws SecretStoreException if the envelope has another version or key alias, the keystore
   *                              key is missing, or decryption fails
   */
  public static byte[] decrypt(SecretEnvelope envelope, byte[] aad) throws SecretStoreException {
    int version = envelope.version;
    // The version is checked before the key alias, so an unknown version is reported as such even
    // if the alias also differs.
    if (version != 1) {
      throw new SecretStoreException(Formatter.withNumber(version, "unsupported envelope version "), null);
    }
    if (!CoroutineScopeExtensions.areEqual((String) envelope.keyAlias, "belnenex.secrets.v1")) {
      throw new SecretStoreException("ciphertext was produced with another key", null);
    }
    // Decryption only reads the key and never creates one, so it does not take the lock.
    SecretKey key = getKey();
    if (key == null) {
      throw new SecretStoreException("keystore key is missing", null);
    }
    try {
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      // A 128-bit GCM tag. Altered ciphertext, a wrong IV or different aad makes doFinal throw,
      // which surfaces as SecretStoreException.
      cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, (byte[]) envelope.iv));
      cipher.updateAAD(aad);
      byte[] plaintext = cipher.doFinal((byte[]) envelope.ciphertext);
      return plaintext;
    } catch (GeneralSecurityException e) {
      throw new SecretStoreException("stored configuration could not be decrypted", e);
    }
  }

  /** Returns the stored key, or null if it is missing or the keystore cannot be read. */
  public static SecretKey getKey() {
    // Every failure, including an unreadable keystore, collapses to null. In encrypt, a null key
    // leads to creating a new key only once the alias is confirmed to be absent.
    Object result;
    try {
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      keyStore.load(null);
      KeyStore.Entry entry = keyStore.getEntry("belnenex.secrets.v1", null);
      KeyStore.SecretKeyEntry secretKeyEntry = entry instanceof KeyStore.SecretKeyEntry ? (KeyStore.SecretKeyEntry) entry : null;
      result = secretKeyEntry != null ? secretKeyEntry.getSecretKey() : null;
    } catch (Throwable th) {
      result = new Failure2(th);
    }
    return (SecretKey) (!(result instanceof Failure2) ? result : null);
  }

  public static SecretKey createKey() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
    String message;
    // StrongBox is tried only on API 28 and above. A StrongBoxUnavailableException falls back
    // silently, while any other failure is logged as a warning before the TEE fallback.
    if (Build.VERSION.SDK_INT >= 28) {
      Object result;
      try {
        result = generateKey(true);
      } catch (Throwable th) {
        result = new Failure2(th);
      }
      if (!(result instanceof Failure2)) {
        SecretKey secretKey = (SecretKey) result;
        message = Redactor.redactSensitive("created StrongBox-backed key");
        Log.i("KeystoreCipher", message);
        AppLogger.log('I', "KeystoreCipher", message);
        return secretKey;
      }
      Throwable failure = ResultSupport.exceptionOrNull(result);
      if (failure != null && !(failure instanceof StrongBoxUnavailableException)) {
        message = Redactor.redactSensitive("StrongBox key generation failed, falling back");
        Log.w("KeystoreCipher", message);
        AppLogger.log('W', "KeystoreCipher", message);
      }
    }
    // A failure in this TEE fallback is not caught and propagates to the caller.
    SecretKey secretKey2 = generateKey(false);
    message = Redactor.redactSensitive("created TEE-backed key");
    Log.i("KeystoreCipher", message);
    AppLogger.log('I', "KeystoreCipher", message);
    return secretKey2;
  }

  public static SecretKey generateKey(boolean preferStrongBox) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
    // The key is 256-bit AES-GCM without padding and needs no user authentication.
    KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("belnenex.secrets.v1", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).setRandomizedEncryptionRequired(true).setUserAuthenticationRequired(false);
    if (preferStrongBox && Build.VERSION.SDK_INT >= 28) {
      StrongBoxCompat.enableStrongBox(builder);
    }
    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
    keyGenerator.init(builder.build());
    SecretKey secretKeyGenerateKey = keyGenerator.generateKey();
    return secretKeyGenerateKey;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
