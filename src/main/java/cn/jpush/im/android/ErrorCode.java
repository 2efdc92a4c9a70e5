/*
 * Holds integer result codes, each paired with a description string. Every description is computed
 * once, during class initialization, by passing a stored string through decode.
 */
package cn.jpush.im.android;

public class ErrorCode {

	/**
	 * 没有错误
	 */
	public static final int NO_ERROR = 0;
	public static final String NO_ERROR_DESC = decode("");

	/**
	 * 用户离线
	 */
	public static final int ERROR_USER_OFFLINE = 800013;
	public static final String ERROR_USER_OFFLINE_DESC = decode("");

	/**
	 * 用户设备不匹配
	 */
	public static final int ERROR_USER_DEVICE_NOT_MATCH = 800016;
	public static final String ERROR_USER_DEVICE_NOT_MATCH_DESC = decode("");
	/**
	 * 不存在该用户
	 */
	public static final int ERROR_NO_SUCH_USER = 898002;

	/**
	 * 还原混淆存储的字符串：按下标循环与固定序列异或。
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			// The key position repeats every five characters, so character i uses the constant at
			// i mod 5. For example, index 7 takes the third constant, 83.
			int k = i % 5;
			chars[i] = (char) (chars[i] ^ (k == 0 ? 74 : k == 1 ? 66 : k == 2 ? 83 : k == 3 ? 37 : 29));
		}
		// Interning returns the canonical pooled instance, so equal descriptions share one String
		// object.
		return new String(chars).intern();
	}
	
}
