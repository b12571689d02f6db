/*
 * Mutable bean for one card record holding status, userCardId, nickName, userId, cardKey, regDate
 * and favCardId as Strings stored without change.
 */
package kr.co.solrolor.partner.model;

public class CardSelectInfo {
    private String status;
    private String userCardId;
    private String nickName;
    private String userId;
    /**
     * cardKey is returned exactly as stored; nothing here hides or encodes it.
     */
    private String cardKey;
    private String regDate;
    private String favCardId;

    /**
     * Every accessor carries a cs suffix, so the bean properties are favCardIdcs, userCardIdcs and
     * so on; code binding by the plain field names will not find these accessors.
     */
    public String getFavCardIdcs() {
        return favCardId;
    }

    public void setFavCardIdcs(String favCardId) {
        this.favCardId = favCardId;
    }
    public String getUserCardIdcs() {
        return userCardId;
    }

    public void setUserCardIdcs(String userCardId) {
        this.userCardId = userCardId;
    }
    public String getUserIdcs() {
        return userId;
    }

    public void setUserIdcs(String userId) {
        this.userId = userId;
    }
    public String getNickNamecs() {
        return nickName;
    }

    public void setNickNamecs(String nickName) {
        this.nickName = nickName;
    }
    public String getCardKeycs() {
        return cardKey;
    }

    public void setCardKeycs(String cardKey) {
        this.cardKey = cardKey;
    }

    public String getStatuscs() {
        return status;
    }

    public void setStatuscs(String status) {
        this.status = status;
    }

    public String getRegDatecs() {
        return regDate;
    }

    public void setRegDatecs(String regDate) {
        this.regDate = regDate;
    }
}
