/* Stand-in for the game's native library (built as lib.so): it prints each pay result that it receives. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_cn_zaltelor_popHappy_MM_popStar_returnStrPayResult(JNIEnv *env, jclass cls, jstring lev, jint code)
{
	const char *text = (*env)->GetStringUTFChars(env, lev, NULL);
	fprintf(stderr, "native returnStrPayResult: lev=%s code=%d\n", text, (int)code);
	fflush(stderr);
	(*env)->ReleaseStringUTFChars(env, lev, text);
}
