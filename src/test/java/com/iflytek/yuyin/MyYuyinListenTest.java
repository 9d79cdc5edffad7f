package com.iflytek.yuyin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * In its own JVM: a listen that hangs keeps a core busy and could hide a hang in the next test.
 */
public class MyYuyinListenTest extends Console {
	@Test(timeout = 10000)
	public void listenReturnsTheLineOrNothing() {
		MyYuyin.init("12345678");
		type("你好\n");
		assertEquals("你好", MyYuyin.listen());
		// 没有输入：等过vad_bos后返回空串
		assertEquals("", MyYuyin.listen());
	}
}
