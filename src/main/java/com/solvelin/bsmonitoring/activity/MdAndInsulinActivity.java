/*
 * Records either a medication action or an insulin action, chosen by the routed actionType. init
 * injects actionType, fills the view model's four text fields with the texts for that kind, and
 * routes three clicks through onClick: the time picker, saving, and opening MedicineActivity for a
 * result. The picked medicine's text comes back through onActivityResult into the drug name field.
 * Saving builds a one-item DrugEntity list from the name and dose fields and passes it with
 * actionType to viewModel.saveActions.
 */
package com.solvelin.bsmonitoring.activity;

import android.content.Intent;
import android.view.View;

import cn.com.titlebar.widget.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.solvelin.bsmonitoring.entity.DrugEntity;
import com.solvelin.bsmonitoring.viewmodel.MdAndInsulinViewModel;
import com.solvelin.common.base.BaseActivity;
import com.solvelin.common.entity.actionRecord.ActionRecordEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.BR;
import unnamed.BsmonitoringActivityMdInsulinBinding;
import unnamed.DateUtils;
import unnamed.Ids;
import unnamed.Layouts;
import unnamed.OnTimeSelectListener;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.Strings;

@Route(path = "/bsm/md/and/insulin")
public class MdAndInsulinActivity extends BaseActivity<BsmonitoringActivityMdInsulinBinding, MdAndInsulinViewModel> implements View.OnClickListener {

    /**
     * The request of the medicine list, which answers with "medicine_result".
     */
    private static final int REQUEST_MEDICINE = 1;

    @Autowired(name = "actionType")
    public int actionType;

    @Override
    public int getLayoutId() {
        return Layouts.bsmonitoring_activity_md_insulin;
    }

    @Override
    public int getVariableId() {
        return BR.mdAndInsulinViewModel;
    }

    @Override
    public void init() {
        super.init();
        // Must run before the actionType check below, because until then actionType is still 0.
        ARouter.getInstance().inject(this);
        binding.titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });

        // Only the MEDICATIONS type gets the medication texts, and every other value gets the
        // insulin texts.
        if (actionType == ActionRecordEnum.MEDICATIONS.getType()) {
            // 用药
            viewModel.nameInput.set(getString(Strings.bsmonitoring_bs_drug_clock_in));
            viewModel.doseInput.set(getString(Strings.bsmonitoring_medication_time));
            viewModel.unitInput.set(getString(Strings.bsmonitoring_take_medicine_type_tips));
            // Unlike the three fields above, this text is a fixed literal rather than a string
            // resource, so it does not change with the app language.
            viewModel.remarkInput.set("Количество (таблетки, граммы)");
        } else {
            // 胰岛素
            viewModel.nameInput.set(getString(Strings.bsmonitoring_bs_insulin_clock_in));
            viewModel.doseInput.set(getString(Strings.bsmonitoring_injection_time));
            viewModel.unitInput.set(getString(Strings.bsmonitoring_take_drug_type_tips));
            viewModel.remarkInput.set("Единиц инсулина");
        }

        binding.tvTime.setOnClickListener(this);
        binding.tvFinish.setOnClickListener(this);
        binding.tvSelectMedicine.setOnClickListener(this);
    }

    /**
     * The medicine picked in the medicine list goes in the name field.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a missing Intent leaves the name field as it
        // was.
        if (requestCode == REQUEST_MEDICINE && resultCode == RESULT_OK && data != null) {
            binding.etDrugName.setText(data.getStringExtra("medicine_result"));
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves the three views wired in init, and clicks from any other id are
        // ignored.
        int id = v.getId();
        if (id == Ids.tv_time) {
            // 时间选择
            boolean[] type = new boolean[]{false, true, true, true, true, false};
            DateUtils.showTimePicker(this, type, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (date.getTime() > System.currentTimeMillis()) {
                        ToastUtils.showShort(getString(Strings.bsmonitoring_cannot_be_greater_than_the_current_time));
                        return;
                    }
                    // The time is stored as epoch milliseconds, and future times never reach the
                    // view model.
                    viewModel.setRecordTime(date.getTime());
                }
            });
        } else if (id == Ids.tv_finish) {
            // 完成记录
            List<DrugEntity> pills = new ArrayList<>();
            DrugEntity entity = new DrugEntity();
            // The name and dose are taken exactly as typed, even when empty, and this screen
            // always sends a list of one entity.
            entity.setDrugName(binding.etDrugName.getText().toString());
            entity.setDrugDose(binding.etDrugDose.getText().toString());
            pills.add(entity);
            viewModel.saveActions(this, actionType, pills);
        } else if (id == Ids.tv_select_medicine) {
            // 药品列表：用药为 0，胰岛素为 1
            Intent intent = new Intent(this, MedicineActivity.class);
            intent.putExtra("medicine_type", actionType == ActionRecordEnum.MEDICATIONS.getType() ? 0 : 1);
            // The answer arrives in onActivityResult under REQUEST_MEDICINE.
            startActivityForResult(intent, REQUEST_MEDICINE);
        }
    }
}
