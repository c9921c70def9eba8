package com.solrelin.wywl.dxy.module.mesh.light;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.mesh.light.fragment.MeshRgbLightFragment;
import com.solrelin.wywl.dxy.module.mesh.light.fragment.MeshWhiteLightFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A single mesh light's screen gives a white light (DP2B) the colour-temperature panel and a colour
 * light the colour wheel; the lightness bar of each shows the lightness set.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleLightTest {

    @Test
    public void aWhiteLightGetsTheTemperaturePanelAndAColourLightTheWheel() {
        Fragment white = panel("DP2B", "A4C138000301");
        assertEquals(MeshWhiteLightFragment.class, white.getClass());
        assertEquals("40%", drag(white, R.id.meshWhiteLightness, R.id.meshWhiteLightnessText, 40));

        Fragment colour = panel("DP3B", "A4C138000302");
        assertEquals(MeshRgbLightFragment.class, colour.getClass());
        assertEquals("60%", drag(colour, R.id.meshRgbLightness, R.id.meshRgbLightnessText, 60));
    }

    private static Fragment panel(String category, String devNo) {
        JsonObject light = new JsonObject();
        light.addProperty("category", category);
        light.addProperty("devName", "灯");
        light.addProperty("devNo", devNo);
        light.addProperty("devParams", "{\"meshid\":\"2\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BluetoothSingleLightActivity.class).putExtra("data", light.toString());
        BluetoothSingleLightActivity screen = Robolectric.buildActivity(BluetoothSingleLightActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.meshRgbSwitchContainer);
    }

    private static String drag(Fragment panel, int bar, int text, int progress) {
        SeekBar seekBar = panel.getView().findViewById(bar);
        seekBar.setProgress(progress);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        return ((TextView) panel.getView().findViewById(text)).getText().toString();
    }
}
