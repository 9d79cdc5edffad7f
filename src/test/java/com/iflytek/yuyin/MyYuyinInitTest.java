/*
 * Checks that calls made before init have no effect: nothing reaches the speaker, listen gives
 * null and lines typed then stay unread, so after init they are heard in order.
 */
package com.iflytek.yuyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Runs in its own JVM, so nothing is initialised or spoken yet.
 */
public class MyYuyinInitTest extends Console {
	@Test(timeout = 3000)
	public void callsWaitForInit() throws Exception {
		// 尚未播放时停止播放什么也不做
		MyYuyin.stopSpeaking();
		type("你好\n打开灯\n");
		MyYuyin.speak("早上好");
		assertNull(MyYuyin.listen());
		MyYuyin.startKeepListening();
		MyYuyin.stopKeepListening();
		Thread.sleep(100);
		assertFalse(MyYuyin.hasNext());
		assertFalse(speaker().contains("早上好"));

		MyYuyin.init("12345678");
		// 初始化之前输入的话没有被听走
		assertEquals("你好", MyYuyin.listen());
		MyYuyin.speak("早上好");
		assertTrue(speaker().contains("早上好"));
		MyYuyin.startKeepListening();
		while (!MyYuyin.hasNext())
			Thread.sleep(10);
		assertEquals("打开灯", MyYuyin.getFirstListen());
		MyYuyin.stopKeepListening();
		// Split with limit -1 keeps trailing empty pieces, so the piece count minus one counts
		// every error message, here four.
		assertEquals(4, speaker().split("错误：未初始化!", -1).length - 1);
	}
}
