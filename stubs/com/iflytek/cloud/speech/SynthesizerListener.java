package com.iflytek.cloud.speech;

/**
 * Stand-in for the SDK's synthesis callbacks, called by the stand-in {@link SpeechSynthesizer}.
 */
public interface SynthesizerListener {
	void onSpeakBegin();

	void onSpeakPaused();

	void onSpeakResumed();

	void onBufferProgress(int percent, int beginPos, int endPos, String info);

	void onSpeakProgress(int percent, int beginPos, int endPos);

	void onEvent(int eventType, int arg1, int arg2, int arg3, Object obj1, Object obj2);

	void onCompleted(SpeechError error);
}
