package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat;

/** Builds a typeface from font resources or from fetched font files. */
public abstract class TypefaceWorker {
    /** Returns null if any font of the family cannot be loaded. */
    public abstract Typeface createFromResources(Context context,
            FontResourcesParserCompat.FontFamilyFilesResourceEntry request, Resources resources, int style);

    /** Returns null if any file cannot be loaded. */
    public abstract Typeface createFromFontInfo(Context context,
            CancellationSignal cancellationSignal, FontsContractCompat.FontInfo[] files, int style);
}
