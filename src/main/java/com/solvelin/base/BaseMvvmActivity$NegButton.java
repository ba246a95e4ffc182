package com.solvelin.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Negative dialog button. It opens a web link in whichever app handles ACTION_VIEW.
 */
class BaseMvvmActivity$NegButton  implements DialogInterface.OnClickListener {
    private final BaseMvvmActivity activity;
    BaseMvvmActivity$NegButton(BaseMvvmActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //тут куда перейти на тыкает
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/example_shop")));
    }
}
