package com.beldalia.purchases.ui.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListFr_ViewBinding;
import com.prisavia.baselib.baselib.view.CircleView;

/**
 * Binding of the search box and message icon of MainFra to clicks, plus the unread-count badge.
 */
public class MainFra_ViewBinding<T extends MainFra> extends BaseListFr_ViewBinding<T> {
  private View view2131755507;

  private View view2131755509;

  @UiThread
  public MainFra_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.fr_main_ed, "field 'fr_main_ed' and method 'clicks'");
    target.fr_main_ed = Utils.castView(view, R.id.fr_main_ed, "field 'fr_main_ed'", EditText.class);
    view2131755507 = view;
    // The debouncing listener swallows rapid repeat taps, so a double tap does not open the
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_main_right, "field 'fr_main_right' and method 'clicks'");
    target.fr_main_right = Utils.castView(view, R.id.fr_main_right, "field 'fr_main_right'", ImageView.class);
    view2131755509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.myself_mess_stat = Utils.findRequiredViewAsType(source, R.id.myself_mess_stat, "field 'myself_mess_stat'", CircleView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind, which may clear the stored target.
    T target = this.target;

    super.unbind();

    target.fr_main_ed = null;
    target.fr_main_right = null;
    target.myself_mess_stat = null;

    // Listeners are detached so the views no longer hold a reference to the fragment.
    view2131755507.setOnClickListener(null);
    view2131755507 = null;
    view2131755509.setOnClickListener(null);
    view2131755509 = null;
  }
}
