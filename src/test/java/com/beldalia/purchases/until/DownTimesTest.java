/*
 * Checks DownTimes through its listener, which records each report into two parallel lists. The
 * countdown runs on Robolectric's main looper, so idleFor moves it forward without real waiting.
 */
package com.beldalia.purchases.until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownTimesTest {
    /**
     * types and times grow together: entry i of each comes from the same report.
     */
    private final List<DownTimes.DownType> types = new ArrayList<>();
    private final List<Long> times = new ArrayList<>();

    private DownTimes downTimes() {
        return new DownTimes().setListener((type, time) -> {
            types.add(type);
            times.add(time);
        });
    }

    @Test
    public void payDeadlineAheadCountsDownToFinish() {
        // An order made 10 minutes ago has 20 of its 30 minutes left.
        String start = String.valueOf(System.currentTimeMillis() / 1000 - 600);
        downTimes().downs(start, 1000);
        assertEquals(DownTimes.DownType.down, types.get(0));
        assertTrue(times.get(0) > 19 * 60 * 1000 && times.get(0) <= 20 * 60 * 1000);

        // 21 minutes covers the 20 left; more than two reports show it ticked before the last one,
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(21, TimeUnit.MINUTES);
        assertTrue(types.size() > 2);
        assertEquals(DownTimes.DownType.finish, types.get(types.size() - 1));
    }

    @Test
    public void pastOrUnparsableDeadlineReportsErr() {
        // An hour back is past the window and "abc" does not parse; these two and Downs1 with "0"
        // each give one err with time 0.
        downTimes().downs(String.valueOf(System.currentTimeMillis() / 1000 - 3600), 1000);
        downTimes().downs("abc", 1000);
        downTimes().Downs1("0", 1000);
        assertEquals(3, types.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(DownTimes.DownType.err, types.get(i));
            assertEquals(0L, (long) times.get(i));
        }
    }
}
