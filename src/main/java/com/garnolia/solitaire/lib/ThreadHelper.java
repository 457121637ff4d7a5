/*
 * Records which thread is the GL thread and runs work on it, either queued or blocking, and posts
 * work to the main looper. Init blocks until a task queued on the surface view has run and
 * captured the GL thread. Later calls compare the current thread with it to decide whether native
 * work runs directly or is handed over and waited for.
 */
package com.garnolia.solitaire.lib;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class ThreadHelper {

	private static GLSurfaceView surfaceView = null;
	private static Thread glThread = null;
	
	public static void Init(GLSurfaceView sv)
	{
		surfaceView = sv;
		glThread = null;
		Object object = new Object();
		synchronized(object) {
			surfaceView.queueEvent(new Runnable() {
				public void run() {
					setGLThread(Thread.currentThread());
					synchronized(object) {
						object.notify();
					}
				}
			});
			try {
				object.wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		handler = new Handler(Looper.getMainLooper());
	}
	
	private static void setGLThread(Thread thread)
	{
		glThread = thread;
	}
	
	public static void blockingRunNativeOnGLThread(final int glAccessorPtr)
	{
		if (glThread == null || glThread == Thread.currentThread())
		{
			assert(glThread == Thread.currentThread());
			Native.BlockingRunOnGLThread(glAccessorPtr);
		} else {
			// Native.class is the lock shared by the waiting caller and the GL task. Holding it
			// while queueing stops the notify from firing before wait begins.
			synchronized(Native.class) {
				surfaceView.queueEvent(new Runnable() {
					public void run() {
						synchronized(Native.class) {
							Native.BlockingRunOnGLThread(glAccessorPtr);
							Native.class.notify();
						}
					}
				});
			
				try {
					Native.class.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public static void runJavaOnGLThread(Runnable r)
	{
		surfaceView.queueEvent(r);
	}
	
	private static Handler handler = null;
	/**
	 * Runs r later on the main looper; handler exists only after Init.
	 */
	public static void launchAsyncTask(Runnable r)
	{
		handler.post(r);
	}
}
