/*
 * Stand-in for me.jessyan.retrofiturlmanager.RetrofitUrlManager (JessYan's RetrofitUrlManager),
 * which is not served here. Only the members the app calls: domains are registered by name, and
 * the interceptor added by with(builder) sends a request that carries a "Domain-Name: <name>"
 * header to the scheme, host and port (and path prefix) registered under that name.
 */
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUrlManager {
    private static final String DOMAIN_NAME = "Domain-Name";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    // The address registered for each domain name (DebugActivity reads this field by reflection).
    private final Map<String, HttpUrl> mDomainNameHub = Collections.synchronizedMap(new HashMap<>());

    private final Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the domain-swapping interceptor to the builder. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    /** Registers (or replaces) the address of a domain name; null or unparsable values are ignored. */
    public void putDomain(String domainName, String domainUrl) {
        if (domainName == null || domainUrl == null) return;
        HttpUrl url = HttpUrl.parse(domainUrl);
        if (url == null) return;
        mDomainNameHub.put(domainName, url);
    }

    public boolean haveDomain(String domainName) {
        return mDomainNameHub.containsKey(domainName);
    }

    private Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        HttpUrl domain = domainName == null ? null : mDomainNameHub.get(domainName);
        if (domain == null) return request;
        HttpUrl url = request.url();
        String prefix = domain.encodedPath();
        if (prefix.endsWith("/")) prefix = prefix.substring(0, prefix.length() - 1);
        return request.newBuilder()
                .removeHeader(DOMAIN_NAME)
                .url(url.newBuilder()
                        .scheme(domain.scheme())
                        .host(domain.host())
                        .port(domain.port())
                        .encodedPath(prefix + url.encodedPath())
                        .build())
                .build();
    }
}
