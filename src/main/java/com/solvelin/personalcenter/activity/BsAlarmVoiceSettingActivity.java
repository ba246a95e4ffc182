/*
 * Lets the user pick an alarm sound from a list and hear it. init injects the voice and style
 * indexes from the intent, loads the names from a string array, builds the list with the passed
 * index preselected, and preloads ten sounds into a SoundPool. Tapping an item moves the
 * selection, stops the current stream and plays the tapped sound, and also vibrates when the style
 * index is 2. The finish button returns the chosen name and index with RESULT_OK, while title bar
 * view type 2 finishes without setting a result. onDestroy releases the pool and cancels
 * vibration.
 */
package com.solvelin.personalcenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.titlebar.widget.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvelin.base.BaseViewModel;
import com.solvelin.common.base.BaseActivity;
import com.solvelin.personalcenter.entity.AlarmVoiceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityBsAlarmVoiceSettingBinding;
import unnamed.AlarmVoiceAdapter;
import unnamed.ArrayIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.IdRes;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.PersonalCenterLayoutIds;
import unnamed.RawIds;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.StringIds;

@Route(path = "/personal/center/alarm/voice/setting")
public class BsAlarmVoiceSettingActivity extends BaseActivity<ActivityBsAlarmVoiceSettingBinding, BaseViewModel> {
    /**
     * Maps a list position to the sample id returned by SoundPool.load. Only positions 0 to 9 are
     * filled, so a position outside that range makes get return null, and unboxing it in playVoice
     * throws.
     */
    public HashMap<Integer, Integer> soundIds;
    public SoundPool soundPool;
    /**
     * 当前播放的流ID，用于停止播放
     */
    public int streamId;
    public String[] voiceNames;//语音名字
    /**
     * Defaults to 0 when the extra is missing. It is updated on every tap and read by the finish
     * button.
     */
    @Autowired(name = "alarmVoiceIndex")
    public int voiceIndex;
    /**
     * Only the value 2 makes playVoice vibrate.
     */
    @Autowired(name = "alarmStyleIndex")
    public int styleIndex;
    public Vibrator vibrator;

    @Override
    public int getLayoutId() {
        return PersonalCenterLayoutIds.personalcenter_activity_bs_alarm_voice_setting;
    }

    @Override
    public int getVariableId() {
        return 0;
    }


    public final void initSoundPool() {
        soundIds = new HashMap<Integer, Integer>();
        // Plays at most three streams at once. The attributes use the system stream type, so these
        // sounds follow the system volume.
        soundPool = new SoundPool.Builder().setMaxStreams(3).setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_SYSTEM).build()).build();

        //把多个渠道的声音放入缓存池
        soundIds.put(0, soundPool.load(this, RawIds.alarm_voice9, 1));
        // Position 0 loads alarm_voice9, and positions 1 to 9 load alarm_voice0 to alarm_voice8;
        // for example, position 3 plays alarm_voice2. Loading is asynchronous, so a tap made
        // before a sample has finished loading may play nothing.
        soundIds.put(1, soundPool.load(this, RawIds.alarm_voice0, 1));
        soundIds.put(2, soundPool.load(this, RawIds.alarm_voice1, 1));
        soundIds.put(3, soundPool.load(this, RawIds.alarm_voice2, 1));
        soundIds.put(4, soundPool.load(this, RawIds.alarm_voice3, 1));
        soundIds.put(5, soundPool.load(this, RawIds.alarm_voice4, 1));
        soundIds.put(6, soundPool.load(this, RawIds.alarm_voice5, 1));
        soundIds.put(7, soundPool.load(this, RawIds.alarm_voice6, 1));
        soundIds.put(8, soundPool.load(this, RawIds.alarm_voice7, 1));
        soundIds.put(9, soundPool.load(this, RawIds.alarm_voice8, 1));
        vibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
    }

    public final void playVoice(int position) {
        // Plays at full volume on both channels, with priority 0, no loop and normal rate. The
        // returned stream id replaces the stored one, so stopVoice can stop only the most recent
        // play.
        streamId = soundPool.play(soundIds.get(position), 1, 1, 0, 0, 1);
        //只有当报警方式为2时才震动
        if (styleIndex == 2) {
            // Vibrates for 1000 milliseconds.
            vibrator.vibrate(1000);
        }
    }

    public final void initVoiceList() {
        List<AlarmVoiceBean> voiceList = new ArrayList<>();
        // Creates one bean per voice name. Exactly one bean is selected when voiceIndex is within
        // range, and none otherwise.
        for (int i = 0; i < voiceNames.length; i++) {
            AlarmVoiceBean voice = new AlarmVoiceBean();
            if (i == voiceIndex) {
                voice.setSelect(true);
            } else {
                voice.setSelect(false);
            }
            voice.setVoiceName(voiceNames[i]);
            voiceList.add(voice);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AlarmVoiceAdapter adapter = new AlarmVoiceAdapter(PersonalCenterLayoutIds.personalcenter_item_alarm_voice, voiceList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // The loop clears every other item so that only the tapped one stays selected, and
                // notifyDataSetChanged then redraws the whole list. Stopping before playing keeps
                // to one preview at a time.
                voiceIndex = position;
                for (int i = 0; i < voiceList.size(); i++) {
                    AlarmVoiceBean item = adapter.getItem(i);
                    if (i == position) {
                        item.setSelect(true);
                    } else {
                        item.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                stopVoice();
                playVoice(position);
            }
        });
    }

    /**
     * 停止当前的播放
     */
    public final void stopVoice() {
        soundPool.stop(streamId);
    }

    @Override
    public void init() {
        super.init();
        // Must run before voiceIndex or styleIndex is read, because it copies the intent extras
        // into them.
        ARouter.getInstance().inject(this);
        voiceNames = getResources().getStringArray(ArrayIds.alarm_voice_list);
        initTitleBar();
        // initVoiceList only installs the click listener. soundPool is created next, in the same
        // init call, before any tap can reach playVoice.
        initVoiceList();
        initSoundPool();
    }

    public final void initTitleBar() {
        View rightCustomView = binding.titleBar.getRightCustomView();
        ((TextView) rightCustomView.findViewById(IdRes.tv_text))
                .setText(getString(StringIds.common_finish));
        rightCustomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Returns both the name and the index, so voiceIndex must be a valid index into
                // voiceNames at this point.
                intent.putExtra("voiceName", voiceNames[voiceIndex]);
                intent.putExtra("alarmVoiceIndex",voiceIndex);
                BsAlarmVoiceSettingActivity.this.setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        binding.titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int viewType, String data) {
                if (viewType == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The pool is released before the superclass teardown. vibrator stays null if
        // initSoundPool never ran, which is why it is checked.
        soundPool.release();
        if (vibrator != null) {
            vibrator.cancel();
        }
        super.onDestroy();
    }
}
