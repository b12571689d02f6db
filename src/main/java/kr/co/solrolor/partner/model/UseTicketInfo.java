package kr.co.solrolor.partner.model;

/**
 * The edited values of one web discount menu before saving. It is the same menu row as
 * PartnerWebDCListInfo: type, discountInfoId, freeNum, num, onePrice, limitTime and outTime.
 */
public class UseTicketInfo extends PartnerWebDCListInfo {
}
