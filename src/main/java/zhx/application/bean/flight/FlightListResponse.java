/*
 * Gson leaves code and data null when their keys are missing, so a missing list reads as null, not
 * empty.
 */
package zhx.application.bean.flight;

import java.util.List;

/**
 * The backend's answer to QUERY_FLIGHT: code "success" and the flights of the route and day.
 */
public class FlightListResponse {

    private String code;
    private List<FlightInfo> data;

    public String getCode() {
        return code;
    }

    public List<FlightInfo> getData() {
        return data;
    }
}
