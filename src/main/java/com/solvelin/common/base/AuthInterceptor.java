/*
 * OkHttp interceptor that rebuilds each outgoing request. When UserManager holds a non-empty
 * token, it adds the token as the raw Authorization header value before passing the request down
 * the chain. Without a token, the request proceeds with no header added.
 */
package com.solvelin.common.base;

import java.io.IOException;

import unnamed.CollectionUtils;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.UserManager;

/**
 * 权限验证拦截器
 */

public class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String token = UserManager.getToken();
        Request.Builder builder = chain.request().newBuilder();

        if (CollectionUtils.isNotEmpty(token)) {
            builder.addHeader("Authorization", UserManager.getToken()).build();
        }

        return chain.proceed(builder.build());
    }
}
