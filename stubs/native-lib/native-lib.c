/*
 * Stand-in for the app's native library "native-lib", which the first commit does not hold.
 * StringADMobCode returns the value of the Java system property "whatscan.native.value"
 * ("<ads app id>::<remote config URL>", set in pom.xml or with -Dwhatscan.native.value=...),
 * or "" when it is unset.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_velrabex_umatechnolog_statussaver_whatscan_WhatsWebiStatusApp_StringADMobCode(JNIEnv *env, jobject thiz) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, "whatscan.native.value"), (*env)->NewStringUTF(env, ""));
}
