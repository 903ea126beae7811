/*
 * Inflates layout/activity_main once and looks up each view by id into a final field, so screens
 * read views through fields instead of repeated findViewById calls. The tests read fields of both
 * slot sets, the ones ending in 1 and the plain ones, so each screen using this layout holds two
 * native ad slots. A field is null when the layout has no view with that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mitazo.hotindiangirlfreevideocallapp.R;

/**
 * View binding of layout/activity_main, written by hand: the root and every view the screens read.
 */
public final class ActivityMainBinding {
    public final View root;
    public final TextView select;
    public final ImageView male;
    public final ImageView female;
    public final Button start;
    public final UnifiedNativeAdView nativeAdView1;
    public final TextView headline1;
    public final TextView body1;
    public final ImageView icon1;
    public final Button cta1;
    public final UnifiedNativeAdView nativeAdView;
    public final MediaView mediaView;
    public final TextView headline;
    public final TextView body;
    public final ImageView icon;
    public final Button cta;

    /**
     * Private: inflate is the only way to get a binding.
     */
    private ActivityMainBinding(View root) {
        this.root = root;
        select = root.findViewById(R.id.select);
        male = root.findViewById(R.id.male);
        female = root.findViewById(R.id.female);
        start = root.findViewById(R.id.start);
        nativeAdView1 = root.findViewById(R.id.nativeAdView1);
        headline1 = root.findViewById(R.id.headline1);
        body1 = root.findViewById(R.id.body1);
        icon1 = root.findViewById(R.id.icon1);
        cta1 = root.findViewById(R.id.cta1);
        nativeAdView = root.findViewById(R.id.nativeAdView);
        mediaView = root.findViewById(R.id.mediaView);
        headline = root.findViewById(R.id.headline);
        body = root.findViewById(R.id.body);
        icon = root.findViewById(R.id.icon);
        cta = root.findViewById(R.id.cta);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied and the root is not
        // attached; the caller must still pass root to setContentView.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
