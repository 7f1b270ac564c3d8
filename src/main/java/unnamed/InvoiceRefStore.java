/*
 * Keeps invoice references as encrypted files in one directory, one file per session, interface
 * and invoice triple, named by a truncated SHA-256 of that triple. save serializes an entry and
 * encrypts it with associated data built from the file name. It then writes a format tag, version,
 * IV and ciphertext through AtomicFile. readEntry parses that layout, checks the lengths, decrypts
 * and parses, returning null on any failure. find and listBySession build on readEntry, and they
 * and save are synchronized on the store instance.
 */
package unnamed;

import android.util.AtomicFile;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

public final class InvoiceRefStore {
    public final File directory;
    public final KeystoreCipher cipher;
    private static final RefStoreCompanion Companion = new RefStoreCompanion();

    public InvoiceRefStore(File directory, KeystoreCipher cipher) {
        this.directory = directory;
        this.cipher = cipher;
    }

    /**
     * Decrypts every reference file, drops unreadable ones and keeps those whose stored session id
     * equals sessionId. It returns their interface id and alias pairs, so cost grows with the
     * total number of files, not with the matches.
     */
    public final synchronized ArrayList listBySession(String sessionId) {
        List files = this.listBackupFiles();
        ArrayList<InvoiceRef> entries = new ArrayList<>();
        for (File file : (Iterable<File>) files) {
            InvoiceRef info = this.readEntry(file);
            if (info != null) {
                entries.add(info);
            }
        }
        ArrayList<InvoiceRef> matching = new ArrayList<>();
        for (InvoiceRef info : entries) {
            if (CoroutineScopeExtensions.areEqual(info.sessionId, sessionId)) {
                matching.add(info);
            }
        }
        ArrayList<ProtocolAlias> aliases = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matching, 10));
        for (InvoiceRef info : matching) {
            aliases.add(new ProtocolAlias(info.interfaceId, info.alias));
        }
        return aliases;
    }

    /**
     * Returns base file names: a name ending in .bak loses the suffix and repeats are dropped.
     * When listFiles returns null, as for a missing directory, the shared empty list is returned.
     */
    public final List listBackupFiles() {
        File directory = this.directory;
        File[] files = directory.listFiles(new RefFileFilter());
        ArrayList<File> list;
        if (files != null) {
            ArrayList<File> candidates = new ArrayList<>(files.length);
            for (File file : files) {
                String name = file.getName();
                candidates.add(new File(directory, StringUtils.removeSuffix(name, ".bak")));
            }
            // a file and its .bak copy map to the same entry
            HashSet<String> seen = new HashSet<>();
            list = new ArrayList<>();
            for (File candidate : candidates) {
                if (seen.add(candidate.getName())) {
                    list.add(candidate);
                }
            }
        } else {
            list = null;
        }
        if (list == null) {
            return Defaults.emptyList;
        }
        return list;
    }

    /**
     * Any exception while reading, validating, decrypting or parsing is caught, logged with only
     * its class name, and turned into null.
     */
    public final InvoiceRef readEntry(File file) {
        Exception failure;
        try {
            DataInputStream input = new DataInputStream(new ByteArrayInputStream(new AtomicFile(file).readFully()));
            SecretEnvelope sealed;
            try {
                String format = input.readUTF();
                int version = input.readInt();
                int ivLength = input.readInt();
                // IV length must lie in 12..32 and ciphertext length in 16..16384, both inclusive;
                // a value of 33 or 16385 fails before any array is allocated.
                if (12 > ivLength || ivLength >= 33) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                byte[] iv = new byte[ivLength];
                input.readFully(iv);
                int ciphertextLength = input.readInt();
                if (16 > ciphertextLength || ciphertextLength >= 16385) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                byte[] ciphertext = new byte[ciphertextLength];
                input.readFully(ciphertext);
                sealed = new SecretEnvelope(Objects.requireNonNull(format), iv, ciphertext, version);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    AbstractSource.closeFinally(input, e);
                }
            }
            input.close();
            Charset charset = Charsets.UTF_8;
            // Must equal the associated data save builds, the same fixed prefix plus the file
            // name, or decryption gets different bytes than encryption used.
            byte[] associatedData = "marigold-invoice-ref-v1|".concat(file.getName()).getBytes(charset);
            byte[] plaintext = KeystoreCipher.decrypt(sealed, associatedData);
            try {
                return InvoiceRefCompanion.parse(new String(plaintext, charset));
            } finally {
                // Decrypted bytes are zeroed whether parsing succeeds or throws; save zeroes its
                // plaintext the same way.
                Arrays.fill(plaintext, 0, plaintext.length, (byte) 0);
            }
        } catch (Exception e) {
            failure = e;
        }
        String message = Redactor.redactSensitive("an invoice reference is unreadable (" + failure.getClass().getSimpleName() + ")");
        Log.w("InvoiceRefStore", message);
        AppLogger.log('W', "InvoiceRefStore", message);
        return null;
    }

    /**
     * Returns RefMissing when neither the file nor its .bak copy exists, RefCorrupt when the entry
     * is unreadable or its stored ids differ from the three requested, and RefFound otherwise.
     */
    public final synchronized RefLookup find(String sessionId, String interfaceId, String invoiceId) throws NoSuchAlgorithmException {
        File file = new File(this.directory, refFileName(sessionId, interfaceId, invoiceId));
        if (!file.exists() && !new File(file.getPath() + ".bak").exists()) {
            return RefMissing.INSTANCE;
        }
        InvoiceRef info = this.readEntry(file);
        if (info == null) {
            return RefCorrupt.INSTANCE;
        }
        return CoroutineScopeExtensions.areEqual(info.sessionId, sessionId) && CoroutineScopeExtensions.areEqual(info.interfaceId, interfaceId) && CoroutineScopeExtensions.areEqual(info.invoiceId, invoiceId) ? new RefFound(info) : RefCorrupt.INSTANCE;
    }

    public final synchronized void save(InvoiceRef entry) throws IOException, NoSuchAlgorithmException {
        this.directory.mkdirs();
        String fileName = refFileName(entry.sessionId, entry.interfaceId, entry.invoiceId);
        byte[] plaintext = entry.serialize().getBytes(Charsets.UTF_8);

        SecretEnvelope sealed;
        try {
            sealed = this.cipher.encrypt(plaintext, "marigold-invoice-ref-v1|".concat(fileName).getBytes(Charsets.UTF_8));
        } finally {
            Arrays.fill(plaintext, 0, plaintext.length, (byte) 0);
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream output = new DataOutputStream(buffer);
        try {
            // Layout read back by readEntry: UTF format tag, int version, int IV length, IV bytes,
            // int ciphertext length, ciphertext bytes.
            output.writeUTF("belnenex.secrets.v1");
            output.writeInt(1);
            output.writeInt(((byte[]) sealed.iv).length);
            output.write((byte[]) sealed.iv);
            output.writeInt(((byte[]) sealed.ciphertext).length);
            output.write((byte[]) sealed.ciphertext);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                AbstractSource.closeFinally(output, e);
            }
        }

        output.close();
        byte[] payload = buffer.toByteArray();
        // AtomicFile replaces the old file only in finishWrite; on an exception failWrite discards
        // the partial write and the exception is rethrown.
        AtomicFile atomicFile = new AtomicFile(new File(this.directory, fileName));
        FileOutputStream stream = atomicFile.startWrite();
        try {
            stream.write(payload);
            atomicFile.finishWrite(stream);
        } catch (Exception e) {
            atomicFile.failWrite(stream);
            throw e;
        }
    }

    /**
     * Hashes the three ids joined by | in UTF-8 with SHA-256, renders the 32-byte digest through
     * joinToString, keeps the first 40 characters and appends .ref, so a triple always maps to one
     * name.
     */
    public static String refFileName(String sessionId, String interfaceId, String invoiceId) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] byteArray = (sessionId + "|" + interfaceId + "|" + invoiceId).getBytes(Charsets.UTF_8);
        byte[] byteArray2 = digest.digest(byteArray);
        return StringUtils.take(40, Encoders.joinToString(byteArray2, "", new TypedDispatcher((byte) 10), 30)) + ".ref";
    }
}
