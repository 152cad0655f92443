// Stand-in for the InMobi SDK (ad service): why a banner did not load.
package com.inmobi.ads;

public class InMobiAdRequestStatus {

    public enum StatusCode {
        NETWORK_UNREACHABLE
    }

    private final StatusCode statusCode;

    public InMobiAdRequestStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Gives the status code's name, not the readable message InMobi gives.
     */
    public String getMessage() {
        return statusCode.name();
    }
}
