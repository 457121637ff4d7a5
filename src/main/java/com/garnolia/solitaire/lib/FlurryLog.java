/*
 * Static helpers over FlurryAgent that start and end a session and log named events. Each overload
 * turns its typed parameters into strings in a HashMap.
 */
package com.garnolia.solitaire.lib;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;

public class FlurryLog {
	/**
	 * init has to run before onStartSession for the same context.
	 */
	public static void StartSession(Context context, String apiKey) {
		FlurryAgent.init(context, apiKey);
		FlurryAgent.onStartSession(context);
	}
	
	public static void StopSession(Context context) {
		FlurryAgent.onEndSession(context);
	}
	
	public static void LogEvent(String eventName) {
		FlurryAgent.logEvent(eventName, null);
	}
	
	public static void LogEvent(String eventName, String param0Name, boolean param0) {
		HashMap<String, String> map = new HashMap<String, String>(1);
		// Booleans are stored as "true" or "false"; integers in the overloads below as decimal
		// text.
		map.put(param0Name, Boolean.toString(param0));
		FlurryAgent.logEvent(eventName, map);
	}
	
	public static void LogEvent(String eventName, String param0Name, int param0) {
		HashMap<String, String> map = new HashMap<String, String>(1);
		map.put(param0Name, Integer.toString(param0));
		FlurryAgent.logEvent(eventName, map);
	}	
	
	public static void LogEvent(String eventName, String param0Name, int param0, String param1Name, boolean param1) {
		HashMap<String, String> map = new HashMap<String, String>(2);
		map.put(param0Name, Integer.toString(param0));
		// If param1Name equals param0Name, this put overwrites the integer with the boolean.
		map.put(param1Name, Boolean.toString(param1));
		FlurryAgent.logEvent(eventName, map);
	}

}
