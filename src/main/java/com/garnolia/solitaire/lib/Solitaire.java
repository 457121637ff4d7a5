/*
 * Hosts the game in one Android activity that passes rendering, input and lifecycle events to the
 * Native layer, and offers static helpers that native code calls back into. onCreate stores the
 * instance in the static parent field and hands the renderer the APK path and files directory. It
 * then finds the GL surface view and sets up the helper classes, so the static helpers below need
 * onCreate to have run first. Key presses are queued onto the GL thread, and UI work asked for
 * from that thread is moved back with runOnUiThread. On pause, the main thread waits until
 * Native.OnPause has run on the GL thread.
 */
package com.garnolia.solitaire.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

public class Solitaire extends AnalyticsActivity {
	
	public static final String TAG = "Solitaire";
	
	/**
	 * Set in onCreate and read by the static helpers, which have no instance of their own; they
	 * fail if called before an activity exists.
	 */
	static Activity parent = null;
	private static SolitaireSurfaceView glSurface = null;

	private PauseManager pauseManager;
	
    @Override public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	parent = this;
    	setVolumeControlStream(AudioManager.STREAM_MUSIC);
    	// The files path ends with '/', so native code can append file names to it directly.
    	String source = getApplication().getApplicationInfo().sourceDir;
    	String files = getFilesDir().getAbsolutePath() + "/";
    	Native.InitRenderer(source, files);
    	
    	setContentView(R.layout.main);
		glSurface = findViewById(R.id.glsurface);
		if (glSurface == null)
			throw new RuntimeException("GLSurfaceView was not created");
		// Must come after the null check: ThreadHelper.Init queues a task on this view and blocks
		// until it has run.
		ThreadHelper.Init(glSurface);
		
		pauseManager = new PauseManager(glSurface);
		
		// Kept in a static field because RatingReminder is static and has no instance to ask; a
		// subclass can override RatingReminderMessage to change the text.
		ratingReminderText = RatingReminderMessage();
		Prefs.Init(getSharedPreferences("SpecialPrefs", MODE_PRIVATE));
		
		UserTexture.Init(this);
		Scores.Init(this);
		Sounds.Init(this);
		Url.Init(this);
	}

	@Override
	public void onBackPressed() {
		// Back does not finish the activity here; the event goes to native code, and the activity
		// closes only through CloseApp.
		glSurface.queueEvent(new Runnable() {
			public void run() {
				Native.BackPressed();
		}});
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The menu key is consumed on key-up and forwarded to native code; every other key gets
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			glSurface.queueEvent(new Runnable() {
				public void run() {
					Native.MenuPressed();
			}});
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	public void onStart() {
		// The analytics session is opened before super.onStart and closed in onStop, so it spans
		// the activity's started period.
		FlurryLog.StartSession(this, LibraryIds.Get().getFlurry());
		super.onStart();
		Native.OnStart();
		Log.i(TAG,"onStart");
	}
	public void onRestart() {
		super.onRestart();
		Native.OnRestart();
		Log.i(TAG,"onRestart");
	}
	public void onResume() {
		super.onResume();
		glSurface.onResume();
		Scores.onResume();
		Native.OnResume();
		// Runs after glSurface.onResume, so the update timer is restarted only once the GL view is
		// running again.
		pauseManager.unrequestPause();
		Log.i(TAG,"onResume");
	}
	public void onPause() {
		super.onPause();
		// The pause is requested before the GL view pauses. The blocking call then makes sure
		// native pause handling has finished on the GL thread before Scores.onPause runs and
		// onPause returns.
		pauseManager.requestPause();
		glSurface.onPause();
		glSurface.blockingRunOnGlThread(new Runnable() {
			public void run() {
				Native.OnPause();
			}
		});
		Scores.onPause();
		Log.i(TAG,"onPause");
	}
	public void onStop() {
		super.onStop();
		Native.OnStop();
		FlurryLog.StopSession(this);
		Log.i(TAG,"onStop");
	}
	public void onDestroy() {
		super.onDestroy();
		Native.OnDestroy();
		Scores.onDestroy();
		Log.i(TAG,"onDestroy");
	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	// Request codes match the value native code passed to PickUserTexture: 1 sets the
    	// card-back image and 2 sets the backdrop. Null data, as from a cancelled picker, is
    	// ignored, and resultCode is not checked.
    	switch (requestCode){
    	case 1:
    		if (data != null)
    			Native.SetUserBackStyle(data.getDataString());
    		break;
    	case 2:
    		if (data != null)
    			Native.SetUserBackdrop(data.getDataString());
    		break;
    	}
    }    
    
	public static void DrawFrame()
	{	
		// The view uses RENDERMODE_WHEN_DIRTY, so a frame is drawn only when this is called.
		glSurface.requestRender();
	}

	public static void PickUserTexture(final int requestCode)
	{
		// Opens the system picker for any openable image; the chosen URI comes back in
		// onActivityResult with the same requestCode.
		parent.runOnUiThread(new Runnable() {
			public void run() {
		        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		        intent.setType("image/*");
		        intent.addCategory(Intent.CATEGORY_OPENABLE);
		        parent.startActivityForResult(intent, requestCode);
			}});
	}

	public static void ShowHelpPage(final String anchor)
	{
		parent.runOnUiThread(new Runnable() {
			public void run() {
				Intent helpPageIntent = new Intent();
				helpPageIntent.setClassName(parent.getPackageName(), "com.garnolia.solitaire.lib.HelpPage");
				// An empty anchor adds no Anchor extra.
				if(anchor.length() > 0)
					helpPageIntent.putExtra("Anchor", anchor);
				parent.startActivity(helpPageIntent);
			}
		});
	}
	
	public static void ShowAchievements(final String[] titles, final String[] descriptions, final boolean[] achieved)
	{
		parent.runOnUiThread(new Runnable() {
			public void run() {
				Intent achievementsIntent = new Intent(parent, AchievementsActivity.class);
				achievementsIntent.putExtra("titles", titles);
				achievementsIntent.putExtra("descriptions", descriptions);
				achievementsIntent.putExtra("achieved", achieved);
				parent.startActivity(achievementsIntent);
			}
		});
	}

	public static void ShowHighScores(final int standard, final int vegas)
	{
		parent.runOnUiThread(new Runnable() {
			public void run() {
				Intent highScoresIntent = new Intent(parent, HighScoresActivity.class);
				highScoresIntent.putExtra("standard", standard);
				highScoresIntent.putExtra("vegas", vegas);
				parent.startActivity(highScoresIntent);
			}
		});
	}
	
	public static float GetScreenInches()
	{
		DisplayMetrics metrics = new DisplayMetrics();
		parent.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Diagonal in pixels divided by densityDpi. For example, 1080x1920 at 480 dpi gives
		// sqrt(4852800) ≈ 2202.9 px, and 2202.9 / 480 ≈ 4.59 inches.
		double diagonal = Math.sqrt(metrics.widthPixels*metrics.widthPixels + metrics.heightPixels*metrics.heightPixels);
		return (float)(diagonal/metrics.densityDpi);
	}
	
	public static float GetScale()
	{
        DisplayMetrics metrics = new DisplayMetrics();
        parent.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Density is dpi / 160, so a 320 dpi screen returns 2.0.
        return metrics.density;
	}
	
	public static int GetScreenWidth()
	{
        DisplayMetrics metrics = new DisplayMetrics();
        parent.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
	}

	public static int GetScreenHeight()
	{
        DisplayMetrics metrics = new DisplayMetrics();
        parent.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
	}

	public static String GetVersion()
	{
		try {
			return parent.getPackageManager().getPackageInfo(parent.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		// Reached only when the package lookup throws NameNotFoundException.
		throw new RuntimeException("Unable to load PackageInfo for package "+parent.getPackageName());
	}
	
	/**
	 * Changed on the UI thread only after the window flags change, so a read right after
	 * SetStatusBarShowing can still return the old value.
	 */
	private boolean statusBarShowing = true;
	public static boolean GetStatusBarShowing() {
    	Solitaire s = (Solitaire)parent;
		return s.statusBarShowing;
	}

	public static void SetStatusBarShowing(final boolean show) {
		Log.i(TAG, "SetStatusBarShowing "+show);
		parent.runOnUiThread(new Runnable() {
			public void run() {
				// FLAG_FULLSCREEN is used as the mask, so only that flag changes: 0 clears it and
				// the flag value sets it.
				int flags = show ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
				parent.getWindow().setFlags(flags, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		    	Solitaire s = (Solitaire)parent;
		    	s.statusBarShowing = show;
			}
		});
	}
	
	public String RatingReminderMessage() {
		return "If you like Solitaire please rate it ★★★★★! Thanks!";
	}
	static String ratingReminderText = null;
	/**
	 * Both "Rate Now" and "No Thanks" tell native code not to ask again. "Remind me Later" does
	 * nothing, so native code may show the reminder again.
	 */
	public static void RatingReminder(final String url)
	{
		parent.runOnUiThread(new Runnable() {
			public void run() {
			    AlertDialog.Builder reminderBuilder = new AlertDialog.Builder(parent);
			    AlertDialog reminder = reminderBuilder.create();
			    reminder.setMessage(ratingReminderText);
			    reminder.setButton(DialogInterface.BUTTON_POSITIVE, "Rate Now", new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
						Url.Open(url);
						Native.SetDontRequestRating(true);
					}
				});
				reminder.setButton(DialogInterface.BUTTON_NEGATIVE, "No Thanks", new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
						Native.SetDontRequestRating(true);
					}
				});
				reminder.setButton(DialogInterface.BUTTON_NEUTRAL, "Remind me Later", new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				reminder.show();
			}
		});
	}
	
	/**
	 * Calls the superclass behaviour directly, because the overridden onBackPressed would only
	 * forward the key to native code again.
	 */
	public void _CloseApp() {
		super.onBackPressed();
	}
	public static void CloseApp() {
		parent.runOnUiThread(new Runnable() {
			public void run() {
		    	Solitaire s = (Solitaire)parent;
		    	s._CloseApp();
			}
		});
	}
	
	public static String GetModelString()
	{
		// Manufacturer and model joined by one space.
		return Build.MANUFACTURER + " " + Build.MODEL;
	}
}
