/*
 * Hands one file to an app the user picks. The file becomes a content URI of the app's
 * FileProvider, its MIME type comes from its extension, and a send intent grants the receiver read
 * access to that URI.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * Offers a file of the app's external files folder to other apps through the app's FileProvider.
 */
public class FileShareUtils {

    public static void shareFile(Context context, File file) {
        // The authority is the package name plus ".fileprovider". A file outside the provider's
        // configured paths makes getUriForFile throw.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(file));
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType(type == null ? "*/*" : type)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK lets a non-Activity Context start the chooser.
        context.startActivity(Intent.createChooser(send, file.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
