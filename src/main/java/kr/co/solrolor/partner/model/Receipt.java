/*
 * A mutable holder with a setter and getter per field and no checks. A line object uses only name,
 * num and price and leaves the header fields null. Prices are Strings, so a total needs each one
 * parsed.
 */
package kr.co.solrolor.partner.model;

/**
 * A web discount ticket receipt, or one of its lines (name, num and price only). paymentDate is a
 * millisecond time and stays null until set. email is never set, so getEmail returns null.
 */
public class Receipt {
    private String name;
    private String ownerName;
    private String companyNumber;
    private String tel;
    private String orderNumber;
    /**
     * A boxed Long rather than a long, so unboxing it while it is still null throws
     * NullPointerException; readers must check for null first.
     */
    private Long paymentDate;
    private String price;
    private String cardName;
    private String approvalNo;
    private String issuer;
    private String approvedPrice;
    /**
     * A primitive int, so a header object that never sets it reads 0.
     */
    private int num;
    private String email;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setCompanyNumber(String companyNumber) {
        this.companyNumber = companyNumber;
    }

    public String getCompanyNumber() {
        return companyNumber;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTel() {
        return tel;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setPaymentDate(Long paymentDate) {
        this.paymentDate = paymentDate;
    }

    public Long getPaymentDate() {
        return paymentDate;
    }

    /**
     * price and approvedPrice are kept separately as text, and nothing here ties them together.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardName() {
        return cardName;
    }

    public void setApprovalNo(String approvalNo) {
        this.approvalNo = approvalNo;
    }

    public String getApprovalNo() {
        return approvalNo;
    }

    /**
     * issuer can be set but has no getter, so it cannot be read from outside.
     */
    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public void setApprovedPrice(String approvedPrice) {
        this.approvedPrice = approvedPrice;
    }

    public String getApprovedPrice() {
        return approvedPrice;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public String getEmail() {
        return email;
    }
}
