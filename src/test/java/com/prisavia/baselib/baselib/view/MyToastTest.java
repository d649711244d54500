/*
 * Drives MyToast on a plain activity and records in closed each bean its listener receives. A
 * notice with a duration closes itself after it and hands its bean over; a loading one stays open,
 * and only a close by the user is reported.
 */
package com.prisavia.baselib.baselib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.prisavia.baselib.baselib.bean.ToastBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyToastTest {
    /**
     * Each bean the listener receives, in order.
     */
    private final List<ToastBean> closed = new ArrayList<>();
    /**
     * JUnit makes a new instance per test, so each test gets its own activity and list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** SActivity.showMess: a notice closes itself, then its bean goes to the listener (stop). */
    @Test
    public void noticeClosesItselfThenHandsBackItsBean() {
        // The 2 is matched by the 2 s the looper is idled below, after which the notice has
        // closed.
        ToastBean bean = new ToastBean("修改成功", 2, MyToast.Types.OK, "path");
        MyToast toast = new MyToast(activity, bean, closed::add);
        toast.show();
        assertTrue(toast.isShow());
        // Nothing is reported while it shows.
        assertTrue(closed.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertFalse(toast.isShow());
        assertEquals(Collections.singletonList(bean), closed);
    }

    /** SFlowable: loading stays until dissmiss(), which is silent; only the user's close is told. */
    @Test
    public void loadingStaysUntilDismissedAndOnlyBackTellsTheListener() {
        MyToast toast = new MyToast(activity, new ToastBean("正在加载", MyToast.Types.GO), null);
        toast.setLister(closed::add);
        toast.show();
        // Ten seconds pass and the loading notice, which has no duration, stays.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertTrue(toast.isShow());
        // dissmiss closes it without a report.
        toast.dissmiss();
        assertFalse(toast.isShow());
        assertTrue(closed.isEmpty());

        toast.show();
        // Cancelling the dialog, as the back key does, closes it and reports it once.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(toast.isShow());
        assertEquals(1, closed.size());
    }
}
