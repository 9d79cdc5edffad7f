/*
 * Creates one shared synthesizer lazily with double-checked locking and loads the TtsParams values
 * into it. setParams sends all four values again after any change. speak stops any current
 * playback before it starts the new text with a listener that only prints errors. isSpeaking and
 * stopSpeaking treat a synthesizer that was never created as idle.
 */
package com.iflytek.yuyin.tts;

import com.iflytek.cloud.speech.SpeechError;
import com.iflytek.cloud.speech.SpeechSynthesizer;
import com.iflytek.cloud.speech.SynthesizerListener;

/**
 * 语音合成
 * 
 */
public class TTS {
	// 语音合成对象
	private static SpeechSynthesizer mTts = null;

	/**
	 * 初始化合成对象
	 */
	private static void getTts() {
		// 单例模式
		if (mTts == null) {
			synchronized (TTS.class) {
				if (mTts == null) {
					// 创建合成对象
					mTts = SpeechSynthesizer.createSynthesizer();
					// 默认发音人
					mTts.setParameter("voice_name", TtsParams.voice);
					// 语速
					mTts.setParameter("speed", "" + TtsParams.speed);
					// 音量
					mTts.setParameter("volume", "" + TtsParams.volume);
					// 音调
					mTts.setParameter("pitch", "" + TtsParams.pitch);
				}
			}
		}
	}

	/**
	 * 合成回调监听
	 */
	private static SynthesizerListener synthesizerListener = new SynthesizerListener() {
		// 开始播放
		public void onSpeakBegin() {
		}

		// 暂停播放
		public void onSpeakPaused() {
		}

		// 继续播放
		public void onSpeakResumed() {
		}

		// 合成进度
		public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
		}

		// 播放进度
		public void onSpeakProgress(int percent, int beginPos, int endPos) {
		}

		// 会话事件回调接口
		public void onEvent(int arg0, int arg1, int arg2, int arg3, Object arg4, Object arg5) {
		}

		// 会话结束回调接口，没有错误时，error为null
		public void onCompleted(SpeechError error) {
			// The SDK passes null here on success, so only failures print.
			if (error != null) {
				System.out.println("合成错误：" + error.getErrorDescription(true));
			}
		}
	};

	/**
	 * 重新设置参数
	 */
	public static void setParams() {
		// Creating the synthesizer here lets setParams run before any speak; a new synthesizer
		// already has the values, and they are simply sent again.
		getTts();
		// 默认发音人
		mTts.setParameter("voice_name", TtsParams.voice);
		// 语速
		mTts.setParameter("speed", "" + TtsParams.speed);
		// 音量
		mTts.setParameter("volume", "" + TtsParams.volume);
		// 音调
		mTts.setParameter("pitch", "" + TtsParams.pitch);
	}

	/**
	 * 开始合成
	 * 
	 * @param text
	 *            要合成语音的文本
	 */
	public static void speak(String text) {
		// The synthesizer is created on first use, so speak works even if no setter was ever
		// called.
		if (mTts == null)
			getTts();
		// 先停止当前合成
		mTts.stopSpeaking();
		// 开始合成
		mTts.startSpeaking(text, synthesizerListener);
	}

	/**
	 * 是否正在播放合成语音
	 */
	public static boolean isSpeaking() {
		// 尚未创建合成对象时视为未在播放
		return mTts != null && mTts.isSpeaking();
	}

	/**
	 * 停止当前合成
	 */
	public static void stopSpeaking() {
		// Does nothing when no synthesizer exists yet.
		if (mTts != null)
			mTts.stopSpeaking();
	}
}
