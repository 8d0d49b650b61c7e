/*
 * Wraps a generic payload for return to page JavaScript as a JSON envelope of code, msg, data and
 * callbackTag. The fluent setters set the code to one of the status constants, or set the message,
 * and return the same object so calls can chain. toString serializes the whole object with Gson,
 * which skips the static constants.
 */
package com.alvito.webshow.handmodule;

import com.google.gson.Gson;

public class BaseJSBackData<T> {

    /**
     * Starts at 0, the success value, so an envelope reports success unless a failed or cancel
     * setter runs.
     */
    private int code = 0;

    private static final int SUCCESS_CODE = 0;
    private static final int FAILED_CODE = 101;
    private static final int ERRO_FORMAT = 201;
    private static final int CANCEL_CODE = 301;

    private String msg;

    private T data;

    private String callbackTag;

    public BaseJSBackData(T data){
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getCallbackTag() {
        return callbackTag;
    }

    public void setCallbackTag(String callbackTag) {
        this.callbackTag = callbackTag;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public BaseJSBackData<T> setSuccessCode(){
        this.code = SUCCESS_CODE;
        return this;
    }

    public BaseJSBackData<T> setFaildCode(){
        this.code = FAILED_CODE;
        return this;
    }

    public BaseJSBackData<T> setCancelCode(){
        this.code = CANCEL_CODE;
        return this;
    }

    public BaseJSBackData<T> setMessage(String msg){
        this.msg = msg;
        return this;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
