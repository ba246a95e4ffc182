/*
 * Runs when the user confirms the overwrite dialog. It deletes the record that
 * ClockInResponseCallback stored on the view model, then clocks in again without the one-hour
 * flag.
 */
package com.solvelin.bsmonitoring.viewmodel;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.solvelin.common.entity.actionRecord.ActionRecordRepository;

public class DeleteConfirmCallback implements OnConfirmListener {
    public final ClockInResponseCallback clockInCallback;

    public DeleteConfirmCallback(ClockInResponseCallback clockInCallback) {
        this.clockInCallback = clockInCallback;
    }

    @Override
    public void onConfirm() {
        ActionRecordRepository.getInstance()
                .delete(SleepRecordViewModel.getExistingRecord(clockInCallback.viewModel));

        clockInCallback.viewModel.clockIn(clockInCallback.view, false);
    }
}
