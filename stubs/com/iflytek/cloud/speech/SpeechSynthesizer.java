package com.iflytek.cloud.speech;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the SDK's synthesizer, its cloud service and the speaker (the real Msc.jar takes its
 * place). The speaker is standard output: each text is one line with the voice settings.
 */
public class SpeechSynthesizer {
	// 合成参数
	private final Map<String, String> params = new HashMap<String, String>();
	// 正在播放的语音
	private final Set<Thread> playing = new HashSet<Thread>();

	public static SpeechSynthesizer createSynthesizer() {
		return new SpeechSynthesizer();
	}

	public void setParameter(String key, String value) {
		params.put(key, value);
	}

	/**
	 * Plays the text on its own thread, for 5000 ms a character divided by the speed.
	 */
	public synchronized void startSpeaking(String text, final SynthesizerListener listener) {
		String line = "";
		for (String key : new String[] { "voice_name", "speed", "volume", "pitch" })
			line += key + "=" + params.get(key) + " ";
		System.out.println(line + text);
		final long time = text.length() * 5000L / Integer.parseInt(params.get("speed"));
		Thread playback = new Thread() {
			public void run() {
				listener.onSpeakBegin();
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					return;
				}
				synchronized (SpeechSynthesizer.this) {
					if (!playing.remove(this))
						return;
				}
				listener.onCompleted(null);
			}
		};
		playing.add(playback);
		playback.setDaemon(true);
		playback.start();
	}

	public synchronized void stopSpeaking() {
		for (Thread playback : playing)
			playback.interrupt();
		playing.clear();
	}

	public synchronized boolean isSpeaking() {
		return !playing.isEmpty();
	}
}
