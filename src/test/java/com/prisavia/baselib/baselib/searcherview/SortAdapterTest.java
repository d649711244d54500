package com.prisavia.baselib.baselib.searcherview;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** FiterAddressUi's region list: models made as its filledData makes them, shown by SortAdapter. */
@RunWith(RobolectricTestRunner.class)
public class SortAdapterTest {

    private static SortModel model(String name) {
        SortModel m = new SortModel();
        m.setName(name);
        String s = CharacterParser.getInstance().getSelling(name).substring(0, 1).toUpperCase();
        m.setSortLetters(s.matches("[A-Z]") ? s : "#");
        return m;
    }

    @Test
    public void regionsSortByPinyinWithHashLast() {
        List<SortModel> list = new ArrayList<>();
        for (String name : new String[]{"88号区", "天津市", "北京市", "安徽省", "保定市"}) {
            list.add(model(name));
        }
        SortAdapter adapter = new SortAdapter(RuntimeEnvironment.getApplication());
        adapter.updateListView(list);

        List<String> names = new ArrayList<>();
        List<String> letters = new ArrayList<>();
        for (SortModel m : adapter.getlist()) {
            names.add(m.getName());
            letters.add(m.getSortLetters());
        }
        assertEquals(Arrays.asList("安徽省", "保定市", "北京市", "天津市", "88号区"), names);
        assertEquals(Arrays.asList("A", "B", "B", "T", "#"), letters);
        assertEquals("beijingshi", CharacterParser.getInstance().getSelling("北京市"));
    }
}
