/*
 * Runs one of the launcher screen's actions, picked by the index fixed at construction, and always
 * returns Unit. Index 0 and any index above 3 continue through proceed(). Index 1 opens a login
 * page through openUrl, 2 starts the device-change confirmation screen, and 3 starts the
 * subscription screen.
 */
package app.ui;

import android.content.Intent;

import ir.tortaren.savinhesab.ConfirmDeviceChangeActivity;
import ir.tortaren.savinhesab.LauncherActivity;
import ir.tortaren.savinhesab.SubscriptionActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class LauncherActionHandler implements Function0 {
        public final int index;
        public final LauncherActivity activity;

        public LauncherActionHandler(LauncherActivity activity, int index) {
            this.index = index;
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            int i = this.index;
            Unit unit = Unit.INSTANCE;
            LauncherActivity activity = this.activity;
            switch (i) {
                case 0:
                    activity.proceed();
                    break;
                case 1:
                    LauncherActivity.openUrl(activity, "https://accounts.example/login");
                    break;
                case 2:
                    // getClass() only forces a null check on activity before it is used as the
                    // Intent context.
                    activity.getClass();
                    activity.startActivity(new Intent(activity, ConfirmDeviceChangeActivity.class));
                    break;
                case 3:
                    activity.getClass();
                    activity.startActivity(new Intent(activity, SubscriptionActivity.class));
                    break;
                default:
                    activity.proceed();
                    break;
            }
            return unit;
        }
    }
