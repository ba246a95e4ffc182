/*
 * Hands each scanned code to AppModel and turns the answer into one of three observable values the
 * scan screen watches. Success posts either the server's message or the bluetooth number. Every
 * refusal or error goes to failEvent through the shared Answer base, and nothing is kept between
 * calls.
 */
package com.solvelin.scan.viewmodel;

import android.app.Application;

import com.solvelin.base.BaseViewModel;

import unnamed.AppModel;
import unnamed.ApiCallback;
import unnamed.ObservableValue;

/**
 * Sends the codes the scan screen reads to the server and reports the answers.
 */
public class ScanViewModel extends BaseViewModel<AppModel> {

    /**
     * The 8-character bluetooth number a connect code stands for.
     */
    public ObservableValue<String> bluetoothNumEvent = new ObservableValue<>();
    /**
     * The server's message once a user code is bound.
     */
    public ObservableValue<String> userCodeBoundEvent = new ObservableValue<>();
    /**
     * Why a code was not taken: the server's message, or the connection error.
     */
    public ObservableValue<String> failEvent = new ObservableValue<>();

    public ScanViewModel(Application application) {
        super(application);
    }

    @Override
    public AppModel createModel() {
        return new AppModel(this);
    }

    public void bindUserCode(String code) {
        // Only the server's description is posted; the returned data is ignored.
        model.bindUserCode(code, new Answer<Object>() {
            @Override
            public void onSuccess(Object data, String desc) {
                userCodeBoundEvent.post(desc);
            }
        });
    }

    public void bindConnectCode(String code) {
        // The resolved bluetooth number is posted here, not the description.
        model.resolveConnectCode(code, new Answer<String>() {
            @Override
            public void onSuccess(String bluetoothNum, String desc) {
                bluetoothNumEvent.post(bluetoothNum);
            }
        });
    }

    /**
     * A refused code and a failed call both end in failEvent.
     */
    private abstract class Answer<T> implements ApiCallback<T, Object> {
        /**
         * onError receives the connection error text and onFailure the server's refusal message. A
         * refusal's code and data are dropped.
         */
        @Override
        public void onError(String error) {
            failEvent.post(error);
        }

        @Override
        public void onFailure(int code, String msg, Object data) {
            failEvent.post(msg);
        }
    }
}
