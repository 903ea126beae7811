/*
 * Retrofit callback for one video. When the listener is driven through VideoManager's Retrofit,
 * both methods run on the main looper, because that Retrofit posts callbacks there. The listener's
 * prepareVideo is the only way the sequence goes on, and onVideoFailed the only way it stops.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves a downloaded video as {@code <name>.mp4} in the files dir, then has the listener carry
 * on with the next one; an error answer or a failed download goes to onVideoFailed.
 */
public final class DownloadCallback implements Callback<ResponseBody> {
    private final Context context;
    private final String name;
    private final VideoManager.DownloadListener listener;

    public DownloadCallback(Context context, String name, VideoManager.DownloadListener listener) {
        this.context = context;
        this.name = name;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // isSuccessful means a 2xx status. A 404, for example, becomes IOException("HTTP 404 for
        // b"), so error answers and network failures end in the same place.
        if (!response.isSuccessful()) {
            onFailure(call, new IOException("HTTP " + response.code() + " for " + name));
            return;
        }
        // name has no suffix: "b" is saved as files/b.mp4, and an existing file is overwritten.
        File file = new File(context.getFilesDir(), name + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // bytes() reads the whole video into memory before writing.
            out.write(response.body().bytes());
        } catch (IOException e) {
            // Removes the half-written file so it is not left on disk; VideoFlowTest checks that a
            // failed name leaves no file.
            file.delete();
            onFailure(call, e);
            return;
        }
        // Runs only after try-with-resources has closed the file.
        listener.prepareVideo();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e("DownloadCallback", "Failed to download " + name, t);
        listener.onVideoFailed();
    }
}
