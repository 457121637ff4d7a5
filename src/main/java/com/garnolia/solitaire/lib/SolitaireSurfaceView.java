/*
 * GL surface view that sends renderer setup, resize, drawing and touch input into the Native
 * layer. Drawing happens only on request, while a separate Timer thread calls Native.Update every
 * 15 ms while unpaused. blockingRunOnGlThread lets the main thread run a task on the GL thread and
 * wait for it to finish.
 */
package com.garnolia.solitaire.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SolitaireSurfaceView extends GLSurfaceView implements PauseManager.Pausable {
	public static String TAG = "Solitaire";
	
	public SolitaireSurfaceView(Context context) {
		super(context);
		SetGLSurfaceViewOptions();
	}
	public SolitaireSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		SetGLSurfaceViewOptions();
	}

	public void SetGLSurfaceViewOptions()
	{
		// Asks for a config with a depth buffer; GLSurfaceView requires this before setRenderer.
		setEGLConfigChooser(true);
		
		setRenderer(new GLSurfaceView.Renderer() {

			public void onDrawFrame(GL10 gl) {
				Native.GLRender();
			}
			
			public void onSurfaceChanged(GL10 gl, int width, int height) {
				Native.GLResize(width, height);
			}
			
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
				Native.GLSetup();
			}
		});
		// Must follow setRenderer; drawing now happens only when requestRender is called.
		setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
	}

	public void blockingRunOnGlThread(final Runnable r) {
		assert(Looper.myLooper() == Looper.getMainLooper());
		Object object = new Object();
		// The lock is held while queueing, so the GL task cannot notify before wait starts; wait
		// releases the lock, which lets the task take it.
		synchronized(object) {
			queueEvent(new Runnable() {
				public void run() {
					r.run();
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
	}
	
	public boolean onTouchEvent(MotionEvent ev) {
		boolean processed = true;
		// getAction() carries the pointer index for extra fingers, so those events fall to default
		// and are reported as unhandled. Only primary-pointer down, move, up and cancel reach
		// native code.
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL: {
				Native.Touch(ev.getAction(), ev.getX(), ev.getY());
				break;
			}
			
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_POINTER_UP:
			default:
				processed = false;
				break;
		}
		return processed;
	}

	private Timer updateTimer = new Timer();
	@Override
	public void pause() {
		updateTimer.cancel();
	}
	@Override
	public void unpause() {
		updateTimer.cancel();
		// A cancelled Timer cannot be rescheduled, so each unpause creates a new one.
		// Native.Update then runs on that timer thread, first after 50 ms and then every 15 ms.
		updateTimer = new Timer();
		updateTimer.schedule(new TimerTask() {
			public void run() {
				Native.Update();
			}
		}, 50, 15);
	}
}
