/*
 * Lists medicines or insulins for picking and returns the choice to the caller. beforeInit reads
 * the "medicine_type" extra. init sets the title text, wires the list and asks the view model to
 * load groups for that type. afterInit pushes each new groupsData value into the adapter. Tapping
 * an item sets RESULT_OK with "medicine_result" and closes the screen; MdAndInsulinActivity starts
 * it with 0 for medication and 1 for insulin.
 */
package com.solvelin.bsmonitoring.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.titlebar.widget.TitleBar;

import com.solvelin.bsmonitoring.viewmodel.ActionEventViewModel;
import com.solvelin.common.base.BaseActivity;

import java.util.List;

import unnamed.ActionListItem;
import unnamed.BR;
import unnamed.BsmonitoringActivityMedicineBinding;
import unnamed.CollectionUtils;
import unnamed.Layouts;
import unnamed.MedicineAdapter;
import unnamed.MedicineItem;
import unnamed.MedicineItemAdapter;
import androidx.lifecycle.Observer;
import unnamed.Strings;

public class MedicineActivity extends BaseActivity<BsmonitoringActivityMedicineBinding, ActionEventViewModel> {

    @Override
    public int getLayoutId() {
        return Layouts.bsmonitoring_activity_medicine;
    }

    public MedicineAdapter adapter = new MedicineAdapter();
    /**
     * The value stays -1 only when the intent's extras fail CollectionUtils.isNotEmpty.
     */
    public int medicineType = -1; //用来控制获取初始化显示的数据类型

    @Override
    public void beforeInit() {
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, so a bundle holding other extras but no
        // "medicine_type" selects 0.
        if(CollectionUtils.isNotEmpty(bundle)){
            //获取传递过来的用药type
            medicineType = bundle.getInt("medicine_type");
        }
    }

    @Override
    public int getVariableId() {
        return BR.medicineViewModel;
    }



    @Override
    public void afterInit() {
        super.afterInit();
        // Each change replaces the adapter's whole list, and observing with this activity ties
        // delivery to its lifecycle.
        viewModel.groupsData.observe(this, new Observer<List<ActionListItem>>() {
            @Override
            public void onChanged(List<ActionListItem> items) {
                adapter.setList(items);
            }
        });
    }

    private void setupRecyclerView(){
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnMedicineClickListener(new MedicineItemAdapter.OnMedicineClickListener() {
            @Override
            public void onMedicineClick(MedicineItem item) {
                Intent intent = new Intent();
                // The result is the name and the spec joined by one space, so name "A" and spec
                // "B" give "A B", which MdAndInsulinActivity writes into its drug name field.
                intent.putExtra("medicine_result", item.getName() + " " + item.getSpec());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void init() {
        super.init();
        // 0 shows the medication title, and 1, -1 or any other value shows the insulin title.
        viewModel.messageData.set(medicineType == 0 ? getString(Strings.bsmonitoring_medication) : getString(Strings.bsmonitoring_insulin));
        binding.titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int action, String extra) {
                if(action == 2){
                    finish();
                }
            }
        });
        setupRecyclerView();
        // The same medicineType chooses which groups are loaded, and the results reach the adapter
        // through the groupsData observer set in afterInit.
        viewModel.loadActionGroups(medicineType);
    }
}
