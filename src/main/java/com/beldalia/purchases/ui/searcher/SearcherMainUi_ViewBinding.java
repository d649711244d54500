/*
 * Connects SearcherMainUi to its layout. The constructor looks up each required view by id, stores
 * it in the matching field, and sends clicks from six views to target.onClick; unbind later undoes
 * both. The base binding runs first in each direction, so inherited fields are bound before these
 * and released at the start of unbind. The six clickable views are kept in fields only so that
 * unbind can remove their listeners.
 */
package com.beldalia.purchases.ui.searcher;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListUi_ViewBinding;
import com.prisavia.baselib.baselib.view.ClearEditText;
import com.prisavia.baselib.baselib.xrecyclerview.XRecyclerView;

/**
 * Lives in the same package as SearcherMainUi, which lets it write the screen's fields that are
 * declared without an access modifier.
 */
public class SearcherMainUi_ViewBinding<T extends SearcherMainUi> extends BaseListUi_ViewBinding<T> {
  private View view2131755294;

  private View view2131755296;

  private View view2131755795;

  private View view2131755798;

  private View view2131755801;

  private View view2131755804;

  /**
   * Must run on the main thread because it reads and changes views.
   */
  @UiThread
  public SearcherMainUi_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing from the layout or the
    // view has another type, so a layout mismatch shows up at bind time; the quoted text names the
    // field in that message.
    target.searcher_tab = Utils.findRequiredViewAsType(source, R.id.searcher_tab, "field 'searcher_tab'", LinearLayout.class);
    target.searche_ed = Utils.findRequiredViewAsType(source, R.id.searcher_main_ed, "field 'searche_ed'", ClearEditText.class);
    target.searcher_tab1_tv = Utils.findRequiredViewAsType(source, R.id.searcher_tab1_tv, "field 'searcher_tab1_tv'", TextView.class);
    target.searcher_tab1_img = Utils.findRequiredViewAsType(source, R.id.searcher_tab1_img, "field 'searcher_tab1_img'", ImageView.class);
    target.searcher_tab2_tv = Utils.findRequiredViewAsType(source, R.id.searcher_tab2_tv, "field 'searcher_tab2_tv'", TextView.class);
    target.searcher_tab2_img = Utils.findRequiredViewAsType(source, R.id.searcher_tab2_img, "field 'searcher_tab2_img'", ImageView.class);
    target.searcher_tab3_tv = Utils.findRequiredViewAsType(source, R.id.searcher_tab3_tv, "field 'searcher_tab3_tv'", TextView.class);
    target.searcher_tab3_img = Utils.findRequiredViewAsType(source, R.id.searcher_tab3_img, "field 'searcher_tab3_img'", ImageView.class);
    target.searcher_tab4_tv = Utils.findRequiredViewAsType(source, R.id.searcher_tab4_tv, "field 'searcher_tab4_tv'", TextView.class);
    target.searcher_tab4_img_up = Utils.findRequiredViewAsType(source, R.id.searcher_tab4_img_up, "field 'searcher_tab4_img_up'", ImageView.class);
    target.searcher_tab4_img_down = Utils.findRequiredViewAsType(source, R.id.searcher_tab4_img_down, "field 'searcher_tab4_img_down'", ImageView.class);
    target.list_recyclers = Utils.findRequiredViewAsType(source, R.id.list_recyclers, "field 'list_recyclers'", XRecyclerView.class);
    target.empt_views = Utils.findRequiredViewAsType(source, R.id.empt_views, "field 'empt_views'", LinearLayout.class);
    target.empt_bnts = Utils.findRequiredViewAsType(source, R.id.empt_bnts, "field 'empt_bnts'", Button.class);
    target.search_main_linear1 = Utils.findRequiredViewAsType(source, R.id.search_main_linear1, "field 'search_main_linear1'", LinearLayout.class);
    target.search_main_linear2 = Utils.findRequiredViewAsType(source, R.id.search_main_linear2, "field 'search_main_linear2'", LinearLayout.class);
    target.loads = Utils.findRequiredViewAsType(source, R.id.loads, "field 'loads'", RelativeLayout.class);
    // Each of the six click views only needs to be a View, and all of them forward to the single
    // onClick, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.searcher_main_left, "method 'onClick'");
    view2131755294 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after
    // handling one, which stops double taps from repeating an action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searche_main_right, "method 'onClick'");
    view2131755296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searcher_tab1, "method 'onClick'");
    view2131755795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searcher_tab2, "method 'onClick'");
    view2131755798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searcher_tab3, "method 'onClick'");
    view2131755801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searcher_tab4, "method 'onClick'");
    view2131755804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind() so it stays usable for the clearing below.
    T target = this.target;
    super.unbind();

    // After this, the screen no longer holds its views, and any later use of these fields in
    // SearcherMainUi fails with a NullPointerException.
    target.searcher_tab = null;
    target.searche_ed = null;
    target.searcher_tab1_tv = null;
    target.searcher_tab1_img = null;
    target.searcher_tab2_tv = null;
    target.searcher_tab2_img = null;
    target.searcher_tab3_tv = null;
    target.searcher_tab3_img = null;
    target.searcher_tab4_tv = null;
    target.searcher_tab4_img_up = null;
    target.searcher_tab4_img_down = null;
    target.list_recyclers = null;
    target.empt_views = null;
    target.empt_bnts = null;
    target.search_main_linear1 = null;
    target.search_main_linear2 = null;
    target.loads = null;

    // Each listener is removed before the view reference is dropped, so the view no longer keeps
    // the listener that points at target.
    view2131755294.setOnClickListener(null);
    view2131755294 = null;
    view2131755296.setOnClickListener(null);
    view2131755296 = null;
    view2131755795.setOnClickListener(null);
    view2131755795 = null;
    view2131755798.setOnClickListener(null);
    view2131755798 = null;
    view2131755801.setOnClickListener(null);
    view2131755801 = null;
    view2131755804.setOnClickListener(null);
    view2131755804 = null;
  }
}
