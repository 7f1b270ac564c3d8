/* Stand-in for libbox.so, the native half of the sing-box binding: the engine itself is the Java stand-in in io.nekohasekai.libbox, which loads this library as the real binding does. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
