/*
 * Checks the main screen and the search against the shop's test server, mostly by clicking views
 * and reading adapters, popups and started intents. homeCategoriesAndSearch is one long flow whose
 * steps build on each other. The 虾蟹 filter confirmed there carries into the later
 * unconfirmed-popup check, and the keyword searched there must appear in the history the search
 * screen reopens with. The helpers find a fragment by type, open the search screen, collect titles
 * from adapter data or visible rows, and fetch a grid from the latest popup. The other tests build
 * activities directly; one replaces the I/O scheduler so no reply arrives.
 */
package com.beldalia.purchases.ui.main;

import static com.beldalia.purchases.Shop.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beldalia.purchases.R;
import com.beldalia.purchases.Shop;
import com.beldalia.purchases.base.BaseListFr;
import com.beldalia.purchases.ui.commodity.CommodityUi;
import com.beldalia.purchases.ui.searcher.SearcherMainUi;
import com.beldalia.purchases.ui.sort.MainSortFra;
import com.beldalia.purchases.ui.web.MainWebUi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen after the login: the home tab's banners and recommended goods in pages, the
 * categories tab in pages, filtered and ordered, the search with its history, filters and orders.
 */
@RunWith(RobolectricTestRunner.class)
public class MainUiTest {

    @ClassRule
    public static final ExternalResource SHOP = Shop.rule();

    /**
     * Returns the first fragment of the type that the manager holds, or null when it holds none.
     */
    private static <T> T fragment(MainUi main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static SearcherMainUi search(MainUi main) throws Exception {
        // Clicking the home search box is what starts the search screen handed back here.
        click(main, R.id.fr_main_ed);
        return Shop.open(main);
    }

    private static List<String> titles(List<Map<String, Object>> rows) {
        List<String> titles = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            // Concatenation turns a missing title into "null" instead of throwing, so order and
            // duplicates can still be compared.
            titles.add("" + row.get("title"));
        }
        return titles;
    }

    /** The search results' titles, as the rows show them. */
    private static List<String> shown(RecyclerView results) {
        List<String> titles = new ArrayList<>();
        for (View row : Shop.children(results)) {
            // Only rows holding the title view count, which leaves out the refresh header and
            // footer the list also holds.
            if (row.findViewById(R.id.searcher_result_item_tv) != null) {
                titles.add(Shop.text(row, R.id.searcher_result_item_tv));
            }
        }
        return titles;
    }

    private static GridView popup(int id) {
        // The grid comes from the most recently shown popup, so each call must follow the click
        // that opened the wanted popup.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return (GridView) window.getContentView().findViewById(id);
    }

    @Test
    public void homeCategoriesAndSearch() throws Exception {
        Activity login = Shop.logIn("13800138000", "123456");
        MainUi main = Shop.open(login);
        MainFra home = fragment(main, MainFra.class);
        // Ten recommended goods make up the first page.
        Shop.await(() -> home.adapter.getItemCount() == 10);
        // the cart badge holds the server's count
        assertEquals("0", ((TextView) main.findViewById(R.id.main_tab_count)).getText().toString());

        // the banners: a goods opens its detail, the link the web page
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.main_four_head_banner)).getChildAt(0);
        // Two banners: the first opens goods 1, the second a web page under the test server's URL.
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("comm_id"));
        banner.setCurrentItem(1);
        // Idling the main looper lets the pager lay out the second page before its child is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        banner.getChildAt(1).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(MainWebUi.class.getName(), web.getComponent().getClassName());
        assertEquals(Shop.server.url() + "activity/kaiyu.html", web.getStringExtra("url"));

        // a goods opens its detail; the end of the list loads the second page
        RecyclerView grid = home.list_recycler;
        grid.scrollToPosition(2);
        // The grid has a view holder for position 2 only after the scroll and a layout pass.
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(CommodityUi.class.getName(), goods.getComponent().getClassName());
        assertEquals("1", goods.getStringExtra("comm_id"));
        // Scrolling to the last item loads the second page, which brings the total to 11.
        grid.smoothScrollToPosition(grid.getAdapter().getItemCount() - 1);
        Shop.await(() -> home.adapter.getItemCount() == 11);
        assertEquals("大连鲍鱼", home.adapter.getList().get(10).get("title"));

        // the categories tab: its second page goes on in the first page's order, no goods twice
        click(main, R.id.main_tab2_img);
        // Typed as BaseListFr because only the shared adapter and list fields are used.
        BaseListFr sort = fragment(main, MainSortFra.class);
        Shop.await(() -> sort.adapter.getItemCount() == 10);
        sort.list_recycler.smoothScrollToPosition(sort.list_recycler.getAdapter().getItemCount() - 1);
        Shop.await(() -> sort.adapter.getItemCount() == 12);
        // Twelve distinct titles across both pages show that no goods came twice.
        assertEquals(12, new HashSet<>(titles(sort.adapter.getList())).size());
        // 虾蟹 only, by price from low to high
        click(main, R.id.sorts_tab2);
        GridView categories = popup(R.id.sorts_one_pop_lv);
        // Item 1 of the category grid is ticked. The popup's confirm button, a sibling of the
        // grid, then applies it, leaving four goods.
        categories.getAdapter().getView(1, null, categories).performClick();
        ((View) categories.getParent()).findViewById(R.id.sorts_one_pop_bnt).performClick();
        Shop.await(() -> sort.adapter.getItemCount() == 4);
        click(main, R.id.sorts_tab5);
        // sorts_tab5 orders by price; the first title changing to the cheapest one marks the new
        // reply.
        Shop.await(() -> "湛江冻南美白虾".equals(sort.adapter.getList().get(0).get("title")));
        assertEquals(Arrays.asList("湛江冻南美白虾", "湛江鲜活基围虾", "湛江青蟹", "大连帝王蟹"), titles(sort.adapter.getList()));
        // 舟山 ticked under 产地, that popup closed unconfirmed, then 分类 confirmed untouched: still 虾蟹
        click(main, R.id.sorts_tab3);
        GridView places = popup(R.id.sorts_one_pop_lv);
        places.getAdapter().getView(0, null, places).performClick();
        // The list reference is kept because a reply replaces the list object. Reference
        // inequality then shows that dismissing the popup caused a reload.
        List<Map<String, Object>> before = sort.adapter.getList();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        Shop.await(() -> sort.adapter.getList() != before);
        List<Map<String, Object>> unconfirmed = sort.adapter.getList();
        click(main, R.id.sorts_tab2);
        ((View) popup(R.id.sorts_one_pop_lv).getParent()).findViewById(R.id.sorts_one_pop_bnt).performClick();
        // Confirming 分类 untouched must reload again, shown once more by a new list reference. The
        // asserted order differs from the price order above, but the same four 虾蟹 goods remain.
        Shop.await(() -> sort.adapter.getList() != unconfirmed);
        assertEquals(Arrays.asList("湛江鲜活基围虾", "湛江冻南美白虾", "大连帝王蟹", "湛江青蟹"), titles(sort.adapter.getList()));

        // the search: the goods with the keyword, their categories as filters
        SearcherMainUi search = search(main);
        ((TextView) search.findViewById(R.id.searcher_main_ed)).setText("湛江");
        // searche_main_right submits the typed keyword.
        click(search, R.id.searche_main_right);
        RecyclerView results = (RecyclerView) search.findViewById(R.id.list_recyclers);
        // its 4 goods between the list's refresh header and footer
        Shop.await(() -> results.getAdapter().getItemCount() == 6);
        // findViewById on the activity returns the first title view, which is the first result.
        assertEquals("湛江鲜活基围虾", ((TextView) search.findViewById(R.id.searcher_result_item_tv)).getText().toString());
        // the filters' reply may come after the results'
        Shop.await(() -> {
            // The click is repeated inside the condition, so each attempt reopens the popup with
            // whatever filters have arrived until the grid lists two types.
            click(search, R.id.searcher_tab2);
            return popup(R.id.main_searcher_pop_rv).getCount() == 2;
        });
        assertEquals(2, popup(R.id.main_searcher_pop_rv).getCount());
        // a type lists only its goods, the 价格 tab orders them from low to high
        GridView types = popup(R.id.main_searcher_pop_rv);
        // Type 0 keeps three of the four goods.
        types.getAdapter().getView(0, null, types).performClick();
        Shop.await(() -> shown(results).equals(Arrays.asList("湛江鲜活基围虾", "湛江冻南美白虾", "湛江青蟹")));
        // searcher_tab4 is the 价格 tab.
        click(search, R.id.searcher_tab4);
        List<String> byPrice = Arrays.asList("湛江冻南美白虾", "湛江鲜活基围虾", "湛江青蟹");
        Shop.await(() -> shown(results).equals(byPrice));
        assertEquals(byPrice, shown(results));

        // the keyword stands in the history that the search screen opens with
        search.finish();
        SearcherMainUi again = search(main);
        Shop.await(() -> again.adapter.getItemCount() == 1);
        assertEquals("湛江", again.adapter.getList().get(0).get("keys"));
        // no request was refused on the way (the unread counts included)
        for (Dialog toast : ShadowDialog.getShownDialogs()) {
            assertNotEquals("接口不存在", ((TextView) toast.findViewById(R.id.my_toast_tv)).getText().toString());
        }
    }

    @Test
    public void originTabBeforeItsOptionsLeavesTheScreenUndimmed() throws Exception {
        // no reply arrives while the requests wait on this scheduler
        RxJavaPlugins.setIoSchedulerHandler(s -> new TestScheduler());
        try {
            MainUi main = Robolectric.buildActivity(MainUi.class).setup().get();
            click(main, R.id.main_tab2_img);
            click(main, R.id.sorts_tab3);
            // The overlay sorts_linears must stay hidden when the popup has nothing to show.
            assertEquals(View.GONE, main.findViewById(R.id.sorts_linears).getVisibility());
        } finally {
            // The handler is global, so it is reset in finally; otherwise it would hold back the
            // later tests even after a failed assertion.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void newKeywordAfterPagingShowsItsFirstPage() throws Exception {
        SearcherMainUi search = Robolectric.buildActivity(SearcherMainUi.class).setup().get();
        RecyclerView results = (RecyclerView) search.findViewById(R.id.list_recyclers);
        // no keyword: the 12 goods, 10 a page, between the refresh header and footer
        click(search, R.id.searche_main_right);
        // Ten goods plus the header and footer make 12. The second page's two goods make 14.
        Shop.await(() -> results.getAdapter().getItemCount() == 12);
        results.smoothScrollToPosition(11);
        Shop.await(() -> results.getAdapter().getItemCount() == 14);
        TextView keyword = (TextView) search.findViewById(R.id.searcher_main_ed);
        keyword.setText("湛江");
        // The keyboard's search action submits here instead of the button. The results must
        // replace the paged list from its first page rather than be appended to it.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> found = Arrays.asList("湛江鲜活基围虾", "湛江冻南美白虾", "湛江生蚝", "湛江青蟹");
        Shop.await(() -> shown(results).equals(found));
        assertEquals(found, shown(results));
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyView() throws Exception {
        SearcherMainUi search = Robolectric.buildActivity(SearcherMainUi.class).setup().get();
        TextView keyword = (TextView) search.findViewById(R.id.searcher_main_ed);
        View empty = search.findViewById(R.id.empt_views);
        keyword.setText("带鱼");
        click(search, R.id.searche_main_right);
        // 带鱼 matches goods, so the empty view hides; 龙虾 matches none, so it shows.
        Shop.await(() -> empty.getVisibility() == View.GONE);
        assertEquals(View.GONE, empty.getVisibility());
        keyword.setText("龙虾");
        click(search, R.id.searche_main_right);
        Shop.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
