package com.baidu.trace.c;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

/**
 * @Description:网络请求工具类
 */
public final class a {
	private static final Pattern HEX_PATTERN = Pattern.compile("[0-9A-Fa-f]{4}");
	
	// cuid 缓存；协议取值：0 为 http，1 为 https
	private static String cuid = "";public static int a = 0;public static int b = 1;public static int c = 1;
	
	/**
	 * 解析Unicode
	 * @param str 输入字符串
	 */
	static String a(String str) {
		// Null and empty input both yield an empty string, never null.
		if (TextUtils.isEmpty(str)) {
			return "";
		}
		
		StringBuilder buffer = new StringBuilder("");
		
		int total_length = str.length();
		for (int i = 0; i < total_length; i++) {
			char new_char = str.charAt(i);
			// A backslash that is the last character has no follower, so it falls to the else
			// branch and is copied unchanged.
			if (new_char == '\\' && i < total_length-1) {
				i++;
				new_char = str.charAt(i);
				if (new_char == 'u' && i <= total_length-5) {
					// 截取紧跟其后的4个字符
					String hex_str = str.substring(i+1, i+5);
					if (HEX_PATTERN.matcher(hex_str).find()) {
						buffer.append((char)Integer.parseInt(hex_str, 16));
						// 跳过uXXXX
						i += 4;
					} else {
						buffer.append('\\').append(new_char);
					}
				} else {
					buffer.append('\\').append(new_char);
				}
			} else {
				buffer.append(new_char);
			}
		}
		
		return buffer.toString();
	}
	
	/**
	 * 网络请求
	 * @param requestType 请求类型
	 * @param url 请求路径
	 * @param method 请求方法
	 * @param requestId 请求ID
	 * @param params 请求参数
	 */
	public static void a(String requestType, String url, String method, int requestId, 
			String params) {
		StringBuffer requestParams = new StringBuffer(params);
		requestParams.append("&os").append("=").append(g.b());
		requestParams.append("&sdk_version").append("=").append(g.c());
		// The cuid is fetched once and then reused for every later request while it stays
		// non-empty.
		if (TextUtils.isEmpty(cuid)) {
			cuid = g.f();
		}
		requestParams.append("&cuid").append("=").append(cuid);
		requestParams.append("&pcn").append("=").append(g.g());
		e requestThread = new e();
		requestThread.requestType = requestType;
		requestThread.requestId = requestId;
		requestThread.url = url;
		requestThread.method = method;
		requestThread.params = requestParams.toString();
		// Returns immediately; the response is handled entirely on the new thread.
		requestThread.start();
	}
	
	/**
	 * 读取响应内容
	 */
	static String b(InputStream inputStream) {
		if (inputStream == null) {
			return null;
		}
		
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		String response = "";
		try {
			String line = "";
			// Line terminators are dropped, so a multi-line body is joined into one line; bytes
			// are decoded with the platform default charset.
			while ((line = reader.readLine()) != null) {
				response += line;
			}
		} catch (Exception e) {
			// Any read error yields null, which e.run treats as a failed request.
			response = null;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
		
		return response;
	}
}
