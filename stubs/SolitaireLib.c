/*
 * Stand-in for SolitaireLib, the native game engine and renderer, which is not part of this
 * project. It implements every native method of com.garnolia.solitaire.lib.Native and
 * com.garnolia.solitairefree.Native and writes each call, with its arguments, to the Android log
 * under the tag SolitaireLib, so a run shows what reached the game. It keeps no game and draws
 * nothing. BackPressed asks Java to close the app through Solitaire.CloseApp(), as the stand-in
 * has no screens of its own to back out of.
 */
#include <stdarg.h>
#include <stdio.h>

#include "com_garnolia_solitaire_lib_Native.h"
#include "com_garnolia_solitairefree_Native.h"

static void say(JNIEnv *env, const char *format, ...) {
	char message[2048];
	va_list args;
	va_start(args, format);
	vsnprintf(message, sizeof message, format, args);
	va_end(args);

	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	jstring tag = (*env)->NewStringUTF(env, "SolitaireLib");
	jstring text = (*env)->NewStringUTF(env, message);
	(*env)->CallStaticIntMethod(env, log, info, tag, text);
	(*env)->DeleteLocalRef(env, text);
	(*env)->DeleteLocalRef(env, tag);
	(*env)->DeleteLocalRef(env, log);
}

static const char *chars(JNIEnv *env, jstring value) {
	return value ? (*env)->GetStringUTFChars(env, value, NULL) : "null";
}

static void release(JNIEnv *env, jstring value, const char *text) {
	if (value)
		(*env)->ReleaseStringUTFChars(env, value, text);
}

static void say_string(JNIEnv *env, const char *name, jstring value) {
	const char *text = chars(env, value);
	say(env, "%s(%s)", name, text);
	release(env, value, text);
}

#define LIB(name) Java_com_garnolia_solitaire_lib_Native_##name
#define FREE(name) Java_com_garnolia_solitairefree_Native_##name

#define NO_ARGUMENTS(name) \
	JNIEXPORT void JNICALL LIB(name)(JNIEnv *env, jclass cls) { say(env, #name "()"); }

#define INT_ARGUMENT(name) \
	JNIEXPORT void JNICALL FREE(Impl##name)(JNIEnv *env, jclass cls, jint value) { \
		say(env, #name "(%d)", (int)value); \
	}

JNIEXPORT void JNICALL LIB(InitRenderer)(JNIEnv *env, jclass cls, jstring dataPath, jstring cachedDataPath) {
	const char *data = chars(env, dataPath);
	const char *cachedData = chars(env, cachedDataPath);
	say(env, "InitRenderer(%s, %s)", data, cachedData);
	release(env, dataPath, data);
	release(env, cachedDataPath, cachedData);
}

NO_ARGUMENTS(OnDestroy)
NO_ARGUMENTS(OnStart)
NO_ARGUMENTS(OnStop)
NO_ARGUMENTS(OnRestart)
NO_ARGUMENTS(OnPause)
NO_ARGUMENTS(OnResume)
NO_ARGUMENTS(MenuPressed)
NO_ARGUMENTS(GLSetup)
NO_ARGUMENTS(GLRender)
NO_ARGUMENTS(Update)

JNIEXPORT jboolean JNICALL LIB(IsAmazon)(JNIEnv *env, jclass cls) {
	say(env, "IsAmazon()");
	return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL LIB(GetSoundEffectsOn)(JNIEnv *env, jclass cls) {
	say(env, "GetSoundEffectsOn()");
	return JNI_TRUE;
}

JNIEXPORT void JNICALL LIB(BackPressed)(JNIEnv *env, jclass cls) {
	say(env, "BackPressed()");
	jclass solitaire = (*env)->FindClass(env, "com/garnolia/solitaire/lib/Solitaire");
	jmethodID closeApp = (*env)->GetStaticMethodID(env, solitaire, "CloseApp", "()V");
	(*env)->CallStaticVoidMethod(env, solitaire, closeApp);
	(*env)->DeleteLocalRef(env, solitaire);
}

JNIEXPORT void JNICALL LIB(SetUserBackStyle)(JNIEnv *env, jclass cls, jstring backStyle) {
	say_string(env, "SetUserBackStyle", backStyle);
}

JNIEXPORT void JNICALL LIB(SetUserBackdrop)(JNIEnv *env, jclass cls, jstring backdropName) {
	say_string(env, "SetUserBackdrop", backdropName);
}

JNIEXPORT void JNICALL LIB(SetDontRequestRating)(JNIEnv *env, jclass cls, jboolean dontRequest) {
	say(env, "SetDontRequestRating(%s)", dontRequest ? "true" : "false");
}

JNIEXPORT jboolean JNICALL LIB(GLResize)(JNIEnv *env, jclass cls, jint width, jint height) {
	say(env, "GLResize(%d, %d)", (int)width, (int)height);
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL LIB(Touch)(JNIEnv *env, jclass cls, jint action, jfloat x, jfloat y) {
	say(env, "Touch(%d, %g, %g)", (int)action, (double)x, (double)y);
	return JNI_TRUE;
}

JNIEXPORT void JNICALL LIB(BlockingRunOnGLThread)(JNIEnv *env, jclass cls, jint id) {
	say(env, "BlockingRunOnGLThread(%d)", (int)id);
}

INT_ARGUMENT(AdDismissed)
INT_ARGUMENT(AdFetchFailed)
INT_ARGUMENT(AdFetchSucceeded)
INT_ARGUMENT(AdWillShow)
INT_ARGUMENT(BradFetchAdCallback)
INT_ARGUMENT(HouseAdCacheFailed)
INT_ARGUMENT(HouseAdCacheSucceeded)

JNIEXPORT void JNICALL FREE(ImplBradParamsFetched)(JNIEnv *env, jclass cls, jstring result) {
	say_string(env, "BradParamsFetched", result);
}
