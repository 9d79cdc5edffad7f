/*
 * Wraps one shared recognizer, which the static block sets up for Mandarin plain-text results at
 * 16000 Hz. listen starts a session and spins until the listener's onResult with isLast, or
 * onError, clears isListening, then returns the text gathered in buffer. Continuous mode runs a
 * background thread that calls listen in a loop and queues each non-empty result in resultQueue.
 * Callers drain that queue with getFirstListen and hasNext under the queue's own lock. Volume
 * reports arrive through the listener and are read under the class lock.
 */
package com.iflytek.yuyin.iat;

import com.iflytek.cloud.speech.RecognizerListener;
import com.iflytek.cloud.speech.RecognizerResult;
import com.iflytek.cloud.speech.SpeechError;
import com.iflytek.cloud.speech.SpeechRecognizer;

import java.math.BigDecimal;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 语音识别
 * 
 */
public class IAT {
	// 语音听写对象
	private static SpeechRecognizer mIat = null;
	// 接收识别结果的buffer
	private static StringBuffer buffer = new StringBuffer();
	// 是否正在识别
	private static volatile boolean isListening = false;
	// 是否持续识别
	private static volatile boolean isKeepListening = false;
	// 持续识别的buffer
	private static Queue<String> resultQueue = new LinkedBlockingDeque<String>();
	// 当前的录音音量
	private static int volume = 0;

	// 设置识别参数
	static {
		if (mIat == null) {
			synchronized (IAT.class) {
				if (mIat == null) {
					// 创建识别对象
					mIat = SpeechRecognizer.createRecognizer();
					// 设置识别参数
					mIat.setParameter("language", "zh_cn");
					mIat.setParameter("accent", "mandarin");
					mIat.setParameter("result_type", "plain");
					mIat.setParameter("speech_timeout", "60000");
					mIat.setParameter("timeout", "20000");
					mIat.setParameter("domain", "iat");
					mIat.setParameter("vad_bos", "5000");
					mIat.setParameter("vad_eos", "1800");
					mIat.setParameter("sample_rate", "16000");
					mIat.setParameter("asr_nbest", "1");
					mIat.setParameter("asr_wbest", "1");
					mIat.setParameter("asr_ptt", "1");
					mIat.setParameter("asr_audio_path", null);
				}
			}
		}
	}

	/**
	 * 识别监听器。
	 */
	private static RecognizerListener recognizerListener = new RecognizerListener() {

		@Override
		public void onVolumeChanged(int v) {
			synchronized (IAT.class) {
				volume = v;
			}
		}

		// Clearing here means listen returns only the text of the current utterance.
		@Override
		public void onBeginOfSpeech() {
			// 清空之前的识别的缓存
			buffer.delete(0, buffer.length());
		}

		@Override
		public void onEndOfSpeech() {
		}

		// Partial results are appended in the order they arrive; isLast ends the wait loop in
		// listen.
		@Override
		public void onResult(RecognizerResult results, boolean isLast) {
			// 获取返回结果
			buffer.append(results.getResultString());
			if (isLast) {
				// 当前识别结束
				isListening = false;
			}
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, String msg) {
		}

		// An error also ends the wait, so listen then returns whatever was buffered, which may be
		// empty.
		@Override
		public void onError(SpeechError error) {
			if (error != null) {
				System.out.println("识别错误：" + error.getErrorDescription(true));
				isListening = false;
			}
		}
	};

	/**
	 * 语音识别。
	 * 
	 * @return 阻塞到识别出字符串
	 */
	public static String listen() {
		if (mIat == null) {
			System.out.println("错误：语音听写对象未创建");
			return null;
		}
		// Set before startListening so that an early isLast callback clearing it is not
		// overwritten afterwards.
		isListening = true;
		// 开始监听
		mIat.startListening(recognizerListener);
		// 阻塞线程，等待监听结果
		while (isListening) {
			// BigDecimal.valueOf(n, 6) scales nanoseconds by 10^-6 to milliseconds, so 10,000,000
			// ns reads as 10.0 and the spin lasts about 10 ms before the flag is checked again.
			long time = System.nanoTime();
			// 忙等待约10毫秒
			while (BigDecimal.valueOf(System.nanoTime() - time, 6)
					.doubleValue() < 10) {
				;
			}
		}
		return buffer.toString();
	}

	/**
	 * 启动持续识别。<br>
	 * 识别出的结果可以用 {@link IAT#getFirstListen()} 和 {@link IAT#hasNext()} 来获取。
	 */
	public static void startKeepListening() {
		// 持续识别
		isKeepListening = true;
		// 清空缓存
		resultQueue.clear();
		// 启动线程
		new Thread() {
			// Each pass blocks in listen; after stopKeepListening clears the flag, the loop ends
			// once the current listen returns.
			public void run() {
				while (isKeepListening) {
					// 阻塞线程识别并获得结果
					String r = listen();
					// 如果识别出字符串
					if (r.length() > 0) {
						// Locks the same object as getFirstListen and hasNext, so adds and polls
						// do not interleave.
						synchronized (resultQueue) {
							// 将字符串存入队列
							resultQueue.add(r);
						}
					}
				}
			};
		}.start();
	}

	/**
	 * 停止当前语音识别
	 */
	private static void stopListen() {
		if (mIat == null)
			return;
		// Cleared before stopListening so the spin in listen exits even if no further callback
		// arrives.
		isListening = false;
		mIat.stopListening();
	}

	/**
	 * 停止当前的持续识别
	 */
	public static void stopKeepListening() {
		isKeepListening = false;
		// The queue is emptied only when a session was in progress; otherwise results already
		// queued stay available for polling.
		if (isListening) {
			stopListen();
			resultQueue.clear();
		}
	}

	/**
	 * 获取当前的一次持续识别的结果
	 * 
	 * @return 若没有结果，则返回null
	 */
	public static String getFirstListen() {
		synchronized (resultQueue) {
			return resultQueue.poll();
		}
	}

	/**
	 * 是否有一次持续识别的结果，有则返回true
	 */
	public static boolean hasNext() {
		synchronized (resultQueue) {
			return 0 < resultQueue.size();
		}
	}

	/**
	 * @return 当前的录音音量
	 */
	public static int getVolume() {
		synchronized (IAT.class) {
			return volume;
		}
	}
}
