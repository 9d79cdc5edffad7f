package com.iflytek.yuyin.tts;

/**
 * 语音合成参数
 * 
 */
public class TtsParams {
	// 发音人
	public static String voice = "xiaoyan";
	// 播放速度，取值范围 0 到 100
	public static int speed = 50;
	// 音量，取值范围 0 到 100
	public static int volume = 50;
	// 音调，取值范围 0 到 100
	public static int pitch = 50;
}
