/*
 * Turns an image chosen by the user into a PNG in the app's private files directory, scaled and
 * centre-cropped to a target size and optionally given rounded corners. GenTexture opens the URI
 * twice: first to read only the dimensions and choose a sample size, then to decode. It reads the
 * EXIF orientation from the path GetFilePathFromUri resolves, and GenerateCroppedScaledBitmap then
 * scales, rotates and crops before the file is written. Init must supply the activity first, since
 * content access, path queries, the output directory and the out-of-memory dialog all go through
 * it. GenTexture returns false on decode failure, I/O errors or running out of memory.
 */
package com.garnolia.solitaire.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UserTexture {
	public static final String TAG = "Solitaire";
	public static Activity parent;
	
	public static void Init(Activity a) { parent = a; }
	
	/**
	 * For a content URI, the path comes from the DATA column of the first row. Otherwise the URI
	 * string itself is returned.
	 */
	public static String GetFilePathFromUri(Uri uri)
	{
		String fileString = null;
		if("content".equals(uri.getScheme()))
		{
			String[] filePathColumn = {MediaStore.Images.Media.DATA};
			Cursor cursor = parent.managedQuery(uri, filePathColumn, null, null, null);
			int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			fileString = cursor.getString(index);
		} else
			fileString = uri.toString();
		return fileString;
	}
	
	private static Bitmap GenerateCroppedScaledBitmap(Bitmap bitmap, float targetWidth, float targetHeight, float cornerSize, float rotation)
	{
		// For a quarter turn, the bitmap's height becomes the output width. The larger ratio is
		// chosen so the image covers the whole target and the excess is cropped. For example,
		// 1000x500 to 200x300 gives ratios 0.2 and 0.6, so the scale is 0.6.
		float width_scale = targetWidth / ((rotation == 90 || rotation == 270) ? bitmap.getHeight() : bitmap.getWidth());
		float height_scale = targetHeight / ((rotation == 90 || rotation == 270) ? bitmap.getWidth() : bitmap.getHeight());
		float scale = width_scale > height_scale ? width_scale : height_scale;
		Matrix matrix = new Matrix();
	    matrix.setScale(scale, scale); 
	    if(rotation != 0)
	    	matrix.preRotate(rotation);
	    // Source rectangle in bitmap pixels: the target size, swapped for quarter turns and
	    // divided by the scale. Continuing the example, this gives 333.3x500, centred at x =
	    // round(333.35) = 333, y = 0.
	    float src_w = (rotation == 90 || rotation == 270) ? targetHeight : targetWidth;
	    float src_h = (rotation == 90 || rotation == 270) ? targetWidth : targetHeight;
		src_w /= scale;
		src_h /= scale;

        int x = bitmap.getWidth() > src_w ? Math.round((bitmap.getWidth() - src_w)/2.0f) : 0;
        int y = bitmap.getHeight() > src_h ? Math.round((bitmap.getHeight() - src_h)/2.0f) : 0;
        int width = (int)src_w;
        int height = (int)src_h;

        // The matrix scales and rotates the cut region, so 333x500 at 0.6 becomes about 200x300;
        // filtering smooths the result.
        Bitmap cropped_bitmap = Bitmap.createBitmap(bitmap, x, y, width, height, matrix, true);
        if(cropped_bitmap != null)
        {
	        if(cornerSize > 0)
	        {
	        	Bitmap rounded_corner_bitmap = Bitmap.createBitmap(cropped_bitmap.getWidth(), 
	        			cropped_bitmap.getHeight(), Bitmap.Config.ARGB_8888);
	        	if(rounded_corner_bitmap != null)
	        	{
		            // Draws an opaque rounded rectangle, then uses SRC_IN to keep the picture only
		            // where that shape was drawn, leaving transparent corners.
		            Canvas canvas = new Canvas(rounded_corner_bitmap);
		            final int color = 0xff424242;
		            final Paint paint = new Paint();
		            final RectF rectF = new RectF(0, 0, targetWidth, targetHeight);
		            paint.setAntiAlias(true);
		            canvas.drawARGB(0, 0, 0, 0);
		            paint.setColor(color);
		            canvas.drawRoundRect(rectF, cornerSize, cornerSize, paint);
		            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		            canvas.drawBitmap(cropped_bitmap, 0, 0, paint);
	        	}
	        	// The cropped bitmap is released either way; if the rounded bitmap could not be
	        	// allocated, the method returns null.
	        	cropped_bitmap.recycle();
	        	cropped_bitmap = rounded_corner_bitmap;
	        }
        }
        return cropped_bitmap;
    }
	
	public static boolean GenTexture(String uriString, String outputFileName, float targetWidth, float targetHeight, float cornerSize)
	{
		boolean success = true;
		ContentResolver cr = parent.getContentResolver();
		try {
			Uri uri = Uri.parse(uriString);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A bounds-only decode returns no bitmap but fills outWidth and outHeight.
			options.inJustDecodeBounds = true;
			InputStream in = cr.openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			// Uses the smaller ratio, rounded up, so both decoded sides stay at least the target
			// size. For example, 4000x3000 to 400x600 gives min(10, 5) = 5, which decodes to about
			// 800x600.
			options.inSampleSize = (int) Math.min(Math.ceil((double)options.outWidth/(double)targetWidth), Math.ceil((double)options.outHeight/(double)targetHeight));
			options.inJustDecodeBounds = false;
			final double max_mem_usage = 4*1024*1024;
			// Caps an unsampled decode at about 4M pixels. For example, 3000x2000 has 6,000,000
			// pixels, so the sample size becomes ceil(1.43) = 2.
			if (options.inSampleSize == 1 && options.outWidth * options.outHeight > max_mem_usage)
		        options.inSampleSize = (int)Math.ceil((double) options.outWidth * options.outHeight / max_mem_usage);
			
			in = cr.openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			if (bitmap != null) {
				String uriPath = GetFilePathFromUri(uri);
				Log.i(TAG, "Uri path = " + uriPath);
				float rotation = 0;
				
				// Orientations other than the four handled here, such as mirrored ones, leave
				// rotation at 0.
				ExifInterface exif = new ExifInterface(uriPath);
				switch(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
					case ExifInterface.ORIENTATION_NORMAL:
						rotation = 0;
						break;
					case ExifInterface.ORIENTATION_ROTATE_90:
						rotation = 90;
						break;
					case ExifInterface.ORIENTATION_ROTATE_180:
						rotation = 180;
						break;
					case ExifInterface.ORIENTATION_ROTATE_270:
						rotation = 270;
						break;
				}
				
				Bitmap cropped_bitmap = GenerateCroppedScaledBitmap(bitmap, targetWidth, targetHeight, cornerSize, rotation);
				if (cropped_bitmap != null) {
					// Written to the same getFilesDir directory whose path Solitaire passes to
					// Native.InitRenderer.
					String outfile = parent.getFilesDir().getAbsolutePath() + "/" + outputFileName;
					Log.i(TAG, "output file = " + outfile);
					BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outfile));
		        	// PNG is lossless, so the quality argument has no effect.
		        	cropped_bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
		        	outputStream.flush();
		        	outputStream.close();
	
					cropped_bitmap.recycle();
				}
	        	bitmap.recycle();
			} else {
				success = false;
				Log.i(TAG, "Could not load the bitmap");
			}
		} catch (FileNotFoundException e) {
			Log.i(TAG, "FileNotFoundException");
			success = false;
		} catch (IOException e) {
			Log.i(TAG, "IOException");
			success = false;
		} catch (OutOfMemoryError e) {
			Log.i(TAG, "Out Of Memory: "+e.getMessage());
			success = false;
			// The dialog is posted to the UI thread, because dialogs must be shown from there.
			parent.runOnUiThread(new Runnable() {
				public void run() {
					AlertDialog.Builder oomBuilder = new AlertDialog.Builder(parent);
			        AlertDialog oom = oomBuilder.create();
			        oom.setMessage("Uh Oh!  This device doesn't have enough memory for this operation.");
			        oom.setButton(DialogInterface.BUTTON_NEUTRAL, "Ok", new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {}
					});
			        oom.show();
				}
			});
		}
		return success;
	}

}
