/*
 * Loads a two-level list of medicine or insulin names from an app asset and publishes it through
 * groupsData. loadActionGroups reads the asset as text with readAssetText and parses it with Gson
 * into JsonTreeEntity groups. It then turns each group's children into ActionChildItem rows and
 * wraps them in an ActionGroupItem under the group name.
 */
package com.solvelin.bsmonitoring.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.reflect.TypeToken;
import com.solvelin.base.BaseViewModel;
import com.solvelin.bsmonitoring.entity.JsonTreeChildEntity;
import com.solvelin.bsmonitoring.entity.JsonTreeEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionChildItem;
import unnamed.ActionGroupItem;
import unnamed.ActionListItem;
import unnamed.BsMonitoringModel;
import com.blankj.utilcode.util.GsonUtils;
import androidx.databinding.ObservableField;
import unnamed.ObservableValue;

public class ActionEventViewModel extends BaseViewModel<BsMonitoringModel> {

    public ObservableField<String> messageData = new ObservableField<>();
    public ObservableValue<List<ActionListItem>> groupsData = new ObservableValue<>();

    public ActionEventViewModel(Application application) {
        super(application);
    }


    /**
     * Lines are joined with no separator, so line breaks are lost. On IOException the stack trace
     * is printed and whatever was read so far is returned, which may be an empty string.
     */
    public final String readAssetText(Context context, String strAssetsFile) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        try (InputStream is = am.open(strAssetsFile);
             BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
            String line = null;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public void loadActionGroups(int type) {
        String content = "";
        // 0 selects the medicine asset; every other value selects the Insulin asset.
        if (type == 0) {
            content = readAssetText(getApplication(), "medicine");
        } else {
            content = readAssetText(getApplication(), "Insulin");
        }

        List<JsonTreeEntity> arrayList = GsonUtils.fromJson(content, new TypeToken<List<JsonTreeEntity>>() {
        }.getType());
        List<ActionListItem> actionListItems = new ArrayList<>();
        for (JsonTreeEntity jsonTreeEntity : arrayList) {
            List<ActionListItem> items = new ArrayList<>();
            List<JsonTreeChildEntity> childs = jsonTreeEntity.getChilds();
            for (JsonTreeChildEntity childEntity : childs) {
                items.add(new ActionChildItem(childEntity.getChildName(), childEntity.getChildSecondaryName()));
            }
            // Group order and child order follow the order in the asset.
            actionListItems.add(new ActionGroupItem(items, jsonTreeEntity.getGroupName()));
        }
        // The whole list is published in one post, after every group has been built.
        groupsData.post(actionListItems);
    }
}
