// Stand-in for the account backend's API: accounts, emailed codes (the mail is standard output), sessions, devices, events, balance, top-up invoices that stay unpaid, and each account's subscriptions under sub/.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public final class AccountBackend {
    static final String BASE = "https://" + BackendStandIn.HOST + "/";
    static final long PRICE_MONTH = 3_000_000L;
    static final long MIN_TOPUP = 1_000_000L;
    static final long MAX_TOPUP = 1_000_000_000L;
    static final String METHOD_ID = "usdt-bsc";
    static final String NETWORK = "bsc-mainnet";
    static final String ASSET = "USDT";
    static final int DECIMALS = 18;
    static final Duration SESSION_LIFE = Duration.ofDays(30);
    static final long OFFLINE_GRACE_HOURS = 24;
    static final Duration CODE_LIFE = Duration.ofMinutes(15);
    static final Duration INVOICE_LIFE = Duration.ofHours(1);
    static final int OPEN_INVOICE_LIMIT = 5;
    static final String[][] NODES = {{"node-1", "Local node 1"}, {"node-2", "Local node 2"}};
    static final Set<String> EVENTS = Set.of("app_open", "vpn_ok");
    /** The app counts its once-a-day events by the Moscow day; the backend counts the same days. */
    static final ZoneId EVENT_ZONE = ZoneId.of("Europe/Moscow");

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> mailedCodes = new HashMap<>();
    private final Map<String, Integer> promoCodes = new HashMap<>();
    private final Map<String, Invoice> invoices = new LinkedHashMap<>();
    /**
     * The node public keys are 32 random bytes each, not computed from any private key. In real
     * WireGuard, a public key is derived from its private key with Curve25519, so no private key
     * here matches these peers.
     */
    private final String[] nodeKeys = {key(), key()};
    private final long[] awgHeaders = random.longs(4, 5, Integer.MAX_VALUE).toArray();
    /**
     * The token contract is 40 random decimal digits, drawn anew for each instance. The real USDT
     * BEP-20 token has one fixed contract address on BNB Smart Chain.
     */
    private final String tokenContract = "0x" + digits(40);
    /** sub/proxy's nodes: VLESS, Trojan, Shadowsocks, and a VLESS node with an encryption only Xray speaks. */
    final ProxyNodes proxyNodes = new ProxyNodes(4);
    private int accountCount;

    private static final class Account {
        final String id;
        final String email;
        final String kind;
        final int number;
        final String proxyId = UUID.randomUUID().toString();
        final Map<String, String> awgKeys = new HashMap<>();
        final Map<String, Device> devices = new HashMap<>();
        final Map<String, LocalDate> events = new HashMap<>();
        final List<Map<String, Object>> entries = new ArrayList<>();
        byte[] salt;
        byte[] hash;
        boolean verified;
        boolean blocked;
        Instant paidUntil;
        long available;

        Account(String id, String email, String kind, int number) {
            this.id = id;
            this.email = email;
            this.kind = kind;
            this.number = number;
        }
    }

    private static final class Session {
        final String token;
        final Account account;
        final String deviceId;
        final Instant expiresAt;
        String ended;

        Session(String token, Account account, String deviceId, Instant expiresAt) {
            this.token = token;
            this.account = account;
            this.deviceId = deviceId;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Invoice {
        final String id;
        final Account account;
        final long chosen;
        final String address;
        final Instant createdAt = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        Instant paidAt;
        Map<String, Object> result;

        Invoice(String id, Account account, long chosen, String address) {
            this.id = id;
            this.account = account;
            this.chosen = chosen;
            this.address = address;
        }
    }

    private record Device(String name, Instant since) {
    }

    private record Code(String code, String purpose, Instant expiresAt) {
    }

    private record Reply(int status, String body, String type, Map<String, String> headers) {
    }

    // ---- calls a test may make itself (nothing else marks an invoice paid or grants access) ----

    /** The last code mailed to the address, or null. */
    public synchronized String lastCode(String email) {
        return mailedCodes.get(normal(email));
    }

    /** The id of the account's newest invoice, or null. */
    public synchronized String lastInvoiceId(String email) {
        String id = null;
        for (Invoice invoice : invoices.values()) {
            if (invoice.account == accounts.get(normal(email))) id = invoice.id;
        }
        return id;
    }

    /** Marks an invoice paid: its amount is credited and whole months of access are granted. */
    public synchronized void markInvoicePaid(String invoiceId) {
        Invoice invoice = invoices.get(invoiceId);
        if (invoice == null) throw new IllegalArgumentException("no invoice " + invoiceId);
        if (invoice.paidAt != null) return;
        Account account = invoice.account;
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        invoice.paidAt = now;
        long total = account.available + invoice.chosen;
        long months = total / PRICE_MONTH;
        account.available = total - months * PRICE_MONTH;
        if (months > 0) {
            Instant from = account.paidUntil != null && account.paidUntil.isAfter(now) ? account.paidUntil : now;
            account.paidUntil = from.plus(Duration.ofDays(30 * months));
        }
        invoice.result = map("credited_micro_usd", String.valueOf(invoice.chosen), "debt_repaid_micro_usd", "0",
                "conversion", months > 0 ? "extended" : "balance_only",
                "months_granted", months, "new_paid_until", months > 0 ? account.paidUntil.toString() : null,
                "balance_after", String.valueOf(account.available));
        account.entries.add(0, map("id", "cr_" + hex(6), "kind", "topup", "amount_micro_usd", String.valueOf(invoice.chosen),
                "available_after", String.valueOf(account.available), "months_granted", months,
                "created_at", now.toString(), "invoice_id", invoice.id));
    }

    /** Adds a promo code that registers a new promo account with the given months of access. */
    public synchronized void addPromoCode(String code, int months) {
        promoCodes.put(code, months);
    }

    public synchronized void blockAccount(String email) {
        accounts.get(normal(email)).blocked = true;
    }

    // ---- HTTP ----

    void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring(1);
        Reply reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            synchronized (this) {
                reply = route(method, path, exchange.getRequestURI().getQuery(), body, token);
            }
        } catch (IllegalArgumentException | ClassCastException e) {
            reply = error(400, "invalid_request", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(500, "internal", null);
        }
        System.out.println("[standin] " + method + " /" + path + " -> " + reply.status);
        reply.headers.forEach((name, value) -> exchange.getResponseHeaders().add(name, value));
        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", reply.type);
            exchange.sendResponseHeaders(reply.status, bytes.length);
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }

    private Reply route(String method, String path, String query, String body, String token) {
        switch (method + " " + path) {
            case "GET v1/capabilities":
                return json(200, map("email_registration", true, "password_reset", true, "support_url", BASE + "support"));
            case "POST v1/auth/register":
                return register(object(body));
            case "POST v1/auth/verify":
                return verify(object(body));
            case "POST v1/auth/login":
                return login(object(body));
            case "POST v1/auth/password/reset":
                return resetRequest(object(body));
            case "POST v1/auth/password/reset/confirm":
                return resetConfirm(object(body));
            case "POST v1/auth/promo-register":
                return promoRegister(object(body));
            default:
        }
        if (!path.startsWith("v1/") && !path.startsWith("sub/")) return error(404, "not_found", null);
        Session session = token != null ? sessions.get(token) : null;
        if (session == null || !accounts.containsKey(session.account.email)) return error(401, "unauthorized", null);
        if (session.ended != null) return error(401, session.ended, null);
        if (!Instant.now().isBefore(session.expiresAt)) return error(401, "session_invalid", "the session has expired");
        Account account = session.account;
        if (account.blocked) return error(403, "account_blocked", "the account is blocked");
        switch (method + " " + path) {
            case "GET v1/me":
                return json(200, accountJson(session));
            case "POST v1/auth/logout":
                session.ended = "session_invalid";
                return new Reply(204, null, null, Map.of());
            case "DELETE v1/account":
                return deleteAccount(account, object(body));
            case "POST v1/events":
                return event(account, object(body));
            case "GET v1/balance":
                return balance(account);
            case "GET v1/balance/entries":
                return page(account.entries, query);
            case "GET v1/balance/topups/open": {
                List<Map<String, Object>> open = new ArrayList<>();
                for (Invoice invoice : invoices.values()) {
                    if (invoice.account == account && status(invoice).equals("awaiting_payment")) open.add(0, invoiceJson(invoice));
                }
                return page(open, query);
            }
            case "POST v1/balance/topups":
                return createTopUp(account, object(body));
            case "GET v1/payment-methods":
                return json(200, map("checkout_enabled", true, "methods", List.of(map("id", METHOD_ID, "network", NETWORK,
                        "asset", ASSET, "currency", ASSET, "decimals", DECIMALS, "label", "USDT (BEP-20)", "enabled", true,
                        "display_order", 0))));
            case "GET sub/proxy":
                return proxySubscription(account);
            case "GET sub/awg":
                return awgSubscription(account, NODES[0][0]);
            default:
        }
        if (method.equals("GET")) {
            for (String prefix : new String[]{"v1/balance/topups/", "v1/payment-invoices/"}) {
                if (!path.startsWith(prefix)) continue;
                Invoice invoice = invoices.get(path.substring(prefix.length()));
                return invoice == null || invoice.account != account
                        ? error(404, "not_found", null) : json(200, invoiceJson(invoice));
            }
            if (path.startsWith("sub/awg/")) return awgSubscription(account, path.substring(8));
        }
        return error(404, "not_found", null);
    }

    // ---- accounts and sessions ----

    private Reply register(Map<String, Object> request) {
        String email = normal(Json.string(request, "email"));
        String password = Json.string(request, "password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(400, "invalid_email", null);
        if (password == null || password.length() < 8) return error(400, "weak_password", "at least 8 characters");
        Account account = accounts.get(email);
        if (account != null && account.verified) return error(409, "email_taken", null);
        if (account == null) {
            account = new Account("acc_" + hex(8), email, "email", ++accountCount);
            accounts.put(email, account);
        }
        // Registering an unconfirmed address again sets its password anew and mails a new code.
        setPassword(account, password);
        mailCode(email, "verify");
        return json(201, map("email", email, "email_verified", false));
    }

    private Reply verify(Map<String, Object> request) {
        String email = normal(Json.string(request, "email"));
        Account account = accounts.get(email);
        if (account == null || !takeCode(email, "verify", Json.string(request, "code"))) return error(400, "invalid_code", null);
        account.verified = true;
        return json(200, signIn(account, request, null));
    }

    private Reply login(Map<String, Object> request) {
        String email = normal(Json.string(request, "email"));
        Account account = accounts.get(email);
        String password = Json.string(request, "password");
        if (account == null || password == null || !MessageDigest.isEqual(account.hash, hash(password, account.salt))) {
            return error(401, "invalid_credentials", null);
        }
        if (account.blocked) return error(403, "account_blocked", "the account is blocked");
        if (!account.verified) {
            mailCode(email, "verify");
            return error(403, "email_not_verified", null);
        }
        return json(200, signIn(account, request, null));
    }

    private Reply resetRequest(Map<String, Object> request) {
        String email = normal(Json.string(request, "email"));
        // The reply is the same whether or not the address has an account.
        if (accounts.containsKey(email)) mailCode(email, "reset");
        return json(200, map());
    }

    private Reply resetConfirm(Map<String, Object> request) {
        String email = normal(Json.string(request, "email"));
        String password = Json.string(request, "password");
        Account account = accounts.get(email);
        if (account == null || !takeCode(email, "reset", Json.string(request, "code"))) return error(400, "invalid_code", null);
        if (password == null || password.length() < 8) return error(400, "weak_password", "at least 8 characters");
        setPassword(account, password);
        account.verified = true;
        endSessions(account, null, "session_invalid");
        return json(200, map());
    }

    private Reply promoRegister(Map<String, Object> request) {
        String code = Json.string(request, "code");
        Integer months = code != null ? promoCodes.remove(code.trim()) : null;
        if (months == null) return error(400, "invalid_promo_code", null);
        String login = "promo-" + hex(4) + "@" + BackendStandIn.HOST;
        String password = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes(12));
        Account account = new Account("acc_" + hex(8), login, "promo", ++accountCount);
        account.verified = true;
        if (months > 0) account.paidUntil = Instant.now().truncatedTo(ChronoUnit.SECONDS).plus(Duration.ofDays(30L * months));
        setPassword(account, password);
        accounts.put(login, account);
        return json(200, signIn(account, request, map("login", login, "password", password)));
    }

    private Reply deleteAccount(Account account, Map<String, Object> request) {
        String password = Json.string(request, "password");
        if (password == null || !MessageDigest.isEqual(account.hash, hash(password, account.salt))) {
            return error(403, "invalid_credentials", null);
        }
        accounts.remove(account.email);
        endSessions(account, null, "unauthorized");
        return new Reply(204, null, null, Map.of());
    }

    /** A new session for the device; an older session of the same device is replaced. */
    private Map<String, Object> signIn(Account account, Map<String, Object> request, Map<String, Object> credentials) {
        String deviceId = Json.string(request, "device_id");
        deviceId = deviceId != null ? deviceId : "unknown";
        String name = Json.string(request, "device_name");
        endSessions(account, deviceId, "session_replaced");
        Device old = account.devices.get(deviceId);
        account.devices.put(deviceId, new Device(name, old != null ? old.since : Instant.now()));
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes(32));
        Instant expiresAt = Instant.now().plus(SESSION_LIFE);
        Session session = new Session(token, account, deviceId, expiresAt);
        sessions.put(token, session);
        return map("credentials", credentials, "session", map("token", token, "expires_at", expiresAt.getEpochSecond(),
                "offline_grace_hours", OFFLINE_GRACE_HOURS), "account", accountJson(session));
    }

    private void endSessions(Account account, String deviceId, String reason) {
        for (Session session : sessions.values()) {
            if (session.account == account && session.ended == null && (deviceId == null || deviceId.equals(session.deviceId))) {
                session.ended = reason;
            }
        }
    }

    private Map<String, Object> accountJson(Session session) {
        Account account = session.account;
        boolean access = hasAccess(account);
        String reason = access ? null : account.blocked ? "blocked" : account.paidUntil != null ? "expired" : null;
        Device device = account.devices.get(session.deviceId);
        List<Object> nodes = new ArrayList<>();
        for (String[] node : access ? NODES : new String[0][]) {
            nodes.add(map("node_id", node[0], "name", node[1], "url", BASE + "sub/awg/" + node[0], "ready", true));
        }
        return map("account_id", account.id, "email", account.email, "email_verified", account.verified, "kind", account.kind,
                "status", account.blocked ? "blocked" : "active",
                "paid_until", account.paidUntil != null ? account.paidUntil.getEpochSecond() : null,
                "access", map("vpn", access, "reason", reason),
                "device", device != null ? map("name", device.name, "since", device.since.getEpochSecond()) : null,
                "session", map("expires_at", session.expiresAt.getEpochSecond(), "offline_grace_hours", OFFLINE_GRACE_HOURS),
                "subscriptions", access ? map("proxy", BASE + "sub/proxy") : map(),
                "awg_nodes", nodes,
                "traffic", map("upload", 0L, "download", 0L),
                "promo_available", !promoCodes.isEmpty(),
                "support_url", BASE + "support");
    }

    private static boolean hasAccess(Account account) {
        return !account.blocked && account.paidUntil != null && Instant.now().isBefore(account.paidUntil);
    }

    private Reply event(Account account, Map<String, Object> request) {
        String kind = Json.string(request, "event");
        if (!EVENTS.contains(kind)) return error(422, "unknown_event", null);
        LocalDate today = LocalDate.now(EVENT_ZONE);
        boolean accepted = !today.equals(account.events.get(kind));
        account.events.put(kind, today);
        return json(200, map("event", kind, "accepted", accepted));
    }

    // ---- emailed codes and passwords ----

    private void mailCode(String email, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(email, new Code(code, purpose, Instant.now().plus(CODE_LIFE)));
        mailedCodes.put(email, code);
        System.out.println("[standin-mail] to " + email + ": your " + purpose + " code is " + code);
    }

    private boolean takeCode(String email, String purpose, String given) {
        Code code = codes.get(email);
        if (code == null || !code.purpose.equals(purpose) || Instant.now().isAfter(code.expiresAt)
                || given == null || !code.code.equals(given.trim())) {
            return false;
        }
        codes.remove(email);
        return true;
    }

    private void setPassword(Account account, String password) {
        account.salt = bytes(16);
        account.hash = hash(password, account.salt);
    }

    private static byte[] hash(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 20_000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- balance and top-ups ----

    private Reply balance(Account account) {
        return json(200, map("available", String.valueOf(account.available), "reserved", "0",
                "price_month", String.valueOf(PRICE_MONTH), "months_available", account.available / PRICE_MONTH,
                "billing_period", map("days", 30),
                "topup", map("can_pay", true, "address_mode", "unique", "min_amount_micro_usd", String.valueOf(MIN_TOPUP),
                        "max_amount_micro_usd", String.valueOf(MAX_TOPUP))));
    }

    /** A pack of months (1, 3 or 12) or an amount in micro-USD; the invoice waits for a payment nothing here makes. */
    private Reply createTopUp(Account account, Map<String, Object> request) {
        String method = Json.string(request, "method");
        if (method != null && !method.equals(METHOD_ID)) return error(400, "method_disabled", null);
        Object months = request.get("months");
        String amount = Json.string(request, "amount_micro_usd");
        long chosen;
        if (months != null) {
            long count = Long.parseLong(months.toString());
            if (count != 1 && count != 3 && count != 12) return error(400, "invalid_request", "months is 1, 3 or 12");
            chosen = count * PRICE_MONTH;
        } else if (amount != null && amount.matches("\\d{1,15}")) {
            chosen = Long.parseLong(amount);
            if (chosen < MIN_TOPUP || chosen > MAX_TOPUP) return error(400, "invalid_amount", null);
        } else {
            return error(400, "invalid_request", "months or amount_micro_usd");
        }
        long open = invoices.values().stream()
                .filter(invoice -> invoice.account == account && status(invoice).equals("awaiting_payment")).count();
        if (open >= OPEN_INVOICE_LIMIT) return error(409, "invoice_limit", null);
        // Digits only: a valid hex address whose checksum has no letters to case.
        Invoice invoice = new Invoice("inv_" + hex(8), account, chosen, "0x" + digits(40));
        invoices.put(invoice.id, invoice);
        return json(201, invoiceJson(invoice));
    }

    private static String status(Invoice invoice) {
        if (invoice.paidAt != null) return "paid";
        return Instant.now().isAfter(invoice.createdAt.plus(INVOICE_LIFE)) ? "expired" : "awaiting_payment";
    }

    private Map<String, Object> invoiceJson(Invoice invoice) {
        String chosen = String.valueOf(invoice.chosen);
        return map("invoice_id", invoice.id, "status", status(invoice), "network", NETWORK, "asset", ASSET,
                "decimals", DECIMALS, "token_contract", tokenContract, "recipient_address", invoice.address,
                "amount_base_units", BigInteger.valueOf(invoice.chosen).multiply(BigInteger.TEN.pow(DECIMALS - 6)).toString(),
                "expected_micro_usd", chosen, "chosen_micro_usd", chosen,
                "expires_at", invoice.createdAt.plus(INVOICE_LIFE).toString(), "created_at", invoice.createdAt.toString(),
                "paid_at", invoice.paidAt != null ? invoice.paidAt.toString() : null,
                "credited_micro_usd", invoice.paidAt != null ? chosen : null,
                "address_mode", "unique", "min_amount_micro_usd", String.valueOf(MIN_TOPUP),
                "price_month", String.valueOf(PRICE_MONTH), "can_pay", true, "result", invoice.result);
    }

    private static Reply page(List<Map<String, Object>> items, String query) {
        int limit = 20;
        if (query != null && query.matches("(.*&)?limit=\\d{1,3}(&.*)?")) {
            limit = Integer.parseInt(query.replaceAll("(.*&)?limit=(\\d+).*", "$2"));
        }
        return json(200, map("items", items.subList(0, Math.min(limit, items.size()))));
    }

    // ---- subscriptions ----

    private Reply proxySubscription(Account account) {
        if (!hasAccess(account)) return error(403, "no_subscription", null);
        String ss = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(("chacha20-ietf-poly1305:" + account.proxyId.replace("-", "")).getBytes(StandardCharsets.UTF_8));
        String sni = "sni=" + BackendStandIn.HOST;
        String links = "vless://" + account.proxyId + "@127.0.0.1:" + proxyNodes.port(0) + "?encryption=none&security=tls&" + sni + "&type=tcp#Local%20VLESS\n"
                + "trojan://" + account.proxyId + "@127.0.0.1:" + proxyNodes.port(1) + "?security=tls&" + sni + "&type=tcp#Local%20Trojan\n"
                + "ss://" + ss + "@127.0.0.1:" + proxyNodes.port(2) + "#Local%20Shadowsocks\n"
                + "vless://" + account.proxyId + "@127.0.0.1:" + proxyNodes.port(3) + "?encryption=mlkem768x25519plus.native.0rtt."
                + account.proxyId.replace("-", "") + "&security=tls&" + sni + "&type=tcp#Local%20VLESS%20Xray\n";
        return subscription(account, links);
    }

    private Reply awgSubscription(Account account, String nodeId) {
        int node = nodeId.equals(NODES[0][0]) ? 0 : nodeId.equals(NODES[1][0]) ? 1 : -1;
        if (node < 0) return error(404, "not_found", null);
        if (!hasAccess(account)) return error(403, "no_subscription", null);
        String privateKey = account.awgKeys.computeIfAbsent(nodeId, id -> key());
        String config = "[Interface]\n"
                + "PrivateKey = " + privateKey + "\n"
                + "Address = 10.66." + (node + 1) + "." + (account.number % 250 + 2) + "/32\n"
                + "DNS = 10.66." + (node + 1) + ".1\n"
                + "MTU = 1420\nJc = 4\nJmin = 40\nJmax = 70\nS1 = 52\nS2 = 16\n"
                + "H1 = " + awgHeaders[0] + "\nH2 = " + awgHeaders[1] + "\nH3 = " + awgHeaders[2] + "\nH4 = " + awgHeaders[3] + "\n"
                + "\n[Peer]\n"
                + "PublicKey = " + nodeKeys[node] + "\n"
                + "AllowedIPs = 0.0.0.0/0, ::/0\n"
                + "Endpoint = 127.0.0.1:" + (51820 + node) + "\n"
                + "PersistentKeepalive = 25\n";
        return subscription(account, config);
    }

    /** Subscription text with the user-info headers subscription clients read. */
    private static Reply subscription(Account account, String text) {
        Map<String, String> headers = new LinkedHashMap<>();
        // Upload, download and total are fixed at zero. Only the expiry comes from the account, so
        // subscription clients see no usage or quota.
        headers.put("subscription-userinfo", "upload=0; download=0; total=0; expire=" + account.paidUntil.getEpochSecond());
        headers.put("profile-title", "Account servers");
        headers.put("profile-update-interval", "6");
        headers.put("support-url", BASE + "support");
        headers.put("profile-web-page-url", BASE);
        return new Reply(200, text, "text/plain; charset=utf-8", headers);
    }

    // ---- helpers ----

    @SuppressWarnings("unchecked")
    private static Map<String, Object> object(String body) {
        Object value = Json.parse(body);
        if (!(value instanceof Map)) throw new IllegalArgumentException("a JSON object is expected");
        return (Map<String, Object>) value;
    }

    /** Keys with null values are left out. */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Reply json(int status, Object value) {
        return new Reply(status, Json.write(value), "application/json; charset=utf-8", Map.of());
    }

    private static Reply error(int status, String error, String message) {
        return json(status, map("error", error, "message", message));
    }

    private static String normal(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private byte[] bytes(int count) {
        byte[] bytes = new byte[count];
        random.nextBytes(bytes);
        return bytes;
    }

    private String hex(int byteCount) {
        return HexFormat.of().formatHex(bytes(byteCount));
    }

    private String digits(int count) {
        StringBuilder out = new StringBuilder();
        while (out.length() < count) out.append(random.nextInt(10));
        return out.toString();
    }

    /** A WireGuard key: 32 random bytes in base64. */
    private String key() {
        return Base64.getEncoder().encodeToString(bytes(32));
    }
}
