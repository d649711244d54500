package com.prisavia.baselib.baselib.bean;

import com.prisavia.baselib.baselib.view.MyToast;

/**
 * What a MyToast shows (message and type), plus the flag and object handed back to the screen's
 * start/stop when the toast opens and closes.
 */
public class ToastBean {
    private String mess;
    private MyToast.Types types;
    private int flag = -1;
    private Object obj;

    public ToastBean(String mess, MyToast.Types types) {
        this.mess = mess;
        this.types = types;
    }

    public ToastBean(String mess, int flag, MyToast.Types types, Object obj) {
        this(mess, types);
        this.flag = flag;
        this.obj = obj;
    }

    public String getMess() {
        return mess;
    }

    public MyToast.Types getTypes() {
        return types;
    }

    public int getFlag() {
        return flag;
    }

    public Object getObj() {
        return obj;
    }
}
