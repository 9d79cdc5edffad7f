package com.iflytek.cloud.speech;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the SDK's recognizer, its cloud service and the microphone (the real Msc.jar takes
 * its place). The microphone is standard input: one line is one utterance, heard as plain text.
 */
public class SpeechRecognizer {
	// 麦克风：当前的标准输入及其尚未听到的行
	private static InputStream microphone;
	private static LinkedBlockingDeque<String> lines;
	// 识别参数
	private final Map<String, String> params = new HashMap<String, String>();
	// 当前的识别会话，没有时为null
	private Thread session;

	public static SpeechRecognizer createRecognizer() {
		return new SpeechRecognizer();
	}

	public void setParameter(String key, String value) {
		params.put(key, value);
	}

	/**
	 * Lines of System.in as it is now; a new System.in gets a new reader.
	 */
	private static synchronized LinkedBlockingDeque<String> hear() {
		if (microphone != System.in) {
			microphone = System.in;
			final LinkedBlockingDeque<String> heard = lines = new LinkedBlockingDeque<String>();
			final BufferedReader reader = new BufferedReader(
					new InputStreamReader(microphone, StandardCharsets.UTF_8));
			Thread t = new Thread() {
				public void run() {
					try {
						for (String line; (line = reader.readLine()) != null;)
							heard.add(line);
					} catch (IOException e) {
					}
				}
			};
			t.setDaemon(true);
			t.start();
		}
		return lines;
	}

	/**
	 * Starts one session: recording begins now; the first line heard within vad_bos ms is the result.
	 */
	public synchronized void startListening(final RecognizerListener listener) {
		stopListening();
		final LinkedBlockingDeque<String> heard = hear();
		final long wait = Long.parseLong(params.get("vad_bos"));
		listener.onBeginOfSpeech();
		session = new Thread() {
			public void run() {
				String line;
				try {
					line = heard.poll(wait, TimeUnit.MILLISECONDS);
				} catch (InterruptedException e) {
					return;
				}
				synchronized (SpeechRecognizer.this) {
					// 会话已停止：这一行留给下一次
					if (session != this) {
						if (line != null)
							heard.addFirst(line);
						return;
					}
					session = null;
					if (line == null) {
						listener.onError(new SpeechError("没有听到语音"));
						return;
					}
					// 音量：这一行的长度，最大30
					listener.onVolumeChanged(Math.min(line.length(), 30));
					listener.onEndOfSpeech();
					listener.onResult(new RecognizerResult(line), true);
				}
			}
		};
		session.setDaemon(true);
		session.start();
	}

	/**
	 * Ends the current session; no callback comes from it after this.
	 */
	public synchronized void stopListening() {
		if (session != null)
			session.interrupt();
		session = null;
	}
}
