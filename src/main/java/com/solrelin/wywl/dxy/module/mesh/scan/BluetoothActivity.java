/*
 * Shows the nearby-Bluetooth-device screen. The scan button, the back radio button and the
 * hardware back key all lead to the same exit. Each of them posts a BoxDetailShuaXin event with an
 * empty string on the default EventBus, then finishes this activity. Subscribers elsewhere
 * therefore get notified however the user leaves the screen.
 */
package com.solrelin.wywl.dxy.module.mesh.scan;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.utils.EventBuss;

import org.greenrobot.eventbus.EventBus;

public class BluetoothActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth);



        TextView titleMiddle = findViewById(R.id.title_middle);
        Button btn = (Button) findViewById(R.id.add_bluetooth_mesh_scan);
        RadioButton btnBack = (RadioButton) findViewById(R.id.btn_back);

        titleMiddle.setText(getString(R.string.string_nearby_ble_device));
        // The scan button does not start a scan itself. It only posts the event and closes the
        // screen.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBuss.BoxDetailShuaXin(""));
                BluetoothActivity.this.finish();

            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBuss.BoxDetailShuaXin(""));
                BluetoothActivity.this.finish();

            }
        });






    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Only the down action of the back key posts the event and finishes the activity, so one
        // press posts once and not again on release.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                EventBus.getDefault().post(new EventBuss.BoxDetailShuaXin(""));
                this.finish();
            }
        }
        // Every key event, back included, is still passed to the superclass after the handling
        // above.
        return super.onKeyDown(keyCode, event);
    }
}
