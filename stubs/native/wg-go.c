/* Stand-in for libwg-go.so (the AmneziaWG/WireGuard-go engine behind AwgNative): keeps each tunnel's UAPI settings, its UDP sockets and tun byte count; no crypto, no peer traffic. */
#include <jni.h>
#include <ctype.h>
#include <errno.h>
#include <netinet/in.h>
#include <poll.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/stat.h>
#include <time.h>
#include <unistd.h>

#define MAX_TUNNELS 64
/* WireGuard starts a new handshake once the last one is this old (REKEY_AFTER_TIME). */
#define REKEY_AFTER_TIME 120

struct tunnel {
    int used;
    int tun_fd, sock4, sock6;
    volatile int stop;
    pthread_t reader;
    char *settings;
    int has_endpoint;
    struct timespec handshake;
    unsigned long long tx_bytes, rx_bytes;
};

static struct tunnel tunnels[MAX_TUNNELS];
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static int is_hex_key(const char *v, size_t n) {
    if (n != 64) return 0;
    for (size_t i = 0; i < n; i++) if (!isxdigit((unsigned char) v[i])) return 0;
    return 1;
}

static int is_port(const char *v, size_t n) {
    if (n == 0 || n > 5) return 0;
    long port = 0;
    for (size_t i = 0; i < n; i++) {
        if (!isdigit((unsigned char) v[i])) return 0;
        port = port * 10 + (v[i] - '0');
    }
    return port <= 65535;
}

/* Checks the UAPI "set" text as IpcSet would for the keys it knows; returns the listen port, or -1. */
static int check_settings(const char *text, int *has_endpoint) {
    int listen_port = 0;
    const char *line = text;
    while (*line) {
        const char *end = strchr(line, '\n');
        size_t len = end ? (size_t) (end - line) : strlen(line);
        if (len > 0) {
            const char *eq = memchr(line, '=', len);
            if (!eq) return -1;
            size_t klen = (size_t) (eq - line), vlen = len - klen - 1;
            const char *v = eq + 1;
#define KEY(name) (klen == sizeof(name) - 1 && strncmp(line, name, klen) == 0)
            if ((KEY("private_key") || KEY("public_key") || KEY("preshared_key")) && !is_hex_key(v, vlen)) return -1;
            if (KEY("listen_port")) {
                if (!is_port(v, vlen)) return -1;
                listen_port = atoi(v);
            }
            if (KEY("endpoint")) {
                const char *colon = NULL;
                for (const char *p = v; p < v + vlen; p++) if (*p == ':') colon = p;
                if (!colon || colon == v || !is_port(colon + 1, (size_t) (v + vlen - colon - 1))) return -1;
                *has_endpoint = 1;
            }
            if (KEY("allowed_ip") && !memchr(v, '/', vlen)) return -1;
#undef KEY
        }
        line += len + (end ? 1 : 0);
    }
    return listen_port;
}

static int open_udp(int family, int port) {
    int fd = socket(family, SOCK_DGRAM | SOCK_CLOEXEC, 0);
    if (fd < 0) return -1;
    int rc;
    if (family == AF_INET) {
        struct sockaddr_in a = {.sin_family = AF_INET, .sin_port = htons(port), .sin_addr.s_addr = htonl(INADDR_ANY)};
        rc = bind(fd, (struct sockaddr *) &a, sizeof a);
    } else {
        int one = 1;
        setsockopt(fd, IPPROTO_IPV6, IPV6_V6ONLY, &one, sizeof one);
        struct sockaddr_in6 a = {.sin6_family = AF_INET6, .sin6_port = htons(port), .sin6_addr = in6addr_any};
        rc = bind(fd, (struct sockaddr *) &a, sizeof a);
    }
    if (rc < 0) {
        close(fd);
        return -1;
    }
    return fd;
}

static int bound_port(int fd) {
    struct sockaddr_storage a;
    socklen_t n = sizeof a;
    if (fd < 0 || getsockname(fd, (struct sockaddr *) &a, &n) < 0) return 0;
    return ntohs(a.ss_family == AF_INET ? ((struct sockaddr_in *) &a)->sin_port : ((struct sockaddr_in6 *) &a)->sin6_port);
}

/* Packets the system writes into the tun are what the device would send to the peer. */
static void *read_tun(void *arg) {
    struct tunnel *t = arg;
    char buf[65536];
    while (!t->stop) {
        struct pollfd p = {.fd = t->tun_fd, .events = POLLIN};
        int r = poll(&p, 1, 200);
        if (r < 0 && errno != EINTR) break;
        if (r <= 0) continue;
        ssize_t n = read(t->tun_fd, buf, sizeof buf);
        if (n < 0 && (errno == EINTR || errno == EAGAIN)) continue;
        if (n <= 0) break;
        pthread_mutex_lock(&lock);
        t->tx_bytes += (unsigned long long) n;
        pthread_mutex_unlock(&lock);
    }
    return NULL;
}

JNIEXPORT jint JNICALL Java_com_belnenex_vpn_awgnative_AwgNative_awgTurnOn(JNIEnv *env, jclass cls, jstring ifName, jint tunFd, jstring settings) {
    struct stat st;
    if (settings == NULL || fstat(tunFd, &st) < 0) return -1;
    const char *text = (*env)->GetStringUTFChars(env, settings, NULL);
    if (text == NULL) return -1;
    int has_endpoint = 0;
    int port = check_settings(text, &has_endpoint);
    int sock4 = -1, sock6 = -1;
    if (port >= 0) {
        sock4 = open_udp(AF_INET, port);
        sock6 = open_udp(AF_INET6, port == 0 ? bound_port(sock4) : port);
    }
    pthread_mutex_lock(&lock);
    int handle = -1;
    for (int i = 0; i < MAX_TUNNELS && port >= 0 && (sock4 >= 0 || sock6 >= 0); i++) {
        if (!tunnels[i].used) {
            handle = i;
            break;
        }
    }
    if (handle < 0) {
        pthread_mutex_unlock(&lock);
        (*env)->ReleaseStringUTFChars(env, settings, text);
        if (sock4 >= 0) close(sock4);
        if (sock6 >= 0) close(sock6);
        close(tunFd);
        return -1;
    }
    struct tunnel *t = &tunnels[handle];
    memset(t, 0, sizeof *t);
    t->used = 1;
    t->tun_fd = tunFd;
    t->sock4 = sock4;
    t->sock6 = sock6;
    t->settings = strdup(text);
    t->has_endpoint = has_endpoint;
    if (has_endpoint) clock_gettime(CLOCK_REALTIME, &t->handshake);
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, settings, text);
    pthread_create(&t->reader, NULL, read_tun, t);
    return handle;
}

JNIEXPORT void JNICALL Java_com_belnenex_vpn_awgnative_AwgNative_awgTurnOff(JNIEnv *env, jclass cls, jint handle) {
    if (handle < 0 || handle >= MAX_TUNNELS || !tunnels[handle].used) return;
    struct tunnel *t = &tunnels[handle];
    t->stop = 1;
    pthread_join(t->reader, NULL);
    close(t->tun_fd);
    if (t->sock4 >= 0) close(t->sock4);
    if (t->sock6 >= 0) close(t->sock6);
    pthread_mutex_lock(&lock);
    free(t->settings);
    t->used = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jint JNICALL Java_com_belnenex_vpn_awgnative_AwgNative_awgGetSocketV4(JNIEnv *env, jclass cls, jint handle) {
    return handle >= 0 && handle < MAX_TUNNELS && tunnels[handle].used ? tunnels[handle].sock4 : -1;
}

JNIEXPORT jint JNICALL Java_com_belnenex_vpn_awgnative_AwgNative_awgGetSocketV6(JNIEnv *env, jclass cls, jint handle) {
    return handle >= 0 && handle < MAX_TUNNELS && tunnels[handle].used ? tunnels[handle].sock6 : -1;
}

/* The UAPI "get" text: the settings given, the listen port, and each peer's handshake and counters. */
JNIEXPORT jstring JNICALL Java_com_belnenex_vpn_awgnative_AwgNative_awgGetConfig(JNIEnv *env, jclass cls, jint handle) {
    if (handle < 0 || handle >= MAX_TUNNELS) return NULL;
    pthread_mutex_lock(&lock);
    struct tunnel *t = &tunnels[handle];
    if (!t->used) {
        pthread_mutex_unlock(&lock);
        return NULL;
    }
    struct timespec now;
    clock_gettime(CLOCK_REALTIME, &now);
    if (t->has_endpoint && now.tv_sec - t->handshake.tv_sec >= REKEY_AFTER_TIME) t->handshake = now;
    size_t cap = strlen(t->settings) * 2 + 1024, used = 0;
    char *out = malloc(cap);
    used += snprintf(out, cap, "listen_port=%d\n", bound_port(t->sock4 >= 0 ? t->sock4 : t->sock6));
    const char *line = t->settings;
    int first_peer = 1;
    while (*line) {
        const char *end = strchr(line, '\n');
        size_t len = end ? (size_t) (end - line) : strlen(line);
        if (used + len + 256 >= cap) out = realloc(out, cap = cap * 2 + len + 256);
        if (len > 0 && strncmp(line, "replace_", 8) != 0 && strncmp(line, "listen_port=", 12) != 0) {
            memcpy(out + used, line, len);
            used += len;
            out[used++] = '\n';
            if (strncmp(line, "public_key=", 11) == 0) {
                used += snprintf(out + used, cap - used, "last_handshake_time_sec=%lld\nlast_handshake_time_nsec=%ld\ntx_bytes=%llu\nrx_bytes=%llu\n",
                                 (long long) t->handshake.tv_sec, t->handshake.tv_nsec, first_peer ? t->tx_bytes : 0ULL, first_peer ? t->rx_bytes : 0ULL);
                first_peer = 0;
            }
        }
        line += len + (end ? 1 : 0);
    }
    out[used] = '\0';
    pthread_mutex_unlock(&lock);
    jstring result = (*env)->NewStringUTF(env, out);
    free(out);
    return result;
}

JNIEXPORT jstring JNICALL Java_com_belnenex_vpn_awgnative_AwgNative_awgVersion(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "wg-go stand-in 1.0");
}
