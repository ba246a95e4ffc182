/*
 * Builds Typeface objects through the platform's hidden FontFamily class, reached only by
 * reflection. The static block resolves the class, its constructor and two methods once. Both
 * create methods make a new family, add each font buffer with its index, weight and italic flag,
 * then turn the family into a Typeface. Any null buffer or failed call makes the whole request
 * return null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CancellationSignal;

import androidx.collection.SimpleArrayMap;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Builds typefaces through the hidden {@code android.graphics.FontFamily} API using reflection.
 */
public class ReflectFontBuilder extends TypefaceWorker {
    public static final Class<?> fontFamilyClass;
    public static final Constructor<?> fontFamilyCtor;
    public static final Method addFontWeightStyleMethod;
    public static final Method createFromFamiliesMethod;

    static {
        Class<?> fontFamily;
        // Assigned only after every lookup succeeds. A failure therefore leaves all four fields
        // null, and a success sets all four.
        Constructor<?> familyCtor = null;
        Method addFontMethod;
        Method createMethod;
        try {
            fontFamily = Class.forName("android.graphics.FontFamily");
            Constructor<?> ctor = fontFamily.getConstructor();
            addFontMethod = fontFamily.getMethod("addFontWeightStyle", ByteBuffer.class, int.class,
                    List.class, int.class, boolean.class);
            // The method takes a FontFamily[] parameter, so its class is obtained from a
            // one-element array made by reflection.
            createMethod = Typeface.class.getMethod("createFromFamiliesWithDefault",
                    Array.newInstance(fontFamily, 1).getClass());
            familyCtor = ctor;
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            fontFamily = null;
            addFontMethod = null;
            createMethod = null;
        }

        fontFamilyClass = fontFamily;
        fontFamilyCtor = familyCtor;
        addFontWeightStyleMethod = addFontMethod;
        createFromFamiliesMethod = createMethod;
    }

    /**
     * The List argument is passed as null. The Boolean result is unboxed, and a reflective failure
     * counts as false.
     */
    public static boolean addFontVariation(Object family, ByteBuffer buffer, int ttcIndex,
            int weight, boolean style) {
        try {
            return (Boolean) addFontWeightStyleMethod.invoke(family,
                    buffer, ttcIndex, null, weight, style);
        } catch (IllegalAccessException e) {
            return false;
        } catch (InvocationTargetException e) {
            return false;
        }
    }

    /**
     * Wraps the single family in a one-element FontFamily array. The receiver is null because the
     * target method is static.
     */
    public static Typeface createFromFamilies(Object family) {
        try {
            Object familyArray = Array.newInstance(fontFamilyClass, 1);
            Array.set(familyArray, 0, family);
            return (Typeface)createFromFamiliesMethod.invoke(null, familyArray);
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            return null;
        }
    }

    /**
     * Checking one field is enough, because the static block sets all four together.
     */
    public static boolean isSupported() {
        return addFontWeightStyleMethod != null;
    }

    /**
     * Needs isSupported() to be true, since the constructor field is null otherwise.
     */
    public static Object newFamily() {
        try {
            return fontFamilyCtor.newInstance();
        } catch (IllegalAccessException e) {
            return null;
        } catch (InstantiationException e) {
            return null;
        } catch (InvocationTargetException e) {
            return null;
        }
    }

    /**
     * The style argument is not applied on this path. An empty entry list still reaches
     * createFromFamilies with a family that holds no fonts.
     */
    @Override
    public Typeface createFromResources(Context context,
            FontResourcesParserCompat.FontFamilyFilesResourceEntry request, Resources resources, int style) {
        final Object family = newFamily();
        if (family == null) {
            return null;
        }
        for (FontResourcesParserCompat.FontFileResourceEntry font : request.getEntries()) {
            final ByteBuffer buffer = TypefaceCompatUtil.copyToDirectBuffer(context, resources, font.getResourceId());
            if (buffer == null) {
                return null;
            }
            if (!addFontVariation(family, buffer, font.getTtcIndex(), font.getWeight(),
                    font.isItalic())) {
                return null;
            }
        }
        return createFromFamilies(family);
    }

    @Override
    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal,
            FontsContractCompat.FontInfo[] files, int style) {
        final Object family = newFamily();
        if (family == null) {
            return null;
        }
        // Maps each Uri to its buffer, so a file listed several times, for example with different
        // ttc indexes, is mapped into memory only once.
        final SimpleArrayMap<Uri, ByteBuffer> bufferCache = new SimpleArrayMap<>();
        for (int i = 0; i < files.length; i++) {
            final Uri uri = files[i].getUri();
            ByteBuffer buffer = bufferCache.get(uri);
            if (buffer == null) {
                buffer = TypefaceCompatUtil.mmap(context, cancellationSignal, uri);
                bufferCache.put(uri, buffer);
            }
            if (buffer == null) {
                return null;
            }
            if (!addFontVariation(family, buffer, files[i].getTtcIndex(),
                        files[i].getWeight(), files[i].isItalic())) {
                return null;
            }
        }
        Typeface typeface = createFromFamilies(family);
        if (typeface == null) {
            return null;
        }
        // Derives the requested style from the built typeface, a step the resource path does not
        // take.
        return Typeface.create(typeface, style);
    }
}
