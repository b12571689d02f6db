/*
 * A plain holder of three Strings, each with a setter and a getter and no validation. Comparing or
 * parsing the times is left to whoever reads them.
 */
package kr.co.solrolor.partner.model;

/**
 * One day of a monthly ticket with its start and end time, kept as the server sends them.
 */
public class Dayofweek {
    private String dayofweek;
    private String startTime;
    private String endTime;

    public void setDayofweek(String dayofweek) {
        this.dayofweek = dayofweek;
    }

    public String getDayofweek() {
        return dayofweek;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
