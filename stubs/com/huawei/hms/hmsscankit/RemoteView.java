/*
 * Stand-in for HMS Scan Kit's RemoteView (not served): the camera view of a scan screen. Its
 * camera frame is the image file named by the system property cgm.camera.image, taken as what the
 * bounding box sees. Each time the view is resumed, or scanning resumes, while the screen is
 * open, it shows the frame and reads it with ZXing (only the formats it was built for) on a
 * background thread; a code it reads reaches the result callback on the main thread, an
 * unreadable frame (or none) reports nothing. The frame is taken as lit: the light callback is
 * told false.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class RemoteView extends ImageView {
    private static final String CAMERA_IMAGE = "cgm.camera.image";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private OnResultCallback resultCallback;
    private OnLightVisibleCallBack lightCallback;
    private boolean resumed;
    private boolean paused;

    private RemoteView(Context context, List<BarcodeFormat> formats) {
        super(context);
        setScaleType(ScaleType.CENTER_INSIDE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, true);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        lightCallback = callback;
    }

    /**
     * onCreate, onStart and onStop do nothing here; in Scan Kit these calls drive the camera.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
        if (lightCallback != null) {
            lightCallback.onVisibleChanged(false);
        }
        scan();
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        resultCallback = null;
    }

    public void pauseContinuouslyScan() {
        paused = true;
    }

    public void resumeContinuouslyScan() {
        paused = false;
        scan();
    }

    private boolean isScanning() {
        return resumed && !paused && resultCallback != null && !((Activity) getContext()).isFinishing();
    }

    private void scan() {
        String file = System.getProperty(CAMERA_IMAGE);
        if (!isScanning() || file == null) {
            return;
        }
        Thread thread = new Thread(() -> {
            Bitmap frame = loadFrame(file);
            String code = frame == null ? null : read(frame);
            mainHandler.post(() -> {
                setImageBitmap(frame);
                if (code != null && isScanning()) {
                    resultCallback.onResult(new HmsScan[]{new HmsScan(code)});
                }
            });
        }, "RemoteView");
        thread.setDaemon(true);
        thread.start();
    }

    private static Bitmap loadFrame(String file) {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    private String read(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    public static class Builder {
        private Activity context;
        private final List<BarcodeFormat> formats = new ArrayList<>();

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        /** The frame file already is what the box sees. */
        public Builder setBoundingBox(Rect boundingBox) {
            return this;
        }

        public Builder setFormat(int format, int... moreFormats) {
            formats.add(toZxing(format));
            for (int more : moreFormats) {
                formats.add(toZxing(more));
            }
            return this;
        }

        private static BarcodeFormat toZxing(int format) {
            // Every format other than QR code becomes Data Matrix; Scan Kit reads each format it
            // is given.
            return format == HmsScanBase.QRCODE_SCAN_TYPE ? BarcodeFormat.QR_CODE : BarcodeFormat.DATA_MATRIX;
        }

        public RemoteView build() {
            return new RemoteView(context, formats);
        }
    }
}
