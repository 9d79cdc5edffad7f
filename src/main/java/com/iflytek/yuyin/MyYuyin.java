/*
 * Gives the program one static entry point for speech synthesis and recognition. init registers
 * the app id with SpeechUtility and sets the flag that speak, listen and the continuous-listening
 * calls check before they do anything. The voice, speed, volume and pitch setters write the shared
 * TtsParams fields and then send them to the synthesizer through TTS.setParams. Playback queries,
 * result polling and volume reads go straight to TTS or IAT without checking the flag.
 */
package com.iflytek.yuyin;

import com.iflytek.cloud.speech.SpeechUtility;
import com.iflytek.yuyin.iat.IAT;
import com.iflytek.yuyin.tts.TTS;
import com.iflytek.yuyin.tts.TtsParams;

/*
 * 科大讯飞语音API封装类
 */

public class MyYuyin {
	// 语音是否已初始化
	private static boolean isInit = false;
	// APPID
	private static String APPID = null;

	/**
	 * 初始化函数，程序启动后必须调用一次
	 */
	public static void init(String appid) {
		// The flag is what unlocks speak and the listening calls; the setters and the polling
		// methods work without it.
		isInit = true;
		APPID = appid;
		// 初始化
		SpeechUtility.createUtility("appid=" + APPID);
	}

	/**
	 * 设置发音人
	 * 
	 * @param voice
	 *            发音人名称
	 */
	public static void setVoice(String voice) {
		// Not gated by init, and TTS.setParams creates the synthesizer if it does not exist yet.
		TtsParams.voice = voice;
		TTS.setParams();
	}

	/**
	 * 设置播放速度
	 * 
	 * @param speed
	 *            取值范围：1~100，超出范围时使用50
	 */
	public static void setSpeed(int speed) {
		// Out-of-range values fall back to the midpoint: 0 or 150 become 50, while 1 and 100 are
		// kept as given.
		if (speed <= 0 || speed > 100)
			speed = 50;
		TtsParams.speed = speed;
		TTS.setParams();
	}

	/**
	 * 设置音量
	 * 
	 * @param volume
	 *            取值范围：1~100，超出范围时使用50
	 */
	public static void setVolume(int volume) {
		if (volume <= 0 || volume > 100)
			volume = 50;
		TtsParams.volume = volume;
		TTS.setParams();
	}

	/**
	 * 设置音调
	 * 
	 * @param pitch
	 *            取值范围：1~100，超出范围时使用50
	 */
	public static void setPitch(int pitch) {
		if (pitch <= 0 || pitch > 100)
			pitch = 50;
		TtsParams.pitch = pitch;
		TTS.setParams();
	}

	/**
	 * 语音合成
	 * 
	 * @param text
	 *            要合成语音的文本
	 */
	public static void speak(String text) {
		// Without init this prints an error and returns, so nothing is spoken and nothing is
		// thrown.
		if (!isInit) {
			System.out.println("错误：未初始化!");
			return;
		}
		TTS.speak(text);
	}

	/**
	 * 停止播放语音
	 */
	public static void stopSpeaking() {
		// Stop is sent only while playback is reported as running.
		if (isSpeaking())
			TTS.stopSpeaking();
	}

	/**
	 * 是否正在播放
	 */
	public static boolean isSpeaking() {
		return TTS.isSpeaking();
	}

	/**
	 * 语音识别
	 * 
	 * @return 阻塞直到识别出字符串
	 */
	public static String listen() {
		// Returns null when not initialised, which callers must tell apart from the empty string
		// an unrecognised utterance gives.
		if (!isInit) {
			System.out.println("错误：未初始化!");
			return null;
		}
		return IAT.listen();
	}

	/**
	 * 启动持续识别
	 */
	public static void startKeepListening() {
		if (!isInit) {
			System.out.println("错误：未初始化!");
			return;
		}
		IAT.startKeepListening();
	}

	/**
	 * 停止当前的持续识别
	 */
	public static void stopKeepListening() {
		if (!isInit) {
			System.out.println("错误：未初始化!");
			return;
		}
		IAT.stopKeepListening();
	}

	/**
	 * 获取一次持续识别的结果
	 * 
	 * @return 若没有结果，则返回null
	 */
	public static String getFirstListen() {
		// Returns null when no continuous result is queued.
		return IAT.getFirstListen();
	}

	/**
	 * 是否有一次持续识别的结果，有则返回true
	 */
	public static boolean hasNext() {
		return IAT.hasNext();
	}

	/**
	 * @return 当前的录音音量
	 */
	public static int getVolume() {
		// This is the last level the recognizer reported, and it stays 0 until the first report
		// arrives.
		return IAT.getVolume();
	}
}
