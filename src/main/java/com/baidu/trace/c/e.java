/*
 * Runs one HTTP or HTTPS request off the caller's thread and reports the outcome according to
 * requestType. All fields must be set before start(). run() picks the protocol from the static
 * flags in a, builds the URL with createUrl(), sets the method and timeouts with configure(), then
 * sends and reads with readResponse(). A null response is reported with id 0 and a failure
 * message; otherwise the body is passed on with the original requestId.
 */
package com.baidu.trace.c;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * @Description: 网络请求线程类
 */
final class e extends Thread {
	/** 请求类型 **/
	String requestType;
	/** 请求ID **/
	int requestId;
	/** 请求路径 **/
	String url;
	/** 请求方法 **/
	String method;
	/** 请求参数 **/
	String params;
	

	@Override
	public final void run() {
		String response = null;
		
		try {
			// HTTPS is used when a.b equals a.c, which holds with the defaults (both 1). Setting
			// a.c to 0 selects plain HTTP. Any other value sends no request and leaves response
			// null.
			if (a.b == a.c) {
				SSLContext sslContext = SSLContext.getInstance("TLS");
				// 使用系统默认的证书校验
				sslContext.init(null, null, new SecureRandom());
				// Also installs this context's factory as the process-wide default for every later
				// HttpsURLConnection, not just this one.
				HttpsURLConnection.setDefaultSSLSocketFactory(sslContext
						.getSocketFactory());
				// 创建URL对象
				URL url = createUrl();
				if (url != null) {
					HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
					connection.setSSLSocketFactory(sslContext.getSocketFactory());					
					if (configure(connection)) {
						response = readResponse(connection);
					}
				}
				

				
			} else if (a.c == 0) {
					URL url = createUrl();
					if (url != null) {
						HttpURLConnection connection = (HttpURLConnection) url.openConnection();
						if (configure(connection)) {
							response = readResponse(connection);
						}
					}				
			}
		} catch (Exception e) {
			com.baidu.trace.d.a("opening the https or http connection  failed");
		}
		
		// Request types other than geofence, entity and track get no callback at all.
		if (response == null) {
			if ("geofence".equals(requestType)) {
				com.baidu.trace.e.a(0, "请求失败");
			} else 	if ("entity".equals(requestType)) {
				com.baidu.trace.d.a(0, "请求失败");
			} else if ("track".equals(requestType)) {
				com.baidu.trace.k.a(0, "请求失败");
			} 
		} else {
			if ("geofence".equals(requestType)) {
				try {
					com.baidu.trace.e.a(requestId, URLDecoder.decode(response, "UTF-8"));
				} catch (Exception e) {
					com.baidu.trace.e.a(0, "请求响应解析失败");
				}
			} else 	if ("entity".equals(requestType)) {
				try {
					com.baidu.trace.d.a(requestId, a.a(response));
				} catch (Exception e) {
					com.baidu.trace.d.a(0, "请求响应解析失败");
				}
			}  else if ("track".equals(requestType)) {
				try {
					com.baidu.trace.k.a(requestId, a.a(response));
				} catch (Exception e) {
					com.baidu.trace.k.a(0, "请求响应解析失败");
				}
			} 
		}
	}
	
	/**
	 * 创建URL
	 */
	private URL createUrl() {
		URL url = null;
		try {
			// GET puts params in the query string, while POST sends them in the body later. Any
			// other method returns null, so run() sends nothing.
			if ("GET".equals(method)) {
				url = new URL(this.url + "?" + params);
			} else if ("POST".equals(this.method)) {
				url = new URL(this.url);
			}
		} catch (MalformedURLException e) {
			com.baidu.trace.d.a("creates a new URL instance failed");
		}
		return url;
	}
	
	/**
	 * 配置HttpURLConnection
	 * @param connection HttpURLConnection对象
	 * @return 是否配置成功
	 */
	private boolean configure(HttpURLConnection connection) {
		boolean result = true;
		
		try {
			// 设置请求方式
			connection.setRequestMethod(method);
			// Connect and read each time out after 5000 ms; a timeout is an exception caught in
			// readResponse or run, so it ends as a null response.
			connection.setConnectTimeout(5 * 1000);
			connection.setReadTimeout(5 * 1000);
		} catch (IOException e) {
			com.baidu.trace.d.a("init HttpURLConnection  failed");
			result = false;
		}
		
		return result;
	}
	
	/**
	 * 读取返回内容
	 * @param connection HttpURLConnection对象
	 */
	private String readResponse(HttpURLConnection connection) {
		String response = null;

		InputStream inputStream = null;
		try {
			// 判断HttpURLConnection对象是否为空
			if (connection instanceof HttpURLConnection) {
				if ("GET".equals(method)) {
					// A non-200 status leaves inputStream null, so a.b returns null and the
					// request counts as failed.
					if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
						inputStream = connection.getInputStream();
					}
				} else if ("POST".equals(method)) {
					connection.setDoOutput(true);
					OutputStream outputStream = connection.getOutputStream();
					// params is encoded with the platform default charset.
					outputStream.write(this.params.getBytes());
					outputStream.flush();
					outputStream.close();
					inputStream = connection.getInputStream();
				}
			} else if (connection instanceof HttpsURLConnection) {
				if ("POST".equals(method)) {
					byte[] data = params.getBytes();
					connection.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded;charset=UTF-8");
					connection.setRequestProperty("Content-Length",
							String.valueOf(data.length));
					// 设置请求的方式
					connection.setRequestMethod(method);
					// 发送POST方式请求，必须设置如下两行
					connection.setDoOutput(true);
					connection.setDoInput(true);
					// 获取URLConnection对象对应的输出流
					OutputStream outputStream = connection.getOutputStream();
					// 发送请求参数
					outputStream.write(data);
					outputStream.flush();
					outputStream.close();
					inputStream = connection.getInputStream();
				} else if ("GET".equals(method)) {
					connection.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded;charset=UTF-8");
					// 设置请求的方式
					connection.setRequestMethod(method);
					if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
						inputStream = connection.getInputStream();
					}
				}
			}
			
			// 读取响应内容
			response = a.b(inputStream);
		} catch (Exception e) {
			com.baidu.trace.d.a("parse https or http response failed");
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
		}
		
		return response;
	}
}
