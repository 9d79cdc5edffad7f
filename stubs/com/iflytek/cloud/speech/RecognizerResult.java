package com.iflytek.cloud.speech;

/**
 * Stand-in for the SDK's recognition result: the text heard, as plain text.
 */
public class RecognizerResult {
	// 识别出的文本
	private final String text;

	public RecognizerResult(String text) {
		this.text = text;
	}

	public String getResultString() {
		return text;
	}
}
