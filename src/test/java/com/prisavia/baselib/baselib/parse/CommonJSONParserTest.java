/*
 * Checks how CommonJSONParser turns a reply string into plain Java values: objects become maps,
 * arrays lists, and values keep their own types. Anything that is not one whole JSON object gives
 * null.
 */
package com.prisavia.baselib.baselib.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CommonJSONParserTest {

    @Test
    @SuppressWarnings("unchecked")
    public void replyBecomesMapsListsAndPlainValues() {
        Map<String, Object> map = new CommonJSONParser().parse("{\"status\":1,\"message\":\"ok\",\"data\":"
                + "{\"price\":12.5,\"ok\":true,\"avatar\":null,\"goods\":[{\"id\":\"7\"},{\"id\":8}],\"tags\":[\"a\",[1]]}}");
        // BaseP reads the status as text
        assertEquals(1, Integer.parseInt(map.get("status") + ""));
        // Plain strings come back as String.
        assertEquals("ok", map.get("message"));
        Map<String, Object> data = (Map<String, Object>) map.get("data");
        // Compared as text, so the check holds whatever number type 12.5 comes back as.
        assertEquals("12.5", "" + data.get("price"));
        assertEquals(Boolean.TRUE, data.get("ok"));
        // A JSON null keeps its key, with a null value.
        assertTrue(data.containsKey("avatar"));
        assertNull(data.get("avatar"));
        List<Map<String, Object>> goods = (List<Map<String, Object>>) data.get("goods");
        // The quoted id stays a String; the numeric one is compared as text.
        assertEquals("7", goods.get(0).get("id"));
        assertEquals("8", "" + goods.get(1).get("id"));
        List<Object> tags = (List<Object>) data.get("tags");
        assertEquals("a", tags.get(0));
        // A nested array becomes a nested list, and the integer 1 comes back equal to an Integer.
        assertEquals(1, ((List<Object>) tags.get(1)).get(0));
    }

    @Test
    public void notAnObjectGivesNull() {
        CommonJSONParser parser = new CommonJSONParser();
        // HTML, a cut-off object, a top-level array, empty and null input give null; only a
        // complete object, even {}, gives a map.
        assertNull(parser.parse("<html>502</html>"));
        assertNull(parser.parse("{\"status\":1,"));
        assertNull(parser.parse("[1,2]"));
        assertNull(parser.parse(""));
        assertNull(parser.parse(null));
        assertFalse(parser.parse("{}") == null);
    }
}
