/*
 * Callbacks are direct subclasses with a concrete type argument, such as an anonymous new
 * BeanCallBack<LoginResponse>() {}.
 */
package zhx.application.global;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Turns the response body into T with Gson; T is read from the subclass's type argument.
 */
public abstract class BeanCallBack<T> extends Callback<T> {

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        // Fails with ClassCastException when the subclass's superclass is not parameterized, as
        // with a raw BeanCallBack.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(response.body().string(), type);
    }
}
