package com.solvelin.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.google.gson.Gson;
import com.solvelin.common.entity.personalcenter.PersonalInfoEntity;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import unnamed.ActivityStack;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Application that tracks live activities in ActivityStack and owns one app-wide ViewModelStore.
 */
public class BaseApplication extends Application implements ViewModelStoreOwner {

    public static Context con;
    public static Application application;
    public ViewModelStore mViewModelStore;

    /**
     * Throws until setApplication has run, which onCreate does.
     */
    public static Application getApp(){
        if(application==null){
            throw new NullPointerException("please inherit BaseApplication or call setApplication.");
        }
        return application;
    }

    /**
     * Each call registers a further callback set, so call it only once per process.
     */
    public static synchronized void setApplication(@NonNull Application application) {
        BaseApplication.application = application;
        // Activities are added when created and removed when destroyed, so ActivityStack holds
        // only live ones.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                ActivityStack.getInstance().addActivity(activity);
            }
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }
            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }
            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }
            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }
            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                ActivityStack.getInstance().removeActivity(activity);
            }
        });
    }

    /**
     * Writes the entity as a single line of JSON to the app-private PersonalInfo.json, replacing
     * earlier content. Failures are rethrown undeclared.
     */
    public static void writePersonalInfo(PersonalInfoEntity entity, Context context) {
        try {
            FileOutputStream fileOutputStream = context.openFileOutput(
                    "PersonalInfo.json",
                    Context.MODE_PRIVATE);
            OutputStreamWriter writer = new OutputStreamWriter(fileOutputStream);
            String dataSave= new Gson().toJson(entity);
            writer.write(dataSave);
            writer.close();

        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    /**
     * Reads only the first line, which is all writePersonalInfo writes. Throws if the file does not
     * exist. type must be PersonalInfoEntity or a subtype, or the cast fails. An empty file gives null.
     */
    public static PersonalInfoEntity readPersonalInfo(Class<?> type,Context context) throws IOException {
        FileInputStream fileInputStream = context.openFileInput(
                "PersonalInfo.json");
        BufferedReader reader =
                new BufferedReader(new InputStreamReader(fileInputStream));
        String data = reader.readLine();
        reader.close();
        Gson gson = new Gson();
        return (PersonalInfoEntity) gson.fromJson(data, type);

    }
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // con is set before onCreate, so getContext already works during startup.
        con = this;
        // MultiDex must be installed right after super.attachBaseContext, before classes from
        // secondary dex files load.
        MultiDex.install(this);
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        // Null until onCreate has run.
        return this.mViewModelStore;
    }

    public BaseApplication() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The store is created before setApplication so it exists before any activity starts.
        this.mViewModelStore = new ViewModelStore();
        setApplication(this);
    }

    public static Context getContext() {
        return con;
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
