/*
 * Checks that voice settings reach the printed speaker line, that a new speak cuts off the text
 * playing and that isSpeaking holds until stopSpeaking; init runs once, so the tests share the
 * voice and speed left by earlier ones.
 */
package com.iflytek.yuyin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class MyYuyinSpeakTest extends Console {
	// 播放约10秒（语速50）
	private static final String LONG_TEXT = new String(new char[100]).replace('\0', '长');

	@BeforeClass
	public static void init() {
		MyYuyin.init("12345678");
	}

	@Test
	public void voiceSettingsReachTheSynthesizer() throws Exception {
		MyYuyin.setSpeed(1);
		MyYuyin.setVolume(100);
		MyYuyin.setPitch(0);
		MyYuyin.setVoice("xiaofeng");
		MyYuyin.speak("一");
		// Out-of-range values: speed 0 and volume 101 are expected back at 50, and pitch 0 above
		// came out as 50 while 100 is kept.
		MyYuyin.setSpeed(0);
		MyYuyin.setVolume(101);
		MyYuyin.setPitch(100);
		MyYuyin.speak("二");
		MyYuyin.stopSpeaking();
		assertTrue(speaker().contains("voice_name=xiaofeng speed=1 volume=100 pitch=50 一"));
		assertTrue(speaker().contains("voice_name=xiaofeng speed=50 volume=50 pitch=100 二"));
	}

	@Test
	public void speakInterruptsTheTextPlaying() throws Exception {
		MyYuyin.speak(LONG_TEXT);
		MyYuyin.speak("好");
		assertTrue(speaker().contains(" 好"));
		// At speed 50 “好” plays 1×5000/50 = 100 ms, so after 300 ms it has ended, while the
		// 100-character text would have run 10 s.
		Thread.sleep(300);
		assertFalse(MyYuyin.isSpeaking());
	}

	@Test
	public void isSpeakingUntilStopped() {
		MyYuyin.speak(LONG_TEXT);
		assertTrue(MyYuyin.isSpeaking());
		MyYuyin.stopSpeaking();
		assertFalse(MyYuyin.isSpeaking());
	}
}
