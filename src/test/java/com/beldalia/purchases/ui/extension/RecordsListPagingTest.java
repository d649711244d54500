package com.beldalia.purchases.ui.extension;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paging of a BaseListUi screen and its BaseListP: refresh goes back to page 1 and replaces the
 * rows, load more asks for the next page and appends.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsListPagingTest {

    private static String page(int rows) {
        StringBuilder s = new StringBuilder("{\"status\":1,\"message\":\"\",\"data\":[");
        for (int i = 0; i < rows; i++) {
            // Every row has the same time and a price equal to its index.
            s.append(i == 0 ? "" : ",").append("{\"time\":\"1500000000\",\"price\":\"").append(i).append("\"}");
        }
        return s.append("]}").toString();
    }

    @Test
    public void refreshResetsThePageAndLoadMoreAdvancesIt() {
        // offline: the requests fail at once, the replies below are fed in by hand
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network the screen's requests fail at once, and the replies are fed to p.onNext
        // by hand.
        shadowOf(cm).setActiveNetworkInfo(null);
        RecordsListActivity ui = Robolectric.buildActivity(RecordsListActivity.class).setup().get();
        RecordsListP p = ui.recordsListP;
        // The first request is for page 1.
        assertEquals(1, p.index);
        p.onNext(1, page(2), true);

        ui.onLoadMore();
        assertEquals(2, p.index);
        p.onNext(1, page(1), true);
        // Load more appends: 2 rows from page 1 plus 1 from page 2.
        assertEquals(3, ui.adapter.getItemCount());

        ui.onRefresh();
        assertEquals(1, p.index);
        p.onNext(1, page(1), true);
        // Refresh replaces the rows, so only the 1 new row is left.
        assertEquals(1, ui.adapter.getItemCount());
    }
}
