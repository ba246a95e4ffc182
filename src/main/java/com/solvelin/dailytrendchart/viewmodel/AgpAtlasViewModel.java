/*
 * Loads glucose readings for the current device and turns them into text fields for data binding:
 * mean, spread, time in and out of range, and target labels. It also prepares the inputs for five
 * AGP percentile curves. After fetchData answers, loadGlucoseData broadcasts the date range,
 * filters the readings, fills the statistic fields and calls prepareAgpArrays. That method sets
 * the shared arrays and start time, and a background AgpDataFillRunnable copies values into them.
 * It then posts DataReadyRunnable to the main thread, which runs computeAgpCurves only when the
 * readings span more than five days. updateTargetLabels reads user settings and does not depend on
 * loaded data.
 */
package com.solvelin.dailytrendchart.viewmodel;

import android.app.Application;
import android.text.SpannableString;

import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceManager;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.solvelin.common.utils.JniUtils;

import java.util.List;

import unnamed.BroadcastSender;
import unnamed.CollectionUtils;
import unnamed.UserPreferences;
import unnamed.GlucoseDataHelper;
import unnamed.GlucoseFormatter;
import unnamed.GlucoseStats;
import unnamed.NumberRounder;
import androidx.databinding.ObservableField;
import unnamed.ObservableValue;
import unnamed.ResponseCallback;
import unnamed.StringIds;
import unnamed.TrendModel;
import unnamed.UserManager;

public class AgpAtlasViewModel extends BaseViewModel<TrendModel> {
    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<String> meanText = new ObservableField<>();
    public ObservableField<String> stdText = new ObservableField<>();
    public ObservableField<String> cvText = new ObservableField<>();
    public ObservableField<String> inRangePercent = new ObservableField<>();
    public ObservableField<String> inRangeDuration = new ObservableField<>();
    public ObservableField<String> highPercent = new ObservableField<>();
    public ObservableField<String> highDuration = new ObservableField<>();
    public ObservableField<String> lowPercent = new ObservableField<>();
    public ObservableField<String> lowDuration = new ObservableField<>();
    public ObservableField<String> controlTargetLabel = new ObservableField<>();
    public ObservableField<String> suggestedUpperLabel = new ObservableField<>();
    public ObservableField<String> suggestedLowerLabel = new ObservableField<>();
    public ObservableField<String> gmiTargetLabel = new ObservableField<>();
    public ObservableField<String> cvTargetLabel = new ObservableField<>();
    public ObservableField<String> tirTargetLabel = new ObservableField<>();
    public ObservableField<String> rangeLabel = new ObservableField<>();
    public ObservableValue<Void> finishEvent = new ObservableValue<>();
    public ObservableField<SpannableString> chartTitle = new ObservableField<>();

    /**
     * These are the inputs for computeAgpCurves, and prepareAgpArrays gives each of the four one
     * slot per filtered reading. The fill thread writes the first two, and
     * JniUtils.genTimecodeCorrectDatetime writes the last two.
     */
    public float[] glucoseValues;
    public long[] timestampsSeconds;
    public int[] timeCodes;
    public long[] dateStamps;

    /**
     * Holds the processed time of the first filtered reading. computeAgpCurves passes it in
     * seconds to JniUtils.calcRemainder and keeps the result in remainderSeconds.
     */
    public long startTimeMill;
    public int remainderSeconds;

    /**
     * These are the output buffers for JniUtils.genAgp. computeAgpCurves then replaces each field
     * with the array agpFilter returns, so after a run they need not be these 288-slot arrays.
     */
    public float[] agpPercentile10 = new float[288];
    public float[] agpPercentile25 = new float[288];
    public float[] agpPercentile50 = new float[288];
    public float[] agpPercentile75 = new float[288];
    public float[] agpPercentile90 = new float[288];

    public AgpAtlasViewModel(Application application) {
        super(application);
    }

    @Override
    public TrendModel createModel() {
        return new TrendModel(this);
    }

    public void loadGlucoseData() {
        DeviceEntity deviceEntity = DeviceManager.getInstance().getDeviceEntity();
        // Without a device entity or a device name, nothing is fetched and no refresh is sent.
        if (deviceEntity == null) {
            return;
        }
        if (CollectionUtils.isEmpty(deviceEntity.getDeviceName())) {
            return;
        }
        postToast("");
        model.fetchData(new ResponseCallback<List<BloodGlucoseEntity>>() {
            @Override
            public void response(List<BloodGlucoseEntity> entities) {
                // An empty response sends a refresh and stops, so the statistic fields keep their
                // "-.-" placeholders from onCreate.
                if (CollectionUtils.isEmpty(entities)) {
                    sendRefresh();
                    return;
                }
                // The range comes from the first and last entries of the unfiltered list, so it
                // assumes the list is in time order.
                BloodGlucoseEntity firstEntity = entities.get(0);
                BloodGlucoseEntity lastEntity = entities.get(entities.size() - 1);
                String firstTime = TimeUtils.millis2String(firstEntity.getProcessedTimeMill(), "yyyy/MM/dd");
                String lastTime = TimeUtils.millis2String(lastEntity.getProcessedTimeMill(), "yyyy/MM/dd");
                String timeRange = firstTime + "-" + lastTime;
                BroadcastSender.getInstance(com.blankj.utilcode.util.ActivityUtils.getTopActivity()).send("bs_analysis_broad_cast", timeRange);

                List<BloodGlucoseEntity> filteredEntities = GlucoseDataHelper.filterValid(entities);
                // When filtering removes every reading, the method returns with no refresh and
                // leaves the statistic fields as they were.
                if (CollectionUtils.isEmpty(filteredEntities))
                    return;
                // Stats run here on the callback's thread. prepareAgpArrays needs this non-empty
                // filtered list because it reads its first entry.
                computeGlucoseStats(filteredEntities);
                prepareAgpArrays(filteredEntities);
            }
        });
    }

    public final void computeGlucoseStats(List<BloodGlucoseEntity> entities) {
        if (CollectionUtils.isEmpty(entities)) {
            return;
        }
        float[] glucoseArray = new float[entities.size()];
        for (int i = 0; i < entities.size(); i++) {
            glucoseArray[i] = entities.get(i).getGlucoseValue();
        }
        float mean = GlucoseStats.mean(glucoseArray);
        meanText.set("" + GlucoseFormatter.format(mean));
        stdText.set("" + GlucoseFormatter.format(GlucoseStats.stdDev(glucoseArray)));
        // The coefficient of variation is shown as returned, without the formatting applied to the
        // mean and standard deviation.
        cvText.set("" + GlucoseStats.cv(glucoseArray));

        // computeTir fills five buckets, read here as 0 very low, 1 low, 2 in range, 3 high and 4
        // very high. Ratios are fractions, and durations are seconds for formatDuration.
        float[] tirRatios = new float[5];
        long[] tirDurations = new long[5];
        GlucoseStats.computeTir(glucoseArray, tirRatios, tirDurations);
        // A NaN in-range ratio leaves every percent and duration field unchanged, while mean,
        // standard deviation and CV are already set.
        if (Float.isNaN(tirRatios[2])) {
            return;
        }
        inRangePercent.set("" + NumberRounder.round(tirRatios[2] * 100, 1));

        // Each part is rounded to one decimal before the parts are summed, and the sum is rounded
        // again. The high and low totals can therefore differ from a rounded raw sum.
        float highPart = NumberRounder.round(tirRatios[3] * 100, 1);
        float veryHighPart = NumberRounder.round(tirRatios[4] * 100, 1);
        float veryLowPart = NumberRounder.round(tirRatios[0] * 100, 1);
        float lowPart = NumberRounder.round(tirRatios[1] * 100, 1);
        highPercent.set("" + NumberRounder.round(highPart + veryHighPart, 1));
        lowPercent.set("" + NumberRounder.round(veryLowPart + lowPart, 1));

        inRangeDuration.set("" + formatDuration(tirDurations[2]));
        highDuration.set("" + formatDuration(tirDurations[3] + tirDurations[4]));
        lowDuration.set("" + formatDuration(tirDurations[0] + tirDurations[1]));
    }

    /**
     * Must run after the fill thread has written glucoseValues and timestampsSeconds. timeCodes
     * and dateStamps are filled here, before genAgp reads them. A second call feeds the filtered
     * arrays from the first run back into genAgp as outputs.
     */
    public final void computeAgpCurves() {
        remainderSeconds = JniUtils.calcRemainder(startTimeMill / 1000L);
        JniUtils.genTimecodeCorrectDatetime(timestampsSeconds, remainderSeconds, timeCodes, dateStamps);
        JniUtils.genAgp(glucoseValues, timeCodes, agpPercentile10, agpPercentile25, agpPercentile50, agpPercentile75, agpPercentile90);

        agpPercentile10 = JniUtils.agpFilter(agpPercentile10);
        agpPercentile25 = JniUtils.agpFilter(agpPercentile25);
        agpPercentile50 = JniUtils.agpFilter(agpPercentile50);
        agpPercentile75 = JniUtils.agpFilter(agpPercentile75);
        agpPercentile90 = JniUtils.agpFilter(agpPercentile90);
    }

    /**
     * Days are folded into hours, and seconds under a minute are dropped. 90061 s gives "25h1m",
     * and 86520 s gives "24h2m". Input under 60 s gives "".
     */
    public final String formatDuration(long seconds) {
        long days = seconds / 86400L;
        long remaining = seconds - days * 86400L;
        long hours = remaining / 3600L;
        long minutes = (remaining - hours * 3600L) / 60L;
        StringBuilder builder = new StringBuilder();
        if (days > 0 || hours > 0) {
            // The arithmetic is done before the string concatenation, so 1 day and 1 hour give 25
            // and then "25h". Negative input passes neither check and yields "".
            String hoursLabel = days * 24 + hours + "h";
            builder.append(hoursLabel);
        }
        if (minutes > 0) {
            String minutesLabel = minutes + "m";
            builder.append(minutesLabel);
        }
        return builder.toString();
    }

    public void updateTargetLabels() {
        String[] ranges = UserManager.getTargetRanges();
        // The ranges array needs at least three numeric entries: element 0 is the in-range target,
        // element 1 is below range and element 2 is above. Each fraction is scaled by 100 and cut
        // by the int cast, so "0.255" becomes 25.
        int inRangeTarget = (int) (Float.parseFloat(ranges[0]) * 100);
        int aboveRangeTarget = (int) (Float.parseFloat(ranges[2]) * 100);
        int belowRangeTarget = (int) (Float.parseFloat(ranges[1]) * 100);

        controlTargetLabel.set(getApplication().getString(StringIds.dailytrendchart_control_target, ">" + inRangeTarget + "%"));
        suggestedUpperLabel.set(getApplication().getString(StringIds.dailytrendchart_suggested, "<" + aboveRangeTarget + "%"));
        suggestedLowerLabel.set(getApplication().getString(StringIds.dailytrendchart_suggested, "<" + belowRangeTarget + "%"));

        gmiTargetLabel.set(getApplication().getString(StringIds.dailytrendchart_control_target, "<6.6"));
        tirTargetLabel.set(getApplication().getString(StringIds.dailytrendchart_control_target, "<33%"));

        // Range types 0 and 7 get "<6.5%", types 1 to 3 get "<7.0%" and type 4 gets "<6.0%". Every
        // other value gets "<7.5%".
        int rangeType = UserManager.getRangeType();
        if (rangeType != 0 && rangeType != 7) {
            if (rangeType == 1 || rangeType == 2 || rangeType == 3) {
                cvTargetLabel.set(getApplication().getString(StringIds.dailytrendchart_control_target, "<7.0%"));
            } else if (rangeType == 4) {
                cvTargetLabel.set(getApplication().getString(StringIds.dailytrendchart_control_target, "<6.0%"));
            } else {
                cvTargetLabel.set(getApplication().getString(StringIds.dailytrendchart_control_target, "<7.5%"));
            }
        } else {
            cvTargetLabel.set(getApplication().getString(StringIds.dailytrendchart_control_target, "<6.5%"));
        }

        String rangeText = "(" + GlucoseFormatter.format(UserManager.getTargetLow()) + "-" + GlucoseFormatter.format(UserManager.getTargetHigh()) + ")";
        rangeLabel.set(rangeText);
    }

    /**
     * Needs a non-empty list, since it reads the first entry. The arrays are sized and assigned
     * before the fill thread starts, and that thread then writes into the fields by index.
     */
    public final void prepareAgpArrays(List<BloodGlucoseEntity> entities) {
        int size = entities.size();
        glucoseValues = new float[size];
        timestampsSeconds = new long[size];
        timeCodes = new int[size];
        dateStamps = new long[size];
        startTimeMill = entities.get(0).getProcessedTimeMill();
        BloodGlucoseEntity lastEntity = entities.get(entities.size() - 1);
        BloodGlucoseEntity firstEntity = entities.get(0);
        // TimeConstants.DAY * 5 is int arithmetic, 432,000,000, which is below Integer.MAX_VALUE.
        // The span must be strictly greater than five days.
        boolean multiDay = lastEntity.getProcessedTimeMill() - firstEntity.getProcessedTimeMill() > TimeConstants.DAY * 5;
        // Each call starts a new thread. The copied data reaches the view only through
        // DataReadyRunnable on the main thread.
        new Thread(new AgpDataFillRunnable(this, entities, multiDay)).start();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The title shows the user's glucose unit. The statistic fields start as "-.-" until
        // computeGlucoseStats overwrites them.
        titleText.set(UserPreferences.getInstance().getUnit(UserManager.getUserId()));
        meanText.set("-.-");
        stdText.set("-.-");
        inRangePercent.set("-.-");
        highPercent.set("-.-");
        lowPercent.set("-.-");
        cvText.set("-.-");
    }
}
