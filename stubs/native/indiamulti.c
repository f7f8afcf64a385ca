/*
 * Stand-in for the native library "indiamulti" (not in the project). Each native method the app
 * declares returns the value of a Java system property that the start command and the tests set,
 * so the app talks to the backend stand-in on this machine. It decodes nothing and holds no value.
 */
#include <jni.h>

static jstring prop(JNIEnv *env, const char *name) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, sys, get,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, ""));
}

JNIEXPORT jstring JNICALL Java_com_app_bmddigital_Network_RetrofitClientInstance_getBaseurl(JNIEnv *env, jclass c) {
    return prop(env, "indiamulti.baseurl");
}
JNIEXPORT jstring JNICALL Java_com_app_bmddigital_Network_RetrofitClientInstanceAeps_getAepsurl(JNIEnv *env, jclass c) {
    return prop(env, "indiamulti.aepsurl");
}
JNIEXPORT jstring JNICALL Java_com_app_bmddigital_Activity_WebViewActivity_getBaseurl(JNIEnv *env, jobject o) {
    return prop(env, "indiamulti.baseurl");
}
JNIEXPORT jstring JNICALL Java_com_app_bmddigital_Activity_Addmoney_getAddmoneyurl(JNIEnv *env, jobject o) {
    return prop(env, "indiamulti.addmoneyurl");
}
JNIEXPORT jstring JNICALL Java_com_app_bmddigital_Activity_Addmoney_getAddmoney(JNIEnv *env, jobject o) {
    return prop(env, "indiamulti.addmoney");
}
JNIEXPORT jstring JNICALL Java_com_app_bmddigital_Activity_Addmoney_getkey_1id(JNIEnv *env, jobject o) {
    return prop(env, "indiamulti.keyid");
}
JNIEXPORT jstring JNICALL Java_com_app_bmddigital_Activity_Addmoney_getdata(JNIEnv *env, jobject o) {
    return prop(env, "indiamulti.data");
}
JNIEXPORT jstring JNICALL Java_com_app_bmddigital_Activity_Addmoney_getdata2(JNIEnv *env, jobject o) {
    return prop(env, "indiamulti.data2");
}
