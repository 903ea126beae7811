/*
 * Holds the video state as static fields that the screens and tests read and write: videoNames
 * from the backend, shuffledOrder built from them, and currentIndex and currentVideo for the next
 * play. loadVideoList fills the names with a blocking call. api.download answers with a
 * ResponseBody, the type DownloadCallback takes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mitazo.hotindiangirlfreevideocallapp.ListModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;

import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The videos on the backend: their names, the shuffled order they play in, the next one to play,
 * and the backend's API. Callbacks of the API come back on the main looper.
 */
public final class VideoManager {
    /**
     * State is static; the instance exists only so that loadVideoList can be called on it.
     */
    public static final VideoManager INSTANCE = new VideoManager();
    /** The backend's base URL: the system property backend.url, this machine by default. */
    public static final String BASE_URL = System.getProperty("backend.url", "http://localhost:8080/");
    public static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .build();
    public static final Api api = retrofit.create(Api.class);
    /**
     * Empty, not null, before the first load.
     */
    public static List<String> videoNames = Collections.emptyList();
    /** The names in playing order; null until the list is loaded. */
    public static List<String> shuffledOrder;
    /**
     * Index into shuffledOrder of the next video. VideoFlowTest sees it at 1 after the first play,
     * and back at 0 with a new shuffle after a full pass of two.
     */
    public static int currentIndex;
    /**
     * A file name in the files dir with its suffix, such as "a.mp4".
     */
    public static String currentVideo;

    public interface Api {
        @GET("videos")
        Call<ListModel> list();

        @GET("videos/{file}")
        Call<ResponseBody> download(@Path("file") String file);
    }

    public interface DownloadListener {
        void onVideoFailed();

        void onVideoReady();

        void onVideoLoading();

        /** Downloads the next missing video, or opens the next video once all are there. */
        void prepareVideo();
    }

    /**
     * Fetches the list of video names on a background thread and waits for it. On failure the
     * list stays empty.
     */
    public final void loadVideoList() {
        // execute is synchronous. Running it on its own thread keeps the network off the caller's
        // thread, which on Android's main thread would throw NetworkOnMainThreadException, while
        // get below still makes the caller wait.
        FutureTask<Response<ListModel>> task = new FutureTask<>(() -> api.list().execute());
        new Thread(task).start();
        try {
            // A failed call arrives wrapped in ExecutionException. A non-2xx answer has a null
            // body and so throws NullPointerException. Both are caught below, leaving videoNames
            // and shuffledOrder as they were.
            videoNames = task.get().body().getLinks();
            // shuffled returns a new list; videoNames keeps the backend's order.
            shuffledOrder = CollectionsKt.shuffled(videoNames);
        } catch (Exception e) {
            Log.e("VideoManager", "Failed to load the video list", e);
        }
    }
}
