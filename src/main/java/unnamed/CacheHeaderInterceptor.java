/*
 * An OkHttp interceptor that rewrites each response based on a cache-type marker in a request
 * header. The marker is read from the outgoing request before the call proceeds. It is then
 * compared with GZCacheType ordinals to pick one of three outcomes for the response.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adjusts the response's cache headers according to the cache type sent in the request header.
 */
public class CacheHeaderInterceptor implements okhttp3.Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request oldRequest = chain.request();
        // Null when the request lacks the header, and the isEmpty checks below then send it to the
        // final else branch.
        String cacheType = oldRequest.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Response originalResponse = chain.proceed(oldRequest);
        // Matching uses ordinals as decimal strings: an ordinal of 1 matches only the value "1".
        // Reordering GZCacheType constants therefore changes which header values match.
        String gzCacheTypeProcess = String.valueOf(GZCacheType.NORMAL.ordinal());
        String gzCacheTypeReviewForce = String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal());
        if(!TextUtils.isEmpty(cacheType) && gzCacheTypeProcess.equals(cacheType)){
            return originalResponse;
        }else if(!TextUtils.isEmpty(cacheType) && gzCacheTypeReviewForce.equals(cacheType)){
            return originalResponse.newBuilder()
                    .removeHeader(StringDecoder.decode(new byte[]{},new byte[]{}))
                    .removeHeader(StringDecoder.decode(new byte[]{},new byte[]{}))
                    .header(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}))
                    .build();
        }else{
            return originalResponse.newBuilder().build();
        }
    }
}
