/*
 * Delivers in-process broadcasts through one static registration list shared by every instance.
 * getInstance wraps a Context as the owner. register adds an owner, action and receiver;
 * unregister removes that owner's entries for an action. send collects the matching receivers
 * under the lock, then posts one task to the main looper that calls each receiver with its owner
 * as the context.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Broadcasts inside the app. Several owners may register receivers for one action; unregister
 * drops only the calling owner's receivers. Receivers run on the main thread.
 */
public class BroadcastSender {
    private static final List<Registration> REGISTRATIONS = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context owner;

    private BroadcastSender(Context owner) {
        this.owner = owner;
    }

    public static BroadcastSender getInstance(Context owner) {
        // Returns a new instance on each call. Owners are matched by identity, so unregister must
        // come from an instance built with the same Context object.
        return new BroadcastSender(owner);
    }

    public void register(String action, BroadcastReceiver receiver) {
        synchronized (REGISTRATIONS) {
            // Duplicates are kept, so a receiver registered twice gets each broadcast twice.
            REGISTRATIONS.add(new Registration(owner, action, receiver));
        }
    }

    public void unregister(String action) {
        synchronized (REGISTRATIONS) {
            REGISTRATIONS.removeIf(registration -> registration.owner == owner && registration.action.equals(action));
        }
    }

    public void send(String action) {
        send(new Intent(action));
    }

    /**
     * The value goes in the extra "String".
     */
    public void send(String action, String value) {
        send(new Intent(action).putExtra("String", value));
    }

    /**
     * The value goes in the extra "result".
     */
    public void send(String action, Parcelable value) {
        send(new Intent(action).putExtra("result", value));
    }

    private void send(Intent intent) {
        String action = intent.getAction();
        // The copy fixes the targets at send time. A receiver unregistered before the posted task
        // runs still gets this intent, and one registered afterwards does not.
        List<Registration> targets = new ArrayList<>();
        synchronized (REGISTRATIONS) {
            for (Registration registration : REGISTRATIONS) {
                if (registration.action.equals(action)) {
                    targets.add(registration);
                }
            }
        }
        MAIN.post(() -> {
            for (Registration registration : targets) {
                registration.receiver.onReceive(registration.owner, intent);
            }
        });
    }

    private static final class Registration {
        final Context owner;
        final String action;
        final BroadcastReceiver receiver;

        Registration(Context owner, String action, BroadcastReceiver receiver) {
            this.owner = owner;
            this.action = action;
            this.receiver = receiver;
        }
    }
}
