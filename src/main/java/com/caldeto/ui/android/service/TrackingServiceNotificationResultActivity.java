package com.caldeto.ui.android.service;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.caldeto.ui.android.activity.SubscriptionFlowActivity;
import com.caldeto.ui.android.util.LogUtils;

/**
 * Handler for notification; checks if Activity is in task and resumes task if necessary
 */
public class TrackingServiceNotificationResultActivity extends AppCompatActivity
{
    private static final String TAG = LogUtils.logTag(TrackingServiceNotificationResultActivity.class);

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // When launched on top of an existing task, finishing brings the tracking screen back. As
        // the task root, there is no screen to go back to, so the app is started from its launcher.
        if (!isTaskRoot())
        {
            Log.d(TAG, "#onCreate: Resuming match tracking");
            finish();
        }
        else
        {
            startActivity(new Intent(this, SubscriptionFlowActivity.class));
            finish();
        }

    }
}
