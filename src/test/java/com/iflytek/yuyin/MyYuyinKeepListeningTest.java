package com.iflytek.yuyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * In its own JVM: a listen that hangs keeps a core busy and could hide a hang in the next test.
 */
public class MyYuyinKeepListeningTest extends Console {
	@Test(timeout = 3000)
	public void keepListeningQueuesLinesUntilStopped() throws Exception {
		MyYuyin.init("12345678");
		type("一\n二\n");
		MyYuyin.startKeepListening();
		while (!MyYuyin.hasNext())
			Thread.sleep(10);
		assertEquals("一", MyYuyin.getFirstListen());
		while (!MyYuyin.hasNext())
			Thread.sleep(10);
		assertEquals("二", MyYuyin.getFirstListen());
		assertNull(MyYuyin.getFirstListen());
		assertFalse(MyYuyin.hasNext());
		MyYuyin.stopKeepListening();
		type("三\n");
		Thread.sleep(600);
		assertFalse(MyYuyin.hasNext());
		assertEquals("三", MyYuyin.listen());
		// 停止时正在进行的识别也已结束，不会再得到这一行
		Thread.sleep(100);
		assertFalse(MyYuyin.hasNext());
	}
}
