package kr.co.solrolor.partner.model;

/**
 * A rent-car web discount as the store sees it. It is the same webDiscountParking row as
 * WebDCDetailListInfo, which the parking lot's rent-car list fills; the store's list fills
 * carNo, name, regDate, status and webDiscountParkingId.
 */
public class RentcarListInfo extends WebDCDetailListInfo {
}
