/*
 * Checks how user images reach the game. pick asks the game to open the system image picker with a
 * request code, then hands a result back as the picker would; the picked address reaches the game
 * as a card back for code 1 or as a backdrop for code 2. The GenTexture tests serve one file
 * through ImageProvider, registered under the authority in PICKED, and decode the PNG that
 * GenTexture writes into the game's files directory.
 */
package com.garnolia.solitaire.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.garnolia.solitairefree.RunningGame;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

public class UserTextureTest extends RunningGame {
	private static final String PICKED = "content://com.garnolia.test.images/picked";

	/** Serves one image file as a gallery does: its bytes, and its path in the _data column. */
	public static class ImageProvider extends ContentProvider {
		/**
		 * Robolectric creates the provider itself, so each test passes the file through this
		 * static field before registering the provider.
		 */
		static File image;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// Every query returns one row with the file's path in the _data column, whatever its
			// URI or projection.
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { image.getPath() });
			return cursor;
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
			// Any URI and mode opens the same file read-only.
			return ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY);
		}

		@Override
		public String getType(Uri uri) {
			// The provider always reports JPEG, even for the text file in the rejection test.
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Nothing can be written through this provider, so insert, delete and update change
			// nothing.
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	private void pick(int requestCode, int resultCode, Intent result) {
		Solitaire.PickUserTexture(requestCode);
		// The game must ask to pick any image type and must carry the request code; receiveResult
		// then returns the result to the game as the picker would.
		ShadowActivity.IntentForResult picker = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
		assertEquals("image/*", picker.intent.getType());
		assertEquals(requestCode, picker.requestCode);
		shadowOf(game).receiveResult(picker.intent, resultCode, result);
	}

	@Test
	public void pickedImagesReachTheGameAsCardBackOrBackdrop() {
		// Request code 1 must become SetUserBackStyle and code 2 SetUserBackdrop; the cancelled
		// pick, which has no data, must make no call at all.
		pick(1, Activity.RESULT_OK, new Intent().setData(Uri.parse(PICKED + "/1")));
		pick(2, Activity.RESULT_OK, new Intent().setData(Uri.parse(PICKED + "/2")));
		pick(1, Activity.RESULT_CANCELED, null);
		assertEquals(Arrays.asList("SetUserBackStyle(" + PICKED + "/1)", "SetUserBackdrop(" + PICKED + "/2)"),
				callsSinceStart());
	}

	private Bitmap written(String name) throws Exception {
		try (FileInputStream in = new FileInputStream(new File(game.getFilesDir(), name))) {
			return BitmapFactory.decodeStream(in);
		}
	}

	@Test
	public void genTextureWritesACroppedTurnedPngOfTheTargetSize() throws Exception {
		// 200x100, red on the left and blue on the right, taken with the camera turned a quarter.
		Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(photo);
		canvas.drawColor(Color.RED);
		Paint blue = new Paint();
		blue.setColor(Color.BLUE);
		canvas.drawRect(100, 0, 200, 100, blue);
		// The photo is saved as a JPEG, and the EXIF orientation tag is added to the saved file
		// afterwards.
		ImageProvider.image = new File(game.getCacheDir(), "photo.jpg");
		try (FileOutputStream out = new FileOutputStream(ImageProvider.image)) {
			photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		ExifInterface exif = new ExifInterface(ImageProvider.image.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		exif.saveAttributes();
		// Registering the provider under this authority makes the content addresses in PICKED
		// resolve to ImageProvider.
		Robolectric.setupContentProvider(ImageProvider.class, "com.garnolia.test.images");

		// The target keeps the stored shape, so the turned photo is scaled up to cover it.
		assertTrue(UserTexture.GenTexture(PICKED, "rounded.png", 200, 100, 10));
		// A last argument of 10 must leave the corner pixel transparent, and 0 must leave it
		// opaque.
		assertTrue(UserTexture.GenTexture(PICKED, "square.png", 200, 100, 0));

		Bitmap rounded = written("rounded.png");
		assertEquals(200, rounded.getWidth());
		assertEquals(100, rounded.getHeight());
		assertEquals(0, Color.alpha(rounded.getPixel(0, 0)));
		// Turned clockwise, the left of the photo is now on top.
		assertTrue(Integer.toHexString(rounded.getPixel(100, 20)), Color.red(rounded.getPixel(100, 20)) > 200);
		assertTrue(Integer.toHexString(rounded.getPixel(100, 80)), Color.blue(rounded.getPixel(100, 80)) > 200);
		Bitmap square = written("square.png");
		assertEquals(255, Color.alpha(square.getPixel(0, 0)));
	}

	@Test
	public void genTextureRejectsWhatIsNotAnImage() throws Exception {
		ImageProvider.image = new File(game.getCacheDir(), "notes.txt");
		Files.write(ImageProvider.image.toPath(), "not an image".getBytes("UTF-8"));
		Robolectric.setupContentProvider(ImageProvider.class, "com.garnolia.test.images");

		// The provider still reports image/jpeg here, so the failure has to come from the bytes
		// not decoding; no output file may be left behind.
		assertFalse(UserTexture.GenTexture(PICKED, "broken.png", 50, 100, 10));
		assertFalse(new File(game.getFilesDir(), "broken.png").exists());
	}
}
