/*
 * Static logger that writes nothing while enabled is false. Each call captures a stack trace,
 * stores the caller's file, method and line in shared static fields, then logs with the file name
 * as the tag and "[method:line]" before the message.
 */
package zalvitro.zalvitro.cn.g;

import android.util.Log;

public class Logger {
	static String fileName;
	static String methodName;
	static int lineNumber;
	static boolean enabled=false;
	
	public static boolean isEnabled(){
		
		return enabled;
		
	}
	private static String buildLogMessage(String message){
		
		// Output has the form "[method:line]message", with no space before the message.
		StringBuffer sb=new StringBuffer();
		sb.append("[");
		sb.append(methodName);
		sb.append(":");
		sb.append(lineNumber);
		sb.append("]");
		sb.append(message);
		return sb.toString();
		
	}
	private static void recordCaller(StackTraceElement[] stack){
		
		// stack[0] is the logging method that made the Throwable, so stack[1] is the code that
		// called it.
		fileName=stack[1].getFileName();
		methodName=stack[1].getMethodName();
		lineNumber=stack[1].getLineNumber();
		
	}
	public static void logError(String message){
		
		if(Logger.isEnabled()){
			StackTraceElement[] stack=(new Throwable()).getStackTrace();
			recordCaller(stack);
			Log.e(fileName, Logger.buildLogMessage(message));
		}	
	
	}
	public static void logInfo(String message){
		
		if(Logger.isEnabled()){
			StackTraceElement[] stack=(new Throwable()).getStackTrace();
			recordCaller(stack);
			String info=Logger.buildLogMessage(message);
			Log.i(fileName,info);
		}	
	
	}
	
	public static void logError(String tag,String message){
		
		if(Logger.isEnabled()){
			StackTraceElement[] stack=(new Throwable()).getStackTrace();
			recordCaller(stack);
			// The tag goes into the message as "tag:message"; the Log tag is still the caller's
			// file name.
			String errMsg=Logger.buildLogMessage(tag+":"+message);
			Log.e(fileName,errMsg);
		}	
	
	}
	

}
