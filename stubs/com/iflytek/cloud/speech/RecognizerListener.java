package com.iflytek.cloud.speech;

/**
 * Stand-in for the SDK's recognition callbacks, called by the stand-in {@link SpeechRecognizer}.
 */
public interface RecognizerListener {
	void onVolumeChanged(int volume);

	void onBeginOfSpeech();

	void onEndOfSpeech();

	void onResult(RecognizerResult result, boolean isLast);

	void onEvent(int eventType, int arg1, int arg2, String msg);

	void onError(SpeechError error);
}
