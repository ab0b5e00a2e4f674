/*
 * Gson fills these five fields from one element of the data array; all are strings, price and
 * times included, so no number or time parsing happens here.
 */
package zhx.application.bean.flight;

/**
 * One flight of the backend's flight list.
 */
public class FlightInfo {

    private String flightNo;
    private String airline;
    private String depTime;
    private String arrTime;
    private String price;

    public String getFlightNo() {
        return flightNo;
    }

    public String getAirline() {
        return airline;
    }

    public String getDepTime() {
        return depTime;
    }

    public String getArrTime() {
        return arrTime;
    }

    public String getPrice() {
        return price;
    }
}
