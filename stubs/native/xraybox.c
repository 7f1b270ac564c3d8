/* Stand-in for libxraybox.so (the Xray core behind XrayBox): reads the JSON config and serves its SOCKS5 inbound, relaying each CONNECT straight to its target (no proxy protocol). */
#define _GNU_SOURCE
#include <jni.h>
#include <errno.h>
#include <netdb.h>
#include <poll.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <unistd.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static volatile int running;
static volatile unsigned generation;
static int listen_fd = -1;
static pthread_t acceptor;

/* ---- a small JSON reader: enough to check the document and pick values out of objects ---- */

static const char *ws(const char *p) {
    while (*p == ' ' || *p == '\t' || *p == '\n' || *p == '\r') p++;
    return p;
}

static const char *skip_string(const char *p) {
    for (p++; *p && *p != '"'; p++) if (*p == '\\' && !*++p) return NULL;
    return *p == '"' ? p + 1 : NULL;
}

/* Returns the end of the value at p, or NULL if it is not valid JSON. */
static const char *skip_value(const char *p, int depth) {
    p = ws(p);
    if (depth > 64) return NULL;
    if (*p == '"') return skip_string(p);
    if (*p == '{' || *p == '[') {
        char close = *p == '{' ? '}' : ']';
        p = ws(p + 1);
        if (*p == close) return p + 1;
        for (;;) {
            if (close == '}') {
                if (*p != '"' || !(p = skip_string(p))) return NULL;
                p = ws(p);
                if (*p++ != ':') return NULL;
            }
            if (!(p = skip_value(p, depth + 1))) return NULL;
            p = ws(p);
            if (*p == close) return p + 1;
            if (*p++ != ',') return NULL;
            p = ws(p);
        }
    }
    if (strncmp(p, "true", 4) == 0 || strncmp(p, "null", 4) == 0) return p + 4;
    if (strncmp(p, "false", 5) == 0) return p + 5;
    const char *start = p;
    if (*p == '-') p++;
    while ((*p >= '0' && *p <= '9') || *p == '.' || *p == 'e' || *p == 'E' || *p == '+' || *p == '-') p++;
    return p > start ? p : NULL;
}

/* The value of key in the (valid) object at obj, or NULL. */
static const char *member(const char *obj, const char *key) {
    const char *p = ws(obj);
    if (*p != '{') return NULL;
    p = ws(p + 1);
    size_t klen = strlen(key);
    while (*p == '"') {
        const char *name = p + 1, *end = skip_string(p);
        const char *value = ws(ws(end) + 1);
        if ((size_t) (end - 1 - name) == klen && strncmp(name, key, klen) == 0) return value;
        p = ws(skip_value(value, 0));
        if (*p == ',') p = ws(p + 1);
    }
    return NULL;
}

static int string_value(const char *v, char *out, size_t cap) {
    if (!v || *v != '"') return 0;
    const char *end = skip_string(v);
    size_t n = (size_t) (end - v - 2);
    if (n >= cap || memchr(v + 1, '\\', n)) return 0;
    memcpy(out, v + 1, n);
    out[n] = '\0';
    return 1;
}

/* ---- the SOCKS5 inbound ---- */

static int read_full(int fd, unsigned char *buf, size_t n) {
    while (n > 0) {
        ssize_t r = recv(fd, buf, n, 0);
        if (r <= 0) return 0;
        buf += r;
        n -= (size_t) r;
    }
    return 1;
}

static void reply(int fd, unsigned char code) {
    unsigned char r[10] = {5, code, 0, 1, 0, 0, 0, 0, 0, 0};
    send(fd, r, sizeof r, MSG_NOSIGNAL);
}

static int dial(const char *host, int port) {
    char service[8];
    snprintf(service, sizeof service, "%d", port);
    struct addrinfo hints = {.ai_socktype = SOCK_STREAM}, *list, *a;
    if (getaddrinfo(host, service, &hints, &list) != 0) return -1;
    int fd = -1;
    for (a = list; a && fd < 0; a = a->ai_next) {
        fd = socket(a->ai_family, a->ai_socktype | SOCK_CLOEXEC, a->ai_protocol);
        if (fd >= 0 && connect(fd, a->ai_addr, a->ai_addrlen) < 0) {
            close(fd);
            fd = -1;
        }
    }
    freeaddrinfo(list);
    return fd;
}

static void relay(int a, int b, unsigned gen) {
    char buf[16384];
    struct pollfd p[2] = {{.fd = a, .events = POLLIN}, {.fd = b, .events = POLLIN}};
    while (running && generation == gen) {
        int r = poll(p, 2, 500);
        if (r < 0 && errno != EINTR) return;
        for (int i = 0; i < 2 && r > 0; i++) {
            if (!p[i].revents) continue;
            ssize_t n = recv(p[i].fd, buf, sizeof buf, 0);
            if (n <= 0) return;
            for (ssize_t off = 0; off < n;) {
                ssize_t w = send(p[1 - i].fd, buf + off, (size_t) (n - off), MSG_NOSIGNAL);
                if (w <= 0) return;
                off += w;
            }
        }
    }
}

static void *serve(void *arg) {
    int fd = (int) (long) arg, target = -1;
    unsigned gen = generation;
    unsigned char b[262];
    char host[256];
    struct timeval timeout = {.tv_sec = 10};
    setsockopt(fd, SOL_SOCKET, SO_RCVTIMEO, &timeout, sizeof timeout);
    /* Greeting: only "no authentication" (0) is offered. */
    if (!read_full(fd, b, 2) || b[0] != 5 || !read_full(fd, b + 2, b[1])) goto done;
    unsigned char method = memchr(b + 2, 0, b[1]) ? 0 : 0xff;
    unsigned char answer[2] = {5, method};
    if (send(fd, answer, 2, MSG_NOSIGNAL) != 2 || method) goto done;
    if (!read_full(fd, b, 4) || b[0] != 5) goto done;
    if (b[1] != 1) {
        reply(fd, 7); /* only CONNECT */
        goto done;
    }
    if (b[3] == 1 && read_full(fd, b, 4)) {
        snprintf(host, sizeof host, "%u.%u.%u.%u", b[0], b[1], b[2], b[3]);
    } else if (b[3] == 3 && read_full(fd, b, 1) && read_full(fd, (unsigned char *) host, b[0])) {
        host[b[0]] = '\0';
    } else if (b[3] == 4 && read_full(fd, b, 16)) {
        snprintf(host, sizeof host, "%x:%x:%x:%x:%x:%x:%x:%x", b[0] << 8 | b[1], b[2] << 8 | b[3], b[4] << 8 | b[5],
                 b[6] << 8 | b[7], b[8] << 8 | b[9], b[10] << 8 | b[11], b[12] << 8 | b[13], b[14] << 8 | b[15]);
    } else {
        reply(fd, 8);
        goto done;
    }
    if (!read_full(fd, b, 2)) goto done;
    target = dial(host, b[0] << 8 | b[1]);
    reply(fd, target < 0 ? 5 : 0);
    if (target >= 0) {
        timeout.tv_sec = 0;
        setsockopt(fd, SOL_SOCKET, SO_RCVTIMEO, &timeout, sizeof timeout);
        relay(fd, target, gen);
    }
done:
    if (target >= 0) close(target);
    close(fd);
    return NULL;
}

static void *accept_loop(void *arg) {
    while (running) {
        struct pollfd p = {.fd = listen_fd, .events = POLLIN};
        if (poll(&p, 1, 200) <= 0) continue;
        int fd = accept4(listen_fd, NULL, NULL, SOCK_CLOEXEC);
        if (fd < 0) continue;
        pthread_t t;
        if (pthread_create(&t, NULL, serve, (void *) (long) fd) == 0) pthread_detach(t);
        else close(fd);
    }
    return NULL;
}

/* Null on success, else the reason, as Xray's start reports it. */
static const char *start(const char *json, char *err, size_t cap) {
    const char *end = skip_value(json, 0);
    if (!end || *ws(end) || *ws(json) != '{') return "failed to load config: invalid JSON";
    const char *in = member(json, "inbounds");
    if (!in || *in != '[') return "failed to load config: no inbounds";
    char protocol[32], address[64] = "0.0.0.0";
    long port = 0;
    for (const char *p = ws(in + 1); *p == '{'; p = ws(ws(skip_value(p, 0)) + 1)) {
        const char *v = member(p, "port");
        if (string_value(member(p, "protocol"), protocol, sizeof protocol) && strcmp(protocol, "socks") == 0 && v) {
            port = strtol(v, NULL, 10);
            string_value(member(p, "listen"), address, sizeof address);
            break;
        }
    }
    if (port < 1 || port > 65535) return "failed to load config: no socks inbound with a valid port";
    char service[8];
    snprintf(service, sizeof service, "%ld", port);
    struct addrinfo hints = {.ai_socktype = SOCK_STREAM, .ai_flags = AI_PASSIVE | AI_NUMERICHOST}, *a;
    if (getaddrinfo(address, service, &hints, &a) != 0) return "failed to load config: invalid listen address";
    int fd = socket(a->ai_family, SOCK_STREAM | SOCK_CLOEXEC, 0), one = 1;
    setsockopt(fd, SOL_SOCKET, SO_REUSEADDR, &one, sizeof one);
    if (fd < 0 || bind(fd, a->ai_addr, a->ai_addrlen) < 0 || listen(fd, 64) < 0) {
        snprintf(err, cap, "failed to listen on %s:%ld: %s", address, port, strerror(errno));
        if (fd >= 0) close(fd);
        freeaddrinfo(a);
        return err;
    }
    freeaddrinfo(a);
    listen_fd = fd;
    running = 1;
    pthread_create(&acceptor, NULL, accept_loop, NULL);
    return NULL;
}

JNIEXPORT jstring JNICALL Java_com_belnenex_vpn_xraynative_XrayBox_nativeStart(JNIEnv *env, jclass cls, jstring configJson) {
    if (configJson == NULL) return (*env)->NewStringUTF(env, "failed to load config: no config");
    const char *json = (*env)->GetStringUTFChars(env, configJson, NULL);
    char err[256];
    pthread_mutex_lock(&lock);
    const char *error = running ? "xray is already running" : start(json, err, sizeof err);
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, configJson, json);
    return error ? (*env)->NewStringUTF(env, error) : NULL;
}

JNIEXPORT void JNICALL Java_com_belnenex_vpn_xraynative_XrayBox_nativeStop(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    if (running) {
        running = 0;
        generation++;
        pthread_join(acceptor, NULL);
        close(listen_fd);
        listen_fd = -1;
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jboolean JNICALL Java_com_belnenex_vpn_xraynative_XrayBox_nativeRunning(JNIEnv *env, jclass cls) {
    return running ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_com_belnenex_vpn_xraynative_XrayBox_nativeVersion(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "Xray stand-in 1.0");
}
