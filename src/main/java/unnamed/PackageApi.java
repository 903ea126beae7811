/*
 * Built from VideoManager.retrofit, so it shares that base URL and that RxJava adapter bound to
 * Schedulers.io().
 */
package unnamed;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Sends this app's package name to the backend. The request runs on RxJava's io scheduler.
 */
public final class PackageApi {
    /**
     * Creating it loads VideoManager, whose static setup builds retrofit first.
     */
    public static final Service service = VideoManager.retrofit.create(Service.class);

    public interface Service {
        @GET("package")
        Observable<ResponseBody> request(@Query("name") String packageName);
    }
}
