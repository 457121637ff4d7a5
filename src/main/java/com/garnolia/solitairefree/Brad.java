/*
 * Schedules a one-shot call back into native code after a delay given in seconds, passing the int
 * handle along unchanged.
 */
package com.garnolia.solitairefree;

import java.util.Timer;
import java.util.TimerTask;

public class Brad {
	private static Timer timer = new Timer();
	
	static void FetchAdAfterDelay(double timeInterval, final int brad) {
		timer.schedule(new TimerTask() {
			public void run() {
				Native.BradFetchAdCallback(brad);
				cancel();
			}
		}, (long)(1000 * timeInterval));
	}
}
