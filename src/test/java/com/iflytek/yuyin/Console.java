package com.iflytek.yuyin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;

/**
 * The stand-in speaker (System.out) read as UTF-8, and the stand-in microphone (System.in) fed
 * with lines typed a little after listening starts.
 */
public abstract class Console {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void captureSpeaker() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	protected String speaker() throws Exception {
		return out.toString("UTF-8");
	}

	protected static void type(String lines) {
		System.setIn(new ByteArrayInputStream(lines.getBytes(StandardCharsets.UTF_8)) {
			// 开始识别约300毫秒之后才说话，这时等待结果的循环已被编译
			public synchronized int read(byte[] b, int off, int len) {
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
				}
				return super.read(b, off, len);
			}
		});
	}
}
