package ad.platform.manager;

/** A request for an ad platform's ad source. */
public final class AdRequest {
    /**
     * Set once at construction; a request never changes its platform.
     */
    private final String platformName;

    public AdRequest(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformName() {
        return platformName;
    }
}
