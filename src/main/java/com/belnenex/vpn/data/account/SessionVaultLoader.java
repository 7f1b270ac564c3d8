package com.belnenex.vpn.data.account;

import android.util.AtomicFile;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.time.Instant;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import unnamed.AppLogger;
import kotlin.io.CloseableKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import unnamed.JsonCodec;
import unnamed.JsonHolder;
import unnamed.ItemValue;
import unnamed.KeystoreCipher;
import unnamed.KeystoreSessionVault;
import unnamed.Redactor;
import unnamed.ResultUtils;
import unnamed.SecretEnvelope;
import unnamed.SuspendBlock;
import kotlin.text.Charsets;
import kotlin.Unit;

/**
 * The stored session, or null if there is none.
 *
 * A file the vault can no longer read is no session, not an error: it is removed and the user has
 * to sign in again.
 */
public final class SessionVaultLoader extends SuspendBlock implements Function2<Object, Object, Object> {
    public final KeystoreSessionVault store;

    public SessionVaultLoader(KeystoreSessionVault vaultStore, Continuation continuation) {
        super(2, continuation);
        this.store = vaultStore;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) value;
        return ((SessionVaultLoader) create((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new SessionVaultLoader(this.store, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        KeystoreSessionVault vaultStore = this.store;
        AtomicFile atomicFile = vaultStore.file;
        // A missing file simply means no session: return null, with nothing logged and nothing
        // deleted.
        if (!atomicFile.getBaseFile().exists()) {
            return null;
        }
        try {
            // Record layout, in this order: UTF key name, int version, int nonce length, nonce
            // bytes, int ciphertext length, ciphertext bytes.
            DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(atomicFile.readFully()));
            SecretEnvelope cipherBlob;
            try {
                String keyName = Objects.requireNonNull(dataInputStream.readUTF());
                int version = dataInputStream.readInt();
                // A negative length or a truncated file throws here and ends in the catch below,
                // which deletes the file.
                byte[] nonce = new byte[dataInputStream.readInt()];
                dataInputStream.readFully(nonce);
                byte[] cipherText = new byte[dataInputStream.readInt()];
                dataInputStream.readFully(cipherText);
                cipherBlob = new SecretEnvelope(keyName, nonce, cipherText, version);
            } catch (Throwable t) {
                CloseableKt.closeFinally(dataInputStream, t);
                throw t;
            }
            dataInputStream.close();
            KeystoreCipher.Companion.getClass();
            // Decryption uses fixed associated data. A wrong key, altered bytes or a removed
            // keystore entry all throw and are handled as an unreadable file.
            byte[] plain = KeystoreCipher.decrypt(cipherBlob, KeystoreSessionVault.AAD);
            try {
                JsonCodec jsonCodec = JsonHolder.json;
                KeystoreSessionVault$VaultDto vaultDto = (KeystoreSessionVault$VaultDto) jsonCodec.decodeFromString(
                        new String(plain, Charsets.UTF_8), KeystoreSessionVault$VaultDto.Companion.serializer());
                // verifiedAt is stored as epoch milliseconds. No session expiry is passed to the
                // account rebuilt from the vault.
                return new ItemValue(vaultDto.token, JsonHolder.toAccount(vaultDto.account, null),
                        Objects.requireNonNull(Instant.ofEpochMilli(vaultDto.verifiedAt)), vaultDto.credentialsPending);
            } finally {
                // the decrypted session must not linger in memory
                Arrays.fill(plain, 0, plain.length, (byte) 0);
            }
        } catch (Exception e) {
            // Only the exception's class name is logged.
            String logLine = Redactor.redactSensitive("stored session unreadable (" + e.getClass().getSimpleName() + "); signing in again");
            Log.w("SessionVault", logLine);
            ExecutorService executor = AppLogger.EXECUTOR;
            AppLogger.log('W', "SessionVault", logLine);
            // The unreadable file is removed so the next load returns null instead of failing
            // again.
            atomicFile.delete();
            return null;
        }
    }
}
