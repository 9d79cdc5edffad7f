/*
 * Speaks a greeting, waits until it ends, hears one utterance and prints it with its volume, then
 * keeps listening and says back each queued line until “再见” is heard.
 */
import com.iflytek.yuyin.MyYuyin;

/*
 * MyYuyin的示例：第一个参数为APPID，听到“再见”时结束
 */
public class YuyinExample {
	public static void main(String[] args) throws InterruptedException {
		MyYuyin.init(args[0]);
		MyYuyin.setVoice("xiaoyan");
		MyYuyin.setSpeed(50);
		MyYuyin.setVolume(80);
		MyYuyin.setPitch(50);
		MyYuyin.speak("你好，请说话");
		while (MyYuyin.isSpeaking())
			Thread.sleep(100);
		String heard = MyYuyin.listen();
		System.out.println("听到：" + heard + "，音量：" + MyYuyin.getVolume());
		// 持续识别，把听到的话说回去
		MyYuyin.startKeepListening();
		// The first result is checked too, so “再见” heard there skips the loop.
		while (!"再见".equals(heard)) {
			while (!MyYuyin.hasNext())
				Thread.sleep(100);
			heard = MyYuyin.getFirstListen();
			System.out.println("听到：" + heard);
			MyYuyin.speak(heard);
		}
		MyYuyin.stopSpeaking();
		MyYuyin.stopKeepListening();
	}
}
