/*
 * Stand-in for the OkHttpUtils library's request builders (GET and POST of a string body): the
 * calls this app makes only.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestBuilder {

    private final String method;
    private final Request.Builder builder = new Request.Builder();
    private MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");
    private String content = "";

    public RequestBuilder(String method) {
        this.method = method;
    }

    public RequestBuilder url(String url) {
        builder.url(url);
        return this;
    }

    public RequestBuilder addHeader(String name, String value) {
        builder.addHeader(name, value);
        return this;
    }

    public RequestBuilder tag(Object tag) {
        builder.tag(tag);
        return this;
    }

    public RequestBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public RequestBuilder content(String content) {
        this.content = content;
        return this;
    }

    public RequestCall build() {
        if ("POST".equals(method)) {
            builder.post(RequestBody.create(mediaType, content));
        }
        return new RequestCall(builder.build());
    }
}
