package com.iflytek.yuyin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * In its own JVM: a listen that hangs keeps a core busy and could hide a hang in the next test.
 */
public class MyYuyinVolumeTest extends Console {
	@Test(timeout = 3000)
	public void volumeIsThatOfTheLastUtterance() {
		MyYuyin.init("12345678");
		type("打开灯\n");
		MyYuyin.listen();
		assertEquals(3, MyYuyin.getVolume());
	}
}
