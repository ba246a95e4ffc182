/*
 * Both entry points build their Intent and pass it to start, which adds the crop extras and picks
 * who launches it. The results are told apart only by request code.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

/**
 * Asks the phone's camera or album for a picture, cropped to the aspect ratio when crop is set.
 * The picture comes back to the fragment's, else the activity's, onActivityResult with the
 * request code REQUEST_CAMERA or REQUEST_ALBUM.
 */
public class PhotoSelector {
    /**
     * The two codes differ so that one onActivityResult can tell camera results from album
     * results; they must not clash with the screen's other request codes.
     */
    public static final int REQUEST_CAMERA = 901;
    public static final int REQUEST_ALBUM = 902;

    public static void selectFromCamera(Activity activity, Fragment fragment, boolean crop, int aspectX, int aspectY) {
        start(activity, fragment, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), crop, aspectX, aspectY, REQUEST_CAMERA);
    }

    public static void selectFromAlbum(Activity activity, Fragment fragment, boolean crop, int aspectX, int aspectY) {
        start(activity, fragment, new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                crop, aspectX, aspectY, REQUEST_ALBUM);
    }

    private static void start(Activity activity, Fragment fragment, Intent intent, boolean crop, int aspectX, int aspectY, int requestCode) {
        if (crop) {
            // "crop" is put as the string "true", with the ratio as two ints; for example, 1 and 1
            // asks for a square. Without crop no extras are added and the aspect values are
            // ignored.
            intent.putExtra("crop", "true").putExtra("aspectX", aspectX).putExtra("aspectY", aspectY);
        }
        // When a fragment is given, the activity argument is never used and may be null.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
