/*
 * Wires the sort screen's views into a MainSortFra instance and routes their clicks to its onClick
 * method, then undoes that wiring. The constructor looks up each required view in the given root
 * and casts it where the target field has a concrete type. It keeps each clickable view in a
 * private field so that unbind can later detach its listener. unbind first lets the superclass
 * undo its own bindings, then clears the target's view fields and every stored listener.
 */
package com.beldalia.purchases.ui.sort;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListFr_ViewBinding;
import com.prisavia.baselib.baselib.view.CircleView;

/**
 * Generic over T so subclasses of MainSortFra reuse the same lookups; the superclass constructor
 * binds its own views before any of these.
 */
public class MainSortFra_ViewBinding<T extends MainSortFra> extends BaseListFr_ViewBinding<T> {
  /**
   * Each private view field holds a clicked view only so unbind can remove its listener; all of
   * them are null after unbind.
   */
  private View view2131755507;

  private View view2131755509;

  private View view2131755855;

  private View view2131755858;

  private View view2131755861;

  private View view2131755864;

  private View view2131755867;

  @UiThread
  public MainSortFra_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // fr_main_ed is both a field and a click source, so it is looked up once, cast for the field,
    // and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.fr_main_ed, "field 'fr_main_ed' and method 'onClick'");
    target.fr_main_ed = Utils.castView(view, R.id.fr_main_ed, "field 'fr_main_ed'", EditText.class);
    view2131755507 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share target.onClick, which has to tell them apart by the view
        // it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_main_right, "field 'fr_main_right' and method 'onClick'");
    target.fr_main_right = Utils.castView(view, R.id.fr_main_right, "field 'fr_main_right'", ImageView.class);
    view2131755509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only stored in fields; no clicks are bound on them.
    target.myself_mess_stat = Utils.findRequiredViewAsType(source, R.id.myself_mess_stat, "field 'myself_mess_stat'", CircleView.class);
    target.sorts_tab1_tv = Utils.findRequiredViewAsType(source, R.id.sorts_tab1_tv, "field 'sorts_tab1_tv'", TextView.class);
    target.sorts_tab1_img = Utils.findRequiredViewAsType(source, R.id.sorts_tab1_img, "field 'sorts_tab1_img'", ImageView.class);
    target.sorts_tab2_tv = Utils.findRequiredViewAsType(source, R.id.sorts_tab2_tv, "field 'sorts_tab2_tv'", TextView.class);
    target.sorts_tab2_img = Utils.findRequiredViewAsType(source, R.id.sorts_tab2_img, "field 'sorts_tab2_img'", ImageView.class);
    target.sorts_tab3_tv = Utils.findRequiredViewAsType(source, R.id.sorts_tab3_tv, "field 'sorts_tab3_tv'", TextView.class);
    target.sorts_tab3_img = Utils.findRequiredViewAsType(source, R.id.sorts_tab3_img, "field 'sorts_tab3_img'", ImageView.class);
    target.sorts_tab4_tv = Utils.findRequiredViewAsType(source, R.id.sorts_tab4_tv, "field 'sorts_tab4_tv'", TextView.class);
    target.sorts_tab4_img = Utils.findRequiredViewAsType(source, R.id.sorts_tab4_img, "field 'sorts_tab4_img'", ImageView.class);
    target.sorts_tab5_tv = Utils.findRequiredViewAsType(source, R.id.sorts_tab5_tv, "field 'sorts_tab5_tv'", TextView.class);
    target.sorts_tab5_img_up = Utils.findRequiredViewAsType(source, R.id.sorts_tab5_img_up, "field 'sorts_tab5_img_up'", ImageView.class);
    target.sorts_tab5_img_down = Utils.findRequiredViewAsType(source, R.id.sorts_tab5_img_down, "field 'sorts_tab5_img_down'", ImageView.class);
    // sorts_tab and sorts_linears keep the plain View type, so no cast is done for them.
    target.sorts_tab = Utils.findRequiredView(source, R.id.sorts_tab, "field 'sorts_tab'");
    target.sorts_linears = Utils.findRequiredView(source, R.id.sorts_linears, "field 'sorts_linears'");
    // The five tab containers are click-only: there is no target field, only the listener and the
    // private reference used by unbind.
    view = Utils.findRequiredView(source, R.id.sorts_tab1, "method 'onClick'");
    view2131755855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sorts_tab2, "method 'onClick'");
    view2131755858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sorts_tab3, "method 'onClick'");
    view2131755861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sorts_tab4, "method 'onClick'");
    view2131755864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sorts_tab5, "method 'onClick'");
    view2131755867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is copied into a local before super.unbind, so the fields below can still be cleared
    // even if the superclass drops its own reference.
    T target = this.target;
    super.unbind();

    // After this, the fragment's view fields are null, and code that touches them once unbind has
    // run must expect null.
    target.fr_main_ed = null;
    target.fr_main_right = null;
    target.myself_mess_stat = null;
    target.sorts_tab1_tv = null;
    target.sorts_tab1_img = null;
    target.sorts_tab2_tv = null;
    target.sorts_tab2_img = null;
    target.sorts_tab3_tv = null;
    target.sorts_tab3_img = null;
    target.sorts_tab4_tv = null;
    target.sorts_tab4_img = null;
    target.sorts_tab5_tv = null;
    target.sorts_tab5_img_up = null;
    target.sorts_tab5_img_down = null;
    target.sorts_tab = null;
    target.sorts_linears = null;

    // Listeners are detached before the references are dropped, because the anonymous listeners
    // hold the target. unbind must run at most once, since a second call finds these fields
    // already null.
    view2131755507.setOnClickListener(null);
    view2131755507 = null;
    view2131755509.setOnClickListener(null);
    view2131755509 = null;
    view2131755855.setOnClickListener(null);
    view2131755855 = null;
    view2131755858.setOnClickListener(null);
    view2131755858 = null;
    view2131755861.setOnClickListener(null);
    view2131755861 = null;
    view2131755864.setOnClickListener(null);
    view2131755864 = null;
    view2131755867.setOnClickListener(null);
    view2131755867 = null;
  }
}
