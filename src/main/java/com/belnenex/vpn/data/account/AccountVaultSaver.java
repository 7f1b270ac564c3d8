/*
 * Suspend lambda that saves one signed-in session to disk. It copies the ItemValue's token and
 * Account into the vault DTO tree: timestamps become epoch numbers, URLs a protocol map and nodes
 * DTOs. That tree is encoded to JSON with AppJson and encrypted as UTF-8 bytes with the vault's
 * KeystoreCipher. The IV and ciphertext are framed behind a marker and a version in memory, then
 * written to the vault's AtomicFile in one startWrite/finishWrite pass. invoke makes a fresh
 * instance and runs the body at once; the body has no suspension point and returns Unit or throws.
 */
package com.belnenex.vpn.data.account;

import android.util.AtomicFile;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

import unnamed.Account;
import unnamed.AccountKind;
import unnamed.AppJson;
import unnamed.AwgNode;
import unnamed.ItemValue;
import unnamed.KeystoreCipher;
import unnamed.KeystoreSessionVault;
import unnamed.RawResultSuspendLambda;
import unnamed.SecretEnvelope;

public final class AccountVaultSaver extends RawResultSuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies both the cipher and the AtomicFile target; it is read once at the start of the
     * body.
     */
    public final KeystoreSessionVault storage;
    /**
     * Session being saved: token, account, verification instant and pending-credentials flag.
     */
    public final ItemValue entry;

    public AccountVaultSaver(KeystoreSessionVault storage, ItemValue entry, Continuation continuation) {
        super(2, continuation);
        this.storage = storage;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        AccountVaultSaver saver = (AccountVaultSaver) create((Continuation) completion, coroutineScope);
        Unit unit = Unit.INSTANCE;
        saver.invokeSuspendRaw(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new AccountVaultSaver(storage, entry, completion);
    }

    @Override
    public final Object invokeSuspendRaw(Object result) {
        try {
            // Throws if the resumed result carries a failure; the Unit passed by invoke goes
            // through.
            ResultKt.throwOnFailure(result);
            Json json = AppJson.json;
            KSerializer serializer = (KSerializer) KeystoreSessionVault$VaultDto.Companion.serializer();
            KeystoreSessionVault vault = this.storage;
            AtomicFile file = vault.file;
            ItemValue item = this.entry;
            String token = item.token;
            Account account = item.account;
            Iterable nodes = account.awgNodes;
            String deviceId = account.accountId;
            String login = account.login;
            boolean emailVerified = account.emailVerified;
            // Only AccountKind.PROMO gives "promo"; any other kind, null included, is stored as
            // "email".
            String kind = account.kind == AccountKind.PROMO ? "promo" : "email";
            String status = account.status;
            Instant expiresAt = account.paidUntil;
            // Stored as whole epoch seconds, so sub-second parts are dropped: an instant 12.9 s
            // past the epoch stores 12. A null instant stays null.
            Long expiresAtSeconds = expiresAt != null ? Long.valueOf(expiresAt.getEpochSecond()) : null;
            boolean accessEnabled = account.vpnAllowed;
            String accessPlan = account.accessReason;
            AccessDto accessDto = new AccessDto(accessPlan, accessEnabled);
            String boxName = account.deviceName;
            // The device object is left out entirely when the device name is null.
            DeviceDto deviceDto = boxName != null ? new DeviceDto(boxName) : null;
            Instant leaseExpiresAt = account.sessionExpiresAt;
            Long leaseExpiresAtSeconds = leaseExpiresAt != null ? Long.valueOf(leaseExpiresAt.getEpochSecond()) : null;
            Long maxOfflineGraceH = account.offlineGraceHours;
            SessionDto sessionDto = new SessionDto(leaseExpiresAtSeconds, maxOfflineGraceH);
            Map map;
            // Without nodes, the URL map is built from configUrls. With nodes, endpoints come from
            // the node list and the map holds only proxyUrl (none without one).
            if (nodes == null) {
                ArrayList urls = account.subscriptionUrls;
                // For an ArrayList this is just its size; 10 is used only for iterables that are
                // not collections.
                int capacity = CollectionsKt.collectionSizeOrDefault(urls, 10);
                ArrayList pairs = new ArrayList<>(capacity);
                int size = urls.size();
                int position = 0;
                int index = 0;
                while (position < size) {
                    Object url = urls.get(position);
                    position++;
                    int nextIndex = index + 1;
                    // index rises by one per element, so this guard fires only after
                    // Integer.MAX_VALUE URLs.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String address = (String) url;
                    String protocol;
                    // The first URL is the AWG endpoint, every further one is a proxy.
                    if (index == 0) {
                        protocol = "awg";
                    } else {
                        protocol = "proxy";
                    }
                    pairs.add(new Pair(protocol, address));
                    index = nextIndex;
                }
                // toMap keeps the last value for a repeated key: URLs a, b, c give awg=a and
                // proxy=c, and an empty list gives an empty map.
                map = MapsKt.toMap(pairs);
            } else {
                map = account.proxySubscriptionUrl != null ? Collections.singletonMap("proxy", account.proxySubscriptionUrl) : Collections.emptyMap();
            }
            ArrayList nodeDtos;
            // Node DTOs exist only when the account has a node list; otherwise the field is null
            // and the URL map carries the endpoints.
            if (nodes != null) {
                int capacity = CollectionsKt.collectionSizeOrDefault(nodes, 10);
                nodeDtos = new ArrayList<>(capacity);
                for (AwgNode node : (Iterable<AwgNode>) nodes) {
                    String id = node.id;
                    String name = node.name;
                    String endpoint = node.endpoint;
                    Boolean recommended = node.recommended;
                    nodeDtos.add(new AwgNodeDto(id, name, endpoint, recommended));
                }
            } else {
                nodeDtos = null;
            }
            long trafficUp = account.trafficUpload;
            long trafficDown = account.trafficDownload;
            TrafficDto trafficDto = new TrafficDto(trafficUp, trafficDown);
            boolean promoAvail = account.promoAvailable;
            String supportUrl = account.supportUrl;
            AccountDto accountDto = new AccountDto(deviceId, login, emailVerified, kind, status, expiresAtSeconds,
                    accessDto, deviceDto, sessionDto, map, nodeDtos, trafficDto, promoAvail, supportUrl);
            // Unlike the account timestamps, the save time is kept in epoch milliseconds.
            long savedAt = item.verifiedAt.toEpochMilli();
            boolean locked = item.credentialsPending;
            // These UTF-8 bytes are the plaintext buffer that gets zeroed after encryption on both
            // the success and failure paths.
            byte[] bytes = json.encodeToString(serializer, new KeystoreSessionVault$VaultDto(token, accountDto, savedAt, locked))
                    .getBytes(Charsets.UTF_8);
            SecretEnvelope encrypted;
            try {
                KeystoreCipher cipher = vault.cipher;
                Object companion = KeystoreSessionVault.Companion;
                // Every saved envelope is encrypted with the same KeystoreSessionVault.AAD
                // constant.
                encrypted = cipher.encrypt(bytes, KeystoreSessionVault.AAD);
            } catch (Throwable error) {
                // Wipe the plaintext before propagating the failure.
                Arrays.fill(bytes, 0, bytes.length, (byte) 0);
                throw error;
            }
            byte[] ciphertext = (byte[]) encrypted.ciphertext;
            byte[] iv = (byte[]) encrypted.iv;
            // Zeroes the plaintext once encryption has succeeded, before any file work starts.
            Arrays.fill(bytes, 0, bytes.length, (byte) 0);
            // File layout: magic, format version, then length-prefixed IV and ciphertext.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataOutputStream output = new DataOutputStream(buffer);
            try {
                // writeUTF writes a 2-byte length, then the 19-byte marker. With the two ints that
                // follow, the IV starts at byte 29. For a 12-byte IV, the ciphertext starts at
                // byte 45. A reader has to check the marker and version 1 in this order.
                output.writeUTF("belnenex.secrets.v1");
                output.writeInt(1);
                output.writeInt(iv.length);
                output.write(iv);
                output.writeInt(ciphertext.length);
                output.write(ciphertext);
            } catch (Throwable error) {
                // closeFinally closes the stream and attaches any close failure to the original
                // error as suppressed, so the write error stays primary.
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(output, error);
                }
            }
            // On the success path the stream is closed here, before the buffer is read into
            // payload.
            output.close();
            byte[] payload = buffer.toByteArray();
            // The whole envelope is built before startWrite, so only a single write happens
            // between startWrite and finishWrite.
            FileOutputStream fileStream = file.startWrite();
            try {
                fileStream.write(payload);
                file.finishWrite(fileStream);
            } catch (Exception error) {
                // failWrite drops the new data and keeps the previous file contents; then the
                // original error is rethrown.
                file.failWrite(fileStream);
                throw error;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable leaves unchecked, so invokeSuspendRaw needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
