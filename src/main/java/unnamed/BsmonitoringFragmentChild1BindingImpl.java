/*
 * Drives the tab's value panel from BsMonitoringViewModel. Six state containers each take their
 * visibility from a separate flag, and texts, a reconnect link and a progress bar fill them. Each
 * container is set on its own, so keeping only one visible is up to the view model. The three
 * action links are registered through bindViews and all reach onViewClick.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binds bsmonitoring_fragment_child1, the value panel: one of its six states shows at a time
 * (tips with connect, a single tip with change sensor, waiting, disconnected with reconnect, the
 * value, progress).
 */
public class BsmonitoringFragmentChild1BindingImpl extends BsmonitoringBinding {
    public final View llStateInit;
    public final View llStateError;
    public final View tvStateWaiting;
    public final View llStateDisconnected;
    public final View llStateData;
    public final View llStateSync;
    public final TextView tvTipTitle;
    public final TextView tvTipMessage;
    public final TextView tvClickConNewSr;
    public final TextView tvTipOnly;
    public final TextView tvClickChangeSensor;
    public final TextView tvDisconnectMessage;
    public final TextView tvManualConnect;
    public final TextView tvGlucose;
    public final TextView tvUnit;
    public final TextView tvTrend;
    public final TextView tvStatusMessage;
    public final ProgressBar pbProgress;
    public final TextView tvProgressDetail;
    public final TextView tvProgressUnit;

    public BsmonitoringFragmentChild1BindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 18 equals watch indices 0 to 17 in bind(), so adding a watched field means raising
        // this count.
        super(bindingComponent, root, 18);
        llStateInit = root.findViewById(R.id.ll_state_init);
        llStateError = root.findViewById(R.id.ll_state_error);
        tvStateWaiting = root.findViewById(R.id.tv_state_waiting);
        llStateDisconnected = root.findViewById(R.id.ll_state_disconnected);
        llStateData = root.findViewById(R.id.ll_state_data);
        llStateSync = root.findViewById(R.id.ll_state_sync);
        tvTipTitle = root.findViewById(R.id.tv_tip_title);
        tvTipMessage = root.findViewById(R.id.tv_tip_message);
        tvClickConNewSr = root.findViewById(R.id.tv_click_con_new_sr);
        tvTipOnly = root.findViewById(R.id.tv_tip_only);
        tvClickChangeSensor = root.findViewById(R.id.tv_click_change_sensor);
        tvDisconnectMessage = root.findViewById(R.id.tv_disconnect_message);
        tvManualConnect = root.findViewById(R.id.tv_manual_connect);
        tvGlucose = root.findViewById(R.id.tv_glucose);
        tvUnit = root.findViewById(R.id.tv_unit);
        tvTrend = root.findViewById(R.id.tv_trend);
        tvStatusMessage = root.findViewById(R.id.tv_status_message);
        pbProgress = root.findViewById(R.id.pb_progress);
        tvProgressDetail = root.findViewById(R.id.tv_progress_detail);
        tvProgressUnit = root.findViewById(R.id.tv_progress_unit);
        // These three links are the panel's only buttons; each click reaches onViewClick with the
        // clicked view as its argument.
        bindViews(root, tvClickConNewSr, tvClickChangeSensor, tvManualConnect);
    }

    @Override
    protected void bind() {
        // With no view model, the panel keeps whatever it last showed.
        if (viewModel == null) {
            return;
        }
        setVisible(llStateInit, watch(0, viewModel.stateInitVisible));
        setVisible(llStateError, watch(1, viewModel.stateErrorVisible));
        // The waiting view follows stateConnectedVisible.
        setVisible(tvStateWaiting, watch(2, viewModel.stateConnectedVisible));
        setVisible(llStateDisconnected, watch(3, viewModel.stateDisconnectedVisible));
        setVisible(llStateData, watch(4, viewModel.stateDataVisible));
        setVisible(llStateSync, watch(5, viewModel.stateSyncVisible));
        setText(tvTipTitle, watch(6, viewModel.tipTitle));
        setText(tvTipMessage, watch(7, viewModel.tipMessage));
        setText(tvTipOnly, watch(8, viewModel.tipOnly));
        setText(tvDisconnectMessage, watch(9, viewModel.disconnectMessage));
        // The reconnect link has a flag of its own, separate from the disconnected container's
        // flag.
        setVisible(tvManualConnect, watch(10, viewModel.reconnectVisible));
        setText(tvGlucose, watch(11, viewModel.glucoseDisplay));
        setText(tvUnit, watch(12, viewModel.unitText));
        setText(tvStatusMessage, watch(13, viewModel.statusMessage));
        Integer max = watch(14, viewModel.progressMax);
        Integer progress = watch(15, viewModel.progressValue);
        // The max is set before the progress because ProgressBar clamps progress to the current
        // max. For example, with the old max at 100, a new max of 300 and progress of 250, setting
        // the progress first would keep it at 100. Unset fields fall back to 0 of 100.
        pbProgress.setMax(max == null ? 100 : max);
        pbProgress.setProgress(progress == null ? 0 : progress);
        setText(tvProgressDetail, watch(16, viewModel.progressDetail));
        setText(tvProgressUnit, watch(17, viewModel.progressUnit));
    }
}
