/*
 * Personal-center screen: binds the layout to PersonalCenterViewModel and shows the user's
 * nickname. It builds a three-column grid of tools from two parallel resource arrays and opens a
 * route for each tapped tool. The settings and edit-profile buttons start activities directly.
 * Personal info is reloaded on every resume, and the observer then copies the nickname into the
 * view model.
 */
package unnamed;

import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvelin.common.entity.personalcenter.PersonalInfoEntity;
import com.solvelin.personalcenter.activity.PersonalDataEditActivity;
import com.solvelin.personalcenter.activity.SettingActivity;
import com.solvelin.personalcenter.entity.MyFuncBean;
import com.solvelin.personalcenter.viewmodel.PersonalCenterViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the fragment with ARouter under this path, so other modules can open it without a
 * compile-time reference.
 */
@Route(path = "/psc/Psc")
public class PersonalCenterFragment extends BaseFragment<FragmentMyBinding, PersonalCenterViewModel> {

    @Override
    public int getVariableId() {
        return BR.personalCenterVariable;
    }

    @Override
    public void observeData() {
        // The emitted value is not read. The nickname comes from UserManager's stored info, which
        // this callback dereferences without a null check.
        viewModel.personalInfo.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                PersonalInfoEntity personalInfo = UserManager.getPersonalInfo();
                viewModel.nickName.set(personalInfo.getNickName());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.personalcenter_fragment_my;
    }

    @Override
    public void initView() {
        super.initView();
        // Runs before the list is set up, so the header is adjusted for the status bar whatever
        // the list does.
        ViewUtils.fitStatusBar(binding.header);
        setupClickListeners();
        setupToolsList();//初始化工具列表
    }

    /**
     * 我的工具
     */
    public final void setupToolsList() {
        binding.toolsList.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // The icon and name arrays are matched by index. The loop length follows the name array,
        // and an icon entry that is not a resource yields -1.
        TypedArray iconTypedArray = getActivity().getResources().obtainTypedArray(R.array.personalcenter_iconArray);
        String[] itemArray = getActivity().getResources().getStringArray(R.array.personalcenter_itemArray);
        List<MyFuncBean> dataList = new ArrayList<MyFuncBean>();
        for (int i = 0; i < itemArray.length; i++) {
            MyFuncBean myFuncBean = new MyFuncBean();
            myFuncBean.setIconDrawable(iconTypedArray.getResourceId(i, -1));
            myFuncBean.setFuncName(itemArray[i]);
            dataList.add(myFuncBean);
        }
        // Recycled only after the loop, because the TypedArray must not be read after recycle.
        iconTypedArray.recycle();

        // The adapter holds dataList, so the order of items here is the order of positions seen by
        // the click listener.
        BaseQuickAdapter<MyFuncBean, BaseViewHolder> toolsAdapter = new ToolsAdapter(R.layout.personalcenter_item_common_tools, dataList);
        binding.toolsList.setAdapter(toolsAdapter);
        toolsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions follow the order of personalcenter_itemArray. Reordering the array
                // changes which route each item opens, and positions past 4 do nothing.
                switch (position) {
                    case 0:
                        //生命事件
                        ARouter.getInstance().build("/personal/center/life/events/new").navigation();
                        break;
                    case 1:
                        //我的设备
                        ARouter.getInstance().build("/personal/center/my/device").navigation();
                        break;
                    case 2:
                        ARouter.getInstance().build("/personal/center/bs/param/setting").navigation();
                        break;
                    case 3:
                        //数据分享
                        ARouter.getInstance().build("/personal/center/data/sharing").navigation();
                        break;
                    case 4:
                        //我的报告
                        ARouter.getInstance().build("/personal/center/my/report").navigation();
                        break;
                }

            }
        });
    }

    /**
     * 设置点击事件
     */
    public final void setupClickListeners() {
        // Uses an explicit Intent rather than an ARouter path, unlike the tool items.
        binding.settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //设置按钮
                PersonalCenterFragment.this.startActivity(new Intent(PersonalCenterFragment.this.getActivity(), SettingActivity.class));
            }
        });
        binding.personalDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //编辑资料
                startActivity(new Intent(PersonalCenterFragment.this.getActivity(), PersonalDataEditActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including on return from the settings or edit activities started
        // above, so any changes made there can reach the nickname through the observer.
        viewModel.loadPersonalInfo(true);
    }
}
