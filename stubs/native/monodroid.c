/*
 * Stand-in for the native part of the Mono for Android runtime: there is no managed code here.
 *
 * mono.android.Runtime.register hands it a class and its method table of "name:signature:handler"
 * lines. Each line binds the class's native method to one entry of a fixed pool. The entry calls
 * the Java base method of the same name without the "n_" prefix, non-virtually on the class's
 * superclass, and returns its result: what a managed peer does when its managed code adds nothing.
 * Where that base method is abstract, which the JVM answers with AbstractMethodError, the entry
 * returns the return type's zero value instead.
 *
 * Every entry takes its arguments as register-sized integers. On x86-64 and AArch64 both ints and
 * object references travel in general registers, so one entry shape serves every method of up to
 * three int or object arguments returning void, boolean, int, long or an object.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define POOL 64
#define MAX_ARGS 3

typedef struct {
    jclass base;
    jmethodID method;
    char ret;
    char args[MAX_ARGS];
    int argc;
} Slot;

static Slot slots[POOL];
static int used;
static jclass abstract_error;

static jlong call(JNIEnv *env, jobject self, int n, jlong a, jlong b, jlong c) {
    Slot *s = &slots[n];
    jlong raw[MAX_ARGS] = {a, b, c};
    jvalue args[MAX_ARGS];
    jlong result = 0;
    for (int i = 0; i < s->argc; i++) {
        if (s->args[i] == 'L') {
            args[i].l = (jobject) (intptr_t) raw[i];
        } else {
            args[i].i = (jint) raw[i];
        }
    }
    switch (s->ret) {
    case 'Z':
        result = (*env)->CallNonvirtualBooleanMethodA(env, self, s->base, s->method, args);
        break;
    case 'I':
        result = (*env)->CallNonvirtualIntMethodA(env, self, s->base, s->method, args);
        break;
    case 'J':
        result = (*env)->CallNonvirtualLongMethodA(env, self, s->base, s->method, args);
        break;
    case 'L':
        result = (jlong) (intptr_t) (*env)->CallNonvirtualObjectMethodA(env, self, s->base, s->method, args);
        break;
    default:
        (*env)->CallNonvirtualVoidMethodA(env, self, s->base, s->method, args);
    }
    jthrowable thrown = (*env)->ExceptionOccurred(env);
    if (thrown && (*env)->IsInstanceOf(env, thrown, abstract_error)) {
        (*env)->ExceptionClear(env);
    }
    return result;
}

#define ENTRY(h, l) \
    static jlong entry_##h##_##l(JNIEnv *env, jobject self, jlong a, jlong b, jlong c) { \
        return call(env, self, (h) * 8 + (l), a, b, c); \
    }
#define ROW(h) ENTRY(h, 0) ENTRY(h, 1) ENTRY(h, 2) ENTRY(h, 3) ENTRY(h, 4) ENTRY(h, 5) ENTRY(h, 6) ENTRY(h, 7)
#define REFS(h) entry_##h##_0, entry_##h##_1, entry_##h##_2, entry_##h##_3, \
    entry_##h##_4, entry_##h##_5, entry_##h##_6, entry_##h##_7,

ROW(0) ROW(1) ROW(2) ROW(3) ROW(4) ROW(5) ROW(6) ROW(7)

static void *const pool[POOL] = {REFS(0) REFS(1) REFS(2) REFS(3) REFS(4) REFS(5) REFS(6) REFS(7)};

/* Reads a JNI type at *p into its kind ('L' for objects and arrays) and moves past it. */
static char kind(const char **p) {
    char k = **p;
    while (**p == '[') {
        (*p)++;
    }
    if (**p == 'L') {
        *p = strchr(*p, ';');
    }
    (*p)++;
    return k == '[' ? 'L' : k;
}

static int fail(JNIEnv *env, const char *class_name, const char *message) {
    (*env)->ThrowNew(env, (*env)->FindClass(env, class_name), message);
    return 0;
}

/* Binds one "name:signature:handler" line; returns 0 with an exception pending on failure. */
static int bind_line(JNIEnv *env, jclass cls, jclass base, char *line) {
    char *sig = strchr(line, ':');
    char *handler = sig ? strchr(sig + 1, ':') : NULL;
    if (!handler || used == POOL) {
        return fail(env, "java/lang/IllegalArgumentException", handler ? "method pool is full" : line);
    }
    *sig++ = '\0';
    *handler = '\0';
    Slot *s = &slots[used];
    const char *p = sig + 1;
    s->argc = 0;
    while (*p != ')') {
        char k = kind(&p);
        if (s->argc == MAX_ARGS) {
            return fail(env, "java/lang/IllegalArgumentException", "more than three arguments");
        }
        s->args[s->argc++] = k;
    }
    p++;
    s->ret = kind(&p);
    const char *base_name = strncmp(line, "n_", 2) == 0 ? line + 2 : line;
    s->method = (*env)->GetMethodID(env, base, base_name, sig);
    s->base = base;
    JNINativeMethod native = {line, sig, pool[used]};
    if (!s->method || (*env)->RegisterNatives(env, cls, &native, 1) != 0) {
        return 0;
    }
    used++;
    return 1;
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass runtime, jclass cls, jstring methods) {
    if (!abstract_error) {
        abstract_error = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/lang/AbstractMethodError"));
    }
    const char *chars = (*env)->GetStringUTFChars(env, methods, NULL);
    char *table = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, methods, chars);
    jclass base = (*env)->NewGlobalRef(env, (*env)->GetSuperclass(env, cls));
    char *save;
    for (char *line = strtok_r(table, "\n", &save); line; line = strtok_r(NULL, "\n", &save)) {
        if (!bind_line(env, cls, base, line)) {
            break;
        }
    }
    free(table);
}
