/*
 * Reads the user's valid glucose readings for one device from the local database and publishes
 * them. It also exports a given list of readings to an .xls file and offers that file for sharing.
 * loadBloodGlucose hands the query to DbTaskHelper, whose callback onBloodGlucoseLoaded sends the
 * refresh signal and sets bloodGlucoseList. exportToXls does its file work on an I/O thread
 * through ThreadUtils and shares the file in onSuccess. It takes its records as an argument rather
 * than reading bloodGlucoseList.
 */
package com.solvelin.personalcenter.viewmodel;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.solvelin.base.BaseViewModel;
import com.solvelin.common.database.AppDatabase;
import com.solvelin.common.database.DbTaskHelper;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;

import java.io.File;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.ExcelExporter;
import unnamed.FileShareUtils;
import unnamed.ObservableValue;
import unnamed.PersonalRepository;
import unnamed.UserManager;

public class ViewBloodGlucoseViewModel extends BaseViewModel<PersonalRepository> {

    public ObservableValue<List<BloodGlucoseEntity>> bloodGlucoseList = new ObservableValue<>();

    public ViewBloodGlucoseViewModel(Application application) {
        super(application);
    }

    @Override
    public PersonalRepository createModel() {
        return new PersonalRepository(this);
    }

    public void loadBloodGlucose(String deviceName) {
        // A blank device name stops here, before any toast or query, so no refresh signal follows
        // either.
        if (CollectionUtils.isBlank(deviceName)){
            return;
        }
        postToast("");
        // The query filters by the current user id and the given device name.
        DbTaskHelper.execute(AppDatabase.getInstance().bloodGlucoseDao().getAllValidBloodGlucose(UserManager.getUserId(), deviceName), this::onBloodGlucoseLoaded);
    }

    private void onBloodGlucoseLoaded(List<BloodGlucoseEntity> entities) {
                // sendRefresh runs before the empty check, so it fires for every result. An empty
                // result leaves bloodGlucoseList unchanged.
                sendRefresh();
                if (CollectionUtils.isEmpty(entities)){
                    return;
                }
                bloodGlucoseList.setValue(entities);

    }


    public void exportToXls(Context context, String deviceName, boolean mmolEnabled, boolean millisEnabled, List<BloodGlucoseEntity> records) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // Files go into a cgm_data folder under the app-specific external directory, which
                // is created on the first export.
                String dirPath = context.getExternalFilesDir(null) + "/cgm_data";
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // For example, device A1 gives GlucoseRecord-A1-<phone model>.xls. A repeat export
                // for the same device on the same phone therefore reuses the same path.
                String fileName = "/GlucoseRecord-" + deviceName + "-" + DeviceUtils.getModel() + ".xls";
                String filePath = dirPath + fileName;
                // The header row is written first and the records after it, both to filePath.
                // mmolEnabled and millisEnabled pass through to the record writer.
                ExcelExporter.createHeader(filePath, new String[]{"Time", "BG(mmol/L)"});
                ExcelExporter.writeRecords(context, records, filePath, context, mmolEnabled, millisEnabled);
                return filePath;
            }

            @Override
            public void onSuccess(String data) {
                // ThreadUtils calls this on the main thread once the file path is returned.
                sendRefresh();
                FileShareUtils.shareFile(context, new File(data));
            }
        });
    }
}
