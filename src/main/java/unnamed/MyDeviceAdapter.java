/*
 * Fills each device row from the layout given at construction, which must contain both text ids.
 */
package unnamed;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvelin.common.entity.Device.DeviceEntity;

import java.util.List;

/**
 * The user's devices: each one's name and connect time, with its view-data and change buttons.
 */
public class MyDeviceAdapter extends BaseQuickAdapter<DeviceEntity, BaseViewHolder> {

    public MyDeviceAdapter(int layoutResId, List<DeviceEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceEntity item) {
        holder.setText(R.id.tv_device_name, item.getDeviceName());
        // connectMill is taken as epoch milliseconds and shown as a four-digit year, month and
        // day, with 24-hour hours and minutes.
        holder.setText(R.id.tv_connect_time, TimeUtils.millis2String(item.getConnectMill(), "yyyy/MM/dd HH:mm"));
    }
}
