// Stand-in for the gzh base SDK's API response bean (Gson-parsed).
package com.gzh.base.yapi;

public class YApiResult<T> {
    public int code;
    public T data;
    public String message;
}
