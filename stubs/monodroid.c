/* Stand-in for the native side of the Xamarin.Android runtime, which no registry serves: it binds
 * a peer's native n_ methods to libffi closures that hand each call, its arguments boxed, to
 * mono.android.Runtime.invoke, and unbox what that returns. */
#include <ffi.h>
#include <jni.h>
#include <stdlib.h>
#include <string.h>

/* One bound method. */
struct binding {
  ffi_cif cif;
  ffi_type *types[18];
  char kinds[16]; /* the JNI type letter of each Java argument */
  int count;
  char result;
  jclass runtime;
  jmethodID invoke;
  jstring name; /* of the managed method */
};

static ffi_type *ffi_of(char kind) {
  switch (kind) {
  case 'Z': return &ffi_type_uint8;
  case 'I': return &ffi_type_sint32;
  case 'J': return &ffi_type_sint64;
  case 'V': return &ffi_type_void;
  default: return &ffi_type_pointer;
  }
}

static jmethodID method(JNIEnv *env, const char *type, const char *name, const char *signature) {
  return (*env)->GetMethodID(env, (*env)->FindClass(env, type), name, signature);
}

static jobject boxed(JNIEnv *env, char kind, void *value) {
  const char *type, *signature;
  jvalue argument;
  switch (kind) {
  case 'Z': type = "java/lang/Boolean"; signature = "(Z)Ljava/lang/Boolean;"; argument.z = *(jboolean *)value; break;
  case 'I': type = "java/lang/Integer"; signature = "(I)Ljava/lang/Integer;"; argument.i = *(jint *)value; break;
  case 'J': type = "java/lang/Long"; signature = "(J)Ljava/lang/Long;"; argument.j = *(jlong *)value; break;
  default: return *(jobject *)value;
  }
  jclass class = (*env)->FindClass(env, type);
  return (*env)->CallStaticObjectMethodA(env, class, (*env)->GetStaticMethodID(env, class, "valueOf", signature), &argument);
}

static void call(ffi_cif *cif, void *result, void **arguments, void *data) {
  struct binding *b = data;
  JNIEnv *env = *(JNIEnv **)arguments[0];
  jobjectArray boxes = (*env)->NewObjectArray(env, b->count, (*env)->FindClass(env, "java/lang/Object"), NULL);
  for (int i = 0; i < b->count; i++)
    (*env)->SetObjectArrayElement(env, boxes, i, boxed(env, b->kinds[i], arguments[i + 2]));
  jobject value = (*env)->CallStaticObjectMethod(env, b->runtime, b->invoke, *(jobject *)arguments[1], b->name, boxes);
  if (b->result == 'V')
    return;
  memset(result, 0, sizeof(ffi_arg));
  if ((*env)->ExceptionCheck(env)) /* thrown on to the peer's caller */
    return;
  switch (b->result) {
  case 'Z': *(ffi_arg *)result = (*env)->CallBooleanMethod(env, value, method(env, "java/lang/Boolean", "booleanValue", "()Z")); break;
  case 'I': *(ffi_sarg *)result = (*env)->CallIntMethod(env, value, method(env, "java/lang/Number", "intValue", "()I")); break;
  case 'J': *(jlong *)result = (*env)->CallLongMethod(env, value, method(env, "java/lang/Number", "longValue", "()J")); break;
  default: *(jobject *)result = value;
  }
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_register(JNIEnv *env, jclass runtime, jstring managedType, jclass peer, jstring methods) {
  const char *text = (*env)->GetStringUTFChars(env, methods, NULL);
  char *list = strdup(text), *rest, *line;
  (*env)->ReleaseStringUTFChars(env, methods, text);
  /* Each line is name:signature:handler, and may name a connector after another colon. */
  for (line = strtok_r(list, "\n", &rest); line; line = strtok_r(NULL, "\n", &rest)) {
    char *signature = strchr(line, ':') + 1;
    signature[-1] = '\0';
    *strchr(signature, ':') = '\0';
    struct binding *b = calloc(1, sizeof *b);
    b->types[0] = b->types[1] = &ffi_type_pointer; /* JNIEnv *, this */
    const char *s = signature + 1;
    while (*s != ')') {
      b->kinds[b->count] = *s;
      b->types[2 + b->count++] = ffi_of(*s);
      while (*s == '[')
        s++;
      s = *s == 'L' ? strchr(s, ';') + 1 : s + 1;
    }
    b->result = s[1];
    ffi_prep_cif(&b->cif, FFI_DEFAULT_ABI, 2 + b->count, ffi_of(b->result), b->types);
    b->runtime = (*env)->NewGlobalRef(env, runtime);
    b->invoke = (*env)->GetStaticMethodID(env, runtime, "invoke", "(Ljava/lang/Object;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
    b->name = (*env)->NewGlobalRef(env, (*env)->NewStringUTF(env, line + 2)); /* n_onCreate: onCreate */
    void *code;
    ffi_closure *closure = ffi_closure_alloc(sizeof(ffi_closure), &code);
    ffi_prep_closure_loc(closure, &b->cif, call, b, code);
    JNINativeMethod native = { line, signature, code };
    if ((*env)->RegisterNatives(env, peer, &native, 1) != 0)
      break;
  }
  free(list);
}
