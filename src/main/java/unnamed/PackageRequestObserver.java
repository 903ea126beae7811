/*
 * Observer of the package request's Observable. Each answer's body is read as text and logged
 * under TAG, and a failure to read it is logged like a stream error.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

import io.reactivex.observers.DisposableObserver;
import okhttp3.ResponseBody;

/**
 * Logs the backend's answer to the package request, or the error.
 */
public final class PackageRequestObserver extends DisposableObserver<ResponseBody> {
    public static final String TAG = "PackageRequest";

    @Override
    public void onNext(ResponseBody body) {
        try {
            // string() reads the whole body and closes it, so it can be read only once.
            Log.i(TAG, "Backend answered: " + body.string());
        } catch (IOException e) {
            // Calling onError directly only logs; it does not end or dispose the subscription.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "Package request failed", e);
    }

    @Override
    public void onComplete() {
        Log.d(TAG, "Package request done");
    }
}
