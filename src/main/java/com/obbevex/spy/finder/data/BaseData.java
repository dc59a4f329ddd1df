/*
 * Generic response holder that pairs a payload with a numeric code, a total count and a message.
 * Code, total and data can be changed after construction; msg cannot.
 */
package com.obbevex.spy.finder.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BaseData<T> {
    private int code;
    private T data;
    private final String msg;
    private int total;

    public BaseData(int code, int total, String msg, T data) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.code = code;
        this.total = total;
        this.msg = msg;
        this.data = data;
    }

    /**
     * Each set bit in mask replaces one argument with a default: 1 sets code to 0, 2 sets total to
     * 0, 4 sets msg to "". For example, mask 5 keeps total but uses code 0 and msg "". Data has no
     * bit and is always passed through.
     */
    public BaseData(int code, int total, String msg, Object data, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : code, (mask & 2) != 0 ? 0 : total, (mask & 4) != 0 ? "" : msg, (T) data);
    }

    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
