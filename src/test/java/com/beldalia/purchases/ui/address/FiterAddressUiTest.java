/*
 * Feeds FiterAddressUi one level of regions, given as maps with an "area_name" key, in mixed order
 * through setList. It then reads the list's SortModel items back to check the order of their names
 * and their sort letters.
 */
package com.beldalia.purchases.ui.address;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.searcherview.SortModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The region picker lists a level by pinyin, names that start with no letter under '#' last. */
@RunWith(RobolectricTestRunner.class)
public class FiterAddressUiTest {

    @Test
    public void regionsSortByPinyinWithHashLast() {
        FiterAddressUi ui = Robolectric.buildActivity(FiterAddressUi.class).setup().get();
        List<Map<String, Object>> level = new ArrayList<>();
        // The input is out of order so the sorting is visible, and "88号区" starts with a digit
        // rather than a letter.
        for (String name : new String[]{"88号区", "天津市", "北京市", "安徽省", "保定市"}) {
            Map<String, Object> region = new HashMap<>();
            region.put("area_name", name);
            level.add(region);
        }
        ui.setList(level);

        ListView lv = (ListView) ui.findViewById(R.id.filter_address_lv);
        List<String> names = new ArrayList<>();
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            SortModel m = (SortModel) lv.getAdapter().getItem(i);
            names.add(m.getName());
            letters.add(m.getSortLetters());
        }
        // 保定市 comes before 北京市 under the same letter because "bao" sorts before "bei"; the digit
        // name comes last.
        assertEquals(Arrays.asList("安徽省", "保定市", "北京市", "天津市", "88号区"), names);
        assertEquals(Arrays.asList("A", "B", "B", "T", "#"), letters);
    }
}
