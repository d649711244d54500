/*
 * Tracks open SActivity screens in creation order. This lets code find the topmost screen, close
 * every screen but one class, or end the whole app. The singleton is created on the first
 * getInstance() call.
 */
package com.beldalia.purchases;

import android.content.Context;

import com.beldalia.purchases.base.SActivity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 界面栈: SActivity 创建时入栈、销毁时出栈。
 */
public class AppManager {
    private static AppManager instance;
    private Stack<SActivity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(SActivity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(SActivity activity) {
        activityStack.remove(activity);
    }

    /**
     * 栈顶 (最后创建) 的界面, 栈空时为 null
     */
    public SActivity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 关闭除 cls 类型以外的所有界面
     */
    public void finishAllExitActivity(Class<?> cls) {
        // Iterates over a copy, because removing from activityStack while iterating it directly
        // would throw ConcurrentModificationException. Matching is by exact class, so subclasses
        // of cls are closed too.
        for (SActivity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass() != cls) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有界面并结束进程
     */
    public void AppExit(Context context) {
        for (SActivity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
        // The process is killed right after each finish() is requested, so the screens' onDestroy
        // may never run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
