/*
 * Fills each row of an alarm sound list with the sound's name, and ticks its CheckedTextView when
 * the item reports isSelect.
 */
package unnamed;

import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvelin.personalcenter.entity.AlarmVoiceBean;

import java.util.List;

/**
 * The rows of the alarm sound picker: the sound's name, checked when it is the chosen one.
 */
public class AlarmVoiceAdapter extends BaseQuickAdapter<AlarmVoiceBean, BaseViewHolder> {

    public AlarmVoiceAdapter(int layoutResId, List<AlarmVoiceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AlarmVoiceBean item) {
        holder.setText(R.id.tv_voice_name, item.getVoiceName());
        // Set on every bind, so a recycled row never keeps the previous item's tick.
        holder.<CheckedTextView>getView(R.id.tv_voice_name).setChecked(item.isSelect());
    }
}
