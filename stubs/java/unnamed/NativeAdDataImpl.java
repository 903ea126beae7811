package unnamed;

/**
 * Stand-in for the ads SDK (not served by any registry): a loaded native ad, with its icon and the listener
 * that its impression and clicks are reported to.
 */
public final class NativeAdDataImpl extends NativeAdData {
    private final String headline;
    private final String body;
    private final String callToAction;
    public final AdImage icon;
    public final AdEventListener events;

    NativeAdDataImpl(String headline, String body, String callToAction, AdImage icon, AdEventListener events) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.events = events;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }
}
