package com.nh.sugarjoy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends glucose readings to xDrip as Nightscout-style "entries" broadcasts. One shared instance is
 * kept in Instance.
 */
public final class xDripConnector {

    public static volatile xDripConnector Instance = null;

    private final Context mContext;

    private final Intent intent;
    private Bundle bundle;

    /**
     * The intent is built once and reused by every Send. FLAG_INCLUDE_STOPPED_PACKAGES lets the
     * broadcast reach xDrip even when it has not run since install or a force-stop.
     */
    public xDripConnector(Context context) {
        mContext = context;
        intent = new Intent();
        intent.setAction("com.eveningoutpost.dexdrip.NS_EMULATOR");
        intent.setPackage("com.eveningoutpost.dexdrip");
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
    }

    /**
     * Double-checked creation, with Instance volatile so other threads see a fully built object.
     * Only the first caller's context is kept; later contexts are ignored.
     */
    public static xDripConnector Initialize(Context context) {
        if (xDripConnector.Instance == null) {
            // Enter the synchronized block
            synchronized (xDripConnector.class) {
                // Check again, and if it is still null, create an instance
                if (xDripConnector.Instance == null) {
                    xDripConnector.Instance = new xDripConnector(context);
                }
            }
        }
        return xDripConnector.Instance;
    }

    /**
     * Maps trend values -3..3 to Nightscout direction names. Any other value yields an empty
     * string.
     */
    private static String getSlopeName(int slope) {
        switch (slope) {
            case -3:
                return "DoubleDown";
            case -2:
                return "SingleDown";
            case -1:
                return "FortyFiveDown";
            case 0:
                return "Flat";
            case 1:
                return "FortyFiveUp";
            case 2:
                return "SingleUp";
            case 3:
                return "DoubleUp";
        }
        return "";
    }

    public void Send(BloodGlucoseEntity glucoseEntity) {
        try {

            // Nothing is sent when no receiver matches the intent, for example when xDrip is not
            // installed.
            List<ResolveInfo> wakeUpList = mContext.getPackageManager().queryBroadcastReceivers(intent, 0);

            if (wakeUpList.isEmpty()) {
                return;
            }
            bundle = new Bundle();
            JSONObject json = new JSONObject();

            // 18.0182 converts mmol/L to mg/dL, so 5.5 becomes about 99.1.
            json.put("sgv", glucoseEntity.getGlucoseValue() * 18.0182);
            json.put("direction", getSlopeName(glucoseEntity.getGlucoseTrend()));
            json.put("device", "示例");
            json.put("type", "sgv");
            // date is epoch milliseconds. dateString formats the same instant in the device time
            // zone.
            json.put("date", glucoseEntity.getProcessedTimeMill());
            json.put("dateString", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault())
                    .format(glucoseEntity.getProcessedTimeMill()));

            bundle.putString("action", "add");
            bundle.putString("manongCode", "MANONG_CODE_PLACEHOLDER");
            bundle.putString("device", "SIAppPatched");
            bundle.putString("collection", "entries");
            // The data extra is a JSON array, here holding a single entry.
            bundle.putString("data", new JSONArray().put(json).toString());

            intent.putExtras(bundle);
            mContext.sendBroadcast(intent);
        } catch (Throwable Ex) {
            // Any failure, checked or not, reaches the caller without being declared.
            throw sneakyThrow(Ex);
        }

    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
