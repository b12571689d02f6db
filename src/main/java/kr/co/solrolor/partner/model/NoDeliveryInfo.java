package kr.co.solrolor.partner.model;

/**
 * A purchased item not yet shipped. It is the same row as DeliveryListInfo; the hold list simply
 * leaves deliveryCompany and shipmentId unset.
 */
public class NoDeliveryInfo extends DeliveryListInfo {
}
