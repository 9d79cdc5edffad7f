package com.iflytek.cloud.speech;

/**
 * Stand-in for the SDK's error: the stand-in has no error codes, only a description.
 */
public class SpeechError {
	// 错误描述
	private final String description;

	public SpeechError(String description) {
		this.description = description;
	}

	/**
	 * @param withCode
	 *            the stand-in has no code to add, so both forms give the description
	 */
	public String getErrorDescription(boolean withCode) {
		return description;
	}
}
