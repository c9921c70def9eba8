/*
 * Checks JsonUtils against server-shaped JSON: text to bean and back with the server's own key
 * spelling, null results on broken or null text, lookup of one field as text, and laying a pushed
 * partial bean over a stored one. Each test builds its own input, so none depends on another.
 */
package com.solrelin.wywl.dxy.utils;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.bean.IntelligentBoxLineBean;
import com.solrelin.wywl.dxy.bean.warn.SubClassbean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    @Test
    public void beanRoundTripKeepsServerKeysAndBadTextGivesNull() {
        // The key EnableRemoteControl starts with a capital letter, and the getter is expected to
        // read it under exactly that spelling.
        IntelligentBoxLineBean bean = JsonUtils.parseJsonToBean(
                "{\"busId\":\"3\",\"EnableRemoteControl\":\"1\",\"devNo\":\"A1\"}", IntelligentBoxLineBean.class);
        assertEquals("1", bean.getEnableRemoteControl());
        assertEquals("3", bean.getBusId());

        String json = JsonUtils.parseBeantojson(bean);
        // Writing the bean back must keep the capitalised key rather than a lower-camel one; the
        // JSON text doubles as the failure message.
        assertTrue(json, json.contains("\"EnableRemoteControl\":\"1\""));
        assertEquals("A1", JsonUtils.parseJsonToBean(json, IntelligentBoxLineBean.class).getDevNo());

        // Broken text and null text are both expected to give null rather than throw, so callers
        // must check for null.
        assertNull(JsonUtils.parseJsonToBean("{not json", IntelligentBoxLineBean.class));
        assertNull(JsonUtils.parseJsonToBean(null, IntelligentBoxLineBean.class));
        List<IntelligentBoxLineBean> list = JsonUtils.parseJsonToList("[{\"devNo\":\"B2\"}]",
                new TypeToken<List<IntelligentBoxLineBean>>() {
                }.getType());
        assertEquals("B2", list.get(0).getDevNo());
        // An unfinished array also gives null from the list parser.
        assertNull(JsonUtils.parseJsonToList("[{", new TypeToken<List<IntelligentBoxLineBean>>() {
        }.getType()));
    }

    @Test
    public void dataNodeKeepsItsMillisecondTime() {
        // 1552982387569 is beyond int range, so this shows the time field keeps the full
        // millisecond long.
        assertEquals(1552982387569L, JsonUtils.parseJsonToBean("{\"devtag\":\"数据缓存\",\"time\":1552982387569}", SubClassbean.class).getTime());
    }

    @Test
    public void fieldValueGivesTextOfStringsAndJsonOfTheRest() {
        String json = "{\"type\":\"save\",\"n\":5,\"room\":[{\"devNo\":\"A1\"}]}";
        // Strings come back without quotes, the number 5 as "5", and the array as its compact JSON
        // text.
        assertEquals("save", JsonUtils.getFieldValue(json, "type"));
        assertEquals("5", JsonUtils.getFieldValue(json, "n"));
        assertEquals("[{\"devNo\":\"A1\"}]", JsonUtils.getFieldValue(json, "room"));
        assertNull(JsonUtils.getFieldValue(json, "missing"));
        assertNull(JsonUtils.getFieldValue("not json", "type"));
    }

    @Test
    public void mergeLaysNewFieldsOverOldAndKeepsWhatNewLacks() {
        IntelligentBoxLineBean old = JsonUtils.parseJsonToBean(
                "{\"devNo\":\"A1\",\"state\":\"0\",\"alarm\":\"0\"}", IntelligentBoxLineBean.class);
        IntelligentBoxLineBean pushed = JsonUtils.parseJsonToBean(
                "{\"state\":\"1\"}", IntelligentBoxLineBean.class);
        // State comes from pushed, while devNo and alarm, which pushed lacks, stay as in old.
        IntelligentBoxLineBean merged = JsonUtils.mergeObject(old, pushed);
        assertEquals("1", merged.getState());
        assertEquals("A1", merged.getDevNo());
        assertEquals("0", merged.getAlarm());
        // With no stored bean, the merge gives back pushed itself.
        assertEquals(pushed, JsonUtils.mergeObject(null, pushed));
    }
}
