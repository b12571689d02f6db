/*
 * Mutable bean for one corporate entry: regDate, corporateName, corporateId, carsCount, name,
 * phone, registrationNum and totalCount, each a String with a plain get/set pair. carsCount is
 * whatever the caller sets, not counted from any car list, and registrationNum and phone are kept
 * without format checks.
 */
package kr.co.solrolor.partner.model;

public class CorporateListInfo {
    private String regDate;
    private String corporateName;
    private String corporateId;
    /**
     * The count is held as text, so parse it before comparing: as strings, "10" sorts before "9".
     */
    private String carsCount;
    private String name;
    private String phone;
    private String registrationNum;
    /**
     * Independent of carsCount; the two are set separately.
     */
    private String totalCount;

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setCarsCount(String carsCount) {
        this.carsCount = carsCount;
    }

    public String getCarsCount() {
        return carsCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setRegistrationNum(String registrationNum) {
        this.registrationNum = registrationNum;
    }

    public String getRegistrationNum() {
        return registrationNum;
    }

    public void setCorporateId(String corporateId) {
        this.corporateId = corporateId;
    }

    public String getCorporateId() {
        return corporateId;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

}
