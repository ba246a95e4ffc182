package com.solvelin.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Positive dialog button. It opens a web link in whichever app handles ACTION_VIEW.
 */
class BaseMvvmActivity$PosButton implements DialogInterface.OnClickListener {
    private final BaseMvvmActivity activity;
    BaseMvvmActivity$PosButton(BaseMvvmActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //переходим по ссылке
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/example_mods")));
    }
}
