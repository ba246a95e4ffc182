/*
 * Screen for editing the user's personal data, bound to DataEditViewModel. The profile is reloaded
 * on every onStart, so the screen refreshes after returning from any screen it opened. The two
 * decimal inputs each get their own watcher, which trims entries to one decimal place and turns a
 * leading "." into "0.". A result for request 101 writes the new nickname into the view model.
 */
package com.solvelin.personalcenter.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.solvelin.common.base.BaseActivity;
import com.solvelin.common.entity.personalcenter.PersonalInfoEntity;
import com.solvelin.personalcenter.viewmodel.DataEditViewModel;

import unnamed.CollectionUtils;
import unnamed.PersonalCenterLayoutIds;
import unnamed.PersonalDataEditBinding;
import unnamed.BR;
import unnamed.ViewUtils;

public class PersonalDataEditActivity extends BaseActivity<PersonalDataEditBinding, DataEditViewModel> {


    @Override
    public int getLayoutId() {
        return PersonalCenterLayoutIds.personalcenter_activity_data_edit;
    }

    @Override
    public int getVariableId() {
        return BR.dataEditViewModel;
    }

    @Override
    public void afterInit() {
        viewModel.personalInfoEvent.observe(this, entity -> checkEntity(entity));
    }

    @Override
    public void init() {
        super.init();
        ViewUtils.fitStatusBar(binding.topView);
        // Allows at most one digit after the decimal point and prefixes a leading "." with "0"
        binding.decimalInputOne.addTextChangedListener(new TextWatcher() {
            // Each field's watcher has its own flag, set in onTextChanged and acted on in
            // afterTextChanged.
            public boolean decimalLimitReached = false;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The flag is true when two or more characters follow the last dot: for "12.34"
                // the length is 5 and the dot is at 2, giving 3, which is at least 3; for "12.3"
                // it gives 2. Text without a dot leaves the flag at its last value.
                if (charSequence.toString().contains("."))
                    decimalLimitReached = charSequence.length() - charSequence.toString().lastIndexOf(".") >= 3;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null)
                    return;
                if (decimalLimitReached) {
                    // Drops the last character, so "12.34" becomes "12.3"; setText runs this
                    // watcher again, and that pass sees one decimal and clears the flag.
                    binding.decimalInputOne.setText(editable.toString().substring(0, editable.toString().length() - 1));
                    binding.decimalInputOne.setSelection(binding.decimalInputOne.getText().length());
                }
                if (editable.toString().startsWith(".")) {
                    // ".5" becomes "0.5"; the rerun pass sees a leading "0", so the prefixing
                    // stops there. The cursor is moved to the end because setText resets it.
                    binding.decimalInputOne.setText("0" + editable);
                    binding.decimalInputOne.setSelection(binding.decimalInputOne.getText().length());
                }
            }
        });
        binding.decimalInputTwo.addTextChangedListener(new TextWatcher() {
            public boolean decimalLimitReached = false;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The same one-decimal rule as the first field, with its own flag.
                if (charSequence.toString().contains("."))
                    decimalLimitReached = charSequence.length() - charSequence.toString().lastIndexOf(".") >= 3;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null)
                    return;
                if (decimalLimitReached) {
                    binding.decimalInputTwo.setText(editable.toString().substring(0, editable.toString().length() - 1));
                    binding.decimalInputTwo.setSelection(binding.decimalInputTwo.getText().length());
                }
                if (editable.toString().startsWith(".")) {
                    binding.decimalInputTwo.setText("0" + editable);
                    binding.decimalInputTwo.setSelection(binding.decimalInputTwo.getText().length());
                }
            }
        });
    }

    public static void checkEntity(PersonalInfoEntity entity) {
        CollectionUtils.isEmpty(entity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the nickname edit result (request 101, RESULT_OK) is handled; its extra is pushed
        // into the view model's nickname field.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("modify_user_name");
            viewModel.nickNameLiveData.set(name);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every return to the foreground, not only on first creation.
        viewModel.loadProfile();
    }
}
