/*
 * Reads the top's id and any current plan from the intent and fills a 24-hour time picker and a
 * day picker with it. On save it sends the chosen time and days to the server. Only the plan the
 * server returns goes back to the caller, together with the id. On failure the screen stays open.
 */
package com.android.chulinet.ui.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.android.chulinet.R;
import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.entity.resp.vip.TopPlanModel;
import com.android.chulinet.ui.BaseActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Edits the plan of the top "info_id": the daily time and 1-30 days. The saved plan goes back in
 * "plan" with RESULT_OK.
 */
public class TopPlanActivity extends BaseActivity {

    private String infoId;
    private TimePicker tpTime;
    private NumberPicker npDays;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_plan);
        infoId = getIntent().getStringExtra("info_id");
        tpTime = findViewById(R.id.tp_time);
        tpTime.setIs24HourView(true);
        npDays = findViewById(R.id.np_days);
        // The day picker is limited to 1 through 30; the range is set before any stored value,
        // because NumberPicker keeps its value inside the current range.
        npDays.setMinValue(1);
        npDays.setMaxValue(30);
        TopPlanModel plan = (TopPlanModel) getIntent().getSerializableExtra("plan");
        if (plan != null) {
            // The stored time must be in hours:minutes form, such as 08:30, which gives hour 8 and
            // minute 30. Without a plan the pickers keep their defaults.
            String[] time = plan.time.split(":");
            tpTime.setCurrentHour(Integer.parseInt(time[0]));
            tpTime.setCurrentMinute(Integer.parseInt(time[1]));
            npDays.setValue(plan.days);
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        Map<String, Object> params = new HashMap<>();
        // Hour and minute are zero-padded to two digits, so 9 and 5 become 09:05, the same form
        // the constructor parses. The fixed locale keeps Western digits whatever the device
        // language.
        params.put("time", String.format(Locale.CHINA, "%02d:%02d", tpTime.getCurrentHour(), tpTime.getCurrentMinute()));
        params.put("days", npDays.getValue());
        showLoading();
        // infoId is passed to the request alongside the params; loading is shown before the call
        // and hidden in both callbacks.
        RetrofitClient.getInstance(this).requestData(API.topPlan, infoId, params, new BaseCallback<TopPlanModel>(this) {
            @Override
            public void onSuccess(TopPlanModel data) {
                // The plan returned by the server, not the picker values, goes into the result
                // under plan, with the id under info_id.
                hideLoading();
                Intent intent = new Intent();
                intent.putExtra("info_id", infoId);
                intent.putExtra("plan", data);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(String msg) {
                // The base handling runs first, then loading is hidden; the screen stays open so
                // the user can save again.
                super.onFailure(msg);
                hideLoading();
            }
        });
    }
}
