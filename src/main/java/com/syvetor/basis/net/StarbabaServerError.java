package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/** An error that the app's server answered (not a network failure); its message is the server's text. */
public class StarbabaServerError extends VolleyError {

    private String message;

    public StarbabaServerError() {
        super();
    }

    public StarbabaServerError(String detail) {
        super(detail);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }
}
