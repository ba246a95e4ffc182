package com.solvelin.common.base;

import java.io.IOException;

import unnamed.CollectionUtils;
import unnamed.HttpInterceptor;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.UserManager;

/**
 * 权限验证拦截器
 */

public class AuthInterceptor implements HttpInterceptor {

    @Override
    public HttpResponse intercept(HttpInterceptor.Chain chain) throws IOException {
        String token = UserManager.getToken();
        HttpRequest.Builder builder = chain.request().newBuilder();

        // With no token the request goes out without an Authorization header. The token is sent as
        // the raw header value, with no scheme prefix.
        if (CollectionUtils.isNotEmpty(token)) {
            builder.addHeader("Authorization", UserManager.getToken()).build();
        }

        return chain.proceed(builder.build());
    }
}
