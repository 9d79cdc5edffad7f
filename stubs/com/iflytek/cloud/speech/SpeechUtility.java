package com.iflytek.cloud.speech;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SDK's utility, which in use signs in to the maker's cloud service (the real
 * Msc.jar takes its place). It only keeps its key=value parameters.
 */
public class SpeechUtility {
	// 参数
	private final Map<String, String> params = new HashMap<String, String>();

	public static SpeechUtility createUtility(String params) {
		SpeechUtility utility = new SpeechUtility();
		for (String param : params.split(",")) {
			String[] pair = param.split("=", 2);
			utility.params.put(pair[0], pair.length > 1 ? pair[1] : "");
		}
		return utility;
	}
}
